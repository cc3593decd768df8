/*
 * Binds a detail screen layout to three variables: an order view model whose LiveData values drive
 * texts, text colors, icons, visibilities and a rating bar; a reorder data model whose transaction
 * and store fields fill five text views; and a list adapter for a RecyclerView. Setters and
 * LiveData change callbacks only set bits in a shared dirty-flag word and request a rebind.
 * executeBindings later takes and clears those bits under the instance lock and touches only the
 * views whose bits are set. Five text views also push user edits back into the view model through
 * inverse listeners, and two click callbacks forward taps to it.
 */
package app.databinding2;

import com.lanvilor.clubapparel.R;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tt.reciproci.BR;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import com.tt.reciproci.generated.callback.OnClickListener;

/**
 * Dirty-flag layout used throughout: bits 0x1 to 0x80000 stand for the twenty observed LiveData
 * slots 0 to 19, 0x100000 for reorderModel, 0x200000 for ratingModel, 0x400000 for productModel
 * and 0x800000 for a full invalidation. Every bind mask in executeBindings includes 0x800000, so a
 * full invalidation refreshes every view. The class is itself the listener target of its two
 * OnClickListener callbacks, which is how taps reach onClicked with a source id.
 */
public class ReorderDetailBindingImpl extends ProductDetailBinding3 implements OnClickListener.Listener {

    /**
     * Null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Filled once in the static block; it tells mapBindings which slot of the 55-entry bindings
     * array receives each id-bearing view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundTopLayout;
    /**
     * Shares contentVisibility with mboundTopLayout, so both layouts show or hide together.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundSummaryLayout;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundStoreLayout;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundTotalLayout;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundLinearLayout;
    // Inverse Binding Event Handlers

    private androidx.databinding.InverseBindingListener billIdListener = new androidx.databinding.InverseBindingListener() {
        // Runs after nameText's text changes. It reads the current text and writes it into the
        // view model's getStep1Status LiveData, the same value that is bound forward into
        // nameText, which gives that view two-way binding.
        @Override
        public void onChange() {
            // Inverse of productModel.getBillId().getValue()
            //         is productModel.getBillId().q((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameText);
            // localize variables for thread safety
            // productModel
            app.order.detail.OrderDetailViewModel productModel = ReorderDetailBindingImpl.this.productModel;
            // productModel != null
            boolean productModelJavaLangObjectNull = false;
            productModelJavaLangObjectNull = (productModel) != (null);
            // With no view model bound, the edit is dropped and nothing is stored.
            if (productModelJavaLangObjectNull) {
                // productModel.getBillId()
                androidx.lifecycle.MutableLiveData<java.lang.String> productModelBillId = null;
                // If this getter returns null, the check below discards the edit instead of
                // throwing.
                productModelBillId = productModel.getStep1Status();

                if (productModelBillId != null) {
                    // setValue notifies observers on the main thread, where text watcher callbacks
                    // arrive. While registration 6 observes this LiveData, the change comes back
                    // as dirty bit 0x40 and a later setText on nameText. The text adapter leaves
                    // the view alone when its content is unchanged, which ends the round trip
                    // instead of looping.
                    productModelBillId.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener storeNameListener = new androidx.databinding.InverseBindingListener() {
        // Same pattern for descriptionText: its text goes into getStep2Status, which registration
        // 5 binds back into descriptionText.
        @Override
        public void onChange() {
            // Inverse of productModel.getStoreName().getValue()
            //         is productModel.getStoreName().q((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionText);
            // localize variables for thread safety
            // productModel
            app.order.detail.OrderDetailViewModel productModel = ReorderDetailBindingImpl.this.productModel;
            // productModel != null
            boolean productModelJavaLangObjectNull = false;
            productModelJavaLangObjectNull = (productModel) != (null);
            if (productModelJavaLangObjectNull) {
                // productModel.getStoreName()
                androidx.lifecycle.MutableLiveData<java.lang.String> productModelStoreName = null;
                // A null LiveData from the getter is skipped below, so the edit is discarded
                // rather than failing.
                productModelStoreName = productModel.getStep2Status();

                if (productModelStoreName != null) {
                    productModelStoreName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener addressListener = new androidx.databinding.InverseBindingListener() {
        // Same pattern for ingredientsText, whose text is written into getDeliveryAddress;
        // registration 19 binds that LiveData back into ingredientsText.
        @Override
        public void onChange() {
            // Inverse of productModel.getAddress().getValue()
            //         is productModel.getAddress().q((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ingredientsText);
            // localize variables for thread safety
            // productModel
            app.order.detail.OrderDetailViewModel productModel = ReorderDetailBindingImpl.this.productModel;
            // productModel != null
            boolean productModelJavaLangObjectNull = false;
            productModelJavaLangObjectNull = (productModel) != (null);
            if (productModelJavaLangObjectNull) {
                // productModel.getAddress()
                androidx.lifecycle.MutableLiveData<java.lang.String> productModelAddress = null;
                productModelAddress = productModel.getDeliveryAddress();

                if (productModelAddress != null) {
                    productModelAddress.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener transactionListener = new androidx.databinding.InverseBindingListener() {
        // Same pattern for nutritionText, whose text is written into getStep4Status; registration
        // 15 binds that LiveData back into nutritionText.
        @Override
        public void onChange() {
            // Inverse of productModel.getTransactionType().getValue()
            //         is productModel.getTransactionType().q((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nutritionText);
            // localize variables for thread safety
            // productModel
            app.order.detail.OrderDetailViewModel productModel = ReorderDetailBindingImpl.this.productModel;
            // productModel != null
            boolean productModelJavaLangObjectNull = false;
            productModelJavaLangObjectNull = (productModel) != (null);
            if (productModelJavaLangObjectNull) {
                // productModel.getTransactionType()
                androidx.lifecycle.MutableLiveData<java.lang.String> productModelTransactionType = null;
                productModelTransactionType = productModel.getStep4Status();

                if (productModelTransactionType != null) {
                    productModelTransactionType.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener amountListener = new androidx.databinding.InverseBindingListener() {
        // Same pattern for ratingText, whose text is written into getBillAmount as a String;
        // registration 13 binds that same LiveData back into ratingText.
        @Override
        public void onChange() {
            // Inverse of productModel.getAmount().getValue()
            //         is productModel.getAmount().q((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ratingText);
            // localize variables for thread safety
            // productModel
            app.order.detail.OrderDetailViewModel productModel = ReorderDetailBindingImpl.this.productModel;
            // productModel != null
            boolean productModelJavaLangObjectNull = false;
            productModelJavaLangObjectNull = (productModel) != (null);
            if (productModelJavaLangObjectNull) {
                // productModel.getAmount()
                androidx.lifecycle.MutableLiveData<java.lang.String> productModelAmount = null;
                productModelAmount = productModel.getBillAmount();

                if (productModelAmount != null) {
                    productModelAmount.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work from this binding's own flags only. It takes the same lock as every
        // writer, so a bit set on another thread is seen. For example, right after
        // setReorderModel, bit 0x100000 is set and this returns true until executeBindings clears
        // the word.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        sIncludes = null;
        // The 25 entries map ids to slots 30 through 54. The private constructor reads these slots
        // and hands them to the superclass as typed view fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView30, 30);
        sViewsWithIds.put(R.id.cardView31, 31);
        sViewsWithIds.put(R.id.view32, 32);
        sViewsWithIds.put(R.id.imageView33, 33);
        sViewsWithIds.put(R.id.textView34, 34);
        sViewsWithIds.put(R.id.imageView35, 35);
        sViewsWithIds.put(R.id.view36, 36);
        sViewsWithIds.put(R.id.imageView37, 37);
        sViewsWithIds.put(R.id.view38, 38);
        sViewsWithIds.put(R.id.imageView39, 39);
        sViewsWithIds.put(R.id.view40, 40);
        sViewsWithIds.put(R.id.imageView41, 41);
        sViewsWithIds.put(R.id.textView42, 42);
        sViewsWithIds.put(R.id.textView43, 43);
        sViewsWithIds.put(R.id.imageView44, 44);
        sViewsWithIds.put(R.id.imageView45, 45);
        sViewsWithIds.put(R.id.textView46, 46);
        sViewsWithIds.put(R.id.imageView47, 47);
        sViewsWithIds.put(R.id.textView48, 48);
        sViewsWithIds.put(R.id.view49, 49);
        sViewsWithIds.put(R.id.textView50, 50);
        sViewsWithIds.put(R.id.textView51, 51);
        sViewsWithIds.put(R.id.view52, 52);
        sViewsWithIds.put(R.id.textView53, 53);
        sViewsWithIds.put(R.id.textView54, 54);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the whole word with the full-invalidation bit and discards any finer bits.
            // Nothing is lost, because 0x800000 is part of every mask in executeBindings. For
            // example, after this call dirtyFlags & 0x900000 is nonzero, so the reorder texts are
            // rebuilt even if reorderModel did not change.
            mDirtyFlags = 0x800000L;
        }
        // Asks for executeBindings to run later instead of binding inline.
        requestRebind();
    }

    /**
     * Generic entry point keyed by BR ids. Each known id is cast to its setter's type, so passing
     * the wrong object type for an id throws ClassCastException. An id this layout does not
     * declare returns false and leaves every field untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.ratingModel == variableId) {
            setRatingModel((app.adapter.LineItemsAdapter) variable);
        }
        else if (BR.productModel == variableId) {
            setProductModel((app.order.detail.OrderDetailViewModel) variable);
        }
        else if (BR.reorderModel == variableId) {
            setReorderModel((com.tt.reciproci.payment_gateway.data.model.response.ReorderDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Called when the LiveData observed in slot localFieldId reports a change. Slot N goes to a
     * handler that sets bit 1<<N, matching updateLiveDataRegistration(N, ...) in executeBindings.
     * For example, slot 16 is getFeedbackRating; its handler sets 0x10000, and the next
     * executeBindings updates ratingBar. Unknown slots return false, meaning no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeLabelImage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
            case 1: {
                return onChangeBillCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
            case 2: {
                return onChangeAddress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
            case 3: {
                return onChangeDate((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
            case 4: {
                return onChangeTextColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
            case 5: {
                return onChangeCurrency((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 6: {
                return onChangeStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 7: {
                return onChangeTotalVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
            case 8: {
                return onChangeStoreVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
            case 9: {
                return onChangeStatusCode((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
            case 10: {
                return onChangeDiscount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
            case 11: {
                return onChangeLabel((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
            case 12: {
                return onChangeImage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
            case 13: {
                return onChangeStoreName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 14: {
                return onChangeItemCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
            case 15: {
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 16: {
                return onChangeRating((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            }
            case 17: {
                return onChangeProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
            case 18: {
                return onChangeTransactionId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 19: {
                return onChangeBillAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Slot 0, the getStep3Icon resource shown in imageTen. It reacts only to BR._all, which is how
     * LiveData changes are reported, and returns true to tell the caller a rebind is required.
     * Every handler below follows this pattern with its own bit.
     */
    private boolean onChangeLabelImage(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, the getFeedbackRating value applied to ratingBar.
     */
    private boolean onChangeRating(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, the getStep1Icon resource shown in imageThree.
     */
    private boolean onChangeBillCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the getStep1Color value used as priceText's text color.
     */
    private boolean onChangeAddress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, the getStep2Color value used as colorText's text color.
     */
    private boolean onChangeDate(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, the loadingVisibility value that shows or hides shimmerLayout.
     */
    private boolean onChangeTextColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, the getStep2Status text shown in descriptionText.
     */
    private boolean onChangeCurrency(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, the getStep1Status text shown in nameText.
     */
    private boolean onChangeStatus(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, the getStep3Color value used as distanceText's text color.
     */
    private boolean onChangeTotalVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, contentVisibility, which drives the top and summary layouts.
     */
    private boolean onChangeStoreVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, the getFooterVisibility value that drives ratingCard.
     */
    private boolean onChangeStatusCode(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, the getStep2Icon resource shown in imageNine.
     */
    private boolean onChangeDiscount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, the getTrackingVisibility value that drives mboundStoreLayout.
     */
    private boolean onChangeLabel(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, the getStep4Icon resource shown in imageEleven.
     */
    private boolean onChangeImage(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, the getBillAmount text shown in ratingText.
     */
    private boolean onChangeStoreName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, the getTimelineVisibility value that drives mboundTotalLayout.
     */
    private boolean onChangeItemCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, the getStep4Status text shown in nutritionText.
     */
    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, the getStep4Color value used as categoryText's text color.
     */
    private boolean onChangeProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, the getStep3Status text shown in addressText.
     */
    private boolean onChangeTransactionId(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, the getDeliveryAddress text shown in ingredientsText.
     */
    private boolean onChangeBillAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Entry point for both click callbacks. Source id 1 comes from mCallback1 on categoryText and
     * calls showHelp; id 2 comes from mCallback2 on actionButton and calls trackOrderClick. Any
     * other id has no effect.
     */
    @Override
    public final void onClicked(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // productModel != null
                boolean productModelJavaLangObjectNull = false;
                // productModel
                app.order.detail.OrderDetailViewModel productModel = this.productModel;

                // Taps made while no view model is bound are ignored instead of throwing.
                productModelJavaLangObjectNull = (productModel) != (null);
                if (productModelJavaLangObjectNull) {

                    productModel.showHelp();
                }
                break;
            }
            case 2: {
                // productModel != null
                boolean productModelJavaLangObjectNull1 = false;
                // productModel
                app.order.detail.OrderDetailViewModel productModel1 = this.productModel;

                productModelJavaLangObjectNull1 = (productModel1) != (null);
                if (productModelJavaLangObjectNull1) {

                    // productModel.onActionClick()
                    productModel1.trackOrderClick();
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public constructor: mapBindings walks the view tree under root and fills a 55-slot array
     * using sViewsWithIds and the layout's binding tags. The private constructor then unpacks that
     * array.
     */
    public ReorderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private ReorderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 20 is the number of observable slots, matching localFieldId values 0 to 19 in
        // onFieldChange. The other arguments are array slots cast to the superclass's view fields
        // in its parameter order, so each slot number must match the layout.
        super(bindingComponent, root, 20
            , (com.tt.reciproci.core.util.uiwidget.RPButton) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (android.widget.ImageView) bindings[44]
            , (android.view.View) bindings[32]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RatingBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[53]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[49]
            );
        // Clears the marker tags mapBindings used to locate bound views, leaving each view's tag
        // free for other use.
        this.actionButton.setTag(null);
        this.ratingCard.setTag(null);
        this.imageThree.setTag(null);
        this.imageNine.setTag(null);
        this.imageTen.setTag(null);
        this.imageEleven.setTag(null);
        // Layouts the superclass does not hold are kept in this class's own final fields.
        this.mboundLinearLayout = (android.widget.LinearLayout) bindings[2];
        this.mboundLinearLayout.setTag(null);
        this.mboundTopLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[21];
        this.mboundTopLayout.setTag(null);
        this.mboundSummaryLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundSummaryLayout.setTag(null);
        this.mboundStoreLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundStoreLayout.setTag(null);
        this.mboundTotalLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundTotalLayout.setTag(null);
        this.ratingBar.setTag(null);
        this.reviewList.setTag(null);
        this.scrollView.setTag(null);
        this.shimmerLayout.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.descriptionText.setTag(null);
        this.sizeText.setTag(null);
        this.colorText.setTag(null);
        this.categoryText.setTag(null);
        this.tagText.setTag(null);
        this.ingredientsText.setTag(null);
        this.nutritionText.setTag(null);
        this.storeText.setTag(null);
        this.addressText.setTag(null);
        this.distanceText.setTag(null);
        this.ratingText.setTag(null);
        this.tipText.setTag(null);
        this.codeText.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings attaches listeners and fills every
        // view, even if no variable is ever set; unset variables then yield nulls and zeros.
        invalidateAll();
    }
    /**
     * Each setter stores the reference, sets its own bit, notifies property observers and requests
     * a rebind; nothing is read from the object until executeBindings. Null is accepted and later
     * clears whatever that variable drives.
     */
    @Override
    public void setRatingModel(@Nullable app.adapter.LineItemsAdapter RatingModel) {
        this.ratingModel = RatingModel;
        synchronized(this) {
            // 0x200000 belongs only to mask 0xa00000, so this setter refreshes only reviewList's
            // adapter.
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.ratingModel);
        super.requestRebind();
    }
    @Override
    public void setProductModel(@Nullable app.order.detail.OrderDetailViewModel ProductModel) {
        this.productModel = ProductModel;
        synchronized(this) {
            // 0x400000 is part of every 0xc... mask, so a new view model re-reads and re-registers
            // all twenty LiveData slots and rewrites their views.
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.productModel);
        super.requestRebind();
    }
    @Override
    public void setReorderModel(@Nullable com.tt.reciproci.payment_gateway.data.model.response.ReorderDataModel ReorderModel) {
        this.reorderModel = ReorderModel;
        synchronized(this) {
            // 0x100000 appears only in mask 0x900000, which limits the refresh to the five reorder
            // texts.
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.reorderModel);
        super.requestRebind();
    }

    /**
     * Applies pending changes in two passes. The first computes every value whose bits are set and
     * re-registers LiveData slots as it goes; the second writes only the affected views. Values
     * for unset bits keep their defaults but are never written, because each write uses the same
     * mask as its computation.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives mid-bind sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reorderModelTransactionTitle = null;
        java.lang.String reorderModelTxnIdText = null;
        java.lang.String reorderModelStoreAddress = null;
        java.lang.String reorderModelBillAmountText = null;
        java.lang.String reorderModelStoreStoreName = null;
        int productModelLabelImageRes = 0;
        int productModelIconImageRes = 0;
        int productModelHeaderTextColor = 0;
        int productModelDateTextColor = 0;
        int productModelShimmerVisibility = 0;
        java.lang.String productModelStoreName = null;
        java.lang.String productModelBillId = null;
        int productModelStatusTextColor = 0;
        int productModelContentVisibility = 0;
        int productModelCardVisibility = 0;
        int productModelStatusImageRes = 0;
        int productModelStoreLayoutVisibility = 0;
        int productModelTransactionStatusImageRes = 0;
        java.lang.String productModelAmount = null;
        int productModelTotalLayoutVisibility = 0;
        java.lang.String productModelTransactionType = null;
        float productModelRating = 0.0F;
        int productModelActionTextColor = 0;
        java.lang.String productModelTransactionId = null;
        java.lang.String productModelAddress = null;

        // The three variables are read once into locals so the whole pass sees one consistent set
        // even if a setter runs meanwhile.
        com.tt.reciproci.payment_gateway.data.model.response.ReorderDataModel reorderModel = this.reorderModel;
        app.adapter.LineItemsAdapter ratingModel = this.ratingModel;
        app.order.detail.OrderDetailViewModel productModel = this.productModel;

        // True when reorderModel changed or on full invalidation (0x100000 | 0x800000).
        if ((dirtyFlags & 0x900000L) != 0) {
            com.tt.reciproci.payment_gateway.data.model.response.ReorderStoreDataModel reorderModelStore = null;
            java.lang.String reorderModelTransactionId = null;
            java.lang.Double reorderModelBillAmount = null;
            java.lang.String reorderModelCurrencyCode = null;

            // With a null reorderModel, or a model without a store, these stay null, and the store
            // name and address views then get null text.
            if (reorderModel != null) {
                reorderModelStore = reorderModel.getStore();
                reorderModelTransactionId = reorderModel.getTransactionId();
                reorderModelBillAmount = reorderModel.getBillAmount();
                reorderModelCurrencyCode = reorderModel.getCurrencyCode();
            }
            if (reorderModelStore != null) {
                reorderModelStoreStoreName = reorderModelStore.getStoreName();
                reorderModelStoreAddress = reorderModelStore.getAddress();
            }

            // String concatenation turns a null id into the word null; for example, id "A12" gives
            // "Txn ID : A12".
            reorderModelTxnIdText = "Txn ID : " + reorderModelTransactionId;
            // The label comes from a string resource read through sizeText's resources and is
            // followed by one space and the id.
            reorderModelTransactionTitle = sizeText.getResources().getString(R.string.transactionIdLabel) + " " + reorderModelTransactionId;
            // safeUnbox turns a null amount into 0.0. For example, currency "EUR" with 12.5 gives
            // " EUR 12.5" with a leading space, while a null model gives " null 0.0".
            reorderModelBillAmountText = " " + reorderModelCurrencyCode + " " + androidx.databinding.ViewDataBinding.safeUnbox(reorderModelBillAmount);
        }
        // 0xcfffff covers slot bits 0 to 19 plus the productModel and full-invalidation bits. This
        // section is skipped when only reorderModel or ratingModel changed.
        if ((dirtyFlags & 0xcfffffL) != 0) {
            // Each slot block runs when its own LiveData fired or the view model changed. For
            // example, a change to getStep3Icon alone leaves dirtyFlags at 0x1, which matches
            // 0xc00001 and no other slot block.
            if ((dirtyFlags & 0xc00001L) != 0) {
                androidx.lifecycle.LiveData productModelLabelImage = null;
                if (productModel != null) {
                    productModelLabelImage = productModel.getStep3Icon();
                }
                // Re-registering moves the observer of slot 0 to whatever LiveData the current
                // view model returns, and drops it when that is null.
                updateLiveDataRegistration(0, productModelLabelImage);
                // A missing LiveData or a null value becomes resource id 0 through safeUnbox.
                productModelLabelImageRes = androidx.databinding.ViewDataBinding.safeUnbox(productModelLabelImage != null ? (java.lang.Integer) productModelLabelImage.getValue() : null);
            }
            if ((dirtyFlags & 0xc00002L) != 0) {
                androidx.lifecycle.LiveData productModelIconImage = null;
                if (productModel != null) {
                    productModelIconImage = productModel.getStep1Icon();
                }
                updateLiveDataRegistration(1, productModelIconImage);
                productModelIconImageRes = androidx.databinding.ViewDataBinding.safeUnbox(productModelIconImage != null ? (java.lang.Integer) productModelIconImage.getValue() : null);
            }
            if ((dirtyFlags & 0xc00004L) != 0) {
                androidx.lifecycle.LiveData productModelHeaderColor = null;
                if (productModel != null) {
                    productModelHeaderColor = productModel.getStep1Color();
                }
                updateLiveDataRegistration(2, productModelHeaderColor);
                productModelHeaderTextColor = androidx.databinding.ViewDataBinding.safeUnbox(productModelHeaderColor != null ? (java.lang.Integer) productModelHeaderColor.getValue() : null);
            }
            if ((dirtyFlags & 0xc00008L) != 0) {
                androidx.lifecycle.LiveData productModelDateColor = null;
                if (productModel != null) {
                    productModelDateColor = productModel.getStep2Color();
                }
                updateLiveDataRegistration(3, productModelDateColor);
                productModelDateTextColor = androidx.databinding.ViewDataBinding.safeUnbox(productModelDateColor != null ? (java.lang.Integer) productModelDateColor.getValue() : null);
            }
            if ((dirtyFlags & 0xc00010L) != 0) {
                androidx.lifecycle.LiveData productModelShimmer = null;
                if (productModel != null) {
                    productModelShimmer = productModel.loadingVisibility;
                }
                updateLiveDataRegistration(4, productModelShimmer);
                productModelShimmerVisibility = androidx.databinding.ViewDataBinding.safeUnbox(productModelShimmer != null ? (java.lang.Integer) productModelShimmer.getValue() : null);
            }
            if ((dirtyFlags & 0xc00020L) != 0) {
                androidx.lifecycle.LiveData productModelStoreNameData = null;
                if (productModel != null) {
                    productModelStoreNameData = productModel.getStep2Status();
                }
                updateLiveDataRegistration(5, productModelStoreNameData);
                // String slots are not unboxed, so a null LiveData or a null value leaves the text
                // null.
                if (productModelStoreNameData != null) {
                    productModelStoreName = (java.lang.String) productModelStoreNameData.getValue();
                }
            }
            if ((dirtyFlags & 0xc00040L) != 0) {
                androidx.lifecycle.LiveData productModelBillIdData = null;
                if (productModel != null) {
                    productModelBillIdData = productModel.getStep1Status();
                }
                updateLiveDataRegistration(6, productModelBillIdData);
                if (productModelBillIdData != null) {
                    productModelBillId = (java.lang.String) productModelBillIdData.getValue();
                }
            }
            if ((dirtyFlags & 0xc00080L) != 0) {
                androidx.lifecycle.LiveData productModelStatusColor = null;
                if (productModel != null) {
                    productModelStatusColor = productModel.getStep3Color();
                }
                updateLiveDataRegistration(7, productModelStatusColor);
                productModelStatusTextColor = androidx.databinding.ViewDataBinding.safeUnbox(productModelStatusColor != null ? (java.lang.Integer) productModelStatusColor.getValue() : null);
            }
            if ((dirtyFlags & 0xc00100L) != 0) {
                androidx.lifecycle.LiveData productModelContent = null;
                if (productModel != null) {
                    productModelContent = productModel.contentVisibility;
                }
                updateLiveDataRegistration(8, productModelContent);
                productModelContentVisibility = androidx.databinding.ViewDataBinding.safeUnbox(productModelContent != null ? (java.lang.Integer) productModelContent.getValue() : null);
            }
            if ((dirtyFlags & 0xc00200L) != 0) {
                androidx.lifecycle.LiveData productModelCard = null;
                if (productModel != null) {
                    productModelCard = productModel.getFooterVisibility();
                }
                updateLiveDataRegistration(9, productModelCard);
                productModelCardVisibility = androidx.databinding.ViewDataBinding.safeUnbox(productModelCard != null ? (java.lang.Integer) productModelCard.getValue() : null);
            }
            if ((dirtyFlags & 0xc00400L) != 0) {
                androidx.lifecycle.LiveData productModelStatusImage = null;
                if (productModel != null) {
                    productModelStatusImage = productModel.getStep2Icon();
                }
                updateLiveDataRegistration(10, productModelStatusImage);
                productModelStatusImageRes = androidx.databinding.ViewDataBinding.safeUnbox(productModelStatusImage != null ? (java.lang.Integer) productModelStatusImage.getValue() : null);
            }
            if ((dirtyFlags & 0xc00800L) != 0) {
                androidx.lifecycle.LiveData productModelStoreLayout = null;
                if (productModel != null) {
                    productModelStoreLayout = productModel.getTrackingVisibility();
                }
                updateLiveDataRegistration(11, productModelStoreLayout);
                productModelStoreLayoutVisibility = androidx.databinding.ViewDataBinding.safeUnbox(productModelStoreLayout != null ? (java.lang.Integer) productModelStoreLayout.getValue() : null);
            }
            if ((dirtyFlags & 0xc01000L) != 0) {
                androidx.lifecycle.LiveData productModelTransactionStatusImage = null;
                if (productModel != null) {
                    productModelTransactionStatusImage = productModel.getStep4Icon();
                }
                updateLiveDataRegistration(12, productModelTransactionStatusImage);
                productModelTransactionStatusImageRes = androidx.databinding.ViewDataBinding.safeUnbox(productModelTransactionStatusImage != null ? (java.lang.Integer) productModelTransactionStatusImage.getValue() : null);
            }
            if ((dirtyFlags & 0xc02000L) != 0) {
                androidx.lifecycle.LiveData productModelAmountData = null;
                if (productModel != null) {
                    productModelAmountData = productModel.getBillAmount();
                }
                updateLiveDataRegistration(13, productModelAmountData);
                if (productModelAmountData != null) {
                    productModelAmount = (java.lang.String) productModelAmountData.getValue();
                }
            }
            if ((dirtyFlags & 0xc04000L) != 0) {
                androidx.lifecycle.LiveData productModelTotalLayout = null;
                if (productModel != null) {
                    productModelTotalLayout = productModel.getTimelineVisibility();
                }
                updateLiveDataRegistration(14, productModelTotalLayout);
                productModelTotalLayoutVisibility = androidx.databinding.ViewDataBinding.safeUnbox(productModelTotalLayout != null ? (java.lang.Integer) productModelTotalLayout.getValue() : null);
            }
            if ((dirtyFlags & 0xc08000L) != 0) {
                androidx.lifecycle.LiveData productModelTransactionTypeData = null;
                if (productModel != null) {
                    productModelTransactionTypeData = productModel.getStep4Status();
                }
                updateLiveDataRegistration(15, productModelTransactionTypeData);
                if (productModelTransactionTypeData != null) {
                    productModelTransactionType = (java.lang.String) productModelTransactionTypeData.getValue();
                }
            }
            if ((dirtyFlags & 0xc10000L) != 0) {
                androidx.lifecycle.LiveData productModelRatingData = null;
                if (productModel != null) {
                    productModelRatingData = productModel.getFeedbackRating();
                }
                updateLiveDataRegistration(16, productModelRatingData);
                // A missing LiveData or a null rating becomes 0.0f.
                productModelRating = androidx.databinding.ViewDataBinding.safeUnbox(productModelRatingData != null ? (java.lang.Float) productModelRatingData.getValue() : null);
            }
            if ((dirtyFlags & 0xc20000L) != 0) {
                androidx.lifecycle.LiveData productModelActionColor = null;
                if (productModel != null) {
                    productModelActionColor = productModel.getStep4Color();
                }
                updateLiveDataRegistration(17, productModelActionColor);
                productModelActionTextColor = androidx.databinding.ViewDataBinding.safeUnbox(productModelActionColor != null ? (java.lang.Integer) productModelActionColor.getValue() : null);
            }
            if ((dirtyFlags & 0xc40000L) != 0) {
                androidx.lifecycle.LiveData productModelTransactionIdData = null;
                if (productModel != null) {
                    productModelTransactionIdData = productModel.getStep3Status();
                }
                updateLiveDataRegistration(18, productModelTransactionIdData);
                if (productModelTransactionIdData != null) {
                    productModelTransactionId = (java.lang.String) productModelTransactionIdData.getValue();
                }
            }
            if ((dirtyFlags & 0xc80000L) != 0) {
                androidx.lifecycle.LiveData productModelAddressData = null;
                if (productModel != null) {
                    productModelAddressData = productModel.getDeliveryAddress();
                }
                updateLiveDataRegistration(19, productModelAddressData);
                if (productModelAddressData != null) {
                    productModelAddress = (java.lang.String) productModelAddressData.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x800000L) != 0) {
            // Listeners and text watchers are attached only on full invalidation, normally once
            // after construction. They read productModel when an event fires, so swapping the view
            // model later needs no reattachment.
            this.actionButton.setOnClickListener(mCallback2);
            // Only the after-change callback is supplied; through it, billIdListener copies each
            // edit of nameText into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameText, null, null, null, billIdListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionText, null, null, null, storeNameListener);
            this.categoryText.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ingredientsText, null, null, null, addressListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nutritionText, null, null, null, transactionListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ratingText, null, null, null, amountListener);
        }
        // Each write below reuses the mask of the value it needs, so a view is touched only when
        // its source changed.
        if ((dirtyFlags & 0xc00200L) != 0) {
            this.ratingCard.setVisibility(productModelCardVisibility);
        }
        if ((dirtyFlags & 0xc00002L) != 0) {
            this.imageThree.setImageResource(productModelIconImageRes);
        }
        if ((dirtyFlags & 0xc00400L) != 0) {
            this.imageNine.setImageResource(productModelStatusImageRes);
        }
        if ((dirtyFlags & 0xc00001L) != 0) {
            this.imageTen.setImageResource(productModelLabelImageRes);
        }
        if ((dirtyFlags & 0xc01000L) != 0) {
            this.imageEleven.setImageResource(productModelTransactionStatusImageRes);
        }
        // Both layouts follow the same contentVisibility value.
        if ((dirtyFlags & 0xc00100L) != 0) {
            this.mboundTopLayout.setVisibility(productModelContentVisibility);
            this.mboundSummaryLayout.setVisibility(productModelContentVisibility);
        }
        if ((dirtyFlags & 0xc00800L) != 0) {
            this.mboundStoreLayout.setVisibility(productModelStoreLayoutVisibility);
        }
        if ((dirtyFlags & 0xc04000L) != 0) {
            this.mboundTotalLayout.setVisibility(productModelTotalLayoutVisibility);
        }
        if ((dirtyFlags & 0xc10000L) != 0) {
            // The library adapter sets the bar from the computed value, which is 0.0f when no
            // model or value is present.
            RatingBarBindingAdapter.setRating(this.ratingBar, productModelRating);
        }
        if ((dirtyFlags & 0xa00000L) != 0) {
            // A null ratingModel clears the list's adapter.
            this.reviewList.setAdapter(ratingModel);
        }
        if ((dirtyFlags & 0xc00010L) != 0) {
            this.shimmerLayout.setVisibility(productModelShimmerVisibility);
        }
        if ((dirtyFlags & 0xc00040L) != 0) {
            // Together with billIdListener, this write forms the two-way link between nameText and
            // getStep1Status.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, productModelBillId);
        }
        if ((dirtyFlags & 0xc00004L) != 0) {
            this.priceText.setTextColor(productModelHeaderTextColor);
        }
        if ((dirtyFlags & 0xc00020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, productModelStoreName);
        }
        // All five reorder texts are rewritten together because they share one mask.
        if ((dirtyFlags & 0x900000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, reorderModelTransactionTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, reorderModelStoreStoreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeText, reorderModelTxnIdText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, reorderModelStoreAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, reorderModelBillAmountText);
        }
        if ((dirtyFlags & 0xc00008L) != 0) {
            this.colorText.setTextColor(productModelDateTextColor);
        }
        if ((dirtyFlags & 0xc20000L) != 0) {
            this.categoryText.setTextColor(productModelActionTextColor);
        }
        if ((dirtyFlags & 0xc80000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ingredientsText, productModelAddress);
        }
        if ((dirtyFlags & 0xc08000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nutritionText, productModelTransactionType);
        }
        if ((dirtyFlags & 0xc40000L) != 0) {
            // addressText has no inverse listener, so its binding runs one way only.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, productModelTransactionId);
        }
        if ((dirtyFlags & 0xc00080L) != 0) {
            this.distanceText.setTextColor(productModelStatusTextColor);
        }
        if ((dirtyFlags & 0xc02000L) != 0) {
            // ratingText shows getBillAmount as text and, through amountListener, writes edits
            // back to it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingText, productModelAmount);
        }
    }
    // Listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Assigned in the constructor with source id 1, attached to categoryText, and routed to
     * showHelp by onClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
}
