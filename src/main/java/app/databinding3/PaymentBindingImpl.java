/*
 * Keeps a points-checkout screen's views in step with a PointsCheckoutViewModel in both
 * directions. executeBindings reads fifteen MutableLiveData fields of the view model and pushes
 * their values into text, enabled state, visibility and an icon. Seven InverseBindingListeners
 * copy text from the views back into the matching LiveData. Each LiveData owns one bit of
 * mDirtyFlags: its change handler sets that bit, setViewModel sets bit 15 and invalidateAll sets
 * bit 16, and executeBindings takes and clears the whole mask under the object lock before
 * touching only the views whose masks match. Four click listeners built in the constructor reach
 * the view model's actions through _internalCallbackOnClick, keyed by source id.
 */
package app.databinding3;

import com.lanvilor.clubapparel.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.giftcard.viewmodel.PointsCheckoutViewModel;
import com.rp.giftcard.generated.callback.OnClickListener;
import com.rp.giftcard.BR;

/**
 * Implements OnClickListener.Listener so the four click listeners it creates can call back into
 * _internalCallbackOnClick with their own source id. The view fields written here, such as
 * titleText and inputField, and the viewModel field come from ToolbarFormBinding.
 */
public class PaymentBindingImpl extends ToolbarFormBinding implements OnClickListener.Listener {

    /**
     * No included layouts are passed to mapBindings, so there are no child bindings, and
     * hasPendingBindings only has to look at this binding's own flags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding tag to slots in the bindings array. The nine ids here
     * fill slots 16 to 24, and the tagged views take slots 0 to 15, which is why mapBindings is
     * asked for 25 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.share_points_inner_container, 16);
        sViewsWithIds.put(R.id.lyt_points_layout, 17);
        sViewsWithIds.put(R.id.points_in_right_drawable, 18);
        sViewsWithIds.put(R.id.payable_points_title, 19);
        sViewsWithIds.put(R.id.payable_points_description_title_2, 20);
        sViewsWithIds.put(R.id.payable_points_description, 21);
        sViewsWithIds.put(R.id.divider_view_1, 22);
        sViewsWithIds.put(R.id.total_amount_text, 23);
        sViewsWithIds.put(R.id.place_order_text, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clPgLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clPlaceOrderLayout;
    /**
     * Held here rather than in the base class; its text is set from remainingAmount and also
     * watched, so edits flow back into that LiveData.
     */
    @NonNull
    private final android.widget.TextView remainingAmountText;
    /**
     * Built once in the constructor and attached only in the bit-16 pass. Source ids 1 to 4 lead,
     * in this order, to onPointsClick, proceedPay, proceedPay and placeOrder.
     */
    @Nullable
    private final android.view.View.OnClickListener pointsClickListener;
    @Nullable
    private final android.view.View.OnClickListener proceedPayListener;
    @Nullable
    private final android.view.View.OnClickListener proceedPayAltListener;
    @Nullable
    private final android.view.View.OnClickListener placeOrderListener;
    // listeners
    private InverseBindingListener buttonTextAttrChanged = new  InverseBindingListener() {
        // Runs on every text change of titleText, including changes made by executeBindings
        // itself, and copies the text into buttonText.
        @Override
        public void onChange() {
            // Inverse of viewModel.getButtonText()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(titleText);
            // viewModel.getButtonText()
            MutableLiveData<String> viewModelButtonText = null;
            // viewModel.getButtonText() != null
            boolean viewModelButtonTextJavaLangObjectNull = false;
            // viewModel
            PointsCheckoutViewModel viewModel = PaymentBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // The text is read before the null checks, but it is stored only when both the view
            // model and its buttonText LiveData exist; otherwise the edit is dropped and the
            // LiveData keeps its old value.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelButtonText = viewModel.getButtonText();

                viewModelButtonTextJavaLangObjectNull = (viewModelButtonText) != (null);
                if (viewModelButtonTextJavaLangObjectNull) {




                    // setValue notifies observers even when the string is the same. So a value the
                    // binding has just set comes back once as a change, marks bit 2 and causes one
                    // more pass. In that pass setText finds the text unchanged and does not fire
                    // the watcher again, which ends the loop.
                    viewModelButtonText.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for inputField: its text is written into payablePointsWorth, guarded by the
     * same two null checks, and the echo of a binding write ends after one extra pass on bit 4.
     */
    private InverseBindingListener payablePointsWorthAttrChanged = new  InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPayablePointsWorth()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputField);
            // viewModel.getPayablePointsWorth()
            MutableLiveData<String> viewModelPayablePointsWorth = null;
            // viewModel.getPayablePointsWorth() != null
            boolean viewModelPayablePointsWorthJavaLangObjectNull = false;
            // viewModel
            PointsCheckoutViewModel viewModel = PaymentBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPayablePointsWorth = viewModel.getPayablePointsWorth();

                viewModelPayablePointsWorthJavaLangObjectNull = (viewModelPayablePointsWorth) != (null);
                if (viewModelPayablePointsWorthJavaLangObjectNull) {




                    viewModelPayablePointsWorth.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies remainingAmountText's text into remainingAmount; with no view model, or a null
     * LiveData, the text change is not stored anywhere.
     */
    private InverseBindingListener remainingAmountAttrChanged = new  InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getRemainingAmount()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(remainingAmountText);
            // viewModel.getRemainingAmount()
            MutableLiveData<String> viewModelRemainingAmount = null;
            // viewModel.getRemainingAmount() != null
            boolean viewModelRemainingAmountJavaLangObjectNull = false;
            // viewModel
            PointsCheckoutViewModel viewModel = PaymentBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRemainingAmount = viewModel.getRemainingAmount();

                viewModelRemainingAmountJavaLangObjectNull = (viewModelRemainingAmount) != (null);
                if (viewModelRemainingAmountJavaLangObjectNull) {




                    viewModelRemainingAmount.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies primaryLabel's text into pointsWorth, which executeBindings writes back into
     * primaryLabel under mask 0x18400.
     */
    private InverseBindingListener pointsWorthAttrChanged = new  InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPointsWorth()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(primaryLabel);
            // viewModel.getPointsWorth()
            MutableLiveData<String> viewModelPointsWorth = null;
            // viewModel.getPointsWorth() != null
            boolean viewModelPointsWorthJavaLangObjectNull = false;
            // viewModel
            PointsCheckoutViewModel viewModel = PaymentBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPointsWorth = viewModel.getPointsWorth();

                viewModelPointsWorthJavaLangObjectNull = (viewModelPointsWorth) != (null);
                if (viewModelPointsWorthJavaLangObjectNull) {




                    viewModelPointsWorth.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies counterText's text into payablePointsText, which slot 0 observes, so each stored edit
     * sets bit 0 (0x1) on the way back.
     */
    private InverseBindingListener payablePointsTextAttrChanged = new  InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPayablePointsText()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(counterText);
            // viewModel
            PointsCheckoutViewModel viewModel = PaymentBindingImpl.this.viewModel;
            // viewModel.getPayablePointsText()
            MutableLiveData<String> viewModelPayablePointsText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPayablePointsText() != null
            boolean viewModelPayablePointsTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPayablePointsText = viewModel.getPayablePointsText();

                viewModelPayablePointsTextJavaLangObjectNull = (viewModelPayablePointsText) != (null);
                if (viewModelPayablePointsTextJavaLangObjectNull) {




                    viewModelPayablePointsText.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies hintText's text into totalAmount. hintText also carries click id 3, so text and
     * clicks on it are handled by separate paths.
     */
    private InverseBindingListener totalAmountAttrChanged = new  InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getTotalAmount()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(hintText);
            // viewModel.getTotalAmount()
            MutableLiveData<String> viewModelTotalAmount = null;
            // viewModel.getTotalAmount() != null
            boolean viewModelTotalAmountJavaLangObjectNull = false;
            // viewModel
            PointsCheckoutViewModel viewModel = PaymentBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTotalAmount = viewModel.getTotalAmount();

                viewModelTotalAmountJavaLangObjectNull = (viewModelTotalAmount) != (null);
                if (viewModelTotalAmountJavaLangObjectNull) {




                    viewModelTotalAmount.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies errorText's text into points, the LiveData behind bit 5, whose value is written back
     * into errorText under mask 0x18020.
     */
    private InverseBindingListener pointsAttrChanged = new  InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPoints()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(errorText);
            // viewModel
            PointsCheckoutViewModel viewModel = PaymentBindingImpl.this.viewModel;
            // viewModel.getPoints()
            MutableLiveData<String> viewModelPoints = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPoints() != null
            boolean viewModelPointsJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPoints = viewModel.getPoints();

                viewModelPointsJavaLangObjectNull = (viewModelPoints) != (null);
                if (viewModelPointsJavaLangObjectNull) {




                    viewModelPoints.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Pending work, read and written only inside synchronized(this). Bits 0 to 14 follow the
     * LiveData slots, bit 15 marks a new view model and bit 16 a full rebind, as listed in the
     * flag mapping at the end. The starting all-ones value is replaced by 0x10000 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Finds the 25 view slots under the inflated root with mapBindings, using the tags and the id
     * table, then hands the array to the private constructor.
     */
    public PaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The 15 passed to super is the number of observed LiveData slots. It matches local field ids
     * 0 to 14 used by updateLiveDataRegistration and onFieldChange.
     */
    private PaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        // Each tagged view has its tag cleared once it has been mapped, so the views no longer
        // carry the tags mapBindings located them by.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.bodyLayout.setTag(null);
        this.inputField.setTag(null);
        this.rightIcon.setTag(null);
        // Four views are stored here rather than in the base class: rootLayout is only untagged,
        // while clPgLayout, clPlaceOrderLayout and remainingAmountText are updated by
        // executeBindings.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clPgLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.clPgLayout.setTag(null);
        this.clPlaceOrderLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.clPlaceOrderLayout.setTag(null);
        this.remainingAmountText = (android.widget.TextView) bindings[9];
        this.remainingAmountText.setTag(null);
        this.progressBar.setTag(null);
        this.primaryLabel.setTag(null);
        this.counterText.setTag(null);
        this.hintText.setTag(null);
        this.errorText.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        pointsClickListener = new OnClickListener(this, 1);
        proceedPayListener = new OnClickListener(this, 2);
        proceedPayAltListener = new OnClickListener(this, 3);
        placeOrderListener = new OnClickListener(this, 4);
        // Schedules the first pass with bit 16, the only pass that attaches the click listeners
        // and text watchers; without it the views would stay unbound and unwired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Bit 16 is part of every mask tested in executeBindings, so
        // other pending bits would add nothing. For example, a pending 0x20 becomes 0x10000, and
        // the next pass still re-reads points because 0x10000 & 0x18020 is non-zero.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including bit 15 set by setViewModel before its rebind
        // has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PointsCheckoutViewModel ViewModel) {
        // Stores the model before marking bit 15, so the next pass re-reads every LiveData from it
        // and moves each observer registration to the new instances. Passing null makes that pass
        // drop all fifteen registrations and push defaults into the views.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Lets observers of this binding know its viewModel variable changed, before the rebind is
        // requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Setter for callers that only know a variable id. Only BR.viewModel is accepted, and a
        // non-null object of another type fails the cast with a ClassCastException. Any other id
        // changes nothing and returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PointsCheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData changes. localFieldId is the slot given to
        // updateLiveDataRegistration, so slot n sets bit n; for example, slot 7 (remainingAmount)
        // sets 0x80. A true result tells the base class to schedule a rebind, and an unknown slot
        // returns false without marking anything.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPayablePointsText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPointsDetailVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelClPgVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelPayablePointsWorth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPoints((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelRemainingAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelTotalAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelPointslayoutVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelPointsWorth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelClRemainingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelPointsSelectedIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeViewModelClPlaceOrderVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPayablePointsText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPayablePointsText, int fieldId) {
        // Only a whole-value change from a LiveData (BR._all) marks its bit. Any
        // other fieldId returns false and leaves the flags unchanged. Each handler below follows
        // this rule with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPointsDetailVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPointsDetailVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClPgVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelClPgVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayablePointsWorth(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPayablePointsWorth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPoints(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPoints, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * The Boolean type matters only to executeBindings, which unboxes it for setEnabled; here only
     * bit 6 is set.
     */
    private boolean onChangeViewModelIsButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemainingAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRemainingAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPointslayoutVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPointslayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPointsWorth(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPointsWorth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelShowProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClRemainingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelClRemainingVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPointsSelectedIcon(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPointsSelectedIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClPlaceOrderVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelClPlaceOrderVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // One binding pass runs in two phases. The first reads the LiveData whose bits are set and
        // re-registers observers on them; the second writes only the views whose masks match.
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock means a LiveData change that arrives during the pass
        // sets a fresh bit and schedules another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model, a LiveData or its value is null: 0 for ints, false
        // for the enabled state and null for text. As a visibility, 0 equals View.VISIBLE, so such
        // views are shown, and a false enabled state disables titleText.
        int viewModelPointsDetailVisibilityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelButtonText = null;
        int viewModelClPgVisibilityGetValue = 0;
        int viewModelShowProgressGetValue = 0;
        PointsCheckoutViewModel viewModel = this.viewModel;
        java.lang.String viewModelButtonTextGetValue = null;
        java.lang.String viewModelPointsWorthGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPayablePointsWorth = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotalAmount = null;
        java.lang.String viewModelTotalAmountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPointsWorth = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRemainingAmount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPayablePointsText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPointsDetailVisibility = null;
        java.lang.String viewModelPointsValue = null;
        int viewModelPointslayoutVisibilityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelClPgVisibility = null;
        int viewModelPointsSelectedIconGetValue = 0;
        boolean viewModelIsButtonEnabledGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPoints = null;
        java.lang.String viewModelRemainingAmountGetValue = null;
        int viewModelClPlaceOrderVisibilityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelShowProgress = null;
        java.lang.String viewModelPayablePointsTextGetValue = null;
        int viewModelClRemainingVisibilityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelClPlaceOrderVisibility = null;
        java.lang.String viewModelPayablePointsWorthGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPointslayoutVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPointsSelectedIcon = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsButtonEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelClRemainingVisibility = null;

        // 0x1ffff covers all 17 bits, so any pending work enters the read phase.
        if ((dirtyFlags & ((0x1ffffL))) != 0) {
                // Each mask is the field's own bit plus 0x8000 and 0x10000. For example, 0x18001
                // re-reads payablePointsText when it changed, when a new view model was set, or on
                // a full rebind.
                if ((dirtyFlags & ((0x18001L))) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getPayablePointsText()
                            viewModelPayablePointsText = viewModel.getPayablePointsText();
                        }
                        // Registering on slot 0 replaces the observer held there. With a null
                        // argument the old LiveData stops being observed, so an old view model's
                        // data no longer marks this binding dirty.
                        updateLiveDataRegistration(0, viewModelPayablePointsText);


                        if (viewModelPayablePointsText != null) {
                            // read viewModel.getPayablePointsText().getValue()
                            viewModelPayablePointsTextGetValue = viewModelPayablePointsText.getValue();
                        }
                }
                if ((dirtyFlags & ((0x18002L))) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getPointsDetailVisibility()
                            viewModelPointsDetailVisibility = viewModel.getPointsDetailVisibility();
                        }
                        updateLiveDataRegistration(1, viewModelPointsDetailVisibility);


                        if (viewModelPointsDetailVisibility != null) {
                            // read viewModel.getPointsDetailVisibility().getValue()
                            viewModelPointsDetailVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPointsDetailVisibility.getValue());
                        }
                }
                if ((dirtyFlags & ((0x18004L))) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getButtonText()
                            viewModelButtonText = viewModel.getButtonText();
                        }
                        updateLiveDataRegistration(2, viewModelButtonText);


                        if (viewModelButtonText != null) {
                            // read viewModel.getButtonText().getValue()
                            viewModelButtonTextGetValue = viewModelButtonText.getValue();
                        }
                }
                if ((dirtyFlags & ((0x18008L))) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getClPgVisibility()
                            viewModelClPgVisibility = viewModel.getClPgVisibility();
                        }
                        updateLiveDataRegistration(3, viewModelClPgVisibility);


                        if (viewModelClPgVisibility != null) {
                            // read viewModel.getClPgVisibility().getValue()
                            viewModelClPgVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelClPgVisibility.getValue());
                        }
                }
                if ((dirtyFlags & ((0x18010L))) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getPayablePointsWorth()
                            viewModelPayablePointsWorth = viewModel.getPayablePointsWorth();
                        }
                        updateLiveDataRegistration(4, viewModelPayablePointsWorth);


                        if (viewModelPayablePointsWorth != null) {
                            // read viewModel.getPayablePointsWorth().getValue()
                            viewModelPayablePointsWorthGetValue = viewModelPayablePointsWorth.getValue();
                        }
                }
                if ((dirtyFlags & ((0x18020L))) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getPoints()
                            viewModelPoints = viewModel.getPoints();
                        }
                        updateLiveDataRegistration(5, viewModelPoints);


                        if (viewModelPoints != null) {
                            // read viewModel.getPoints().getValue()
                            viewModelPointsValue = viewModelPoints.getValue();
                        }
                }
                if ((dirtyFlags & ((0x18040L))) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getIsButtonEnabled()
                            viewModelIsButtonEnabled = viewModel.getIsButtonEnabled();
                        }
                        updateLiveDataRegistration(6, viewModelIsButtonEnabled);


                        if (viewModelIsButtonEnabled != null) {
                            // read viewModel.getIsButtonEnabled().getValue()
                            viewModelIsButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsButtonEnabled.getValue());
                        }
                }
                if ((dirtyFlags & ((0x18080L))) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getRemainingAmount()
                            viewModelRemainingAmount = viewModel.getRemainingAmount();
                        }
                        updateLiveDataRegistration(7, viewModelRemainingAmount);


                        if (viewModelRemainingAmount != null) {
                            // read viewModel.getRemainingAmount().getValue()
                            viewModelRemainingAmountGetValue = viewModelRemainingAmount.getValue();
                        }
                }
                if ((dirtyFlags & ((0x18100L))) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getTotalAmount()
                            viewModelTotalAmount = viewModel.getTotalAmount();
                        }
                        updateLiveDataRegistration(8, viewModelTotalAmount);


                        if (viewModelTotalAmount != null) {
                            // read viewModel.getTotalAmount().getValue()
                            viewModelTotalAmountGetValue = viewModelTotalAmount.getValue();
                        }
                }
                if ((dirtyFlags & ((0x18200L))) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getPointslayoutVisibility()
                            viewModelPointslayoutVisibility = viewModel.getPointslayoutVisibility();
                        }
                        updateLiveDataRegistration(9, viewModelPointslayoutVisibility);


                        if (viewModelPointslayoutVisibility != null) {
                            // read viewModel.getPointslayoutVisibility().getValue()
                            viewModelPointslayoutVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPointslayoutVisibility.getValue());
                        }
                }
                if ((dirtyFlags & ((0x18400L))) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getPointsWorth()
                            viewModelPointsWorth = viewModel.getPointsWorth();
                        }
                        updateLiveDataRegistration(10, viewModelPointsWorth);


                        if (viewModelPointsWorth != null) {
                            // read viewModel.getPointsWorth().getValue()
                            viewModelPointsWorthGetValue = viewModelPointsWorth.getValue();
                        }
                }
                if ((dirtyFlags & ((0x18800L))) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getShowProgress()
                            viewModelShowProgress = viewModel.getShowProgress();
                        }
                        updateLiveDataRegistration(11, viewModelShowProgress);


                        if (viewModelShowProgress != null) {
                            // read viewModel.getShowProgress().getValue()
                            viewModelShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgress.getValue());
                        }
                }
                // Bit 12 is 0x1000, so its mask is 0x1000 | 0x18000 = 0x19000 rather than the
                // 0x18xxx form of the lower bits.
                if ((dirtyFlags & ((0x19000L))) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getClRemainingVisibility()
                            viewModelClRemainingVisibility = viewModel.getClRemainingVisibility();
                        }
                        updateLiveDataRegistration(12, viewModelClRemainingVisibility);


                        if (viewModelClRemainingVisibility != null) {
                            // read viewModel.getClRemainingVisibility().getValue()
                            viewModelClRemainingVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelClRemainingVisibility.getValue());
                        }
                }
                // Bit 13 is 0x2000, giving 0x2000 | 0x18000 = 0x1a000.
                if ((dirtyFlags & ((0x1a000L))) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getPointsSelectedIcon()
                            viewModelPointsSelectedIcon = viewModel.getPointsSelectedIcon();
                        }
                        updateLiveDataRegistration(13, viewModelPointsSelectedIcon);


                        if (viewModelPointsSelectedIcon != null) {
                            // read viewModel.getPointsSelectedIcon().getValue()
                            viewModelPointsSelectedIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPointsSelectedIcon.getValue());
                        }
                }
                // Bit 14 is 0x4000, giving 0x4000 | 0x18000 = 0x1c000.
                if ((dirtyFlags & ((0x1c000L))) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getClPlaceOrderVisibility()
                            viewModelClPlaceOrderVisibility = viewModel.getClPlaceOrderVisibility();
                        }
                        updateLiveDataRegistration(14, viewModelClPlaceOrderVisibility);


                        if (viewModelClPlaceOrderVisibility != null) {
                            // read viewModel.getClPlaceOrderVisibility().getValue()
                            viewModelClPlaceOrderVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelClPlaceOrderVisibility.getValue());
                        }
                }
        }
        // The write phase tests the same masks as the read phase, so a view is written only in a
        // pass that also read its value. Locals skipped in the read phase keep their defaults but
        // are never written.
        if ((dirtyFlags & ((0x18040L))) != 0) {

            this.titleText.setEnabled(viewModelIsButtonEnabledGetValue);
        }
        if ((dirtyFlags & ((0x18004L))) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged,
            // which is what ends the round trip through buttonTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelButtonTextGetValue);
        }
        // Runs only when bit 16 is set, that is after invalidateAll. A new view model alone (bit
        // 15) reattaches nothing, and none is needed because the listeners read this.viewModel
        // when they fire.
        if ((dirtyFlags & ((0x10000L))) != 0) {

            // titleText gets the place-order click (id 4) and a text watcher, so its text both
            // comes from buttonText and flows back into it.
            this.titleText.setOnClickListener(this.placeOrderListener);
            // Passing only the InverseBindingListener means every text change calls its onChange
            // and nothing else.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, buttonTextAttrChanged);
            // subtitleText (id 2) and hintText (id 3) both end in proceedPay.
            this.subtitleText.setOnClickListener(this.proceedPayListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, payablePointsWorthAttrChanged);
            // rightIcon (id 1) leads to onPointsClick; its image is set separately from
            // pointsSelectedIcon under mask 0x1a000.
            this.rightIcon.setOnClickListener(this.pointsClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remainingAmountText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, remainingAmountAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.primaryLabel, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pointsWorthAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.counterText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, payablePointsTextAttrChanged);
            this.hintText.setOnClickListener(this.proceedPayAltListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.hintText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, totalAmountAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.errorText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pointsAttrChanged);
        }
        if ((dirtyFlags & ((0x18002L))) != 0) {

            // The integer goes straight to setVisibility, so pointsDetailVisibility must hold one
            // of the View visibility constants.
            this.contentLayout.setVisibility(viewModelPointsDetailVisibilityGetValue);
        }
        if ((dirtyFlags & ((0x18200L))) != 0) {

            this.footerLayout.setVisibility(viewModelPointslayoutVisibilityGetValue);
        }
        if ((dirtyFlags & ((0x19000L))) != 0) {

            this.bodyLayout.setVisibility(viewModelClRemainingVisibilityGetValue);
        }
        if ((dirtyFlags & ((0x18010L))) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, viewModelPayablePointsWorthGetValue);
        }
        if ((dirtyFlags & ((0x1a000L))) != 0) {

            // The static setPointsCheckImage on the view model decides what rightIcon shows for
            // each pointsSelectedIcon value.
            PointsCheckoutViewModel.setPointsCheckImage(this.rightIcon, viewModelPointsSelectedIconGetValue);
        }
        if ((dirtyFlags & ((0x18008L))) != 0) {

            this.clPgLayout.setVisibility(viewModelClPgVisibilityGetValue);
        }
        if ((dirtyFlags & ((0x1c000L))) != 0) {

            this.clPlaceOrderLayout.setVisibility(viewModelClPlaceOrderVisibilityGetValue);
        }
        if ((dirtyFlags & ((0x18080L))) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainingAmountText, viewModelRemainingAmountGetValue);
        }
        if ((dirtyFlags & ((0x18800L))) != 0) {

            // progressBar visibility comes from showProgress, an Integer, so that LiveData must
            // also hold a View visibility constant.
            this.progressBar.setVisibility(viewModelShowProgressGetValue);
        }
        if ((dirtyFlags & ((0x18400L))) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryLabel, viewModelPointsWorthGetValue);
        }
        if ((dirtyFlags & ((0x18001L))) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.counterText, viewModelPayablePointsTextGetValue);
        }
        if ((dirtyFlags & ((0x18100L))) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelTotalAmountGetValue);
        }
        if ((dirtyFlags & ((0x18020L))) != 0) {

            // errorText shows the points value; a null value is passed through as null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, viewModelPointsValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor. Each case reads
        // viewModel at click time, so clicks made before a model is set, or after it is cleared,
        // are ignored. An id outside 1 to 4 does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                PointsCheckoutViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onPointsClick();
                }
                break;
            }
            case 2: {
                // viewModel
                PointsCheckoutViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Ids 2 and 3 call the same method, so clicks on subtitleText and on hintText
                    // have the same effect.
                    viewModel.proceedPay();
                }
                break;
            }
            case 3: {
                // viewModel
                PointsCheckoutViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.proceedPay();
                }
                break;
            }
            case 4: {
                // viewModel
                PointsCheckoutViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Only id 4, set on titleText, places the order; the button's enabled state
                    // comes from isButtonEnabled.
                    viewModel.placeOrder();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.payablePointsText
        flag 1 (0x2L): viewModel.pointsDetailVisibility
        flag 2 (0x4L): viewModel.buttonText
        flag 3 (0x8L): viewModel.clPgVisibility
        flag 4 (0x10L): viewModel.payablePointsWorth
        flag 5 (0x20L): viewModel.points
        flag 6 (0x40L): viewModel.isButtonEnabled
        flag 7 (0x80L): viewModel.remainingAmount
        flag 8 (0x100L): viewModel.totalAmount
        flag 9 (0x200L): viewModel.pointslayoutVisibility
        flag 10 (0x400L): viewModel.pointsWorth
        flag 11 (0x800L): viewModel.showProgress
        flag 12 (0x1000L): viewModel.clRemainingVisibility
        flag 13 (0x2000L): viewModel.pointsSelectedIcon
        flag 14 (0x4000L): viewModel.clPlaceOrderVisibility
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): null
    flag mapping end*/
}
