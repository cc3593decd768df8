/*
 * Binds an address screen layout to an AddressListViewModel. It also hands the same model to two
 * included layouts: a PaymentTextBinding and a BaseCardBinding. Setting the model, a change in the
 * model's noAddressVisibility LiveData, a change reported from either included binding, or
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings then snapshots
 * and clears those bits and applies only the matching updates. It finishes by running any pending
 * passes in the two child bindings.
 */
package app.databinding2;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.address.AddressListViewModel;
import com.tt.reciproci.BR;

import com.tt.reciproci.core.util.others.GlideGifUtil;

public class AddressBinding  extends ToolbarLayoutBinding  {

    /**
     * Describes two included layouts. Slot 4 (error_address_include) sits inside the view at slot
     * 0, and slot 3 (manage_address_include) sits inside slot 1. The size of 13 matches the slot
     * count given to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids with no binding expressions to slots 5 to 12, so mapBindings can find them by
     * id and the superclass can receive them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes =
                new ViewDataBinding.IncludedLayouts( 13);
        sIncludes.setIncludes( 0,
                new String[]{"error_address_include"},
                new int[]{4},
                new int[]{R.layout.error_address_include});
        sIncludes.setIncludes( 1,
                new String[]{"manage_address_include"},
                new int[]{3},
                new int[]{R.layout.manage_address_include});

        sViewsWithIds =  new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_icon, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.toolbar_layout, 7);
        sViewsWithIds.put(R.id.action_icon, 8);
        sViewsWithIds.put(R.id.toolbar_title, 9);
        sViewsWithIds.put(R.id.toolbar_subtitle, 10);
        sViewsWithIds.put(R.id.toolbar_action_text, 11);
        sViewsWithIds.put(R.id.loader_gif, 12);
    }
    // views
    @NonNull
    private final LinearLayout mContainer;

    public AddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 13-slot array using the include and id
        // tables, then passes it to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable ids (0 to 2) that onFieldChange handles. Each
        // array slot is cast to the type the superclass constructor expects.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (PaymentTextBinding) bindings[4]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[5]
                , (BaseCardBinding) bindings[3]
                , (GlideGifUtil) bindings[12]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[7]
                , (androidx.appcompat.widget.Toolbar) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
        );
        this.rootLayout.setTag(null);
        // Links both included bindings to this one, so their rebind requests are handled through
        // this binding.
        setContainedBinding(this.paymentTextLayout);
        setContainedBinding(this.cardLayout);
        this.mContainer = (android.widget.LinearLayout) bindings[1];
        this.mContainer.setTag(null);
        this.appBar.setTag(null);
        setRootTag(root);
        // Runs last, so the included bindings and all view fields exist before the first pass can
        // touch them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10l;
        }
        this.cardLayout.invalidateAll();
        this.paymentTextLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.cardLayout.hasPendingBindings()) {
            return true;
        }
        if (this.paymentTextLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.headerModel == variableId) {
            setHeaderModel((AddressListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorAddress((PaymentTextBinding) object, fieldId);
            case 1 :
                return onChangeCurrentState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeManageAddress((BaseCardBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to a whole-object change (BR._all); a single-property change returns false. The
     * other two handlers work the same way, each with its own bit.
     */
    private boolean onChangeErrorAddress(PaymentTextBinding ErrorAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentState(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelNoAddressVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeManageAddress(BaseCardBinding ManageAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.cardLayout.setLifecycleOwner(lifecycleOwner);
        this.paymentTextLayout.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public void setHeaderModel(@Nullable AddressListViewModel HeaderModel) {
        this.headerModel = HeaderModel;
        synchronized(this) {
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(BR.headerModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety

        // headerModel
        AddressListViewModel HeaderModel = this.headerModel;
        // ViewDataBindingSafeUnboxHeaderModelNoAddressVisibilityInt0
        int ViewDataBindingSafeUnboxHeaderModelNoAddressVisibilityInt0 = 0;
        // headerModel.noAddressVisibility
        androidx.lifecycle.LiveData<java.lang.Integer> HeaderModelNoAddressVisibility = null;



        // 0x1a is the full-rebind bit 0x10, the model bit 0x8 and the LiveData bit 0x2.
        if ((dirtyFlags & 0x1aL) != 0) {


            if (HeaderModel != null) {
                // read headerModel.noAddressVisibility
                HeaderModelNoAddressVisibility = HeaderModel.noAddressVisibility;
            }
            // Re-points local id 1 at the current model's LiveData. With no model it passes null,
            // which drops the old observation, so a replaced model's LiveData no longer marks this
            // binding dirty.
            updateLiveDataRegistration( 1, HeaderModelNoAddressVisibility);


            // read ViewDataBinding.safeUnbox(headerModel.noAddressVisibility.getValue())
            ViewDataBindingSafeUnboxHeaderModelNoAddressVisibilityInt0 = ViewDataBinding.safeUnbox(HeaderModelNoAddressVisibility != null ? HeaderModelNoAddressVisibility.getValue() : null);
        }
        // 0x18 is the full-rebind bit and the model bit. A LiveData-only change (0x2) does not
        // hand the model to the children again.
        if ((dirtyFlags & 0x18l) != 0) {

            this.paymentTextLayout.setData(HeaderModel);
            this.cardLayout.setViewModel(HeaderModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // safeUnbox yields 0 for a null model or a null LiveData value. Since View.VISIBLE is
            // 0, the app bar is then shown.
            this.appBar.setVisibility(ViewDataBindingSafeUnboxHeaderModelNoAddressVisibilityInt0);
        }
        // Runs on every pass, whatever the flags, so the children process their own pending bits.
        // Bits 0x1 and 0x4 are tested by neither mask above, so a change reported for an included
        // binding reaches the screen only through these calls.
        ViewDataBinding.executeBindingsOn(this.cardLayout);
        ViewDataBinding.executeBindingsOn(this.paymentTextLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
