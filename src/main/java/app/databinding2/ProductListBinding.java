/*
 * Binds a store-menu list screen to one StoreMenuViewModel2 held in homeState. Nine of its
 * LiveData fields drive the visibility of seven views and the text of two views. The same model is
 * also handed to an included no-menu binding. Each LiveData is observed as a numbered local field,
 * and a change sets that field's dirty bit. Setting the model sets 0x400 and invalidating sets
 * 0x800, and every mask in executeBindings contains both bits. executeBindings takes and clears
 * the bits, re-registers and reads only the LiveData whose bit is set, writes only the matching
 * views, and finishes by running the included binding.
 */
package app.databinding2;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tt.reciproci.core.util.uiwidget.RPTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

import com.tt.reciproci.BR;
import app.viewmodel.StoreMenuViewModel2;

public class ProductListBinding extends HomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The bindings array has 23 entries. The view at index 2 hosts the included
        // no_menu_found_layout, and that include's binding lands at index 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(2,
                new String[]{"no_menu_found_layout"},
                new int[]{11},
                new int[]{R.layout.no_menu_found_layout});
        // Views at indices 9, 10 and 12 to 22 are located by resource id instead of by binding
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topDivider, 9);
        sViewsWithIds.put(R.id.bottomDivider, 10);
        sViewsWithIds.put(R.id.headerLayout, 12);
        sViewsWithIds.put(R.id.titleLayout, 13);
        sViewsWithIds.put(R.id.titleText, 14);
        sViewsWithIds.put(R.id.menuList, 15);
        sViewsWithIds.put(R.id.filterLayout, 16);
        sViewsWithIds.put(R.id.footerText, 17);
        sViewsWithIds.put(R.id.categoryList, 18);
        sViewsWithIds.put(R.id.cartLayout, 19);
        sViewsWithIds.put(R.id.cartCard, 20);
        sViewsWithIds.put(R.id.cartIcon, 21);
        sViewsWithIds.put(R.id.tabLayout, 22);
    }

    // views
    @NonNull
    private final View mboundView1;
    @NonNull
    private final LinearLayout mboundView8;
    /**
     * Local field k sets bit 1<<k. So field 0 (the included layout) is 0x1 and field 9 is 0x200.
     * The value starts as all ones until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ProductListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ProductListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 observed local fields: 0 is the included binding and 1 to 9 are the LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 10
                , (ConstraintLayout) bindings[19]
                , (CardView) bindings[20]
                , (LinearLayout) bindings[12]
                , (ImageView) bindings[5]
                , (ImageView) bindings[21]
                , (View) bindings[9]
                , (LinearLayout) bindings[16]
                , (ConstraintLayout) bindings[3]
                , (RecyclerView) bindings[18]
                , (ConstraintLayout) bindings[2]
                , (NoMenuFoundLayoutBinding2) bindings[11]
                , (View) bindings[10]
                , (CoordinatorLayout) bindings[0]
                , (ShimmerFrameLayout) bindings[7]
                , (RecyclerView) bindings[15]
                , (LinearLayout) bindings[13]
                , (RPTextView) bindings[14]
                , (RPTextView) bindings[6]
                , (TabLayout) bindings[22]
                , (RPTextView) bindings[4]
                , (TextView) bindings[17]
        );
        // Clears the tags that mapBindings used to locate these views.
        this.avatar.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.emptyState.setTag(null);
        this.contentContainer.setTag(null);
        setContainedBinding(this.noMenuLayout);
        this.coordinator.setTag(null);
        this.shimmer.setTag(null);
        this.subtitleText.setTag(null);
        this.moreText.setTag(null);
        setRootTag(root);
        // Comes last, so every view field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included layout keeps its own flags, so its pending work is checked separately.
        if (noMenuLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2048 is 0x800, a bit inside every mask in executeBindings. One pass therefore
            // re-reads all nine LiveData and rewrites every bound view.
            mDirtyFlags = 2048;
        }
        noMenuLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noMenuLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setHomeState(@Nullable StoreMenuViewModel2 HomeState) {
        // ORs 0x400, which every mask includes. A new model therefore moves all nine observers
        // onto the new model's LiveData instances on the next pass.
        this.homeState = HomeState;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.homeState is accepted here. Any other id returns false, and a value of the wrong
        // type fails the cast.
        if (BR.homeState == variableId) {
            setHomeState((StoreMenuViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the ones passed to updateLiveDataRegistration in executeBindings (1 to
        // 9), with 0 for the included layout. Each cast depends on that match.
        switch (localFieldId) {
            case 0:
                return onChangeNoMenuLayout((NoMenuFoundLayoutBinding2) object, fieldId);
            case 1:
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 5:
                return onChangeViewModelEmptyFlag((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 6:
                return onChangeViewModelError((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 7:
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 8:
                return onChangeViewModelBadgeVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 9:
                return onChangeViewModelCartCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNoMenuLayout(NoMenuFoundLayoutBinding2 NoMenuLayout, int fieldId) {
        // Only a BR._all event counts. Returning true makes the framework schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * LiveData changes arrive with fieldId BR._all. Field 1 (titleText) sets 0x2, which drives
     * moreText's text.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 2 (messageText) sets 0x4, which drives subtitleText's text.
     */
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 3 (spinnerRes) sets 0x8, which drives shimmer's visibility.
     */
    private boolean onChangeViewModelCount(androidx.lifecycle.MutableLiveData<Integer> ViewModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 4 (errorRes) sets 0x10, which drives emptyState's visibility.
     */
    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData<Integer> ViewModelProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 5 (menuRes) sets 0x20, which drives topDivider's visibility.
     */
    private boolean onChangeViewModelEmptyFlag(androidx.lifecycle.MutableLiveData<Integer> ViewModelEmptyFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 6 (emptyRes) sets 0x40, which drives moreText's visibility.
     */
    private boolean onChangeViewModelError(androidx.lifecycle.MutableLiveData<Integer> ViewModelError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 7 (bannerRes) sets 0x80, which drives bottomDivider's visibility.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<Integer> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 8 (wishlistCount) sets 0x100, which drives mboundView1's visibility.
     */
    private boolean onChangeViewModelBadgeVisibility(androidx.lifecycle.MutableLiveData<Integer> ViewModelBadgeVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 9 (cartCount) sets 0x200, which drives avatar's visibility.
     */
    private boolean onChangeViewModelCartCount(androidx.lifecycle.MutableLiveData<Integer> ViewModelCartCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a LiveData change during this pass is
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitleGetValue = null;
        String viewModelSubtitleGetValue = null;
        // localize variables for thread safety
        // viewModel
        StoreMenuViewModel2 viewModel = homeState;
        // viewModel handed to the included layout
        StoreMenuViewModel2 viewModel1 = null;
        // safeUnbox(viewModel.count.getValue())
        int viewModelCountInt = 0;
        // safeUnbox(viewModel.progress.getValue())
        int viewModelProgressInt = 0;
        // safeUnbox(viewModel.emptyFlag.getValue())
        int viewModelEmptyFlagInt = 0;
        // safeUnbox(viewModel.error.getValue())
        int viewModelErrorInt = 0;
        // safeUnbox(viewModel.loading.getValue())
        int viewModelLoadingInt = 0;
        // safeUnbox(viewModel.badgeVisibility.getValue())
        int viewModelBadgeVisibilityInt = 0;
        // safeUnbox(viewModel.cartCount.getValue())
        int viewModelCartCountInt = 0;

        // 0x2..0x200 mark the observed LiveData fields, 0x400 the view model, 0x800 a full rebind
        if ((dirtyFlags & 0xffeL) != 0) {


            // viewModel1 stays null unless the model bit or the full-rebind bit is set. It is
            // pushed to the included layout only under that same 0xc00 mask.
            if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                viewModel1 = viewModel;
            }
            // The mask 0xc02 means model, full rebind or title changed. The same pattern repeats
            // below, with each block's own bit ORed into 0xc00.
            if ((dirtyFlags & 0xc02L) != 0) {

                // read viewModel.title
                LiveData viewModelTitle = ((viewModel != null) ? (viewModel.titleText) : (null));


                // With a null model this passes null, which drops the old observer for field 1.
                // Otherwise it moves the observer onto the current model's LiveData, so replacing
                // homeState does not leave it on the old one.
                updateLiveDataRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = (String) viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                // read viewModel.subtitle
                LiveData viewModelSubtitle = ((viewModel != null) ? (viewModel.messageText) : (null));


                updateLiveDataRegistration(2, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.getValue()
                    viewModelSubtitleGetValue = (String) viewModelSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                // read viewModel.count
                LiveData viewModelCount = ((viewModel != null) ? (viewModel.spinnerRes) : (null));


                updateLiveDataRegistration(3, viewModelCount);


                // safeUnbox turns a missing model or a null value into 0, which equals
                // View.VISIBLE. So with no data the shimmer is shown.
                viewModelCountInt = ViewDataBinding.safeUnbox((viewModelCount != null) ? ((Integer) viewModelCount.getValue()) : (null));
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                // read viewModel.progress
                LiveData viewModelProgress = ((viewModel != null) ? (viewModel.errorRes) : (null));


                updateLiveDataRegistration(4, viewModelProgress);


                viewModelProgressInt = ViewDataBinding.safeUnbox((viewModelProgress != null) ? ((Integer) viewModelProgress.getValue()) : (null));
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                // read viewModel.emptyFlag
                LiveData viewModelEmptyFlag = ((viewModel != null) ? (viewModel.menuRes) : (null));


                updateLiveDataRegistration(5, viewModelEmptyFlag);


                viewModelEmptyFlagInt = ViewDataBinding.safeUnbox((viewModelEmptyFlag != null) ? ((Integer) viewModelEmptyFlag.getValue()) : (null));
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                // read viewModel.error
                LiveData viewModelError = ((viewModel != null) ? (viewModel.emptyRes) : (null));


                updateLiveDataRegistration(6, viewModelError);


                viewModelErrorInt = ViewDataBinding.safeUnbox((viewModelError != null) ? ((Integer) viewModelError.getValue()) : (null));
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                // read viewModel.loading
                LiveData viewModelLoading = ((viewModel != null) ? (viewModel.bannerRes) : (null));


                updateLiveDataRegistration(7, viewModelLoading);


                viewModelLoadingInt = ViewDataBinding.safeUnbox((viewModelLoading != null) ? ((Integer) viewModelLoading.getValue()) : (null));
            }
            // Example: only wishlistCount changes, so dirtyFlags is 0x100. 0x100 & 0xd00 is
            // nonzero while every other block's mask misses, so just this read and mboundView1's
            // update run.
            if ((dirtyFlags & 0xd00L) != 0) {

                // read viewModel.badgeVisibility
                LiveData viewModelBadgeVisibility = ((viewModel != null) ? (viewModel.wishlistCount) : (null));


                updateLiveDataRegistration(8, viewModelBadgeVisibility);


                viewModelBadgeVisibilityInt = ViewDataBinding.safeUnbox((viewModelBadgeVisibility != null) ? ((Integer) viewModelBadgeVisibility.getValue()) : (null));
            }
            if ((dirtyFlags & 0xe00L) != 0) {

                // read viewModel.cartCount
                LiveData viewModelCartCount = ((viewModel != null) ? (viewModel.cartCount) : (null));


                updateLiveDataRegistration(9, viewModelCartCount);


                viewModelCartCountInt = ViewDataBinding.safeUnbox((viewModelCartCount != null) ? ((Integer) viewModelCartCount.getValue()) : (null));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xe00L) != 0) {

            // These Integer values go straight to setVisibility, so the LiveData have to hold
            // View.VISIBLE, INVISIBLE or GONE.
            this.avatar.setVisibility(viewModelCartCountInt);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            this.topDivider.setVisibility(viewModelEmptyFlagInt);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            this.mboundView1.setVisibility(viewModelBadgeVisibilityInt);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.emptyState.setVisibility(viewModelProgressInt);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // Receives null when homeState is null.
            this.noMenuLayout.setHomeState(viewModel1);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            this.bottomDivider.setVisibility(viewModelLoadingInt);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.shimmer.setVisibility(viewModelCountInt);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // A null string from a missing model or value clears the text. setText leaves the view
            // alone when the contents are unchanged.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // moreText takes its text from titleText here and its visibility from emptyRes below.
            TextViewBindingAdapter.setText(this.moreText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.moreText.setVisibility(viewModelErrorInt);
        }
        // Always runs. When only 0x1 is set, 0xffe excludes that bit and every read and write
        // above is skipped, but the included layout still rebinds here.
        executeBindingsOn(noMenuLayout);
    }
}
