/*
 * Binds an addon item layout to an AddonViewModel and hands the same view model to an included
 * add-item button binding. The constructor resolves the view tree into an indexed array, passes
 * those views to the base class and schedules a full bind. Each observable field of the view model
 * is registered in a local slot from 0 to 5, and a change sets that slot's bit in mDirtyFlags and
 * asks for a rebind. executeBindings takes and clears the bits under the lock, reads only the
 * marked values, re-registers their listeners and pushes them to the views. Bit 0x40 means a new
 * view model and 0x80 a full refresh.
 */
package app.databinding2;

import com.lanvilor.clubapparel.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AddonsBinding extends app.databinding2.AddonsBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 12 matches the slot count given to mapBindings. The add-item button layout
        // is included inside the view at index 6, and its binding lands in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(6, 
            new String[] {"customised_addons_add_item_button_layout"},
            new int[] {7},
            new int[] { R.layout.customised_addons_add_item_button_layout});
        // Indices 8 to 11 are views with an id but no bound value, so mapBindings fills those
        // slots by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.addonsFirstConstraintLayout, 8);
        sViewsWithIds.put(R.id.addonsImage, 9);
        sViewsWithIds.put(R.id.addonsLinearLayout, 10);
        sViewsWithIds.put(R.id.addonsSecondConstraintLayout, 11);
    }

    public AddonsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AddonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable slots, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.cardview.widget.CardView) bindings[0]
            , (app.databinding2.CustomisedAddonsAddItemButtonLayoutBinding) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[3]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[4]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        this.cardView.setTag(null);
        // Links the included binding as a child; invalidateAll, hasPendingBindings and
        // executeBindings below each cascade to it as well.
        setContainedBinding(this.addonsItem);
        this.checkLayout.setTag(null);
        this.optionsLayout.setTag(null);
        this.price.setTag(null);
        this.priceText.setTag(null);
        this.text.setTag(null);
        this.upperL.setTag(null);
        setRootTag(root);
        // Sets bit 0x80, so the first executeBindings refreshes every view even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because every mask tested in
                // executeBindings includes 0x80. For example, 0x80 & 0xc1 is nonzero, so
                // checkLayout's visibility is recomputed.
                mDirtyFlags = 0x80L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        addonsItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is still pending if the included binding has some, even when this binding's own
        // flags are zero.
        if (addonsItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.addonViewModel is accepted, and any other id returns false. A matching id with
        // an object of another type fails in the cast.
        boolean variableSet = true;
        if (com.tt.reciproci.BR.addonViewModel == variableId) {
            setViewModel((app.viewmodel.AddonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow updateRegistration in executeBindings: 0 checkVisibility, 1 displayPrice, 2
        // imagePath, 4 name and 5 currencyCode, while slot 3 is the included binding. Any other
        // slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNote((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAddonsItem((app.databinding2.CustomisedAddonsAddItemButtonLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelHeader((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelFooter((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.databinding.ObservableInt ViewModelCount, int fieldId) {
        // Only a whole-object notification (BR._all) marks the slot dirty, and other field ids
        // schedule nothing. The handlers below apply the same test, each with its own bit.
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelNote(androidx.databinding.ObservableField<java.lang.String> ViewModelNote, int fieldId) {
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAddonsItem(app.databinding2.CustomisedAddonsAddItemButtonLayoutBinding AddonsItem, int fieldId) {
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelHeader(androidx.databinding.ObservableField<java.lang.String> ViewModelHeader, int fieldId) {
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFooter(androidx.databinding.ObservableField<java.lang.String> ViewModelFooter, int fieldId) {
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.AddonViewModel ViewModel) {
        // Every group mask in executeBindings includes 0x40, so a new view model makes the next
        // pass reread all view-model values and move the listeners to the new objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.tt.reciproci.BR.addonViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives while views are
            // updated sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> imagePath = null;
        androidx.databinding.ObservableField<java.lang.String> currencyCode = null;
        int checkVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelCount = null;
        java.lang.String viewModelImagePath = null;
        java.lang.String viewModelCurrencyCodeGet = null;
        java.lang.String viewModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        app.viewmodel.AddonViewModel viewModel = mViewModel;
        app.viewmodel.AddonViewModel viewModel1 = null;
        java.lang.String viewModelSubtitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> name = null;

        // 0xf7 is every bit except 0x8, so a change reported only by the included binding skips
        // all reads here. That child is still refreshed by executeBindingsOn at the end.
        if ((dirtyFlags & 0xf7L) != 0) {


            // Example: checkVisibility changes, so dirtyFlags is 0x1. 0x1 & 0xc1 is nonzero, while
            // 0x1 & 0xc2, 0xc4, 0xd0 and 0xe0 are zero, so only this block runs and only
            // checkLayout changes below.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkVisibility
                        viewModelCount = viewModel.checkVisibility;
                    }
                    // With no view model this passes null, which drops the listener left on the
                    // previous object in slot 0.
                    updateRegistration(0, viewModelCount);


                    // Without a view model the value stays 0, which is View.VISIBLE, so
                    // checkLayout is shown.
                    if (viewModelCount != null) {
                        // read viewModel.checkVisibility.get()
                        checkVisibilityGet = viewModelCount.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayPrice
                        viewModelSubtitle = viewModel.displayPrice;
                    }
                    updateRegistration(1, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.displayPrice.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }
            // viewModel1 equals viewModel, or null when none is set. It is read only for a new
            // view model or a full refresh, the two bits making up 0xc0.
            if ((dirtyFlags & 0xc0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel
                        viewModel1 = viewModel;
                    }
            }
            // imagePath sits in slot 2, so its change arrives through onChangeViewModelNote with
            // bit 0x4.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imagePath
                        imagePath = viewModel.imagePath;
                    }
                    updateRegistration(2, imagePath);


                    if (imagePath != null) {
                        // read viewModel.imagePath.get()
                        viewModelImagePath = imagePath.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        name = viewModel.name;
                    }
                    updateRegistration(4, name);


                    if (name != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = name.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currencyCode
                        currencyCode = viewModel.currencyCode;
                    }
                    updateRegistration(5, currencyCode);


                    if (currencyCode != null) {
                        // read viewModel.currencyCode.get()
                        viewModelCurrencyCodeGet = currencyCode.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {

            // The included add-item button binds to the same view model, or to null when none is
            // set.
            this.addonsItem.setViewModel(viewModel1);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.checkLayout.setVisibility(checkVisibilityGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, viewModelCurrencyCodeGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewModelNameGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Image loading for upperL is delegated to the static AddonViewModel.loadImage with
            // the current path, which is null when there is no view model.
            app.viewmodel.AddonViewModel.loadImage(this.upperL, viewModelImagePath);
        }
        // Runs on every pass so the included binding applies its own pending changes together with
        // this one.
        executeBindingsOn(addonsItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checkVisibility
        flag 1 (0x2L): viewModel.displayPrice
        flag 2 (0x4L): viewModel.imagePath
        flag 3 (0x8L): addonsItem
        flag 4 (0x10L): viewModel.name
        flag 5 (0x20L): viewModel.currencyCode
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
