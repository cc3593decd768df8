/*
 * Binds a ReorderLineItem to a row showing the product image, name, price and variant type. The
 * item is a plain object with no observable fields, so views change only when setItem or
 * invalidateAll sets a dirty bit. executeBindings then reads all fields of the item at once and
 * writes all four views.
 */
package app.databinding2;

import com.lanvilor.clubapparel.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ReorderItemBindingImpl extends ReorderLineItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-only views at slots 5 and 6; slot 0 is the root and slots 1 to 4 are views with
        // bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reorderItemIcon, 5);
        sViewsWithIds.put(R.id.reorderItemLabel, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    /**
     * mapBindings fills 7 slots from one walk of root.
     */
    public ReorderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReorderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots: nothing in the item is watched, which is why onFieldChange never
        // asks for a rebind.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[2]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[4]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[6]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            );
        // Binding tags are cleared on the four bound views and the root once they are held in
        // fields.
        this.itemImage.setTag(null);
        this.nameText.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.priceText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (com.tt.reciproci.BR.item == variableId) {
            setItem((com.tt.reciproci.payment_gateway.data.model.response.ReorderLineItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Not an override of a base setter: it writes the inherited reorderLineItem field, sets bit 0
     * and schedules a rebind, so a changed item only shows after it is passed in again.
     */
    public void setItem(@Nullable com.tt.reciproci.payment_gateway.data.model.response.ReorderLineItem Item) {
        this.reorderLineItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.tt.reciproci.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null item leaves the name, variant and image path null, and those nulls are passed to
        // the views.
        com.tt.reciproci.payment_gateway.data.model.response.ReorderLineItem item = reorderLineItem;
        java.lang.String itemCurrency = null;
        java.lang.String itemPriceText = null;
        java.lang.Double itemNetPrice = null;
        java.lang.String itemProductName = null;
        java.lang.String itemVariantType = null;
        java.lang.String itemImgPath = null;
        java.lang.String itemCurrencySpace = null;

        // Bits 0 and 1 both fall in 0x3, so any pending change rebuilds every value. The price is
        // the currency, a space and the unboxed net price: currency "EUR" with netPrice 12.5 gives
        // "EUR 12.5", and a null netPrice unboxes to 0.0, giving "EUR 0.0".
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read Item.currency
                itemCurrency = item.getCurrency();
                // read Item.netPrice
                itemNetPrice = item.getNetPrice();
                // read Item.productName
                itemProductName = item.getProductName();
                // read Item.variantType
                itemVariantType = item.getVariantType();
                // read Item.imgPath
                itemImgPath = item.getImgPath();
            }


            // read Item.currency + " "
            itemCurrencySpace = (itemCurrency) + (" ");
            // read Item.currency + " " + androidx.databinding.ViewDataBinding.safeUnbox(Item.netPrice)
            itemPriceText = (itemCurrencySpace) + (java.lang.String.valueOf(ViewDataBinding.safeUnbox(itemNetPrice)));
        }
        // The image goes through the static OrderDetailViewModel.loadImage helper with the raw
        // path, while the texts are set directly.
        if ((dirtyFlags & 0x3L) != 0) {

            app.order.detail.OrderDetailViewModel.loadImage(this.itemImage, itemImgPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, itemPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, itemVariantType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
