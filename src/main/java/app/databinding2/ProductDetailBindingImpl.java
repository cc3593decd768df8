/*
 * Binds a DeliveryAddressViewModel to an address summary layout, where four LiveData fields of the
 * model feed three text views and one icon. Setting the model or changing any of those LiveData
 * values sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * the flags, re-reads only the fields whose bits are set, re-registers observers on the current
 * LiveData objects and pushes the values into the views.
 */
package app.databinding2;

import com.lanvilor.clubapparel.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProductDetailBindingImpl extends ProgressBinding  {

    /**
     * No included layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions, keyed by resource id to the slot where
     * mapBindings stores them, 5 to 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.addressLoadingLayout, 5);
        sViewsWithIds.put(R.id.addressLoadingProgress, 6);
        sViewsWithIds.put(R.id.addressSeparator, 7);
        sViewsWithIds.put(R.id.addressContainer, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    /**
     * mapBindings walks root once and fills a 9-slot array: slot 0 is the root ConstraintLayout,
     * slots 5 to 8 come from sViewsWithIds, and the rest come from views the layout marks for
     * binding.
     */
    public ProductDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observer slots, one per LiveData watched in executeBindings (ids
        // 0 to 3); each cast must match the view at that slot or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 4
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[1]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[7]
            );
        // The tags only served mapBindings to find these views; once the views are held in fields,
        // their tags are reset to null.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.messageText.setTag(null);
        this.progressIcon.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending flags with bit 5 alone; every mask tested in executeBindings includes
     * 0x20, so the next pass recomputes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, until executeBindings has consumed the flags left
     * by the constructor or a setter.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.progressData is accepted, and a value of another type makes the cast throw
     * ClassCastException; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.tt.reciproci.BR.progressData == variableId) {
            setProgressData((app.viewmodel.DeliveryAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 4, notifies listeners of the property and schedules a rebind;
     * because bit 4 is in every field mask, a new model re-reads all four LiveData fields and
     * moves their observers to the new objects.
     */
    @Override
    public void setProgressData(@Nullable app.viewmodel.DeliveryAddressViewModel ProgressData) {
        this.progressData = ProgressData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.tt.reciproci.BR.progressData);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration, 0 to 3, and selects which
     * dirty bit to set; returning true makes the base class request a rebind, while any other slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 watches fullAddress: a BR._all change sets bit 0, which only the 0x31 mask tests, so
     * only subtitleText is refreshed; other field ids are ignored.
     */
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 watches distanceText; bit 0x2 makes the next pass refresh only messageText.
     */
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 watches addressTypeIcon; bit 0x4 reloads only the icon.
     */
    private boolean onChangeViewModelCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 watches addressTypeLabel; bit 0x8 refreshes only titleText.
     */
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change flagged while this pass runs
        // stays set and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one model even if setProgressData runs
        // meanwhile.
        app.viewmodel.DeliveryAddressViewModel progressData = this.progressData;
        java.lang.String viewModelNameGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCount = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCountGet = 0;
        java.lang.Integer viewModelCountGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGet = null;
        java.lang.String viewModelDescriptionGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            // Example: after setProgressData the flags are 0x10, and 0x10 & 0x31 is nonzero, so
            // fullAddress is read; the same holds for the other three masks, so all four values
            // are refreshed.
            if ((dirtyFlags & 0x31L) != 0) {
                if (progressData != null) {
                    // read ProgressData.fullAddress
                    viewModelName = progressData.fullAddress;
                }
                // Called even when progressData is null: registering null in slot 0 drops the
                // observer on the previous LiveData, so an old model can no longer trigger
                // rebinds.
                updateLiveDataRegistration(0, viewModelName);

                if (viewModelName != null) {
                    // read ProgressData.fullAddress.getValue()
                    viewModelNameGet = viewModelName.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (progressData != null) {
                    // read ProgressData.distanceText
                    viewModelDescription = progressData.distanceText;
                }
                updateLiveDataRegistration(1, viewModelDescription);

                if (viewModelDescription != null) {
                    // read ProgressData.distanceText.getValue()
                    viewModelDescriptionGet = viewModelDescription.getValue();
                }
            }
            // A missing model or an unset LiveData leaves a null Integer; safeUnbox turns it into
            // 0, so the icon helper receives an int in every case.
            if ((dirtyFlags & 0x34L) != 0) {
                if (progressData != null) {
                    // read ProgressData.addressTypeIcon
                    viewModelCount = progressData.addressTypeIcon;
                }
                updateLiveDataRegistration(2, viewModelCount);

                if (viewModelCount != null) {
                    // read ProgressData.addressTypeIcon.getValue()
                    viewModelCountGet = viewModelCount.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(ProgressData.addressTypeIcon.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelCountGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountGet);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (progressData != null) {
                    // read ProgressData.addressTypeLabel
                    viewModelSubtitle = progressData.addressTypeLabel;
                }
                updateLiveDataRegistration(3, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    // read ProgressData.addressTypeLabel.getValue()
                    viewModelSubtitleGet = viewModelSubtitle.getValue();
                }
            }
        }
        // Writes come after all reads and use the same masks, so each view is set only when its
        // input, the model or invalidateAll changed; a null value is passed on to setText as is.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The icon view is filled by a static helper on AddressSummaryViewModel with the
            // unboxed value, which is 0 when none is available.
            app.address.AddressSummaryViewModel.loadIconInto(this.progressIcon, androidxDatabindingViewDataBindingSafeUnboxViewModelCountGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressData.fullAddress
        flag 1 (0x2L): progressData.distanceText
        flag 2 (0x4L): progressData.addressTypeIcon
        flag 3 (0x8L): progressData.addressTypeLabel
        flag 4 (0x10L): progressData
        flag 5 (0x20L): null
    flag mapping end*/
}
