/*
 * Binds a post-payment dialog to a PostPaymentDialogViewModel and routes retry-button clicks to
 * it. Three LiveData fields are observed as slots 0 to 2: failureReason sets messageText,
 * successPopUp sets the visibility of success, and failurePopUp sets the visibility of the card at
 * index 1. A change sets the slot's bit, a new view model sets 0x8 and a full refresh sets 0x10.
 * executeBindings takes and clears the bits under the lock and refreshes only the marked views.
 */
package app.databinding2;

import com.lanvilor.clubapparel.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PostPaymentDialogBinding extends app.databinding2.PostPaymentDialogBindingBase implements com.tt.reciproci.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 5 to 7 are views with ids only; nothing is bound to them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.postPaymentFirstImage, 5);
        sViewsWithIds.put(R.id.postPaymentSecondImage, 6);
        sViewsWithIds.put(R.id.postPaymentText, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    /**
     * Set on retryButton in executeBindings, it forwards clicks to onClicked with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public PostPaymentDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PostPaymentDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.retryButton.setTag(null);
        this.success.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.tt.reciproci.generated.callback.OnClickListener(this, 1);
        // The listener is built before invalidateAll, so the first pass has a non-null callback to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone reattaches the click listener. That happens on the first pass and
                // on later invalidateAll calls, but not on a new view model.
                mDirtyFlags = 0x10L;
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
        // Only BR.postPaymentDialogViewModel is accepted, and other ids return false.
        if (com.tt.reciproci.BR.postPaymentDialogViewModel == variableId) {
            setViewModel((com.tt.reciproci.payment_gateway.presentation.view_model.PostPaymentDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow updateLiveDataRegistration in executeBindings: 0 failureReason, 1
        // successPopUp and 2 failurePopUp.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSuccess((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only a BR._all notification marks the slot. The other two handlers apply the same test
        // with bits 0x2 and 0x4.
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSuccess(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSuccess, int fieldId) {
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.tt.reciproci.payment_gateway.presentation.view_model.PostPaymentDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every group mask but not in the listener's 0x10. A new view model
            // therefore rereads all three LiveData values without reattaching the listener, which
            // reads mViewModel at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.tt.reciproci.BR.postPaymentDialogViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSuccessViewModelUnbox = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSuccess = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        com.tt.reciproci.payment_gateway.presentation.view_model.PostPaymentDialogViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGet = null;
        int viewModelCountViewModelUnbox = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCount = null;

        // 0x1f covers every bit, so the inner masks decide which of the three values are read.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.failureReason
                        viewModelTitle = viewModel.failureReason;
                    }
                    // LiveData changes reach onFieldChange only while a lifecycle owner is set on
                    // the binding; without one, values are read only when a pass runs.
                    updateLiveDataRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.failureReason.getValue()
                        viewModelTitleGet = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.successPopUp
                        viewModelSuccess = viewModel.successPopUp;
                    }
                    updateLiveDataRegistration(1, viewModelSuccess);


                    // safeUnbox turns a missing Integer into 0, which is View.VISIBLE, so while
                    // successPopUp holds no value the success view is shown.
                    if (viewModelSuccess != null) {
                        // read viewModel.successPopUp.getValue()
                        viewModelSuccessViewModelUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSuccess.getValue());
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.failurePopUp
                        viewModelCount = viewModel.failurePopUp;
                    }
                    updateLiveDataRegistration(2, viewModelCount);


                    // Example: only failurePopUp changes, giving dirtyFlags 0x4. 0x4 & 0x1c is
                    // nonzero while 0x4 & 0x19 and 0x4 & 0x1a are zero, so only the card at index
                    // 1 changes visibility.
                    if (viewModelCount != null) {
                        // read viewModel.failurePopUp.getValue()
                        viewModelCountViewModelUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCount.getValue());
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // The same callback object serves any later view model, so it is attached only on a
            // full refresh.
            this.retryButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.success.setVisibility(viewModelSuccessViewModelUnbox);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView1.setVisibility(viewModelCountViewModelUnbox);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.tt.reciproci.payment_gateway.presentation.view_model.PostPaymentDialogViewModel viewModel = mViewModel;



        // The view model is read when the click happens, so the click goes to whichever one is
        // current, and a click with none set is ignored. sourceId is not checked because 1 is the
        // only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.retryClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.failureReason
        flag 1 (0x2L): viewModel.successPopUp
        flag 2 (0x4L): viewModel.failurePopUp
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
