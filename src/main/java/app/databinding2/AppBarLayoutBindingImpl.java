/*
 * Wires a CouponViewModel to an app bar screen. The view model's image URL field is loaded into
 * the nav icon, and the view model itself is passed down to the included coupon description sheet.
 * A listener on the ObservableField in local slot 0 and the included binding in slot 1 both mark
 * dirty bits. executeBindings consumes those bits and runs the included binding at the end of
 * every pass. invalidateAll and hasPendingBindings also forward to the included binding, so the
 * two stay in step.
 */
package app.databinding2;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

import app.coupon2.CouponViewModel;
import com.tt.reciproci.BR;

public class AppBarLayoutBindingImpl extends AppBarLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all. Slot 2 is filled by inflating the coupon_desc_bottom_sheet layout,
        // which is included under the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"coupon_desc_bottom_sheet"}, new int[]{2}, new int[]{R.layout.coupon_desc_bottom_sheet});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 3 to 6, while the nav icon at slot 1 is found through its
        // binding tag instead.
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.share_icon, 5);
        sViewsWithIds.put(R.id.title_text, 6);
    }
    @NonNull
    private final CoordinatorLayout coordinator;

    // Bit 0: image URL field, bit 1: included coupon sheet, bit 2: view model, bit 3: full rebind.
    private long mDirtyFlags = -1L;
    public AppBarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AppBarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 watches the image URL field and slot 1 watches the included
        // sheet binding.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[3]
            , (CouponDescBottomSheetBinding) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (RPTextView) bindings[6]
            , (Toolbar) bindings[4]
        );
        // Links the included binding to this one as its container.
        this.setContainedBinding(couponDesc);
        this.navIcon.setTag(null);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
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
        // The included sheet counts too, so a pending change inside it keeps this binding
        // reporting pending work.
        if (couponDesc.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Invalidating the child as well makes the executeBindingsOn call at the end of the next
        // pass refresh the sheet fully.
        couponDesc.invalidateAll();
        requestRebind();
    }

    private boolean onChangeName(ObservableField<String> NameObj, int fieldId) {
        // An ObservableField reports set() with BR._all, so only that id marks bit 0.
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
    }
    private boolean onChangeIncludedLayout(CouponDescBottomSheetBinding IncludedLayout, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeIncludedLayout((CouponDescBottomSheetBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> NameObj = null;
        java.lang.String name = null;
        CouponViewModel ViewModel = this.viewModel;

        // Mask 0xd is bits 0, 2 and 3: a changed URL field, a new view model or a full rebind. For
        // example, flags of 0x2 from the sheet alone give 0x2 & 0xd = 0, so the image is not
        // reloaded.
        if ((dirtyFlags & 0xdL) != 0) {


                if (ViewModel != null) {
                    NameObj = ViewModel.getImageUrl();
                }
                // Re-registering slot 0 on each pass moves the listener to the current view
                // model's field, so the field of a replaced view model no longer triggers rebinds.
                updateRegistration(0, NameObj);


                if (NameObj != null) {
                    name = NameObj.get();
                }
        }
        // Mask 0xc leaves out the URL bit, since a new URL does not change which view model the
        // sheet holds.
        if ((dirtyFlags & 0xcL) != 0) {

                this.couponDesc.setTicketModel(ViewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            CouponViewModel.loadImage(this.navIcon, name);
        }
        // Runs on every pass, so the sheet applies whatever it has pending, including the bit-1
        // case that none of the masks above match.
        ViewDataBinding.executeBindingsOn(this.couponDesc);
    }
}
