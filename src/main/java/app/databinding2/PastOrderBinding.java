/*
 * Binds a past-order screen layout to a PastOrderViewModel, turning six Integer LiveData values
 * from the model into View visibilities on the inherited toolbar-list views and on this class's
 * own containers. A change from a LiveData or from the included error layout reaches
 * onFieldChange, which sets one bit in mDirtyFlags. setModel and invalidateAll set their own bits.
 * executeBindings then takes and clears those bits under the lock, reads only the LiveData whose
 * bits are set, and makes only the matching setVisibility calls. Three included shimmer bindings
 * and one error-layout binding follow this binding through invalidation, lifecycle changes and
 * execution.
 */
package app.databinding2;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tt.reciproci.core.util.uiwidget.RPTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.pastorder.PastOrderViewModel;
import com.tt.reciproci.BR;

public class PastOrderBinding extends CollapsingToolbarListBinding {

    /**
     * Tells mapBindings which view slots hold included layouts; it is used together with
     * VIEWS_WITH_IDS.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    private final LinearLayout shimmerContainer;
    private final PastOrderShimmerLayoutBinding shimmerLayout1;
    private final PastOrderShimmerLayoutBinding shimmerLayout2;
    private final PastOrderShimmerLayoutBinding shimmerLayout3;
    private final LinearLayout footerContainer;
    /**
     * Bits of pending work: 0x1 and 0x4 to 0x40 stand for the six LiveData, 0x2 for the included
     * error layout, 0x80 for a new model and 0x100 for a full invalidation. The field is only read
     * and written inside synchronized (this).
     */
    private long mDirtyFlags;

    static {
        // The size 24 matches the bindings array the constructor indexes. The view in slot 2 holds
        // three copies of the shimmer layout, bound to slots 8, 9 and 10.
        INCLUDES = new ViewDataBinding.IncludedLayouts(24);
        INCLUDES.setIncludes(2,
                new String[]{"past_order_shimmer_layout", "past_order_shimmer_layout", "past_order_shimmer_layout"},
                new int[]{8, 9, 10},
                new int[]{R.layout.past_order_shimmer_layout, R.layout.past_order_shimmer_layout, R.layout.past_order_shimmer_layout});
        // The view in slot 6 holds the error layout, bound to slot 11, which the constructor
        // passes up as errorLayoutBinding.
        INCLUDES.setIncludes(6,
                new String[]{"pastorder_error_layout"},
                new int[]{11},
                new int[]{R.layout.pastorder_error_layout});
        // Views found by resource id instead of by binding tag; each id maps to its slot, 12 to
        // 23, in the bindings array.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.app_bar_layout, 12);
        VIEWS_WITH_IDS.put(R.id.collapsing_toolbar_layout, 13);
        VIEWS_WITH_IDS.put(R.id.toolbar, 14);
        VIEWS_WITH_IDS.put(R.id.toolbar_content, 15);
        VIEWS_WITH_IDS.put(R.id.image_view, 16);
        VIEWS_WITH_IDS.put(R.id.title_text, 17);
        VIEWS_WITH_IDS.put(R.id.relative_container, 18);
        VIEWS_WITH_IDS.put(R.id.upper_linear_layout, 19);
        VIEWS_WITH_IDS.put(R.id.edit_text, 20);
        VIEWS_WITH_IDS.put(R.id.label_text, 21);
        VIEWS_WITH_IDS.put(R.id.rp_text_view, 22);
        VIEWS_WITH_IDS.put(R.id.lower_linear_layout, 23);
    }

    private final LinearLayout contentContainer;

    public PastOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns every bound view and included binding
        // by slot, so the private constructor can cast each slot directly.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, INCLUDES, VIEWS_WITH_IDS));
    }

    private PastOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable field ids, 0 to 6, that onFieldChange handles. Each
        // cast takes the slot that the tables above assign, so a change to the layout means
        // changing these indices together.
        super(bindingComponent, root, 7
                , (RPTextView) bindings[22]
                , (ConstraintLayout) bindings[0]
                , (AppBarLayout) bindings[12]
                , (CollapsingToolbarLayout) bindings[13]
                , (ConstraintLayout) bindings[15]
                , (EditText) bindings[20]
                , (ImageView) bindings[16]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[19]
                , (ConstraintLayout) bindings[4]
                , (PastorderErrorLayoutBinding) bindings[11]
                , (RecyclerView) bindings[5]
                , (ProgressBar) bindings[7]
                , (RelativeLayout) bindings[18]
                , (ShimmerFrameLayout) bindings[1]
                , (Toolbar) bindings[14]
                , (TextView) bindings[17]
                , (TextView) bindings[21]
        );
        mDirtyFlags = -1L;
        // Clearing a view's tag removes the marker that mapBindings used to find that view.
        searchContainer.setTag(null);
        shimmerContainer = (LinearLayout) bindings[2];
        shimmerContainer.setTag(null);
        shimmerLayout1 = (PastOrderShimmerLayoutBinding) bindings[8];
        setContainedBinding(shimmerLayout1);
        shimmerLayout2 = (PastOrderShimmerLayoutBinding) bindings[9];
        setContainedBinding(shimmerLayout2);
        shimmerLayout3 = (PastOrderShimmerLayoutBinding) bindings[10];
        setContainedBinding(shimmerLayout3);
        contentContainer = (LinearLayout) bindings[3];
        contentContainer.setTag(null);
        footerContainer = (LinearLayout) bindings[6];
        footerContainer.setTag(null);
        shimmerLayout.setTag(null);
        // Attaches the included error layout binding to this one as its container.
        setContainedBinding(errorLayoutBinding);
        recyclerView.setTag(null);
        progressBar.setTag(null);
        shimmerLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with the full-invalidation bit and schedules the first binding
        // pass.
        invalidateAll();
    }

    /**
     * Bit 0x2 is set only for a whole-object change (BR._all). No step in executeBindings depends
     * on 0x2 alone, so such a change leads to a pass that updates only the included bindings.
     */
    private boolean onChangeErrorLayout(PastorderErrorLayoutBinding PastorderErrorLayoutBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x40, which makes executeBindings re-read errorVisibility and update footerContainer.
     * Returning true reports that a rebind is needed.
     */
    private boolean onChangeErrorLiveData(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x10, which leads to contentVisibility being re-read for contentContainer.
     */
    private boolean onChangeFlagLiveData(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x20, which leads to progressVisibility being re-read for progressBar.
     */
    private boolean onChangeEmptyLiveData(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x1, which leads to noDataVisibility being re-read for headerLayout.
     */
    private boolean onChangeItemsLiveData(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x8, which leads to messageVisibility being re-read for recyclerView.
     */
    private boolean onChangeCountLiveData(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x4, which leads to shimmerVisibility being re-read for shimmerLayout.
     */
    private boolean onChangeStatusLiveData(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits under the lock first, then asks each included binding, so
        // pending work in any one of them also counts.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shimmerLayout1.hasPendingBindings()) {
            return true;
        }
        if (shimmerLayout2.hasPendingBindings()) {
            return true;
        }
        if (shimmerLayout3.hasPendingBindings()) {
            return true;
        }
        if (errorLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 0x100 is part of every mask in executeBindings, so the
            // next pass recomputes every view whatever bits were set before.
            mDirtyFlags = 0x100L;
        }
        shimmerLayout1.invalidateAll();
        shimmerLayout2.invalidateAll();
        shimmerLayout3.invalidateAll();
        errorLayoutBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted; any other id returns false so the caller knows it
        // was not set here.
        if (BR.model == variableId) {
            setModel((PastOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 2 to 6 match the updateLiveDataRegistration ids in executeBindings, and 1 is
        // the error layout. An unknown id returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeItemsLiveData((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeErrorLayout((PastorderErrorLayoutBinding) object, fieldId);
            case 2:
                return onChangeStatusLiveData((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeCountLiveData((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onChangeFlagLiveData((MutableLiveData<Integer>) object, fieldId);
            case 5:
                return onChangeEmptyLiveData((MutableLiveData<Integer>) object, fieldId);
            case 6:
                return onChangeErrorLiveData((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner to the included bindings ties their LiveData observation to the
        // same lifecycle as this binding.
        shimmerLayout1.setLifecycleOwner(lifecycleOwner);
        shimmerLayout2.setLifecycleOwner(lifecycleOwner);
        shimmerLayout3.setLifecycleOwner(lifecycleOwner);
        errorLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setModel(@Nullable PastOrderViewModel Model) {
        this.model = Model;
        synchronized (this) {
            // 0x80 is in every mask in executeBindings, so a new model, or null, re-reads all six
            // LiveData and rebinds the error layout's model.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the bits and clears them under the lock. A LiveData change that lands while this
        // pass runs sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PastOrderViewModel model = this.model;
        Integer contentVisibleLiveData = null;
        int errorContentRelativeLayoutVISIBLEViewGONE = 0;
        Integer errorVisibleLiveData = null;
        int pastOrderUiStateViewRecyclerVISIBLEViewGONE = 0;
        PastOrderViewModel model1 = null;
        int headerLayoutVISIBLEViewGONE = 0;
        LiveData<Integer> mErrorVisibleLiveData = null;
        int shimmerLayoutVISIBLEViewGONE = 0;
        Integer shimmerVisibleLiveData = null;
        int contentVisibleLiveDataGONEViewGONE = 0;
        int contentContainerVisibility = 0;

        // 0x1fd covers every bit except 0x2. Example: if only shimmerVisibility changed,
        // dirtyFlags is 0x4; 0x4 & 0x184 is nonzero and every other mask gives zero, so only
        // shimmerLayout's value is read and set.
        if ((dirtyFlags & 0x1fdL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                mErrorVisibleLiveData = model != null ? model.noDataVisibility : null;
                // updateLiveDataRegistration replaces the observer held under id 0, so after a
                // model swap the old model's LiveData no longer feeds this binding; passing null
                // just drops the observer.
                updateLiveDataRegistration(0, mErrorVisibleLiveData);
                errorVisibleLiveData = mErrorVisibleLiveData != null ? mErrorVisibleLiveData.getValue() : null;
                // safeUnbox turns a null value into 0, which is View.VISIBLE. A null model, a null
                // LiveData or an unset value therefore shows the view.
                headerLayoutVISIBLEViewGONE = ViewDataBinding.safeUnbox(errorVisibleLiveData);
            }
            if ((dirtyFlags & 0x180L) != 0) {
                // model1 stays null when model is null, so the error layout then receives null as
                // its model.
                if (model != null) {
                    model1 = model;
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<Integer> mShimmerVisibleLiveData = model != null ? model.shimmerVisibility : null;
                updateLiveDataRegistration(2, mShimmerVisibleLiveData);
                shimmerVisibleLiveData = mShimmerVisibleLiveData != null ? mShimmerVisibleLiveData.getValue() : null;
                shimmerLayoutVISIBLEViewGONE = ViewDataBinding.safeUnbox(shimmerVisibleLiveData);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<Integer> mContentVisibleLiveData = model != null ? model.messageVisibility : null;
                updateLiveDataRegistration(3, mContentVisibleLiveData);
                contentVisibleLiveData = mContentVisibleLiveData != null ? mContentVisibleLiveData.getValue() : null;
                pastOrderUiStateViewRecyclerVISIBLEViewGONE = ViewDataBinding.safeUnbox(contentVisibleLiveData);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<Integer> mContentContainerLiveData = model != null ? model.contentVisibility : null;
                updateLiveDataRegistration(4, mContentContainerLiveData);
                contentContainerVisibility = ViewDataBinding.safeUnbox(mContentContainerLiveData != null ? mContentContainerLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<Integer> mProgressVisibleLiveData = model != null ? model.progressVisibility : null;
                updateLiveDataRegistration(5, mProgressVisibleLiveData);
                errorContentRelativeLayoutVISIBLEViewGONE = ViewDataBinding.safeUnbox(mProgressVisibleLiveData != null ? mProgressVisibleLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData<Integer> mFooterVisibleLiveData = model != null ? model.errorVisibility : null;
                updateLiveDataRegistration(6, mFooterVisibleLiveData);
                contentVisibleLiveDataGONEViewGONE = ViewDataBinding.safeUnbox(mFooterVisibleLiveData != null ? mFooterVisibleLiveData.getValue() : null);
            }
        }
        // Each setter runs only when its own bit group is set, and uses the value computed above
        // under that same mask.
        if ((dirtyFlags & 0x190L) != 0) {
            this.contentContainer.setVisibility(contentContainerVisibility);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.footerContainer.setVisibility(contentVisibleLiveDataGONEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.headerLayout.setVisibility(headerLayoutVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.errorLayoutBinding.setModel(model1);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.recyclerView.setVisibility(pastOrderUiStateViewRecyclerVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.progressBar.setVisibility(errorContentRelativeLayoutVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.shimmerLayout.setVisibility(shimmerLayoutVISIBLEViewGONE);
        }
        // On every pass, the included bindings run their own pending work after this binding's
        // views are updated.
        ViewDataBinding.executeBindingsOn(this.shimmerLayout1);
        ViewDataBinding.executeBindingsOn(this.shimmerLayout2);
        ViewDataBinding.executeBindingsOn(this.shimmerLayout3);
        ViewDataBinding.executeBindingsOn(this.errorLayoutBinding);
    }
}
