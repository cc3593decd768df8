/*
 * Binds a store row to a MenuItemViewModel. The store name goes to storeNameText, the rating
 * string and its visibility go to both ratingText and ratingLabel, and the add-visibility value
 * sets storeIcon's visibility. Four observable fields are registered as slots 0 to 3, and a change
 * in one sets its bit. A new view model sets 0x10 and a full refresh sets 0x20. executeBindings
 * takes and clears the bits under the lock and updates only the views whose values are marked.
 */
package app.databinding2;

import com.lanvilor.clubapparel.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PaymentDetailsBinding extends app.databinding2.PaymentDetailsBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Indices 5 to 10 are views found by id that take no bound value.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.paymentDetailsFirstLayout, 5);
        sViewsWithIds.put(R.id.paymentDetailsFirstText, 6);
        sViewsWithIds.put(R.id.paymentDetailsSecondLayout, 7);
        sViewsWithIds.put(R.id.paymentDetailsSecondText, 8);
        sViewsWithIds.put(R.id.paymentDetailsThirdText, 9);
        sViewsWithIds.put(R.id.paymentDetailsFourthText, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PaymentDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PaymentDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[3]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[4]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[2]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[10]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[1]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[9]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[6]
            , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.ratingText.setTag(null);
        this.ratingLabel.setTag(null);
        this.storeIcon.setTag(null);
        // The root LinearLayout at index 0 has no bound value; only its tag is cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.storeNameText.setTag(null);
        setRootTag(root);
        // Starts with bit 0x20, which every mask in executeBindings includes, so the first pass
        // sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.menuItemViewModel is accepted, and other ids return false.
        if (com.tt.reciproci.BR.menuItemViewModel == variableId) {
            setViewModel((app.viewmodel.MenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow updateRegistration in executeBindings: 0 getStoreName(), 1 getRating(), 2
        // getRatingVisibility() and 3 getAddVisibility().
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCount((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelFooter((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only a BR._all notification marks the slot dirty. The other three handlers apply the
        // same test with bits 0x2, 0x4 and 0x8.
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.databinding.ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFooter(androidx.databinding.ObservableInt ViewModelFooter, int fieldId) {
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.MenuItemViewModel ViewModel) {
        // Bit 0x10 is in every group mask, so a new view model makes the next pass call all four
        // getters again and move the listeners to the objects they return.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.tt.reciproci.BR.menuItemViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a change during the view updates set a
            // fresh bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubtitleGet = null;
        androidx.databinding.ObservableInt viewModelFooter = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        int viewModelFooterGet = 0;
        int viewModelCountGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        app.viewmodel.MenuItemViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableInt viewModelCount = null;

        // 0x3f covers all six bits, so any dirty flag enters here, and each inner mask then picks
        // one value.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getStoreName()
                        viewModelTitle = viewModel.getStoreName();
                    }
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.getStoreName().get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getRating()
                        viewModelSubtitle = viewModel.getRating();
                    }
                    updateRegistration(1, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.getRating().get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }
            // Example: the getRatingVisibility() object changes, giving dirtyFlags 0x4. 0x4 & 0x34
            // is nonzero and the other three masks give zero, so only the visibility of ratingText
            // and ratingLabel is updated.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getRatingVisibility()
                        viewModelCount = viewModel.getRatingVisibility();
                    }
                    // With no view model this passes null and drops the listener on the earlier
                    // object in slot 2.
                    updateRegistration(2, viewModelCount);


                    // With no view model or a null observable the value stays 0, which is
                    // View.VISIBLE.
                    if (viewModelCount != null) {
                        // read viewModel.getRatingVisibility().get()
                        viewModelCountGet = viewModelCount.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAddVisibility()
                        viewModelFooter = viewModel.getAddVisibility();
                    }
                    updateRegistration(3, viewModelFooter);


                    if (viewModelFooter != null) {
                        // read viewModel.getAddVisibility().get()
                        viewModelFooterGet = viewModelFooter.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // ratingText and ratingLabel receive the same rating string and, below, the same
            // visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingText, viewModelSubtitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingLabel, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.ratingText.setVisibility(viewModelCountGet);
            this.ratingLabel.setVisibility(viewModelCountGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // storeIcon's visibility is driven by the getAddVisibility() value.
            this.storeIcon.setVisibility(viewModelFooterGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeNameText, viewModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getStoreName()
        flag 1 (0x2L): viewModel.getRating()
        flag 2 (0x4L): viewModel.getRatingVisibility()
        flag 3 (0x8L): viewModel.getAddVisibility()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
