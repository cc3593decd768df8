/*
 * Keeps a payment-options screen in sync with a PaymentOptionViewModel, whose twenty
 * MutableLiveData values drive the text, visibility, enabled state and check icons of views mapped
 * from the layout. Each LiveData change sets one bit in mDirtyFlags through onFieldChange, a new
 * view model sets a shared bit, and invalidateAll sets a setup bit. executeBindings takes and
 * clears those flags, re-reads only the LiveData whose masks they meet, then writes only the
 * matching views. Nine text views also push edits back into their LiveData through inverse
 * listeners, and four click listeners reach the view model by id through onClicked. All three
 * paths read the viewModel field at call time, so while it is null they do nothing.
 */
package app.databinding2;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.tt.reciproci.BR;

import com.tt.reciproci.payment_gateway.presentation.view_model.PaymentOptionViewModel;

/**
 * Binds the payment-option layout to its view model. It implements the callback Listener so the
 * four OnClickListener objects built in the constructor can report clicks back to onClicked, each
 * with the id it was given.
 */
public class PaymentOptionBindingImpl extends PaymentOptionBinding implements com.tt.reciproci.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled by the static block below. It sends ten views, by id, to slots 22 to 32 of the
     * 33-slot bindings array. Slots 0 to 21 hold the views that carry bindings and have their tags
     * cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Two-way path from walletText to viewModel.getButtonText(). It is attached only in the setup
     * pass of executeBindings. It uses setValue, which MutableLiveData accepts only on the main
     * thread, and text watchers are called there.
     */
    private InverseBindingListener buttonTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewModel.getButtonText()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(walletText);
            // localize variables for thread safety
            PaymentOptionViewModel viewModel = PaymentOptionBindingImpl.this.viewModel;
            // viewModel != null
            boolean notNull = viewModel != null;
            // Stays null unless both the view model and its LiveData exist.
            MutableLiveData<String> viewModelButtonText = null;

            if (notNull) {
                // read viewModel.getButtonText()
                viewModelButtonText = viewModel.getButtonText();

                // Second null check: a view model whose getter returns null also drops the edit
                // silently instead of throwing.
                notNull = viewModelButtonText != null;
            }
            // After setValue, the observer marks bit 0x2 and the next pass calls setText on
            // walletText with the same string. TextViewBindingAdapter.setText returns early when
            // the text is unchanged, which ends the edit, observe, rebind cycle.
            if (notNull) {
                viewModelButtonText.setValue(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Two-way path from pointsInput to getPayablePointsWorth(). The same LiveData is written back
     * into pointsInput under bit 0x8, so the view and the value stay paired. A null view model or
     * LiveData drops the edit.
     */
    private InverseBindingListener payablePointsWorthAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewModel.getPayablePointsWorth()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(pointsInput);
            // localize variables for thread safety
            PaymentOptionViewModel viewModel = PaymentOptionBindingImpl.this.viewModel;
            // viewModel != null
            boolean notNull = viewModel != null;
            MutableLiveData<String> viewModelPayablePointsWorth = null;

            if (notNull) {
                // read viewModel.getPayablePointsWorth()
                viewModelPayablePointsWorth = viewModel.getPayablePointsWorth();

                notNull = viewModelPayablePointsWorth != null;
            }
            if (notNull) {
                viewModelPayablePointsWorth.setValue(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Two-way path from remainingAmountText to getRemainingAmount(), matched by the bit 0x10000
     * write of remainingAmountText in executeBindings. Edits are dropped while either reference is
     * null.
     */
    private InverseBindingListener remainingAmountAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewModel.getRemainingAmount()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(remainingAmountText);
            // localize variables for thread safety
            PaymentOptionViewModel viewModel = PaymentOptionBindingImpl.this.viewModel;
            // viewModel != null
            boolean notNull = viewModel != null;
            MutableLiveData<String> viewModelRemainingAmount = null;

            if (notNull) {
                // read viewModel.getRemainingAmount()
                viewModelRemainingAmount = viewModel.getRemainingAmount();

                notNull = viewModelRemainingAmount != null;
            }
            if (notNull) {
                viewModelRemainingAmount.setValue(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Two-way path from walletAmountText to getWalletAmount(), paired with the bit 0x20 write of
     * walletAmountText. Edits are dropped while either reference is null.
     */
    private InverseBindingListener walletAmountAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewModel.getWalletAmount()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(walletAmountText);
            // localize variables for thread safety
            PaymentOptionViewModel viewModel = PaymentOptionBindingImpl.this.viewModel;
            // viewModel != null
            boolean notNull = viewModel != null;
            MutableLiveData<String> viewModelWalletAmount = null;

            if (notNull) {
                // read viewModel.getWalletAmount()
                viewModelWalletAmount = viewModel.getWalletAmount();

                notNull = viewModelWalletAmount != null;
            }
            if (notNull) {
                viewModelWalletAmount.setValue(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Two-way path from totalAmountText into getPointsWorth(), not into getTotalAmount().
     * executeBindings writes pointsWorth back into totalAmountText under bit 0x80, so the pairing
     * is consistent in both directions.
     */
    private InverseBindingListener pointsWorthAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewModel.getPointsWorth()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(totalAmountText);
            // localize variables for thread safety
            PaymentOptionViewModel viewModel = PaymentOptionBindingImpl.this.viewModel;
            // viewModel != null
            boolean notNull = viewModel != null;
            MutableLiveData<String> viewModelPointsWorth = null;

            if (notNull) {
                // read viewModel.getPointsWorth()
                viewModelPointsWorth = viewModel.getPointsWorth();

                notNull = viewModelPointsWorth != null;
            }
            if (notNull) {
                viewModelPointsWorth.setValue(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Two-way path from pointsAppliedText to getPayablePointsText(), paired with the bit 0x800
     * write of pointsAppliedText. Edits are dropped while either reference is null.
     */
    private InverseBindingListener payablePointsTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewModel.getPayablePointsText()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(pointsAppliedText);
            // localize variables for thread safety
            PaymentOptionViewModel viewModel = PaymentOptionBindingImpl.this.viewModel;
            // viewModel != null
            boolean notNull = viewModel != null;
            MutableLiveData<String> viewModelPayablePointsText = null;

            if (notNull) {
                // read viewModel.getPayablePointsText()
                viewModelPayablePointsText = viewModel.getPayablePointsText();

                notNull = viewModelPayablePointsText != null;
            }
            if (notNull) {
                viewModelPayablePointsText.setValue(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Two-way path from sourceText into getTotalAmount(), paired with the bit 0x40 write of
     * sourceText. sourceText also carries a click listener with id 3, so it both shows an editable
     * amount and triggers proceedPay.
     */
    private InverseBindingListener totalAmountAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewModel.getTotalAmount()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(sourceText);
            // localize variables for thread safety
            PaymentOptionViewModel viewModel = PaymentOptionBindingImpl.this.viewModel;
            // viewModel != null
            boolean notNull = viewModel != null;
            MutableLiveData<String> viewModelTotalAmount = null;

            if (notNull) {
                // read viewModel.getTotalAmount()
                viewModelTotalAmount = viewModel.getTotalAmount();

                notNull = viewModelTotalAmount != null;
            }
            if (notNull) {
                viewModelTotalAmount.setValue(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Two-way path from couponInput into getWalletWorth(), paired with the bit 0x1000 write of
     * couponInput. Edits are dropped while either reference is null.
     */
    private InverseBindingListener walletWorthAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewModel.getWalletWorth()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(couponInput);
            // localize variables for thread safety
            PaymentOptionViewModel viewModel = PaymentOptionBindingImpl.this.viewModel;
            // viewModel != null
            boolean notNull = viewModel != null;
            MutableLiveData<String> viewModelWalletWorth = null;

            if (notNull) {
                // read viewModel.getWalletWorth()
                viewModelWalletWorth = viewModel.getWalletWorth();

                notNull = viewModelWalletWorth != null;
            }
            if (notNull) {
                viewModelWalletWorth.setValue(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Two-way path from discountText into getPoints(), paired with the bit 0x2000 write of
     * discountText. Edits are dropped while either reference is null.
     */
    private InverseBindingListener pointsAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewModel.getPoints()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(discountText);
            // localize variables for thread safety
            PaymentOptionViewModel viewModel = PaymentOptionBindingImpl.this.viewModel;
            // viewModel != null
            boolean notNull = viewModel != null;
            MutableLiveData<String> viewModelPoints = null;

            if (notNull) {
                // read viewModel.getPoints()
                viewModelPoints = viewModel.getPoints();

                notNull = viewModelPoints != null;
            }
            if (notNull) {
                viewModelPoints.setValue(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Bits 0x1 to 0x80000 stand one each for LiveData slots 0 to 19. 0x100000 means the view model
     * was replaced, and 0x200000 means full invalidation with listener setup. All access is under
     * synchronized(this). The initial -1 never reaches a binding pass, because the constructor's
     * invalidateAll overwrites it with 0x200000.
     */
    private long mDirtyFlags = -1;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Together with rootLayout above, these views come from slots 0, 15, 16, 19 and 3 and are held
     * only by this class, not by PaymentOptionBinding.
     */
    @NonNull
    private final TextView remainingAmountText;
    @NonNull
    private final ConstraintLayout pgLayout;
    @NonNull
    private final ConstraintLayout placeOrderLayout;
    @NonNull
    private final TextView walletAmountText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener placeOrderListener;
    /**
     * These, with placeOrderListener above, are built once in the constructor with ids 4, 3, 2 and
     * 1. onClicked switches on those ids, and executeBindings attaches the listeners in the setup
     * pass only.
     */
    @Nullable
    private final android.view.View.OnClickListener proceedPayListener;
    @Nullable
    private final android.view.View.OnClickListener proceedPayAltListener;
    @Nullable
    private final android.view.View.OnClickListener pointsClickListener;

    static {
        // The toolbar, card, content layout, icon and seven labels get no bindings here. They are
        // only found by id and handed to the base constructor.
        sViewsWithIds.put(R.id.toolbar, 22);
        sViewsWithIds.put(R.id.cardView, 23);
        sViewsWithIds.put(R.id.contentLayout, 24);
        sViewsWithIds.put(R.id.firstLabel, 25);
        sViewsWithIds.put(R.id.secondLabel, 26);
        sViewsWithIds.put(R.id.iconImage, 27);
        sViewsWithIds.put(R.id.thirdLabel, 28);
        sViewsWithIds.put(R.id.fourthLabel, 29);
        sViewsWithIds.put(R.id.fifthLabel, 30);
        sViewsWithIds.put(R.id.sixthLabel, 31);
        sViewsWithIds.put(R.id.seventhLabel, 32);
    }

    /**
     * mapBindings walks the view tree under root and fills a 33-slot array, one slot per
     * referenced view, before the private constructor unpacks it.
     */
    public PaymentOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private PaymentOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 20 is the number of LiveData slots the base class tracks, matching cases 0 to 19 in
        // onFieldChange. The casts must follow the base constructor's parameter order, so a layout
        // change has to move slot indices here and in sViewsWithIds together.
        super(bindingComponent, root, 20
                , (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[17], (androidx.cardview.widget.CardView) bindings[23], (androidx.constraintlayout.widget.ConstraintLayout) bindings[11], (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[14], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[24], (android.widget.EditText) bindings[13], (android.widget.ImageView) bindings[27], (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[2], (android.widget.ProgressBar) bindings[21], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[29], (androidx.appcompat.widget.Toolbar) bindings[22], (android.widget.TextView) bindings[28], (android.widget.TextView) bindings[30], (android.widget.TextView) bindings[32], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[31], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[26], (android.widget.TextView) bindings[25], (android.widget.EditText) bindings[5], (android.widget.TextView) bindings[9], (android.view.View) bindings[6]
        );
        // Each bound view's tag is reset to null once mapBindings has used it to place the view in
        // the array.
        this.walletText.setTag(null);
        this.pointsText.setTag(null);
        this.walletLayout.setTag(null);
        this.pointsLayout.setTag(null);
        this.totalLayout.setTag(null);
        this.walletDetailLayout.setTag(null);
        this.pointsDetailLayout.setTag(null);
        this.pointsInput.setTag(null);
        this.pointsIcon.setTag(null);
        this.infoIcon.setTag(null);
        // Views not exposed by the base class are taken from the array and stored in this class's
        // own final fields.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.remainingAmountText = (android.widget.TextView) bindings[15];
        this.remainingAmountText.setTag(null);
        this.pgLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[16];
        this.pgLayout.setTag(null);
        this.placeOrderLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[19];
        this.placeOrderLayout.setTag(null);
        this.walletAmountText = (android.widget.TextView) bindings[3];
        this.walletAmountText.setTag(null);
        this.progressBar.setTag(null);
        this.totalAmountText.setTag(null);
        this.pointsAppliedText.setTag(null);
        this.sourceText.setTag(null);
        this.couponInput.setTag(null);
        this.discountText.setTag(null);
        this.divider.setTag(null);
        // setRootTag links the root view to this binding object, so the binding can later be
        // looked up from the view.
        setRootTag(root);
        // listeners
        placeOrderListener = new com.tt.reciproci.generated.callback.OnClickListener(this, 4);
        // Each OnClickListener keeps this binding and its id. A click comes back as onClicked(id,
        // view), so these ids must match the cases there.
        proceedPayListener = new com.tt.reciproci.generated.callback.OnClickListener(this, 3);
        proceedPayAltListener = new com.tt.reciproci.generated.callback.OnClickListener(this, 2);
        pointsClickListener = new com.tt.reciproci.generated.callback.OnClickListener(this, 1);
        // Called last, after every view and listener field is assigned, so the first pass can
        // attach all of them.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: any pending bits are replaced by 0x200000. Nothing is lost, because
     * 0x200000 is part of every per-slot mask in executeBindings, so every LiveData is re-read and
     * every view rewritten, and the listener setup runs again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200000L;
        }
        // Called outside the lock, so scheduling a rebind never holds the binding's monitor.
        requestRebind();
    }

    /**
     * Any remaining bit, including one set by a LiveData change after the last pass, counts as
     * pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false so the caller knows this layout
     * has no such variable. A non-PaymentOptionViewModel value throws ClassCastException from the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PaymentOptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration in executeBindings, so
     * case n must handle the LiveData registered at slot n. Ids outside 0 to 19 return false and
     * cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePointsDetailVisibility((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelButtonText((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeClPgVisibility((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangePayablePointsWorth((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeWalletLayoutVisibility((MutableLiveData<Integer>) object, fieldId);
            case 5:
                return onChangeWalletAmount((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeTotalAmount((MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangePointsWorth((MutableLiveData<String>) object, fieldId);
            case 8:
                return onChangeWalletDetailVisibility((MutableLiveData<Integer>) object, fieldId);
            case 9:
                return onChangeShowProgress((MutableLiveData<Integer>) object, fieldId);
            case 10:
                return onChangeClPlaceOrderVisibility((MutableLiveData<Integer>) object, fieldId);
            case 11:
                return onChangePayablePointsText((MutableLiveData<String>) object, fieldId);
            case 12:
                return onChangeWalletWorth((MutableLiveData<String>) object, fieldId);
            case 13:
                return onChangePoints((MutableLiveData<String>) object, fieldId);
            case 14:
                return onChangeWalletSelectedIcon((MutableLiveData<Integer>) object, fieldId);
            case 15:
                return onChangeIsButtonEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 16:
                return onChangeRemainingAmount((MutableLiveData<String>) object, fieldId);
            case 17:
                return onChangePointslayoutVisibility((MutableLiveData<Integer>) object, fieldId);
            case 18:
                return onChangeClRemainingVisibility((MutableLiveData<Integer>) object, fieldId);
            case 19:
                return onChangePointsSelectedIcon((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-value change (BR._all) marks bit 0x1. Returning true tells the base
     * class the change was taken, and false ignores the event. The handlers below follow the same
     * pattern with bits 0x2 to 0x80000.
     */
    private boolean onChangePointsDetailVisibility(MutableLiveData<Integer> pointsDetailVisibility, int fieldId) {
        // Slot 0: in the next pass walletLayout's visibility is re-read from
        // getPointsDetailVisibility().
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, bit 0x2: refreshes walletText's text from getButtonText().
     */
    private boolean onChangeViewModelButtonText(MutableLiveData<String> viewModelButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, bit 0x4: refreshes pgLayout's visibility.
     */
    private boolean onChangeClPgVisibility(MutableLiveData<Integer> clPgVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, bit 0x8: refreshes pointsInput's text.
     */
    private boolean onChangePayablePointsWorth(MutableLiveData<String> payablePointsWorth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, bit 0x10: one value drives both walletDetailLayout and divider visibility.
     */
    private boolean onChangeWalletLayoutVisibility(MutableLiveData<Integer> walletLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, bit 0x20: refreshes walletAmountText's text.
     */
    private boolean onChangeWalletAmount(MutableLiveData<String> walletAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, bit 0x40: refreshes sourceText's text.
     */
    private boolean onChangeTotalAmount(MutableLiveData<String> totalAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, bit 0x80: refreshes totalAmountText's text.
     */
    private boolean onChangePointsWorth(MutableLiveData<String> pointsWorth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, bit 0x100: refreshes pointsDetailLayout's visibility.
     */
    private boolean onChangeWalletDetailVisibility(MutableLiveData<Integer> walletDetailVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, bit 0x200: refreshes progressBar's visibility.
     */
    private boolean onChangeShowProgress(MutableLiveData<Integer> showProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, bit 0x400: refreshes placeOrderLayout's visibility.
     */
    private boolean onChangeClPlaceOrderVisibility(MutableLiveData<Integer> clPlaceOrderVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11, bit 0x800: refreshes pointsAppliedText's text.
     */
    private boolean onChangePayablePointsText(MutableLiveData<String> pointsAppliedText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12, bit 0x1000: refreshes couponInput's text.
     */
    private boolean onChangeWalletWorth(MutableLiveData<String> walletWorth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13, bit 0x2000: refreshes discountText's text.
     */
    private boolean onChangePoints(MutableLiveData<String> points, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14, bit 0x4000: refreshes infoIcon through setWalletCheckImage.
     */
    private boolean onChangeWalletSelectedIcon(MutableLiveData<Integer> walletSelectedIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15, bit 0x8000: refreshes walletText's enabled state.
     */
    private boolean onChangeIsButtonEnabled(MutableLiveData<Boolean> isButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16, bit 0x10000: refreshes remainingAmountText's text.
     */
    private boolean onChangeRemainingAmount(MutableLiveData<String> remainingAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17, bit 0x20000: refreshes pointsLayout's visibility.
     */
    private boolean onChangePointslayoutVisibility(MutableLiveData<Integer> pointslayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18, bit 0x40000: refreshes totalLayout's visibility.
     */
    private boolean onChangeClRemainingVisibility(MutableLiveData<Integer> clRemainingVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 19, bit 0x80000, the highest LiveData bit: refreshes pointsIcon through
     * setPointsCheckImage.
     */
    private boolean onChangePointsSelectedIcon(MutableLiveData<Integer> pointsSelectedIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100000 is in every per-slot mask, so a new view model makes the next pass re-read all
     * twenty LiveData and move each registration to the new objects. With null, every registration
     * is cleared, strings become null, visibilities 0 (View.VISIBLE) and walletText disabled. The
     * setup block is not rerun, since the listeners read the field at call time.
     */
    @Override
    public void setViewModel(@Nullable PaymentOptionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100000L;
        }
        // Tells observers of this binding's own viewModel property about the change, separately
        // from the rebind request below.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed in one locked step. A LiveData change during the pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model or a LiveData is absent: null for strings, 0 for ints,
        // false for the enabled flag.
        java.lang.String viewModelButtonTextGet = null;
        int viewModelClPgVisibilityGet = 0;
        java.lang.String viewModelPayablePointsWorthGet = null;
        int viewModelWalletLayoutVisibilityGet = 0;
        java.lang.String viewModelWalletAmountGet = null;
        java.lang.String viewModelTotalAmountGet = null;
        java.lang.String viewModelPointsWorthGet = null;
        int viewModelWalletDetailVisibilityGet = 0;
        int viewModelClPlaceOrderVisibilityGet = 0;
        java.lang.String viewModelPayablePointsTextGet = null;
        java.lang.String viewModelWalletWorthGet = null;
        java.lang.String viewModelPointsGet = null;
        int viewModelWalletSelectedIconGet = 0;
        boolean viewModelIsButtonEnabledGet = false;
        java.lang.String viewModelRemainingAmountGet = null;
        int viewModelPointslayoutVisibilityGet = 0;
        int viewModelClRemainingVisibilityGet = 0;
        int viewModelPointsSelectedIconGet = 0;
        int viewModelShowProgressGet = 0;
        int viewModelPointsDetailVisibilityGet = 0;
        // Read once, so every slot in this pass comes from the same view model even if
        // setViewModel runs meanwhile.
        com.tt.reciproci.payment_gateway.presentation.view_model.PaymentOptionViewModel viewModel = this.viewModel;

        // 0x3fffff covers all 22 bits; when nothing is set, every read is skipped.
        if ((dirtyFlags & 0x3fffffL) != 0) {
            // Worked example: only pointsDetailVisibility changed, so dirtyFlags is 0x1. 0x1 &
            // 0x300001 is nonzero and this block runs, while 0x1 & 0x300002 is 0 and every other
            // slot is skipped. Only walletLayout is then written below.
            if ((dirtyFlags & 0x300001L) != 0) {
                MutableLiveData<Integer> viewModelPointsDetailVisibility = null;
                if (viewModel != null) {
                    // read viewModel.getPointsDetailVisibility()
                    viewModelPointsDetailVisibility = viewModel.getPointsDetailVisibility();
                }
                // Registers an observer for slot 0 that reports through onFieldChange case 0. It
                // replaces any earlier LiveData at that slot, and null simply unregisters.
                updateLiveDataRegistration(0, viewModelPointsDetailVisibility);
                // safeUnbox turns a missing Integer into 0, so an unset value shows the layout as
                // View.VISIBLE rather than throwing on unboxing.
                viewModelPointsDetailVisibilityGet = ViewDataBinding.safeUnbox(viewModelPointsDetailVisibility != null ? viewModelPointsDetailVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x300002L) != 0) {
                MutableLiveData<String> viewModelButtonText = null;
                if (viewModel != null) {
                    // read viewModel.getButtonText()
                    viewModelButtonText = viewModel.getButtonText();
                }
                updateLiveDataRegistration(1, viewModelButtonText);
                // String slots skip unboxing; a null LiveData or null value leaves the text null.
                if (viewModelButtonText != null) {
                    // read viewModel.getButtonText().get()
                    viewModelButtonTextGet = viewModelButtonText.getValue();
                }
            }
            if ((dirtyFlags & 0x300004L) != 0) {
                MutableLiveData<Integer> viewModelClPgVisibility = null;
                if (viewModel != null) {
                    // read viewModel.getClPgVisibility()
                    viewModelClPgVisibility = viewModel.getClPgVisibility();
                }
                updateLiveDataRegistration(2, viewModelClPgVisibility);
                viewModelClPgVisibilityGet = ViewDataBinding.safeUnbox(viewModelClPgVisibility != null ? viewModelClPgVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x300008L) != 0) {
                MutableLiveData<String> viewModelPayablePointsWorth = null;
                if (viewModel != null) {
                    // read viewModel.getPayablePointsWorth()
                    viewModelPayablePointsWorth = viewModel.getPayablePointsWorth();
                }
                updateLiveDataRegistration(3, viewModelPayablePointsWorth);
                if (viewModelPayablePointsWorth != null) {
                    // read viewModel.getPayablePointsWorth().get()
                    viewModelPayablePointsWorthGet = viewModelPayablePointsWorth.getValue();
                }
            }
            if ((dirtyFlags & 0x300010L) != 0) {
                MutableLiveData<Integer> viewModelWalletLayoutVisibility = null;
                if (viewModel != null) {
                    // read viewModel.getWalletLayoutVisibility()
                    viewModelWalletLayoutVisibility = viewModel.getWalletLayoutVisibility();
                }
                updateLiveDataRegistration(4, viewModelWalletLayoutVisibility);
                viewModelWalletLayoutVisibilityGet = ViewDataBinding.safeUnbox(viewModelWalletLayoutVisibility != null ? viewModelWalletLayoutVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x300020L) != 0) {
                MutableLiveData<String> viewModelWalletAmount = null;
                if (viewModel != null) {
                    // read viewModel.getWalletAmount()
                    viewModelWalletAmount = viewModel.getWalletAmount();
                }
                updateLiveDataRegistration(5, viewModelWalletAmount);
                if (viewModelWalletAmount != null) {
                    // read viewModel.getWalletAmount().get()
                    viewModelWalletAmountGet = viewModelWalletAmount.getValue();
                }
            }
            if ((dirtyFlags & 0x300040L) != 0) {
                MutableLiveData<String> viewModelTotalAmount = null;
                if (viewModel != null) {
                    // read viewModel.getTotalAmount()
                    viewModelTotalAmount = viewModel.getTotalAmount();
                }
                updateLiveDataRegistration(6, viewModelTotalAmount);
                if (viewModelTotalAmount != null) {
                    // read viewModel.getTotalAmount().get()
                    viewModelTotalAmountGet = viewModelTotalAmount.getValue();
                }
            }
            if ((dirtyFlags & 0x300080L) != 0) {
                MutableLiveData<String> viewModelPointsWorth = null;
                if (viewModel != null) {
                    // read viewModel.getPointsWorth()
                    viewModelPointsWorth = viewModel.getPointsWorth();
                }
                updateLiveDataRegistration(7, viewModelPointsWorth);
                if (viewModelPointsWorth != null) {
                    // read viewModel.getPointsWorth().get()
                    viewModelPointsWorthGet = viewModelPointsWorth.getValue();
                }
            }
            if ((dirtyFlags & 0x300100L) != 0) {
                MutableLiveData<Integer> viewModelWalletDetailVisibility = null;
                if (viewModel != null) {
                    // read viewModel.getWalletDetailVisibility()
                    viewModelWalletDetailVisibility = viewModel.getWalletDetailVisibility();
                }
                updateLiveDataRegistration(8, viewModelWalletDetailVisibility);
                viewModelWalletDetailVisibilityGet = ViewDataBinding.safeUnbox(viewModelWalletDetailVisibility != null ? viewModelWalletDetailVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x300200L) != 0) {
                MutableLiveData<Integer> viewModelShowProgress = null;
                if (viewModel != null) {
                    // read viewModel.getShowProgress()
                    viewModelShowProgress = viewModel.getShowProgress();
                }
                updateLiveDataRegistration(9, viewModelShowProgress);
                viewModelShowProgressGet = ViewDataBinding.safeUnbox(viewModelShowProgress != null ? viewModelShowProgress.getValue() : null);
            }
            if ((dirtyFlags & 0x300400L) != 0) {
                MutableLiveData<Integer> viewModelClPlaceOrderVisibility = null;
                if (viewModel != null) {
                    // read viewModel.getClPlaceOrderVisibility()
                    viewModelClPlaceOrderVisibility = viewModel.getClPlaceOrderVisibility();
                }
                updateLiveDataRegistration(10, viewModelClPlaceOrderVisibility);
                viewModelClPlaceOrderVisibilityGet = ViewDataBinding.safeUnbox(viewModelClPlaceOrderVisibility != null ? viewModelClPlaceOrderVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x300800L) != 0) {
                MutableLiveData<String> viewModelPayablePointsText = null;
                if (viewModel != null) {
                    // read viewModel.getPayablePointsText()
                    viewModelPayablePointsText = viewModel.getPayablePointsText();
                }
                updateLiveDataRegistration(11, viewModelPayablePointsText);
                if (viewModelPayablePointsText != null) {
                    // read viewModel.getPayablePointsText().get()
                    viewModelPayablePointsTextGet = viewModelPayablePointsText.getValue();
                }
            }
            if ((dirtyFlags & 0x301000L) != 0) {
                MutableLiveData<String> viewModelWalletWorth = null;
                if (viewModel != null) {
                    // read viewModel.getWalletWorth()
                    viewModelWalletWorth = viewModel.getWalletWorth();
                }
                updateLiveDataRegistration(12, viewModelWalletWorth);
                if (viewModelWalletWorth != null) {
                    // read viewModel.getWalletWorth().get()
                    viewModelWalletWorthGet = viewModelWalletWorth.getValue();
                }
            }
            if ((dirtyFlags & 0x302000L) != 0) {
                MutableLiveData<String> viewModelPoints = null;
                if (viewModel != null) {
                    // read viewModel.getPoints()
                    viewModelPoints = viewModel.getPoints();
                }
                updateLiveDataRegistration(13, viewModelPoints);
                if (viewModelPoints != null) {
                    // read viewModel.getPoints().get()
                    viewModelPointsGet = viewModelPoints.getValue();
                }
            }
            if ((dirtyFlags & 0x304000L) != 0) {
                MutableLiveData<Integer> viewModelWalletSelectedIcon = null;
                if (viewModel != null) {
                    // read viewModel.getWalletSelectedIcon()
                    viewModelWalletSelectedIcon = viewModel.getWalletSelectedIcon();
                }
                updateLiveDataRegistration(14, viewModelWalletSelectedIcon);
                viewModelWalletSelectedIconGet = ViewDataBinding.safeUnbox(viewModelWalletSelectedIcon != null ? viewModelWalletSelectedIcon.getValue() : null);
            }
            // A null Boolean unboxes to false, leaving walletText disabled until the view model
            // sets a value.
            if ((dirtyFlags & 0x308000L) != 0) {
                MutableLiveData<Boolean> viewModelIsButtonEnabled = null;
                if (viewModel != null) {
                    // read viewModel.getIsButtonEnabled()
                    viewModelIsButtonEnabled = viewModel.getIsButtonEnabled();
                }
                updateLiveDataRegistration(15, viewModelIsButtonEnabled);
                viewModelIsButtonEnabledGet = ViewDataBinding.safeUnbox(viewModelIsButtonEnabled != null ? viewModelIsButtonEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x310000L) != 0) {
                MutableLiveData<String> viewModelRemainingAmount = null;
                if (viewModel != null) {
                    // read viewModel.getRemainingAmount()
                    viewModelRemainingAmount = viewModel.getRemainingAmount();
                }
                updateLiveDataRegistration(16, viewModelRemainingAmount);
                if (viewModelRemainingAmount != null) {
                    // read viewModel.getRemainingAmount().get()
                    viewModelRemainingAmountGet = viewModelRemainingAmount.getValue();
                }
            }
            if ((dirtyFlags & 0x320000L) != 0) {
                MutableLiveData<Integer> viewModelPointslayoutVisibility = null;
                if (viewModel != null) {
                    // read viewModel.getPointslayoutVisibility()
                    viewModelPointslayoutVisibility = viewModel.getPointslayoutVisibility();
                }
                updateLiveDataRegistration(17, viewModelPointslayoutVisibility);
                viewModelPointslayoutVisibilityGet = ViewDataBinding.safeUnbox(viewModelPointslayoutVisibility != null ? viewModelPointslayoutVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x340000L) != 0) {
                MutableLiveData<Integer> viewModelClRemainingVisibility = null;
                if (viewModel != null) {
                    // read viewModel.getClRemainingVisibility()
                    viewModelClRemainingVisibility = viewModel.getClRemainingVisibility();
                }
                updateLiveDataRegistration(18, viewModelClRemainingVisibility);
                viewModelClRemainingVisibilityGet = ViewDataBinding.safeUnbox(viewModelClRemainingVisibility != null ? viewModelClRemainingVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x380000L) != 0) {
                MutableLiveData<Integer> viewModelPointsSelectedIcon = null;
                if (viewModel != null) {
                    // read viewModel.getPointsSelectedIcon()
                    viewModelPointsSelectedIcon = viewModel.getPointsSelectedIcon();
                }
                // The slot number here must match case 19 in onFieldChange, or changes to this
                // LiveData would mark the wrong bit.
                updateLiveDataRegistration(19, viewModelPointsSelectedIcon);
                viewModelPointsSelectedIconGet = ViewDataBinding.safeUnbox(viewModelPointsSelectedIcon != null ? viewModelPointsSelectedIcon.getValue() : null);
            }
        }
        // Writes start only after all reads, each under the same mask as its read, so a view is
        // touched only when its value was just fetched.
        if ((dirtyFlags & 0x308000L) != 0) {
            walletText.setEnabled(viewModelIsButtonEnabledGet);
        }
        if ((dirtyFlags & 0x300002L) != 0) {
            TextViewBindingAdapter.setText(walletText, viewModelButtonTextGet);
        }
        // Runs only in an invalidateAll pass. Because the listeners read the viewModel field when
        // they fire, replacing the view model does not require reattaching them.
        if ((dirtyFlags & 0x200000L) != 0) {
            // one-time setup of click listeners and two-way text watchers
            walletText.setOnClickListener(placeOrderListener);
            TextViewBindingAdapter.setTextWatcher(walletText, null, null, null, buttonTextAttrChanged);
            pointsText.setOnClickListener(proceedPayAltListener);
            // The watcher goes on pointsInput, while the click listener on the line above goes on
            // pointsText.
            TextViewBindingAdapter.setTextWatcher(pointsInput, null, null, null, payablePointsWorthAttrChanged);
            pointsIcon.setOnClickListener(pointsClickListener);
            TextViewBindingAdapter.setTextWatcher(remainingAmountText, null, null, null, remainingAmountAttrChanged);
            TextViewBindingAdapter.setTextWatcher(walletAmountText, null, null, null, walletAmountAttrChanged);
            TextViewBindingAdapter.setTextWatcher(totalAmountText, null, null, null, pointsWorthAttrChanged);
            TextViewBindingAdapter.setTextWatcher(pointsAppliedText, null, null, null, payablePointsTextAttrChanged);
            sourceText.setOnClickListener(proceedPayListener);
            TextViewBindingAdapter.setTextWatcher(sourceText, null, null, null, totalAmountAttrChanged);
            TextViewBindingAdapter.setTextWatcher(couponInput, null, null, null, walletWorthAttrChanged);
            TextViewBindingAdapter.setTextWatcher(discountText, null, null, null, pointsAttrChanged);
        }
        // walletLayout takes the value named pointsDetailVisibility, as read in slot 0.
        if ((dirtyFlags & 0x300001L) != 0) {
            walletLayout.setVisibility(viewModelPointsDetailVisibilityGet);
        }
        // pointsLayout follows getPointsLayoutVisibility, slot 17.
        if ((dirtyFlags & 0x320000L) != 0) {
            pointsLayout.setVisibility(viewModelPointslayoutVisibilityGet);
        }
        // totalLayout follows getClRemainingVisibility, slot 18.
        if ((dirtyFlags & 0x340000L) != 0) {
            totalLayout.setVisibility(viewModelClRemainingVisibilityGet);
        }
        // walletDetailLayout and divider share the slot 4 value, so they always show or hide
        // together.
        if ((dirtyFlags & 0x300010L) != 0) {
            walletDetailLayout.setVisibility(viewModelWalletLayoutVisibilityGet);
            divider.setVisibility(viewModelWalletLayoutVisibilityGet);
        }
        if ((dirtyFlags & 0x300100L) != 0) {
            // pointsDetailLayout takes the value named walletDetailVisibility, from slot 8.
            pointsDetailLayout.setVisibility(viewModelWalletDetailVisibilityGet);
        }
        if ((dirtyFlags & 0x300008L) != 0) {
            TextViewBindingAdapter.setText(pointsInput, viewModelPayablePointsWorthGet);
        }
        if ((dirtyFlags & 0x380000L) != 0) {
            // Static methods on PaymentOptionViewModel act as setters here; they receive the
            // ImageView and the unboxed int, 0 when unset.
            com.tt.reciproci.payment_gateway.presentation.view_model.PaymentOptionViewModel.setPointsCheckImage(pointsIcon, viewModelPointsSelectedIconGet);
        }
        if ((dirtyFlags & 0x304000L) != 0) {
            com.tt.reciproci.payment_gateway.presentation.view_model.PaymentOptionViewModel.setWalletCheckImage(infoIcon, viewModelWalletSelectedIconGet);
        }
        // If the text is unchanged, setText returns early, so the watcher on remainingAmountText
        // is not triggered by its own value.
        if ((dirtyFlags & 0x310000L) != 0) {
            TextViewBindingAdapter.setText(remainingAmountText, viewModelRemainingAmountGet);
        }
        if ((dirtyFlags & 0x300004L) != 0) {
            pgLayout.setVisibility(viewModelClPgVisibilityGet);
        }
        if ((dirtyFlags & 0x300400L) != 0) {
            placeOrderLayout.setVisibility(viewModelClPlaceOrderVisibilityGet);
        }
        if ((dirtyFlags & 0x300020L) != 0) {
            TextViewBindingAdapter.setText(walletAmountText, viewModelWalletAmountGet);
        }
        // progressBar follows getShowProgress; an unset value unboxes to 0 and shows it.
        if ((dirtyFlags & 0x300200L) != 0) {
            progressBar.setVisibility(viewModelShowProgressGet);
        }
        if ((dirtyFlags & 0x300080L) != 0) {
            TextViewBindingAdapter.setText(totalAmountText, viewModelPointsWorthGet);
        }
        if ((dirtyFlags & 0x300800L) != 0) {
            TextViewBindingAdapter.setText(pointsAppliedText, viewModelPayablePointsTextGet);
        }
        // sourceText shows getTotalAmount() while totalAmountText, written above, shows
        // getPointsWorth().
        if ((dirtyFlags & 0x300040L) != 0) {
            TextViewBindingAdapter.setText(sourceText, viewModelTotalAmountGet);
        }
        if ((dirtyFlags & 0x301000L) != 0) {
            TextViewBindingAdapter.setText(couponInput, viewModelWalletWorthGet);
        }
        // The last write. Its mask 0x302000 matches the read of slot 13 above.
        if ((dirtyFlags & 0x302000L) != 0) {
            TextViewBindingAdapter.setText(discountText, viewModelPointsGet);
        }
    }

    // callback impls
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.tt.reciproci.payment_gateway.presentation.view_model.PaymentOptionViewModel viewModel = this.viewModel;

        // sourceId is the id each OnClickListener was built with in the constructor. An unknown id
        // falls through the switch and is ignored.
        switch(sourceId) {
            // Id 1, from pointsIcon. The view model is read once above, and a null view model
            // makes the click a no-op.
            case 1:
            {

                // viewModel != null
                boolean notNull = (viewModel) != (null);

                if (notNull) {
                    // method onPointsClick()
                    viewModel.onPointsClick();
                }
                break;
            }
            // Id 2, from pointsText. It reaches the same proceedPay call as id 3.
            case 2:
            {

                // viewModel != null
                boolean notNull = (viewModel) != (null);

                if (notNull) {
                    // method proceedPay()
                    viewModel.proceedPay();
                }
                break;
            }
            // Id 3, from sourceText, which is also a two-way text field.
            case 3:
            {

                // viewModel != null
                boolean notNull = (viewModel) != (null);

                if (notNull) {
                    // method proceedPay()
                    viewModel.proceedPay();
                }
                break;
            }
            // Id 4, from walletText. Clicks arrive even while it is disabled by isButtonEnabled
            // only if the view itself delivers them, since no enabled check is made here.
            case 4:
            {

                // viewModel != null
                boolean notNull = (viewModel) != (null);

                if (notNull) {
                    // method placeOrder()
                    viewModel.placeOrder();
                }
                break;
            }
        }
    }
}
