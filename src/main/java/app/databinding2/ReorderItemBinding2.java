/*
 * Binds one reorder line item to a row layout. setItem stores the item and sets bit 0x1, and
 * invalidateAll sets 0x2. When either bit is set, executeBindings writes the item's product name
 * and variant type into two text views. The layout has no includes and no observed fields, so it
 * rebinds only when the item is set or everything is invalidated.
 */
package app.databinding2;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tt.reciproci.core.util.uiwidget.RPTextView;
import com.tt.reciproci.payment_gateway.data.model.response.ReorderLineItem;

import com.tt.reciproci.BR;

public class ReorderItemBinding2 extends ReorderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts. Indices 3 to 6 of the 7-entry bindings array are views located by
        // resource id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.productImage, 3);
        sViewsWithIds.put(R.id.itemContainer, 4);
        sViewsWithIds.put(R.id.quantityText, 5);
        sViewsWithIds.put(R.id.priceText, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * 0x1 means the item was set and 0x2 means a full rebind. The value starts as all ones until
     * the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public ReorderItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ReorderItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so onFieldChange has nothing to handle and always returns
        // false.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[4]
                , (RPTextView) bindings[1]
                , (ImageView) bindings[3]
                , (RPTextView) bindings[5]
                , (RPTextView) bindings[6]
                , (RPTextView) bindings[2]
        );
        this.nameText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2, which falls inside the 0x3 mask in executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted, and false for any other id tells the caller the
        // variable is not part of this layout. A value of another type fails the cast.
        if (BR.item == variableId) {
            setItem((ReorderLineItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts null. The next pass then writes null text to both views.
     */
    public void setItem(@Nullable ReorderLineItem Item) {
        this.reorderItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a setItem during this pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        ReorderLineItem item = reorderItem;
        // item.getVariantType()
        java.lang.String itemVariantType = null;
        // item.getProductName()
        java.lang.String itemProductName = null;

        // Example: setItem gives 0x1 and invalidateAll gives 0x2, and either one passes the 0x3
        // mask. A null item leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((item) != (null)) {


                // read item.getProductName()
                itemProductName = item.getProductName();
                // read item.getVariantType()
                itemVariantType = item.getVariantType();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written together under the same mask, so a change to the item always
            // refreshes the name and the variant type together.
            TextViewBindingAdapter.setText(this.nameText, itemProductName);
            TextViewBindingAdapter.setText(this.statusText, itemVariantType);
        }
    }
}
