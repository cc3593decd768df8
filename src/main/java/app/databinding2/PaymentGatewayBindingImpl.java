/*
 * Drives a payment screen's ProgressBar and an overlay view from a PaymentGatewayViewModel, each
 * following one LiveData integer value read through the view model's getters. setViewModel,
 * invalidateAll and LiveData callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits, re-reads and re-observes only the LiveData whose
 * bits are set, and applies the values. The web view and title text are only located by id and
 * passed to the base constructor.
 */
package app.databinding2;

import com.tt.reciproci.BR;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.tt.reciproci.payment_gateway.presentation.view_model.PaymentGatewayViewModel;

public class PaymentGatewayBindingImpl extends PaymentGatewayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. mapBindings fills 5 slots: 0 is the root, 1 the tagged
        // progress bar, and 2 to 4 the views with ids overlayView, webView and titleText.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overlayView, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.titleText, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 is progressVisibility (local field 0), 0x2 noInternetVisibility (field 1), 0x4 the
     * view model, and 0x8 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public PaymentGatewayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PaymentGatewayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers ids 0 and 1 in onFieldChange. Slots must follow
        // PaymentGatewayBinding's constructor order, since casts from Object compile even when
        // misplaced.
        super(bindingComponent, root, 2
            , (View) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[4]
            , (android.webkit.WebView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both apply masks, 0xd and 0xe, so a full invalidation re-reads and
                // applies both values.
                mDirtyFlags = 0x8L;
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
        // Any id other than BR.viewModel is refused with false.
        if (BR.viewModel == variableId) {
            setViewModel((PaymentGatewayViewModel) variable);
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
                return onChangeProgressVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeNoInternetVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressVisibility(androidx.lifecycle.MutableLiveData<Integer> ProgressVisibility, int fieldId) {
        // Only fieldId BR._all sets the bit and returns true, which makes the base class request a
        // rebind; other ids return false.
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoInternetVisibility(androidx.lifecycle.MutableLiveData<Integer> NoInternetVisibility, int fieldId) {
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PaymentGatewayViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 also lies in both masks, so a new view model re-reads both LiveData and moves
            // the observers to its instances.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.tt.reciproci.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear under the lock, so a bit set during this pass triggers another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelProgressVisibilityGet = 0;
        PaymentGatewayViewModel viewModel = this.viewModel;
        int viewModelNoInternetVisibilityGet = 0;

        // Example: a noInternetVisibility update sets only 0x2. Since 0x2 & 0xd is 0, the progress
        // bar is left alone; since 0x2 & 0xe is 2, the overlay takes the new value.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData viewModelProgressVisibility = null;
                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                }
                // Registration follows the current view model's LiveData and is dropped when there
                // is none. safeUnbox then turns a null view model or a null value into 0, which is
                // View.VISIBLE.
                updateLiveDataRegistration(0, viewModelProgressVisibility);
                // read viewModel.progressVisibility.getValue()
                viewModelProgressVisibilityGet = ViewDataBinding.safeUnbox(viewModelProgressVisibility != null ? (Integer) viewModelProgressVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData viewModelNoInternetVisibility = null;
                if (viewModel != null) {
                    // read viewModel.noInternetVisibility
                    viewModelNoInternetVisibility = viewModel.getNoInternetVisibility();
                }
                updateLiveDataRegistration(1, viewModelNoInternetVisibility);
                // read viewModel.noInternetVisibility.getValue()
                viewModelNoInternetVisibilityGet = ViewDataBinding.safeUnbox(viewModelNoInternetVisibility != null ? (Integer) viewModelNoInternetVisibility.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.overlayView.setVisibility(viewModelNoInternetVisibilityGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.progressBar.setVisibility(viewModelProgressVisibilityGet);
        }
    }
}
