/*
 * Binds an order-tracking screen to two variables, a FlagViewModel held in store and a
 * ReorderLineItemAdapter held in cart, and passes both on to an included bottom-sheet binding. The
 * setters and the included binding's change callback set bits in mDirtyFlags under the object's
 * lock and then request a rebind. executeBindings later takes and clears those bits and writes
 * only the views whose bits are set. Two click listeners send source ids 1 and 2 back through
 * onClicked, which calls markFinished on the current store. The included binding's pending work
 * and invalidation are folded into this binding's own checks, and its bindings run at the end of
 * every pass.
 */
package app.databinding2;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tt.reciproci.core.util.uiwidget.RPButton;
import com.tt.reciproci.core.util.uiwidget.RPTextView;
import com.tt.reciproci.generated.callback.OnClickListener;

import app.adapter.ReorderLineItemAdapter;
import app.order.detail.FlagViewModel;
import com.tt.reciproci.BR;

public class OrderTrackingBinding extends CheckoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener minusClickListener;
    @Nullable
    private final android.view.View.OnClickListener plusClickListener;

    static {
        // The view at index 0 (the root) hosts one include, and that include's binding lands at
        // index 4 of the 12-entry bindings array. Indices 5 to 11 are views that mapBindings
        // locates by their resource id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
                new String[]{"order_tracking_bottomsheet"},
                new int[]{4},
                new int[]{R.layout.order_tracking_bottomsheet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 5);
        sViewsWithIds.put(R.id.trackingImage, 6);
        sViewsWithIds.put(R.id.trackingTitle, 7);
        sViewsWithIds.put(R.id.actionButton, 8);
        sViewsWithIds.put(R.id.statusTitle, 9);
        sViewsWithIds.put(R.id.statusValue, 10);
        sViewsWithIds.put(R.id.infoText, 11);
    }
    /**
     * Bit meanings: 0x1 means the included bottom sheet changed, 0x2 cart, 0x4 store and 0x8 a
     * full rebind. The value starts as all ones until the constructor's invalidateAll replaces it
     * with 0x8.
     */
    private long mDirtyFlags = -1L;

    public OrderTrackingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private OrderTrackingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Field 0 is the included bottom sheet, and
        // its changes arrive in onFieldChange. The array indices follow the layout: 0 is the root
        // coordinator, 4 the included binding and 1 to 3 the views written by executeBindings.
        super(bindingComponent, root, 1
                , (RPButton) bindings[8]
                , (FloatingActionButton) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[2]
                , (MapView) bindings[5]
                , (HomeFragmentBinding) bindings[4]
                , (CoordinatorLayout) bindings[0]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (RPTextView) bindings[7]
                , (TextView) bindings[3]
        );
        // Clears the tags that mapBindings used to find these views, so the tags are free for
        // other use.
        this.locateFab.setTag(null);
        this.thumbnail.setTag(null);
        setContainedBinding(this.bottomSheet);
        this.coordinator.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // listeners
        this.minusClickListener = new OnClickListener(this, 2);
        this.plusClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the lock. The included binding is asked afterwards without this
        // lock, since it keeps its own flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 0x8 alone passes every mask tested in executeBindings
            // (0xa, 0xc and 0x8), so the next pass rewrites every bound view.
            mDirtyFlags = 8;
        }
        bottomSheet.invalidateAll();
        requestRebind();
    }
    public void setStore(@Nullable FlagViewModel store) {
        this.store = store;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.store);
        super.requestRebind();
    }

    public void setCart(@Nullable ReorderLineItemAdapter cart) {
        this.cart = cart;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cart);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.store == variableId) {
            setStore((FlagViewModel) variable);
        }
        else if (BR.cart == variableId) {
            setCart((ReorderLineItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludedBottomsheet((HomeFragmentBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedBottomsheet(HomeFragmentBinding IncludedBottomsheet, int fieldId) {
        // Only a whole-object change on the included binding is recorded, as bit 0x1. Any other
        // field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Source 1 is plusClickListener, which executeBindings attaches to thumbnail.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FlagViewModel viewModel = store;


                // store is copied to a local first, so a setStore on another thread cannot null it
                // between the check and the call. With no store set, the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.markFinished();
                }
                break;
            }
            // Source 2 is minusClickListener on hintText. It makes the same call as source 1.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FlagViewModel viewModel = store;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.markFinished();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter that fires during this pass
        // leaves fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // cart
        ReorderLineItemAdapter cart = this.cart;
        // visibleState
        boolean visibleState = false;
        // viewModel
        FlagViewModel viewModel = store;
        // visibleState ? View.GONE : View.VISIBLE
        int visibleStateViewGONEViewVISIBLE = 0;


        // If neither the cart bit nor the full-rebind bit is set, or cart is null, the local
        // becomes null. It is only pushed under the same 0xa mask below.
        if ((dirtyFlags & 0xaL) == 0 || (cart) == (null)) {


            cart = null;
        }
        // Example: setStore alone gives 0x4, and 0x4 & 0xc is nonzero, so isActive is read. If it
        // returns true, locateFab becomes GONE. A null store leaves visibleState false, which
        // gives VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {


            if ((viewModel) != (null)) {
                // read viewModel.isVisible()
                visibleState = viewModel.isActive();
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (visibleState) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read visibleState ? View.GONE : View.VISIBLE
            visibleStateViewGONEViewVISIBLE = ((visibleState) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            this.locateFab.setVisibility(visibleStateViewGONEViewVISIBLE);
            this.bottomSheet.setProfileModel(viewModel);
        }
        // The listeners are final fields, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {


            this.thumbnail.setOnClickListener(this.plusClickListener);
            this.hintText.setOnClickListener(this.minusClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.bottomSheet.setCartModel(cart);
        }
        // Runs last so the included binding works with the models that were just handed to it.
        executeBindingsOn(bottomSheet);
    }
}
