/*
 * Binds four visibility LiveData of a CouponRedeemViewModel to four views. Each LiveData owns one
 * dirty bit (1, 2, 4, 8), the model owns 0x10, and 0x20 marks a full rebind. Change callbacks and
 * setViewModel set bits under the lock and request a rebind. executeBindings then reads only the
 * dirty LiveData, re-registers their observers, and applies each value as one view's visibility.
 * With no include, pending state and invalidation involve this binding alone.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.coupon2.CouponRedeemViewModel;
import com.tt.reciproci.BR;

import com.tt.reciproci.core.util.uiwidget.RPButton;
import com.tt.reciproci.core.util.uiwidget.RPEditText;
import com.tt.reciproci.core.util.uiwidget.RPTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

public class PaymentStatusBinding extends ButtonListBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    @NonNull private final ConstraintLayout rootLayout;
    @NonNull private final LinearLayout containerLayout;
    @NonNull private final TextView titleText2;

    static
    {
        includedLayouts = null;
        // No includes, so mapBindings gets null for them; slots 5 to 10 are views found by id and
        // must match the casts in the private constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.divider, 5);
        viewsWithIds.put(R.id.iconImage, 6);
        viewsWithIds.put(R.id.titleLabel, 7);
        viewsWithIds.put(R.id.inputField, 8);
        viewsWithIds.put(R.id.actionButton, 9);
        viewsWithIds.put(R.id.recyclerView, 10);
    }

    /**
     * Eleven slots: 0 to 4 are tagged views and 5 to 10 the id-mapped ones.
     */
    public PaymentStatusBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, includedLayouts, viewsWithIds));
    }

    /**
     * Bit 1; field 0 holds getEmptyVisibility and drives titleText2's visibility.
     */
    private boolean onChangeLoadingVisibility(MutableLiveData<Integer> observable, int propertyId)
    {
        if (propertyId != BR._all)
            return false;
        synchronized (this) {
            dirtyFlags |= 1L;
            return true;
        }
    }

    /**
     * Bit 4; field 2 holds getNoInternetVisibility, applied to the divider.
     */
    private boolean onChangeEmptyVisibility(MutableLiveData<Integer> observable, int propertyId)
    {
        if (propertyId != BR._all)
            return false;
        synchronized (this) {
            dirtyFlags |= 4L;
            return true;
        }
    }

    /**
     * Bit 8; field 3 holds getProgressVisibility, applied to the shimmer layout.
     */
    private boolean onChangeErrorVisibility(MutableLiveData<Integer> observable, int propertyId)
    {
        if (propertyId != BR._all)
            return false;
        synchronized (this) {
            dirtyFlags |= 8L;
            return true;
        }
    }

    /**
     * Bit 2; field 1 holds getContentVisibility, applied to titleText.
     */
    private boolean onChangeProgressVisibility(MutableLiveData<Integer> observable, int propertyId)
    {
        if (propertyId != BR._all)
            return false;
        synchronized (this) {
            dirtyFlags |= 2L;
            return true;
        }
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
    public void invalidateAll() {
        // Overwrites the mask with 32 (0x20), which every group mask (49, 50, 52, 56) contains, so
        // the next pass recomputes all four views.
        synchronized (this) {
            dirtyFlags = 32L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CouponRedeemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeLoadingVisibility((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeProgressVisibility((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeEmptyVisibility((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeErrorVisibility((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CouponRedeemViewModel viewModel)
    {
        // Bit 0x10 is in all four group masks, so a new or null model re-reads every LiveData and
        // moves the observers to the new instances.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock so changes during the pass schedule another one
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CouponRedeemViewModel viewModel = this.viewModel;
        int couponSections = 0;
        LiveData couponSectionsEmptyVisibility = null;
        int couponSectionsVisibility = 0;
        int ninternet = 0;
        int napicoupon = 0;
        LiveData couponSectionsContentVisibility = null;
        LiveData couponSectionsNoInternetVisibility = null;
        LiveData couponSectionsProgressVisibility = null;
        // Each observed LiveData is only re-read when its dirty bit or the view model bit is set.
        if ((dirtyFlags & 63L) != 0) {
            // Example: an empty-visibility change sets 1; 1 & 49 is non-zero while 1 & 50, 1 & 52
            // and 1 & 56 are zero, so only titleText2 changes. A null model or value unboxes to 0,
            // View.VISIBLE.
            if ((dirtyFlags & 49L) != 0) {
                if (viewModel != null) {
                    couponSectionsEmptyVisibility = viewModel.getEmptyVisibility();
                }
                updateLiveDataRegistration(0, couponSectionsEmptyVisibility);
                couponSections = ViewDataBinding.safeUnbox(couponSectionsEmptyVisibility != null ? (Integer) couponSectionsEmptyVisibility.getValue() : null);
            }
            if ((dirtyFlags & 50L) != 0) {
                if (viewModel != null) {
                    couponSectionsContentVisibility = viewModel.getContentVisibility();
                }
                updateLiveDataRegistration(1, couponSectionsContentVisibility);
                couponSectionsVisibility = ViewDataBinding.safeUnbox(couponSectionsContentVisibility != null ? (Integer) couponSectionsContentVisibility.getValue() : null);
            }
            if ((dirtyFlags & 52L) != 0) {
                if (viewModel != null) {
                    couponSectionsNoInternetVisibility = viewModel.getNoInternetVisibility();
                }
                updateLiveDataRegistration(2, couponSectionsNoInternetVisibility);
                ninternet = ViewDataBinding.safeUnbox(couponSectionsNoInternetVisibility != null ? (Integer) couponSectionsNoInternetVisibility.getValue() : null);
            }
            if ((dirtyFlags & 56L) != 0) {
                if (viewModel != null) {
                    couponSectionsProgressVisibility = viewModel.getProgressVisibility();
                }
                updateLiveDataRegistration(3, couponSectionsProgressVisibility);
                napicoupon = ViewDataBinding.safeUnbox(couponSectionsProgressVisibility != null ? (Integer) couponSectionsProgressVisibility.getValue() : null);
            }
        }
        // Views of clean groups are skipped and keep the values from earlier passes.
        if ((dirtyFlags & 52L) != 0) {
            this.divider.setVisibility(ninternet);
        }
        if ((dirtyFlags & 49L) != 0) {
            this.titleText2.setVisibility(couponSections);
        }
        if ((dirtyFlags & 56L) != 0) {
            this.shimmerLayout.setVisibility(napicoupon);
        }
        if ((dirtyFlags & 50L) != 0) {
            this.titleText.setVisibility(couponSectionsVisibility);
        }
    }

    private PaymentStatusBinding(DataBindingComponent component, View view, Object[] object) {
        // 4 is the number of observable local fields, and slot 2 is the shimmer layout.
        super(component, view, 4, (RPButton) object[9], (RecyclerView) object[10], (ImageView) object[6], (RPEditText) object[8], (View) object[5], (ShimmerFrameLayout) object[2], (RPTextView) object[1], (RPTextView) object[7]);
        // Replaced at once by invalidateAll below with 32, which alone reaches every group.
        this.dirtyFlags = -1L;
        // Slot 0 is the layout root; its tag and the ones below are cleared once mapBindings has
        // located the views.
        this.rootLayout = (ConstraintLayout) object[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) object[3];
        this.containerLayout.setTag(null);
        this.titleText2 = (TextView) object[4];
        this.titleText2.setTag(null);
        this.shimmerLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
