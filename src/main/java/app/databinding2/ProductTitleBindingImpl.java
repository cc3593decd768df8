/*
 * Binds a MenuItemViewModel to a title row, showing the item's categoryName ObservableField in
 * itemNameText. Calling setItemData or changing that field sets a dirty bit and requests a rebind.
 * executeBindings then clears the bits, re-registers the observer on the current field and writes
 * its value into the text view.
 */
package app.databinding2;

import com.lanvilor.clubapparel.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProductTitleBindingImpl extends PaymentItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-only views mapped to slots 2 to 5; slots 0 and 1 come from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTopDivider, 2);
        sViewsWithIds.put(R.id.titleContentLayout, 3);
        sViewsWithIds.put(R.id.titleArrowIcon, 4);
        sViewsWithIds.put(R.id.titleBottomDivider, 5);
    }

    /**
     * mapBindings fills 6 slots, indices 0 to 5, from one walk of root.
     */
    public ProductTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProductTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, used for categoryName; the root ConstraintLayout at slot 0 goes to
        // the base class as a field rather than into a private copy.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[2]
            );
        this.itemNameText.setTag(null);
        this.detailLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 2 means rebind everything; it lies inside the 0x7 mask, so the next pass rewrites the
     * text.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.tt.reciproci.BR.itemData == variableId) {
            setItemData((app.viewmodel.MenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 1 marks a new model; the next pass reads categoryName from it and moves the observer
     * from the old field to the new one.
     */
    @Override
    public void setItemData(@Nullable app.viewmodel.MenuItemViewModel ItemData) {
        this.itemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.tt.reciproci.BR.itemData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification for the field sets bit 0; other ids return false and request
     * nothing.
     */
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.viewmodel.MenuItemViewModel itemData = this.itemData;
        androidx.databinding.ObservableField<String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;

        // All three bits share the mask 0x7, so any change re-reads the whole chain. Example: with
        // itemData null, viewModelTitle stays null, updateRegistration(0, null) drops the old
        // observer, and the text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (itemData != null) {
                    // read ItemData.categoryName
                    viewModelTitle = itemData.getCategoryName();
                }
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read ItemData.categoryName.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNameText, viewModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData.categoryName
        flag 1 (0x2L): itemData
        flag 2 (0x4L): null
    flag mapping end*/
}
