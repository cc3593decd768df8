/*
 * Binds a store menu layout's views to a StoreMenuViewModel. Eight LiveData fields of the model
 * and the included bar binding each own one bit of a dirty mask. The model itself owns 0x200, and
 * 0x400 means rebind everything. Callbacks and setters only set bits under the instance lock and
 * request a rebind. executeBindings later takes and clears the mask, re-reads only the dirty
 * LiveData, re-registers their observers, and writes visibilities, texts and the bar's item. The
 * included bar shares this binding's lifecycle owner, invalidation and pending state.
 */
package app.databinding2;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tt.reciproci.core.util.uiwidget.RPTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

import com.tt.reciproci.BR;
import app.viewmodel.StoreMenuViewModel;

public class DineMenuBinding extends ConstraintListBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    @NonNull private final LinearLayout containerLayout;

    static
    {
        // Twenty slots in all; the include inside the view at slot 1 gets its binding in slot 10,
        // which the constructor casts to the included bar binding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(20);
        includedLayouts.setIncludes(1, new String[] { "dine_no_menu_found_layout" }, new int[] { 10 }, new int[] { R.layout.dine_no_menu_found_layout });
        // Id-mapped views take slots 8 to 19, and every index must match the cast at that index in
        // the private constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.separatorView, 8);
        viewsWithIds.put(R.id.backgroundView, 9);
        viewsWithIds.put(R.id.bottomLayout, 11);
        viewsWithIds.put(R.id.infoLayout, 12);
        viewsWithIds.put(R.id.infoText, 13);
        viewsWithIds.put(R.id.menuList, 14);
        viewsWithIds.put(R.id.categoryList, 15);
        viewsWithIds.put(R.id.bottomContainer, 16);
        viewsWithIds.put(R.id.cardView, 17);
        viewsWithIds.put(R.id.imageView, 18);
        viewsWithIds.put(R.id.tabLayout, 19);
    }

    public DineMenuBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 20, includedLayouts, viewsWithIds));
    }

    /**
     * Sets bit 0x40, whose group reads disabledMessage into the badge text; only a whole-value
     * change (BR._all) is handled, and other ids return false.
     */
    private boolean onChangeTitleText(MutableLiveData<String> observable, int propertyId)
    {
        if (propertyId != BR._all)
            return false;
        synchronized (this) {
            dirtyFlags |= 0x40L;
            return true;
        }
    }

    /**
     * Bit 0x10: emptyVisibility, applied to the banner icon.
     */
    private boolean onChangeEmptyVisibility(MutableLiveData<Integer> observable, int propertyId)
    {
        if (propertyId != BR._all)
            return false;
        synchronized (this) {
            dirtyFlags |= 0x10L;
            return true;
        }
    }

    /**
     * Bit 0x80: errorVisibility, applied to the spacer.
     */
    private boolean onChangeProgress(MutableLiveData<Integer> observable, int propertyId)
    {
        if (propertyId != BR._all)
            return false;
        synchronized (this) {
            dirtyFlags |= 0x80L;
            return true;
        }
    }

    /**
     * Bit 0x100: noDataVisibility, applied to the container layout.
     */
    private boolean onChangeBanner(MutableLiveData<Integer> observable, int propertyId)
    {
        if (propertyId != BR._all)
            return false;
        synchronized (this) {
            dirtyFlags |= 0x100L;
            return true;
        }
    }

    /**
     * Bit 2: contentVisibility, applied to the content layout.
     */
    private boolean onChangeCount(MutableLiveData<Integer> observable, int propertyId)
    {
        if (propertyId != BR._all)
            return false;
        synchronized (this) {
            dirtyFlags |= 2L;
            return true;
        }
    }

    /**
     * Bit 4: disabledVisibility, applied to the badge text's visibility.
     */
    private boolean onChangeHeader(MutableLiveData<Integer> observable, int propertyId)
    {
        if (propertyId != BR._all)
            return false;
        synchronized (this) {
            dirtyFlags |= 4L;
            return true;
        }
    }

    /**
     * Bit 1: storeVisibility, applied to the shimmer layout.
     */
    private boolean onChangeStatus(MutableLiveData<Integer> observable, int propertyId)
    {
        if (propertyId != BR._all)
            return false;
        synchronized (this) {
            dirtyFlags |= 1L;
            return true;
        }
    }

    /**
     * Bit 8: errorMessage, set as the secondary text.
     */
    private boolean onChangeSubtitle(MutableLiveData<String> observable, int propertyId)
    {
        if (propertyId != BR._all)
            return false;
        synchronized (this) {
            dirtyFlags |= 8L;
            return true;
        }
    }

    /**
     * Bit 0x20 is outside every group mask in executeBindings, so it only keeps hasPendingBindings
     * true and leads to a pass whose sole effect is executeBindingsOn for the bar.
     */
    private boolean onChangeBottomSheet(TitledBadgeBinding iconLabel, int propertyId)
    {
        if (propertyId != BR._all)
            return false;
        synchronized (this) {
            dirtyFlags |= 0x20L;
            return true;
        }
    }

    /**
     * True while own bits remain or the included bar has unbound changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Overwrites the mask with 0x400 instead of adding to it; every group test contains that
        // bit (0x400 & 0x601 is non-zero), so one pass rebinds all views.
        synchronized (this) {
            dirtyFlags = 1024L;
        }
        this.includedBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((StoreMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeStatus((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeCount((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeHeader((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeSubtitle((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeEmptyVisibility((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeBottomSheet((TitledBadgeBinding) object, fieldId);
            case 6 :
                return onChangeTitleText((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeProgress((MutableLiveData<Integer>) object, fieldId);
            case 8 :
                return onChangeBanner((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
    {
        // Forwarded so the included bar observes its own LiveData against the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable StoreMenuViewModel viewModel)
    {
        // Bit 0x200 is in every group mask, so a new or null view model makes the next pass
        // re-read all eight LiveData, move their observers to the new instances and pass the model
        // to the bar.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.menuViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock keeps changes that arrive mid-pass as fresh bits for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StoreMenuViewModel viewModel = this.viewModel;
        LiveData dineLoadingVisibility = null;
        String menuSubtitleText = null;
        LiveData dineContainerVisibility = null;
        StoreMenuViewModel suseritem = null;
        LiveData dineRetryVisibility = null;
        LiveData couponsLabelTitleData = null;
        int dineSpacerVisibility = 0;
        LiveData dineCouponsVisibility = null;
        LiveData menuSubtitleButton = null;
        LiveData dineErrorVisibility = null;
        int dineCouponsIcon = 0;
        LiveData dineMenuVisibility = null;
        String menuSubtitle = null;
        int dineHeaderVisibility = 0;
        int dineBannerBackground = 0;
        int dineBadgeVisibility = 0;
        int errorLayoutVisibility = 0;
        // Each observed LiveData is only re-read when its dirty bit or the view model bit is set.
        if ((dirtyFlags & 0x7dfL) != 0) {
            // Example: after only onChangeStatus the mask is 0x1; 0x1 & 0x601 is non-zero so this
            // group and the shimmer update run, while 0x1 & 0x602 is zero and the content layout
            // keeps its value.
            if ((dirtyFlags & 0x601L) != 0) {
                if (viewModel != null) {
                    dineLoadingVisibility = viewModel.storeVisibility;
                }
                // Registering under id 0 routes later changes to onFieldChange case 0; a null
                // argument, as with no view model, drops the previous observer for that id.
                updateLiveDataRegistration(0, dineLoadingVisibility);
                // safeUnbox turns a missing model or null value into 0, which is View.VISIBLE, so
                // such views end up shown; the other visibility groups behave the same way.
                dineHeaderVisibility = ViewDataBinding.safeUnbox(dineLoadingVisibility != null ? (Integer) dineLoadingVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                if (viewModel != null) {
                    dineContainerVisibility = viewModel.contentVisibility;
                }
                updateLiveDataRegistration(1, dineContainerVisibility);
                dineBannerBackground = ViewDataBinding.safeUnbox(dineContainerVisibility != null ? (Integer) dineContainerVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                if (viewModel != null) {
                    couponsLabelTitleData = viewModel.disabledVisibility;
                }
                updateLiveDataRegistration(2, couponsLabelTitleData);
                dineBadgeVisibility = ViewDataBinding.safeUnbox(couponsLabelTitleData != null ? (Integer) couponsLabelTitleData.getValue() : null);
            }
            if ((dirtyFlags & 0x608L) != 0) {
                if (viewModel != null) {
                    dineCouponsVisibility = viewModel.errorMessage;
                }
                updateLiveDataRegistration(3, dineCouponsVisibility);
                // Text is not unboxed: with no model or no value, setText receives null.
                menuSubtitle = dineCouponsVisibility != null ? (String) dineCouponsVisibility.getValue() : null;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                if (viewModel != null) {
                    dineErrorVisibility = viewModel.emptyVisibility;
                }
                updateLiveDataRegistration(4, dineErrorVisibility);
                dineCouponsIcon = ViewDataBinding.safeUnbox(dineErrorVisibility != null ? (Integer) dineErrorVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                if (viewModel != null) {
                    menuSubtitleButton = viewModel.disabledMessage;
                }
                updateLiveDataRegistration(6, menuSubtitleButton);
                menuSubtitleText = menuSubtitleButton != null ? (String) menuSubtitleButton.getValue() : null;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                if (viewModel != null) {
                    dineRetryVisibility = viewModel.errorVisibility;
                }
                updateLiveDataRegistration(7, dineRetryVisibility);
                dineSpacerVisibility = ViewDataBinding.safeUnbox(dineRetryVisibility != null ? (Integer) dineRetryVisibility.getValue() : null);
            }
            // No LiveData here; this group only runs for a new view model or a full rebind, and
            // hands the bar null when the model is null.
            if ((dirtyFlags & 0x600L) != 0) {
                if (viewModel != null) {
                    suseritem = viewModel;
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                if (viewModel != null) {
                    dineMenuVisibility = viewModel.noDataVisibility;
                }
                updateLiveDataRegistration(8, dineMenuVisibility);
                errorLayoutVisibility = ViewDataBinding.safeUnbox(dineMenuVisibility != null ? (Integer) dineMenuVisibility.getValue() : null);
            }
        }
        // Only dirty groups write, so clean views keep earlier values and their locals, still at
        // defaults, are never applied.
        if ((dirtyFlags & 0x610L) != 0) {
            this.bannerIcon.setVisibility(dineCouponsIcon);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.spacer.setVisibility(dineSpacerVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.contentLayout.setVisibility(dineBannerBackground);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.includedBar.setItem(suseritem);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            this.containerLayout.setVisibility(errorLayoutVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.shimmerLayout.setVisibility(dineHeaderVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, (CharSequence) menuSubtitle);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.badgeText, (CharSequence) menuSubtitleText);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.badgeText.setVisibility(dineBadgeVisibility);
        }
        // Flushes the bar's pending bindings in this same pass, after setItem has given it the
        // current model.
        ViewDataBinding.executeBindingsOn(this.includedBar);
    }

    private DineMenuBinding(DataBindingComponent component, View view, Object[] object) {
        // Slot 0 is the root CoordinatorLayout, slot 6 the shimmer layout and slot 10 the included
        // bar; 9 is the count of observable local fields.
        super(component, view, 9, (ConstraintLayout) object[16], (CardView) object[17], (LinearLayout) object[11],
                (ImageView) object[4], (ImageView) object[18], (View) object[8], (ConstraintLayout) object[2],
                (RecyclerView) object[15], (ConstraintLayout) object[1], (TitledBadgeBinding) object[10], (View) object[9],
                (CoordinatorLayout) object[0], (ShimmerFrameLayout) object[6], (RecyclerView) object[14],
                (LinearLayout) object[12], (RPTextView) object[13], (RPTextView) object[5], (TabLayout) object[19],
                (RPTextView) object[3]);
        // Replaced at once by invalidateAll below with 0x400, which alone reaches every group.
        this.dirtyFlags = -1L;
        this.bannerIcon.setTag(null);
        this.containerLayout = (LinearLayout) object[7];
        this.containerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        // Links the bar to this binding so its rebind requests go through this one.
        setContainedBinding(this.includedBar);
        this.coordinatorLayout.setTag(null);
        this.shimmerLayout.setTag(null);
        this.secondaryText.setTag(null);
        this.badgeText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
