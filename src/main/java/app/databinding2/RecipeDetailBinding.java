/*
 * Copies the values of forty LiveData properties of a ReorderViewModel into the text, visibility
 * and rating of detail views inherited from ProductDetailBinding. Changes come in through three
 * paths: setViewModel marks bit 40, invalidateAll marks bit 41, and onFieldChange routes an
 * observed LiveData change to a handler that marks that field's own bit from 0 to 39. Each path
 * sets bits in the shared dirtyFlags word under this object's lock and then causes a rebind
 * request. executeBindings later takes and clears the whole word, re-reads only the LiveData
 * values whose bits are set, re-registers their observers, and writes only the views those values
 * feed.
 */
package app.databinding2;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.pastorder.ReorderViewModel;
import com.tt.reciproci.BR;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

/**
 * The view fields and the viewModel field this class writes are inherited, because they are passed
 * to or assigned through the superclass. This class adds only the root layout, the dirty-bit
 * bookkeeping and the logic that maps properties to views.
 */
public class RecipeDetailBinding extends ProductDetailBinding  {

    /**
     * With no included layouts, mapBindings has no nested layouts to resolve, so it creates no
     * nested binding objects.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to a fixed slot in the bindings array. mapBindings puts the view found
     * with that id at that slot, and slots 43 to 69 are then handed to the superclass constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A new SparseIntArray is empty, and the puts that follow fill it once, when the class
        // loads. Two ids put at one slot would leave a single view in that slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 43);
        sViewsWithIds.put(R.id.headerLayout, 44);
        sViewsWithIds.put(R.id.topDivider, 45);
        sViewsWithIds.put(R.id.scrollView, 46);
        sViewsWithIds.put(R.id.primaryList, 47);
        sViewsWithIds.put(R.id.headerDivider, 48);
        sViewsWithIds.put(R.id.headerLabel, 49);
        sViewsWithIds.put(R.id.contentDivider, 50);
        sViewsWithIds.put(R.id.infoLabel, 51);
        sViewsWithIds.put(R.id.detailLabel, 52);
        sViewsWithIds.put(R.id.middleDivider, 53);
        sViewsWithIds.put(R.id.captionLabel, 54);
        sViewsWithIds.put(R.id.valueLabel, 55);
        sViewsWithIds.put(R.id.backgroundView, 56);
        sViewsWithIds.put(R.id.sectionLabel, 57);
        sViewsWithIds.put(R.id.sectionDivider, 58);
        sViewsWithIds.put(R.id.listTitleLabel, 59);
        sViewsWithIds.put(R.id.secondaryList, 60);
        sViewsWithIds.put(R.id.hintLabel, 61);
        sViewsWithIds.put(R.id.itemList, 62);
        sViewsWithIds.put(R.id.extraList, 63);
        sViewsWithIds.put(R.id.actionLayout, 64);
        sViewsWithIds.put(R.id.iconImage, 65);
        sViewsWithIds.put(R.id.noteLabel, 66);
        sViewsWithIds.put(R.id.footerDivider, 67);
        sViewsWithIds.put(R.id.bottomDivider, 68);
        sViewsWithIds.put(R.id.emptyLabel, 69);
    }
    /**
     * This is slot 0 of the bindings array, which is the root view passed in. It is held here
     * because its visibility is bound to field 2, the view model's stampCount.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits 0 to 39 mark LiveData fields with the same local ids, bit 40 marks a new view model and
     * bit 41 marks invalidateAll. The field starts at -1, with all 64 bits set, but the
     * constructor's invalidateAll overwrites it with bit 41 alone. Every read and write happens
     * under synchronized(this).
     */
    private long dirtyFlags = -1;

    /**
     * Public entry point for the layout's root view. mapBindings fills a 70-slot array, so the
     * highest index is 69, which is exactly the highest slot named in sViewsWithIds. The array
     * then goes to the private constructor.
     */
    public RecipeDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 70, sIncludes, sViewsWithIds));
    }
    /**
     * Casts every slot to the view type the superclass constructor expects, so a layout view of
     * another type fails here with ClassCastException. The 40 is the number of local observable
     * fields, which matches ids 0 to 39 in onFieldChange and updateLiveDataRegistration.
     */
    private RecipeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 40
                , (View) bindings[56]
                , (RPTextView) bindings[40]
                , (RPTextView) bindings[19]
                , (RPTextView) bindings[18]
                , (ConstraintLayout) bindings[64]
                , (RPTextView) bindings[28]
                , (RPTextView) bindings[27]
                , (RPTextView) bindings[37]
                , (RPTextView) bindings[26]
                , (RPTextView) bindings[25]
                , (RPTextView) bindings[17]
                , (RPTextView) bindings[55]
                , (RPTextView) bindings[54]
                , (RPTextView) bindings[16]
                , (ConstraintLayout) bindings[43]
                , (View) bindings[48]
                , (View) bindings[50]
                , (ConstraintLayout) bindings[23]
                , (ConstraintLayout) bindings[22]
                , (ConstraintLayout) bindings[30]
                , (ConstraintLayout) bindings[24]
                , (View) bindings[53]
                , (RPTextView) bindings[9]
                , (RPTextView) bindings[7]
                , (RPTextView) bindings[31]
                , (RPTextView) bindings[8]
                , (RPTextView) bindings[66]
                , (ConstraintLayout) bindings[44]
                , (RatingBar) bindings[35]
                , (RPTextView) bindings[15]
                , (RPTextView) bindings[52]
                , (RecyclerView) bindings[62]
                , (RPTextView) bindings[36]
                , (RPTextView) bindings[59]
                , (RecyclerView) bindings[60]
                , (ImageView) bindings[65]
                , (View) bindings[58]
                , (RPTextView) bindings[6]
                , (RPTextView) bindings[4]
                , (RPTextView) bindings[5]
                , (RecyclerView) bindings[47]
                , (RPTextView) bindings[14]
                , (RPTextView) bindings[51]
                , (ProgressBar) bindings[41]
                , (RPTextView) bindings[69]
                , (RPTextView) bindings[33]
                , (LinearLayout) bindings[34]
                , (RecyclerView) bindings[63]
                , (TextView) bindings[42]
                , (ScrollView) bindings[46]
                , (RPTextView) bindings[21]
                , (RPTextView) bindings[57]
                , (RPTextView) bindings[20]
                , (RPTextView) bindings[38]
                , (RPTextView) bindings[39]
                , (RPTextView) bindings[61]
                , (RPTextView) bindings[1]
                , (RPTextView) bindings[2]
                , (RPTextView) bindings[12]
                , (RPTextView) bindings[10]
                , (RPTextView) bindings[11]
                , (RPTextView) bindings[13]
                , (RPTextView) bindings[49]
                , (View) bindings[67]
                , (View) bindings[45]
                , (View) bindings[3]
                , (View) bindings[29]
                , (View) bindings[32]
                , (View) bindings[68]
        );
        // Clears the tag that each bound view carried in the layout, so that mapBindings could
        // find it. The view's tag is then free for other use. The order of these calls has no
        // effect.
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.originalPriceText.setTag(null);
        this.ratingCountText.setTag(null);
        this.ratingText.setTag(null);
        this.brandText.setTag(null);
        this.sellerText.setTag(null);
        this.stockText.setTag(null);
        this.shippingText.setTag(null);
        this.warrantyText.setTag(null);
        this.reviewLayout.setTag(null);
        this.imageLayout.setTag(null);
        this.specLayout.setTag(null);
        this.sellerLayout.setTag(null);
        this.sellerNameText.setTag(null);
        this.sellerRatingText.setTag(null);
        this.sellerCountText.setTag(null);
        this.sellerInfoText.setTag(null);
        this.ratingBar.setTag(null);
        this.reviewTitleText.setTag(null);
        this.moreReviewText.setTag(null);
        // A root that is not a ConstraintLayout makes this cast throw before any binding runs.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.discountBadgeText.setTag(null);
        this.couponText.setTag(null);
        this.couponCodeText.setTag(null);
        this.optionText.setTag(null);
        this.loadingBar.setTag(null);
        this.errorText.setTag(null);
        this.footerLayout.setTag(null);
        this.footerTitle.setTag(null);
        this.cartText.setTag(null);
        this.buyText.setTag(null);
        this.shareText.setTag(null);
        this.tagText.setTag(null);
        this.labelText.setTag(null);
        this.notice1Text.setTag(null);
        this.notice2Text.setTag(null);
        this.notice3Text.setTag(null);
        this.notice4Text.setTag(null);
        this.notice5Text.setTag(null);
        this.separator3.setTag(null);
        this.separator4.setTag(null);
        this.separator5.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Called last, after every view field is assigned, so that the first executeBindings can
        // write to all of them. It sets bit 41 and schedules that first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same monitor as every flag writer, so a bit set on another thread is visible
        // here.
        synchronized (this) {
            // Any set bit counts as pending. Because the constructor leaves bit 41 set, this
            // returns true from construction until the first executeBindings clears the word.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, since bit 41 alone forces a full refresh. Every test in
                // executeBindings includes bits 40 and 41. For example, 0x20000000000 &
                // 0x30000040000 is nonzero, so orderTitle is re-read and titleText rewritten, and
                // likewise for the other 39 properties.
                dirtyFlags = 0x20000000000L;
        }
        // Called outside the lock. It only schedules executeBindings and does not run the binding
        // pass inline.
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as accepted and becomes false only for an unknown variable id.
        boolean variableSet = true;
        // BR.viewModel is the only variable this binding takes. A non-ReorderViewModel object
        // throws ClassCastException at the cast, while null passes the cast and detaches the
        // model.
        if (BR.viewModel == variableId) {
            setViewModel((ReorderViewModel) variable);
        }
        else {
            // False tells the caller that this layout has no variable with that id, and no state
            // is changed.
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateLiveDataRegistration for the
        // LiveData that changed. Each id from 0 to 39 goes to the handler with the same number.
        switch (localFieldId) {
            case 0 :
                // The raw cast to MutableLiveData succeeds for any MutableLiveData. The handlers
                // ignore the observable and decide only from fieldId.
                return onField0Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 1 :
                return onField1Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 2 :
                return onField2Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 3 :
                return onField3Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 4 :
                return onField4Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 5 :
                return onField5Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 6 :
                return onField6Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 7 :
                return onField7Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 8 :
                return onField8Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 9 :
                return onField9Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 10 :
                return onField10Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 11 :
                return onField11Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 12 :
                return onField12Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 13 :
                return onField13Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 14 :
                return onField14Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 15 :
                return onField15Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 16 :
                return onField16Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 17 :
                return onField17Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 18 :
                return onField18Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 19 :
                return onField19Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 20 :
                return onField20Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 21 :
                return onField21Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 22 :
                return onField22Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 23 :
                return onField23Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 24 :
                return onField24Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 25 :
                return onField25Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 26 :
                return onField26Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 27 :
                return onField27Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 28 :
                return onField28Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 29 :
                return onField29Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 30 :
                return onField30Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 31 :
                return onField31Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 32 :
                return onField32Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 33 :
                return onField33Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 34 :
                return onField34Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 35 :
                return onField35Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 36 :
                return onField36Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 37 :
                return onField37Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 38 :
                return onField38Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 39 :
                return onField39Changed((androidx.lifecycle.MutableLiveData) observable, fieldId);
        }
        // An id outside 0 to 39 marks nothing and reports no change.
        return false;
    }

    /**
     * The handlers appear out of order. Field N always marks bit N, i.e. 1L << N; for field 35
     * that gives 0x800000000. Only BR._all counts as a change. Any other property id
     * leaves the flags untouched and returns false.
     */
    private boolean onField35Changed(androidx.lifecycle.MutableLiveData<String> observable, int fieldId) {
        // Bit 35 makes the next executeBindings re-read discountText and set it as the text of
        // discountBadgeText.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x800000000L;
        }
            // Returning true reports a relevant change, and ViewDataBinding then requests a
            // rebind, so the marked bit is acted on in the next pass.
            return true;
        }
        // No bit is set, so an unrelated property id causes no rebind from this field.
        return false;
    }

    private boolean onField26Changed(androidx.lifecycle.MutableLiveData<Integer> observable, int fieldId) {
        // Bit 26 (0x4000000) causes brandBurnPointsVisibility to be re-read and applied to
        // discountBadgeText, couponText and couponCodeText together.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x4000000L;
        }
            return true;
        }
        return false;
    }

    private boolean onField37Changed(androidx.lifecycle.MutableLiveData<String> observable, int fieldId) {
        // Bit 37 causes baseEarnPointsText to be re-read, and its value becomes the text of
        // optionText.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x2000000000L;
        }
            return true;
        }
        return false;
    }

    private boolean onField25Changed(androidx.lifecycle.MutableLiveData<Float> observable, int fieldId) {
        // Bit 25 causes ratingValue to be re-read as a Float. It is unboxed to 0f when null and
        // passed to the ratingBar's rating.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x2000000L;
        }
            return true;
        }
        return false;
    }

    private boolean onField28Changed(androidx.lifecycle.MutableLiveData<Integer> observable, int fieldId) {
        // Bit 28 causes earnedStampsCount to be re-read, and that one integer becomes the
        // visibility of ratingBar, errorText, footerLayout and separator5.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x10000000L;
        }
            return true;
        }
        return false;
    }

    private boolean onField30Changed(androidx.lifecycle.MutableLiveData<Integer> observable, int fieldId) {
        // Bit 30 (0x40000000) causes brandNameVisibility to be re-read and applied to
        // sellerLayout.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x40000000L;
        }
            return true;
        }
        return false;
    }

    private boolean onField12Changed(androidx.lifecycle.MutableLiveData<Integer> observable, int fieldId) {
        // Bit 12 (0x1000) causes freeProductsVisibility to be re-read and applied to footerTitle
        // only.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
            return true;
        }
        return false;
    }

    private boolean onField4Changed(androidx.lifecycle.MutableLiveData<String> observable, int fieldId) {
        // Bit 4 (0x10) causes tenderAmountText to be re-read and shown in cartText.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x10L;
        }
            return true;
        }
        return false;
    }

    private boolean onField13Changed(androidx.lifecycle.MutableLiveData<String> observable, int fieldId) {
        // Bit 13 (0x2000) causes freeProductWorthText to be re-read and shown in notice2Text. The
        // visibility of notice2Text comes separately from field 22.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
            return true;
        }
        return false;
    }

    private boolean onField22Changed(androidx.lifecycle.MutableLiveData<Integer> observable, int fieldId) {
        // Bit 22 causes freeProductsListVisibility to be re-read and applied to notice2Text,
        // notice3Text and notice4Text.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x400000L;
        }
            return true;
        }
        return false;
    }

    private boolean onField7Changed(androidx.lifecycle.MutableLiveData<String> observable, int fieldId) {
        // Bit 7 (0x80) causes deliveryAddressText to be re-read and shown in notice5Text.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x80L;
        }
            return true;
        }
        return false;
    }

    private boolean onField20Changed(androidx.lifecycle.MutableLiveData<String> observable, int fieldId) {
        // Bit 20 (0x100000) causes orderNumber to be re-read and shown in shareText.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x100000L;
        }
            return true;
        }
        return false;
    }

    private boolean onField8Changed(androidx.lifecycle.MutableLiveData<String> observable, int fieldId) {
        // Bit 8 (0x100) causes statusText to be re-read and shown in tagText.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x100L;
        }
            return true;
        }
        return false;
    }

    private boolean onField0Changed(androidx.lifecycle.MutableLiveData<String> observable, int fieldId) {
        // Bit 0 (0x1) causes orderSubtitle to be re-read and shown in labelText. Together with
        // bits 40 and 41, its test mask is 0x30000000001.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x1L;
        }
            return true;
        }
        return false;
    }

    private boolean onField10Changed(androidx.lifecycle.MutableLiveData<String> observable, int fieldId) {
        // Bit 10 (0x400) causes taxText to be re-read and shown in notice1Text.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x400L;
        }
            return true;
        }
        return false;
    }

    private boolean onField24Changed(androidx.lifecycle.MutableLiveData<Integer> observable, int fieldId) {
        // Bit 24 (0x1000000) causes taxVisibility to be re-read and applied to separator3.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x1000000L;
        }
            return true;
        }
        return false;
    }

    private boolean onField18Changed(androidx.lifecycle.MutableLiveData<String> observable, int fieldId) {
        // Bit 18 (0x40000) causes orderTitle to be re-read and shown in titleText. The test
        // 0x40000 & 0x30000040000 is nonzero, so both the read and the write run.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x40000L;
        }
            return true;
        }
        return false;
    }

    private boolean onField38Changed(androidx.lifecycle.MutableLiveData<String> observable, int fieldId) {
        // Bit 38 (0x4000000000) causes billAmountText to be re-read and shown in priceText. The
        // visibility of priceText comes separately from field 16.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x4000000000L;
        }
            return true;
        }
        return false;
    }

    private boolean onField33Changed(androidx.lifecycle.MutableLiveData<String> observable, int fieldId) {
        // Bit 33 (0x200000000) causes paidAmountText to be re-read and shown in originalPriceText.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x200000000L;
        }
            return true;
        }
        return false;
    }

    private boolean onField1Changed(androidx.lifecycle.MutableLiveData<String> observable, int fieldId) {
        // Bit 1 (0x2) causes transactionIdText to be re-read and shown in ratingCountText, whose
        // visibility comes from field 31.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x2L;
        }
            return true;
        }
        return false;
    }

    private boolean onField19Changed(androidx.lifecycle.MutableLiveData<String> observable, int fieldId) {
        // Bit 19 (0x80000) causes txnDateText to be re-read and shown in ratingText.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x80000L;
        }
            return true;
        }
        return false;
    }

    private boolean onField15Changed(androidx.lifecycle.MutableLiveData<String> observable, int fieldId) {
        // Bit 15 (0x8000) causes brandNameText to be re-read and shown in brandText.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x8000L;
        }
            return true;
        }
        return false;
    }

    private boolean onField23Changed(androidx.lifecycle.MutableLiveData<String> observable, int fieldId) {
        // Bit 23 (0x800000) causes storeName to be re-read and shown in sellerText. The visibility
        // of sellerText is driven separately by field 5.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x800000L;
        }
            return true;
        }
        return false;
    }

    private boolean onField3Changed(androidx.lifecycle.MutableLiveData<String> observable, int fieldId) {
        // Bit 3 (0x8) causes baseBurnPointsText to be re-read and shown in shippingText.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x8L;
        }
            return true;
        }
        return false;
    }

    private boolean onField9Changed(androidx.lifecycle.MutableLiveData<String> observable, int fieldId) {
        // Bit 9 (0x200) causes deliveryChargeText to be re-read and shown in warrantyText.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x200L;
        }
            return true;
        }
        return false;
    }

    private boolean onField34Changed(androidx.lifecycle.MutableLiveData<String> observable, int fieldId) {
        // Bit 34 causes couponDiscountText to be re-read and written to three views at once:
        // couponCodeText, buyText and notice4Text.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x400000000L;
        }
            return true;
        }
        return false;
    }

    private boolean onField29Changed(androidx.lifecycle.MutableLiveData<String> observable, int fieldId) {
        // Bit 29 (0x20000000) causes storeAddress to be re-read and shown in sellerNameText. That
        // view's visibility belongs to field 11.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x20000000L;
        }
            return true;
        }
        return false;
    }

    private boolean onField11Changed(androidx.lifecycle.MutableLiveData<Integer> observable, int fieldId) {
        // Bit 11 (0x800) causes addressLayoutVisibility to be re-read and applied to
        // sellerNameText, sellerRatingText and sellerInfoText.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x800L;
        }
            return true;
        }
        return false;
    }

    private boolean onField21Changed(androidx.lifecycle.MutableLiveData<String> observable, int fieldId) {
        // Bit 21 (0x200000) causes storePhone to be re-read and shown in sellerCountText.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x200000L;
        }
            return true;
        }
        return false;
    }

    private boolean onField17Changed(androidx.lifecycle.MutableLiveData<Integer> observable, int fieldId) {
        // Bit 17 (0x20000) causes deliveryChargeVisibility to be re-read and applied to
        // separator4.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x20000L;
        }
            return true;
        }
        return false;
    }

    private boolean onField27Changed(androidx.lifecycle.MutableLiveData<Integer> observable, int fieldId) {
        // Bit 27 (0x8000000) causes stampsListVisibility to be re-read and applied to specLayout.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x8000000L;
        }
            return true;
        }
        return false;
    }

    private boolean onField31Changed(androidx.lifecycle.MutableLiveData<Integer> observable, int fieldId) {
        // Bit 31 (0x80000000) causes baseEarnVisibility to be re-read and applied to both
        // ratingCountText and ratingText.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x80000000L;
        }
            return true;
        }
        return false;
    }

    private boolean onField16Changed(androidx.lifecycle.MutableLiveData<Integer> observable, int fieldId) {
        // Bit 16 (0x10000) causes priceBreakdownVisibility to be re-read and applied to priceText
        // and originalPriceText.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x10000L;
        }
            return true;
        }
        return false;
    }

    private boolean onField5Changed(androidx.lifecycle.MutableLiveData<Integer> observable, int fieldId) {
        // Bit 5 (0x20) causes addressVisibility to be re-read and applied to sellerText and
        // stockText.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x20L;
        }
            return true;
        }
        return false;
    }

    private boolean onField32Changed(androidx.lifecycle.MutableLiveData<String> observable, int fieldId) {
        // Bit 32 (0x100000000) causes brandNameHeading to be re-read and shown in reviewTitleText.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x100000000L;
        }
            return true;
        }
        return false;
    }

    private boolean onField6Changed(androidx.lifecycle.MutableLiveData<String> observable, int fieldId) {
        // Bit 6 (0x40) causes brandEarnPointsText to be re-read and shown in moreReviewText.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x40L;
        }
            return true;
        }
        return false;
    }

    private boolean onField36Changed(androidx.lifecycle.MutableLiveData<Integer> observable, int fieldId) {
        // Bit 36 (0x1000000000) causes brandEarnVisibility to be re-read and applied to
        // reviewLayout.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x1000000000L;
        }
            return true;
        }
        return false;
    }

    private boolean onField39Changed(androidx.lifecycle.MutableLiveData<Integer> observable, int fieldId) {
        // Bit 39, the highest field bit at 0x8000000000, causes freeProductCount to be re-read and
        // applied as the visibility of imageLayout.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x8000000000L;
        }
            return true;
        }
        return false;
    }

    private boolean onField14Changed(androidx.lifecycle.MutableLiveData<Integer> observable, int fieldId) {
        // Bit 14 (0x4000) causes orderCountVisibility to be re-read and applied to loadingBar.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x4000L;
        }
            return true;
        }
        return false;
    }

    private boolean onField2Changed(androidx.lifecycle.MutableLiveData<Integer> observable, int fieldId) {
        // Bit 2 (0x4) causes stampCount to be re-read and applied as the visibility of the whole
        // root layout.
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x4L;
        }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ReorderViewModel viewModel) {
        // Assigned before the flag is set, so the pass that bit 40 triggers reads the new model.
        // Passing null is allowed, and the next pass then drops every observer.
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 40 appears in every test mask in executeBindings, so a new model re-reads all 40
            // properties and rewrites every bound view.
            dirtyFlags |= 0x10000000000L;
        }
        // Lets observers of this binding's own viewModel property see the change, separately from
        // the view update that requestRebind schedules.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The local copy shadows the field on purpose, and every test below uses only this
        // snapshot.
        long dirtyFlags = 0;
        // Taking the flags and zeroing them in one locked step means that a change arriving while
        // views are being written sets new bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the model once, so all 40 reads use the same object even if setViewModel runs
        // during this pass. That call sets bit 40 for the next pass.
        ReorderViewModel viewModel = this.viewModel;
        // These defaults reach a view only when their read block has run, because each view write
        // below is guarded by the same mask as the read that fills its value.
        String viewModelLabelText = null;
        String viewModelRatingCountText = null;
        int viewModelContentVisibility = 0;
        String viewModelBaseBurnText = null;
        String viewModelCartText = null;
        int viewModelSellerStockVisibility = 0;
        String viewModelMoreReviewText = null;
        String viewModelNotice5Text = null;
        String viewModelTagText = null;
        String viewModelWarrantyText = null;
        String viewModelNotice1Text = null;
        int viewModelSellerInfoVisibility = 0;
        int viewModelFooterTitleVisibility = 0;
        String viewModelNotice2Text = null;
        int viewModelLoadingVisibility = 0;
        String viewModelBrandText = null;
        int viewModelPriceVisibility = 0;
        int viewModelSeparator4Visibility = 0;
        String viewModelTitleText = null;
        String viewModelRatingText = null;
        String viewModelShareText = null;
        String viewModelSellerCountText = null;
        int viewModelNoticeVisibility = 0;
        String viewModelSellerText = null;
        int viewModelSeparator3Visibility = 0;
        float viewModelRating = 0f;
        int viewModelCouponVisibility = 0;
        int viewModelSpecVisibility = 0;
        int viewModelRatingVisibility = 0;
        String viewModelSellerNameText = null;
        int viewModelSellerLayoutVisibility = 0;
        int viewModelRatingTextVisibility = 0;
        String viewModelReviewTitleText = null;
        String viewModelOriginalPriceText = null;
        String viewModelActionText = null;
        String viewModelDiscountBadgeText = null;
        int viewModelReviewVisibility = 0;
        String viewModelOptionText = null;
        String viewModelPriceText = null;
        int viewModelImageVisibility = 0;

        // 0x3ffffffffff covers bits 0 to 41, which is every bit this class ever sets, so this test
        // skips all the reads only when the snapshot is zero.
        if ((dirtyFlags & 0x3ffffffffffL) != 0) {
            // Each read mask is 0x30000000000 (bits 40 and 41) plus the field's own bit. Here the
            // own bit is bit 0, which gives 0x30000000001.
            if ((dirtyFlags & 0x30000000001L) != 0) {
                // A null model yields null data, so no NullPointerException occurs and the label
                // text becomes null.
                LiveData data = viewModel == null ? null : viewModel.orderSubtitle;
                // Points local observer 0 at this LiveData. Passing a different object moves the
                // observer, passing null removes it, and later changes arrive through
                // onFieldChange with id 0.
                updateLiveDataRegistration(0, data);
                // A null LiveData leaves the text null, so TextViewBindingAdapter clears labelText
                // rather than keeping an old value.
                if (data != null) {
                    viewModelLabelText = (String) data.getValue();
                }
            }
            if ((dirtyFlags & 0x30000000002L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.transactionIdText;
                updateLiveDataRegistration(1, data);
                if (data != null) {
                    viewModelRatingCountText = (String) data.getValue();
                }
            }
            if ((dirtyFlags & 0x30000000004L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.stampCount;
                updateLiveDataRegistration(2, data);
                // safeUnbox turns a null Integer into 0, which is View.VISIBLE. With no model or
                // no value, the root layout is therefore shown.
                viewModelContentVisibility = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            }
            if ((dirtyFlags & 0x30000000008L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.baseBurnPointsText;
                updateLiveDataRegistration(3, data);
                if (data != null) {
                    viewModelBaseBurnText = (String) data.getValue();
                }
            }
            if ((dirtyFlags & 0x30000000010L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.tenderAmountText;
                updateLiveDataRegistration(4, data);
                if (data != null) {
                    viewModelCartText = (String) data.getValue();
                }
            }
            if ((dirtyFlags & 0x30000000020L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.addressVisibility;
                updateLiveDataRegistration(5, data);
                // A null value becomes 0 here as well, so sellerText and stockText are made
                // visible when the model is absent.
                viewModelSellerStockVisibility = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            }
            if ((dirtyFlags & 0x30000000040L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.brandEarnPointsText;
                updateLiveDataRegistration(6, data);
                if (data != null) {
                    viewModelMoreReviewText = (String) data.getValue();
                }
            }
            if ((dirtyFlags & 0x30000000080L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.deliveryAddressText;
                updateLiveDataRegistration(7, data);
                if (data != null) {
                    viewModelNotice5Text = (String) data.getValue();
                }
            }
            if ((dirtyFlags & 0x30000000100L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.statusText;
                updateLiveDataRegistration(8, data);
                if (data != null) {
                    viewModelTagText = (String) data.getValue();
                }
            }
            if ((dirtyFlags & 0x30000000200L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.deliveryChargeText;
                updateLiveDataRegistration(9, data);
                if (data != null) {
                    viewModelWarrantyText = (String) data.getValue();
                }
            }
            if ((dirtyFlags & 0x30000000400L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.taxText;
                updateLiveDataRegistration(10, data);
                if (data != null) {
                    viewModelNotice1Text = (String) data.getValue();
                }
            }
            if ((dirtyFlags & 0x30000000800L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.addressLayoutVisibility;
                updateLiveDataRegistration(11, data);
                // The same integer later drives three views, so reading it once keeps them
                // consistent.
                viewModelSellerInfoVisibility = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            }
            if ((dirtyFlags & 0x30000001000L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.freeProductsVisibility;
                updateLiveDataRegistration(12, data);
                viewModelFooterTitleVisibility = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            }
            if ((dirtyFlags & 0x30000002000L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.freeProductWorthText;
                updateLiveDataRegistration(13, data);
                if (data != null) {
                    viewModelNotice2Text = (String) data.getValue();
                }
            }
            if ((dirtyFlags & 0x30000004000L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.orderCountVisibility;
                updateLiveDataRegistration(14, data);
                // The integer is passed unchanged to loadingBar.setVisibility, so it must be one
                // of the View visibility constants for a defined result.
                viewModelLoadingVisibility = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            }
            if ((dirtyFlags & 0x30000008000L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.brandNameText;
                updateLiveDataRegistration(15, data);
                if (data != null) {
                    viewModelBrandText = (String) data.getValue();
                }
            }
            if ((dirtyFlags & 0x30000010000L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.priceBreakdownVisibility;
                updateLiveDataRegistration(16, data);
                viewModelPriceVisibility = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            }
            if ((dirtyFlags & 0x30000020000L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.deliveryChargeVisibility;
                updateLiveDataRegistration(17, data);
                viewModelSeparator4Visibility = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            }
            if ((dirtyFlags & 0x30000040000L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.orderTitle;
                updateLiveDataRegistration(18, data);
                if (data != null) {
                    viewModelTitleText = (String) data.getValue();
                }
            }
            if ((dirtyFlags & 0x30000080000L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.txnDateText;
                updateLiveDataRegistration(19, data);
                if (data != null) {
                    viewModelRatingText = (String) data.getValue();
                }
            }
            if ((dirtyFlags & 0x30000100000L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.orderNumber;
                updateLiveDataRegistration(20, data);
                if (data != null) {
                    viewModelShareText = (String) data.getValue();
                }
            }
            if ((dirtyFlags & 0x30000200000L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.storePhone;
                updateLiveDataRegistration(21, data);
                if (data != null) {
                    viewModelSellerCountText = (String) data.getValue();
                }
            }
            if ((dirtyFlags & 0x30000400000L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.freeProductsListVisibility;
                updateLiveDataRegistration(22, data);
                // This single value later sets the visibility of notice2Text, notice3Text and
                // notice4Text together.
                viewModelNoticeVisibility = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            }
            if ((dirtyFlags & 0x30000800000L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.storeName;
                updateLiveDataRegistration(23, data);
                if (data != null) {
                    viewModelSellerText = (String) data.getValue();
                }
            }
            if ((dirtyFlags & 0x30001000000L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.taxVisibility;
                updateLiveDataRegistration(24, data);
                viewModelSeparator3Visibility = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            }
            if ((dirtyFlags & 0x30002000000L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.ratingValue;
                updateLiveDataRegistration(25, data);
                // safeUnbox of a null Float gives 0f, which is passed to the rating bar as an
                // empty rating.
                viewModelRating = ViewDataBinding.safeUnbox(data != null ? (Float) data.getValue() : null);
            }
            if ((dirtyFlags & 0x30004000000L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.brandBurnPointsVisibility;
                updateLiveDataRegistration(26, data);
                viewModelCouponVisibility = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            }
            if ((dirtyFlags & 0x30008000000L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.stampsListVisibility;
                updateLiveDataRegistration(27, data);
                viewModelSpecVisibility = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            }
            if ((dirtyFlags & 0x30010000000L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.earnedStampsCount;
                updateLiveDataRegistration(28, data);
                // The integer read from earnedStampsCount is used directly as a visibility for
                // four views and is not compared with anything.
                viewModelRatingVisibility = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            }
            if ((dirtyFlags & 0x30020000000L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.storeAddress;
                updateLiveDataRegistration(29, data);
                if (data != null) {
                    viewModelSellerNameText = (String) data.getValue();
                }
            }
            if ((dirtyFlags & 0x30040000000L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.brandNameVisibility;
                updateLiveDataRegistration(30, data);
                viewModelSellerLayoutVisibility = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            }
            if ((dirtyFlags & 0x30080000000L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.baseEarnVisibility;
                updateLiveDataRegistration(31, data);
                viewModelRatingTextVisibility = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            }
            if ((dirtyFlags & 0x30100000000L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.brandNameHeading;
                updateLiveDataRegistration(32, data);
                if (data != null) {
                    viewModelReviewTitleText = (String) data.getValue();
                }
            }
            if ((dirtyFlags & 0x30200000000L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.paidAmountText;
                updateLiveDataRegistration(33, data);
                if (data != null) {
                    viewModelOriginalPriceText = (String) data.getValue();
                }
            }
            if ((dirtyFlags & 0x30400000000L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.couponDiscountText;
                updateLiveDataRegistration(34, data);
                if (data != null) {
                    viewModelActionText = (String) data.getValue();
                }
            }
            if ((dirtyFlags & 0x30800000000L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.discountText;
                // This reads field id 35, whose handler sets bit 35, which is the mask's own bit,
                // 0x800000000.
                updateLiveDataRegistration(35, data);
                if (data != null) {
                    viewModelDiscountBadgeText = (String) data.getValue();
                }
            }
            if ((dirtyFlags & 0x31000000000L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.brandEarnVisibility;
                updateLiveDataRegistration(36, data);
                viewModelReviewVisibility = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            }
            if ((dirtyFlags & 0x32000000000L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.baseEarnPointsText;
                updateLiveDataRegistration(37, data);
                if (data != null) {
                    viewModelOptionText = (String) data.getValue();
                }
            }
            if ((dirtyFlags & 0x34000000000L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.billAmountText;
                updateLiveDataRegistration(38, data);
                if (data != null) {
                    viewModelPriceText = (String) data.getValue();
                }
            }
            if ((dirtyFlags & 0x38000000000L) != 0) {
                LiveData data = viewModel == null ? null : viewModel.freeProductCount;
                updateLiveDataRegistration(39, data);
                // Bit 39 is the last field bit. Its mask 0x38000000000 is bit 39 (0x8000000000)
                // combined with bits 40 and 41.
                viewModelImageVisibility = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            }
        }

        // The view-writing phase: each write reuses the mask of the read that produced its value,
        // so only views whose inputs changed are touched.
        if ((dirtyFlags & 0x30000040000L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleText);
        }
        if ((dirtyFlags & 0x30000010000L) != 0) {
            // One visibility value applies to both price views, so they always show or hide
            // together.
            this.priceText.setVisibility(viewModelPriceVisibility);
            this.originalPriceText.setVisibility(viewModelPriceVisibility);
        }
        if ((dirtyFlags & 0x34000000000L) != 0) {
            // The text of priceText and its visibility come from different fields, 38 and 16, and
            // can change in separate passes.
            TextViewBindingAdapter.setText(this.priceText, viewModelPriceText);
        }
        if ((dirtyFlags & 0x30200000000L) != 0) {
            TextViewBindingAdapter.setText(this.originalPriceText, viewModelOriginalPriceText);
        }
        if ((dirtyFlags & 0x30000000002L) != 0) {
            TextViewBindingAdapter.setText(this.ratingCountText, viewModelRatingCountText);
        }
        if ((dirtyFlags & 0x30080000000L) != 0) {
            // Field 31 controls the visibility of both rating texts, while their texts come from
            // fields 1 and 19.
            this.ratingCountText.setVisibility(viewModelRatingTextVisibility);
            this.ratingText.setVisibility(viewModelRatingTextVisibility);
        }
        if ((dirtyFlags & 0x30000080000L) != 0) {
            TextViewBindingAdapter.setText(this.ratingText, viewModelRatingText);
        }
        if ((dirtyFlags & 0x30000008000L) != 0) {
            TextViewBindingAdapter.setText(this.brandText, viewModelBrandText);
        }
        if ((dirtyFlags & 0x30000000020L) != 0) {
            // The visibility of sellerText comes from field 5 and its text from field 23. Either
            // can change without the other.
            this.sellerText.setVisibility(viewModelSellerStockVisibility);
            this.stockText.setVisibility(viewModelSellerStockVisibility);
        }
        if ((dirtyFlags & 0x30000800000L) != 0) {
            TextViewBindingAdapter.setText(this.sellerText, viewModelSellerText);
        }
        if ((dirtyFlags & 0x30000000008L) != 0) {
            TextViewBindingAdapter.setText(this.shippingText, viewModelBaseBurnText);
        }
        if ((dirtyFlags & 0x30000000200L) != 0) {
            TextViewBindingAdapter.setText(this.warrantyText, viewModelWarrantyText);
        }
        if ((dirtyFlags & 0x31000000000L) != 0) {
            this.reviewLayout.setVisibility(viewModelReviewVisibility);
        }
        if ((dirtyFlags & 0x38000000000L) != 0) {
            this.imageLayout.setVisibility(viewModelImageVisibility);
        }
        if ((dirtyFlags & 0x30008000000L) != 0) {
            this.specLayout.setVisibility(viewModelSpecVisibility);
        }
        if ((dirtyFlags & 0x30040000000L) != 0) {
            this.sellerLayout.setVisibility(viewModelSellerLayoutVisibility);
        }
        if ((dirtyFlags & 0x30020000000L) != 0) {
            TextViewBindingAdapter.setText(this.sellerNameText, viewModelSellerNameText);
        }
        if ((dirtyFlags & 0x30000000800L) != 0) {
            // Field 11 hides or shows three seller views at once. The text of sellerNameText comes
            // from field 29 at the write just above.
            this.sellerNameText.setVisibility(viewModelSellerInfoVisibility);
            this.sellerRatingText.setVisibility(viewModelSellerInfoVisibility);
            this.sellerInfoText.setVisibility(viewModelSellerInfoVisibility);
        }
        if ((dirtyFlags & 0x30000200000L) != 0) {
            TextViewBindingAdapter.setText(this.sellerCountText, viewModelSellerCountText);
        }
        if ((dirtyFlags & 0x30002000000L) != 0) {
            // Sets the rating through the library's RatingBar binding adapter, with the value
            // already unboxed to a primitive float.
            RatingBarBindingAdapter.setRating(this.ratingBar, viewModelRating);
        }
        if ((dirtyFlags & 0x30010000000L) != 0) {
            // One integer from field 28 sets four views to the same visibility.
            this.ratingBar.setVisibility(viewModelRatingVisibility);
            this.errorText.setVisibility(viewModelRatingVisibility);
            this.footerLayout.setVisibility(viewModelRatingVisibility);
            this.separator5.setVisibility(viewModelRatingVisibility);
        }
        if ((dirtyFlags & 0x30100000000L) != 0) {
            TextViewBindingAdapter.setText(this.reviewTitleText, viewModelReviewTitleText);
        }
        if ((dirtyFlags & 0x30000000040L) != 0) {
            TextViewBindingAdapter.setText(this.moreReviewText, viewModelMoreReviewText);
        }
        if ((dirtyFlags & 0x30000000004L) != 0) {
            // The whole layout's visibility follows the integer from stampCount, and a missing
            // model gives 0, which shows it.
            this.rootLayout.setVisibility(viewModelContentVisibility);
        }
        if ((dirtyFlags & 0x30004000000L) != 0) {
            // Field 26 controls these three views' visibility, while the text of discountBadgeText
            // comes from field 35 and the text of couponCodeText from field 34.
            this.discountBadgeText.setVisibility(viewModelCouponVisibility);
            this.couponText.setVisibility(viewModelCouponVisibility);
            this.couponCodeText.setVisibility(viewModelCouponVisibility);
        }
        if ((dirtyFlags & 0x30800000000L) != 0) {
            TextViewBindingAdapter.setText(this.discountBadgeText, viewModelDiscountBadgeText);
        }
        if ((dirtyFlags & 0x30400000000L) != 0) {
            // The same couponDiscountText value is written to three views, so editing one binding
            // here affects all of them.
            TextViewBindingAdapter.setText(this.couponCodeText, viewModelActionText);
            TextViewBindingAdapter.setText(this.buyText, viewModelActionText);
            TextViewBindingAdapter.setText(this.notice4Text, viewModelActionText);
        }
        if ((dirtyFlags & 0x32000000000L) != 0) {
            TextViewBindingAdapter.setText(this.optionText, viewModelOptionText);
        }
        if ((dirtyFlags & 0x30000004000L) != 0) {
            this.loadingBar.setVisibility(viewModelLoadingVisibility);
        }
        if ((dirtyFlags & 0x30000001000L) != 0) {
            this.footerTitle.setVisibility(viewModelFooterTitleVisibility);
        }
        if ((dirtyFlags & 0x30000000010L) != 0) {
            TextViewBindingAdapter.setText(this.cartText, viewModelCartText);
        }
        if ((dirtyFlags & 0x30000100000L) != 0) {
            TextViewBindingAdapter.setText(this.shareText, viewModelShareText);
        }
        if ((dirtyFlags & 0x30000000100L) != 0) {
            TextViewBindingAdapter.setText(this.tagText, viewModelTagText);
        }
        if ((dirtyFlags & 0x30000000001L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, viewModelLabelText);
        }
        if ((dirtyFlags & 0x30000000400L) != 0) {
            TextViewBindingAdapter.setText(this.notice1Text, viewModelNotice1Text);
        }
        if ((dirtyFlags & 0x30000400000L) != 0) {
            this.notice2Text.setVisibility(viewModelNoticeVisibility);
            this.notice3Text.setVisibility(viewModelNoticeVisibility);
            // notice4Text also receives text from field 34 above. Its visibility from field 22 and
            // its text are set independently.
            this.notice4Text.setVisibility(viewModelNoticeVisibility);
        }
        if ((dirtyFlags & 0x30000002000L) != 0) {
            TextViewBindingAdapter.setText(this.notice2Text, viewModelNotice2Text);
        }
        if ((dirtyFlags & 0x30000000080L) != 0) {
            TextViewBindingAdapter.setText(this.notice5Text, viewModelNotice5Text);
        }
        if ((dirtyFlags & 0x30001000000L) != 0) {
            this.separator3.setVisibility(viewModelSeparator3Visibility);
        }
        if ((dirtyFlags & 0x30000020000L) != 0) {
            // Last write of the pass. Any bits set while this pass ran wait for the rebind that
            // their setters already requested.
            this.separator4.setVisibility(viewModelSeparator4Visibility);
        }
    }
}
