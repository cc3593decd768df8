/*
 * Drives a FAQ screen's visibility from a DataLoadViewModel: four LiveData integer values on the
 * view model each control a group of views, and the view model itself is passed to the included
 * toolbarBinding through setQuery. Setters, invalidateAll and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits, re-reads and
 * re-observes just the matching LiveData, applies the visibility values and then runs both
 * included bindings. LiveData updates arrive only after setLifecycleOwner has supplied an owner,
 * which it also forwards to both included bindings.
 */
package app.databinding2;

import com.tt.reciproci.BR;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.order.detail.DataLoadViewModel;

import com.tt.reciproci.order_confirmation.data.model.FaqResponseModel;

public class FaqFragmentBindingImpl extends FaqBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout maps to 13 slots. The container in slot 6 includes support_error_layout as
        // slot 10, the container in slot 8 includes shimmer_support as slot 11, and the views with
        // ids dividerView and toolbar fill slots 9 and 12; slot 0 is the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
                6, new String[]{"support_error_layout"}, new int[]{10}, new int[]{R.layout.support_error_layout});
        sIncludes.setIncludes(
                8, new String[]{"shimmer_support"}, new int[]{11}, new int[]{R.layout.shimmer_support});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dividerView, 9);
        sViewsWithIds.put(R.id.toolbar, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout progressContainer;
    @NonNull
    private final LinearLayout emptyContainer;
    @Nullable
    private final app.databinding2.FooterBinding supportErrorBinding;

    /**
     * One bit per source of change: 0x1, 0x2, 0x4 and 0x10 for the LiveData at local field ids 0,
     * 1, 2 and 4; 0x8 for the included binding at id 3; 0x40 for the view model; 0x80 for a full
     * invalidation. The starting -1 is replaced when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FaqFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FaqFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count and matches ids 0 to 4 in onFieldChange. Slots must
        // follow FaqBinding's constructor order: casts from Object always compile, so a misplaced
        // slot fails only at runtime with ClassCastException, or wires the wrong view when the
        // types happen to match.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
            , (app.databinding2.SupportErrorLayoutBinding) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (View) bindings[4]
            );
        // Clearing the tags that mapBindings used to find bound views leaves each view's tag free
        // for other code.
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressContainer = (LinearLayout) bindings[6];
        this.progressContainer.setTag(null);
        this.emptyContainer = (LinearLayout) bindings[8];
        this.emptyContainer.setTag(null);
        this.supportErrorBinding = (app.databinding2.FooterBinding) bindings[11];
        // setContainedBinding links the included binding to this one, so a rebind it requests is
        // routed through this binding.
        setContainedBinding(this.supportErrorBinding);
        this.faqList.setTag(null);
        this.shimmerLayout.setTag(null);
        setContainedBinding(this.toolbarBinding);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.footerDivider.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass applies every visibility value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed because 0x80 belongs to every mask tested in
                // executeBindings (0xd7, 0xc0, 0xc1, 0xc2, 0xc4, 0xd0), so every block runs
                // whatever other bits were set.
                mDirtyFlags = 0x80L;
        }
        toolbarBinding.invalidateAll();
        supportErrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so this returns false only when all
        // three are settled.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (supportErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.faq and BR.viewModel are accepted; any other id changes nothing and returns
        // false.
        boolean variableSet = true;
        if (BR.faq == variableId) {
            setFaq((FaqResponseModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((app.order.detail.DataLoadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots passed to updateLiveDataRegistration: 0 is
        // messageVisibility, 1 dataVisibility, 2 noInternetVisibility and 4 shimmerVisibility,
        // while 3 is the included SupportErrorLayoutBinding. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFaqProgress((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeFaqNoInternet((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeFaqEmpty((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeSupportErrorBinding((app.databinding2.SupportErrorLayoutBinding) object, fieldId);
            case 4 :
                return onChangeFaqError((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFaqProgress(androidx.lifecycle.MutableLiveData<Integer> FaqProgress, int fieldId) {
        // Only a whole-object notification (fieldId BR._all) sets the bit and returns true, which
        // makes the base class request a rebind. The other three LiveData handlers below follow
        // the same rule.
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFaqNoInternet(androidx.lifecycle.MutableLiveData<Integer> FaqNoInternet, int fieldId) {
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFaqEmpty(androidx.lifecycle.MutableLiveData<Integer> FaqEmpty, int fieldId) {
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSupportErrorBinding(app.databinding2.SupportErrorLayoutBinding SupportErrorBinding, int fieldId) {
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFaqError(androidx.lifecycle.MutableLiveData<Integer> FaqError, int fieldId) {
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included bindings observe their own LiveData under the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        supportErrorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setFaq(@Nullable FaqResponseModel Faq) {
        this.faqModel = Faq;
    }

    @Override
    public void setViewModel(@Nullable app.order.detail.DataLoadViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every mask tested by executeBindings, so a new view model re-reads
            // all four LiveData, moves the observers to its instances and is handed to
            // toolbarBinding.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.tt.reciproci.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear under the lock: a bit set by a callback while this pass runs lands in the
        // fresh mDirtyFlags and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each default of 0 survives only when its read block is skipped, and then the matching
        // setVisibility is skipped too, since every apply mask lies within 0xd7.
        int viewModelMessageVisibilityGet = 0;
        int viewModelDataVisibilityGet = 0;
        int viewModelNoInternetVisibilityGet = 0;
        int viewModelShimmerVisibilityGet = 0;
        DataLoadViewModel viewModel = this.viewModel;
        DataLoadViewModel viewModel1 = null;

        // Example: a new messageVisibility value sets only 0x1. 0x1 passes 0xd7 and 0xc1 but not
        // 0xc2, 0xc4 or 0xd0, so only messageVisibility is re-read and only progressContainer
        // changes.
        if ((dirtyFlags & 0xd7L) != 0) {
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                viewModel1 = viewModel;
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData viewModelMessageVisibility = null;
                if (viewModel != null) {
                    // read viewModel.messageVisibility
                    viewModelMessageVisibility = viewModel.messageVisibility;
                }
                // Re-registering on each pass moves the observer to whichever LiveData the current
                // view model holds; with a null view model, the earlier observer for slot 0 is
                // dropped.
                updateLiveDataRegistration(0, viewModelMessageVisibility);
                // read viewModel.messageVisibility.getValue()
                viewModelMessageVisibilityGet = ViewDataBinding.safeUnbox(viewModelMessageVisibility != null ? (Integer) viewModelMessageVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData viewModelDataVisibility = null;
                if (viewModel != null) {
                    // read viewModel.dataVisibility
                    viewModelDataVisibility = viewModel.dataVisibility;
                }
                // After registration, safeUnbox turns a missing view model or a null value into 0,
                // which is View.VISIBLE, so these views show by default.
                updateLiveDataRegistration(1, viewModelDataVisibility);
                // read viewModel.dataVisibility.getValue()
                viewModelDataVisibilityGet = ViewDataBinding.safeUnbox(viewModelDataVisibility != null ? (Integer) viewModelDataVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData viewModelNoInternetVisibility = null;
                if (viewModel != null) {
                    // read viewModel.noInternetVisibility
                    viewModelNoInternetVisibility = viewModel.noInternetVisibility;
                }
                updateLiveDataRegistration(2, viewModelNoInternetVisibility);
                // read viewModel.noInternetVisibility.getValue()
                viewModelNoInternetVisibilityGet = ViewDataBinding.safeUnbox(viewModelNoInternetVisibility != null ? (Integer) viewModelNoInternetVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData viewModelShimmerVisibility = null;
                if (viewModel != null) {
                    // read viewModel.shimmerVisibility
                    viewModelShimmerVisibility = viewModel.shimmerVisibility;
                }
                updateLiveDataRegistration(4, viewModelShimmerVisibility);
                // read viewModel.shimmerVisibility.getValue()
                viewModelShimmerVisibilityGet = ViewDataBinding.safeUnbox(viewModelShimmerVisibility != null ? (Integer) viewModelShimmerVisibility.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.iconView.setVisibility(viewModelDataVisibilityGet);
            this.faqList.setVisibility(viewModelDataVisibilityGet);
            this.titleText.setVisibility(viewModelDataVisibilityGet);
            this.bodyText.setVisibility(viewModelDataVisibilityGet);
            this.footerDivider.setVisibility(viewModelDataVisibilityGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.emptyContainer.setVisibility(viewModelNoInternetVisibilityGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.progressContainer.setVisibility(viewModelMessageVisibilityGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.shimmerLayout.setVisibility(viewModelShimmerVisibilityGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.toolbarBinding.setQuery(viewModel1);
        }
        // Included bindings run after this binding's own views on every pass, even when none of
        // its bits were set, so their pending changes apply in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
        ViewDataBinding.executeBindingsOn(this.supportErrorBinding);
    }
}
