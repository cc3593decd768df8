/*
 * Shows a ProductItemViewModel's quantity text in a text view inside a LinearLayout row. The model
 * itself is registered as observable slot 0 and its quantity ObservableField as slot 1, so a
 * change to either one, or a new model, sets a bit and requests a rebind. executeBindings then
 * calls getQuantity() again and sets the text. Because every bit shares the single 0x7 mask, any
 * change takes the same full path.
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

public class TextRowBinding extends DialogTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 2);
        sViewsWithIds.put(R.id.imageView3, 3);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bits: 0x1 model set or changed, 0x2 quantity field changed, 0x4 full invalidation; guarded
     * by synchronized(this).
     */
    private long dirtyFlags = -1L;

    public TextRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TextRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local slots, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
              , (android.widget.ImageView) bindings[3]
              , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[1]
              , (android.widget.ImageView) bindings[2]
        );
          this.textMessage.setTag(null);
          this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.orderModel == variableId) {
            setOrderModel((app.viewmodel.ProductItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the model, registered in setOrderModel; slot 1 is its quantity field,
                // registered in executeBindings.
                return onChangeViewModel(((app.viewmodel.ProductItemViewModel) variable), fieldId);
            case 1 :
                return onChangeText(((androidx.databinding.ObservableField<java.lang.String>) variable), fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(app.viewmodel.ProductItemViewModel ProductItemViewModel, int fieldId) {
        // Only the catch-all id marks the model dirty; a notification for a single property
        // returns false and does not rebind.
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeText(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setOrderModel(@Nullable app.viewmodel.ProductItemViewModel OrderModel) {
        // Registration comes before the assignment so the observer follows the new model.
        this.updateRegistration(0, OrderModel);
        this.mOrderModel = OrderModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.tt.reciproci.BR.orderModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelQuantity2Get = null;
        app.viewmodel.ProductItemViewModel orderModel = this.mOrderModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelQuantity2 = null;

        // Example: the quantity field changes and sets 0x2; 0x2 & 0x7 is nonzero, so getQuantity()
        // is called again, slot 1 is re-registered to whatever it returns, and the text is set
        // from its current value.
        if ((dirtyFlags & 0x7L) != 0) {

                if (orderModel != null) {
                    // read orderModel.getQuantity2()
                    viewModelQuantity2 = orderModel.getQuantity();
                }
                // Called even when the model or field is null, so slot 1 always follows the field
                // that is current.
                this.updateRegistration(1, viewModelQuantity2);

                if (viewModelQuantity2 != null) {
                    // read orderModel.getQuantity2().get()
                    viewModelQuantity2Get = viewModelQuantity2.get();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // With no model or a null field, null is passed as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMessage, viewModelQuantity2Get);
        }
    }
}
