/*
 * Binds a gift card balance response to a detail screen. setBalance stores the response and marks
 * it dirty, and executeBindings later reads five values from it and writes text into five views.
 * One long, mDirtyFlags, is shared by the setters and executeBindings and guarded by synchronizing
 * on this. Bit 1 means the balance changed and bit 2 means everything must be rebound. The
 * constructor finds the views once from the root with mapBindings and hands them to
 * GiftCardBindingBase, which holds the view fields used here.
 */
package app.databinding3;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rp.giftcard.BR;

import com.rp.giftcard.data.model.response.GetBalanceResponse;

public class BalanceDetailBinding2 extends GiftCardBindingBase  {

    /**
     * No other layouts are included, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to fixed slots in the array that mapBindings fills; the ids cover slots 6
        // to 16, and these numbers must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.balance_header_layout, 6);
        sViewsWithIds.put(R.id.balance_header_text, 7);
        sViewsWithIds.put(R.id.balance_footer_layout, 8);
        sViewsWithIds.put(R.id.balance_footer_text, 9);
        sViewsWithIds.put(R.id.balance_note_text, 10);
        sViewsWithIds.put(R.id.balance_status_label, 11);
        sViewsWithIds.put(R.id.balance_amount_label, 12);
        sViewsWithIds.put(R.id.balance_caption_text, 13);
        sViewsWithIds.put(R.id.balance_value_text, 14);
        sViewsWithIds.put(R.id.balance_hint_text, 15);
        sViewsWithIds.put(R.id.balance_info_text, 16);
    }

    public BalanceDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count, so it must cover the highest slot, 16, with the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BalanceDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields are passed because no observable values are tracked; the order of the
        // casts must match the parameter order of the GiftCardBindingBase constructor.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            );
        // Clears the tags on the root and the five text views this class writes to, leaving those
        // tags free once the views are found.
        this.rootLayout.setTag(null);
        this.giftCardStatusView.setTag(null);
        this.expiryDateView.setTag(null);
        this.activationBarcodeView.setTag(null);
        this.purchaseDateView.setTag(null);
        this.purchaseTypeView.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Marks everything dirty so the first pass writes all five texts.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use; any nonzero bit means a pass is
        // still owed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets bit 2, the full-rebind bit, and replaces any other pending bits;
                // executeBindings masks with 3, so this bit alone triggers the full read.
                mDirtyFlags = 2;
        }
        requestRebind();
    }
    

    // Variable Setters

    @Override
    public void setBalance(@Nullable GetBalanceResponse Balance) {
        // The field is written before the flag is raised, so the next executeBindings sees the new
        // response; bit 1 marks it dirty, notifyPropertyChanged announces BR.balance and
        // requestRebind schedules the pass.
        this.mBalance = Balance;
        synchronized (this) {
            mDirtyFlags |= 1; // 0b1L
        }
        notifyPropertyChanged(BR.balance);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.balance; any other id changes nothing and returns false, and a
        // non-null value of another type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.balance == variableId) {
            setBalance((GetBalanceResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so a field change never
        // causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step, so a setBalance that arrives during this
        // pass raises a fresh bit and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        GetBalanceResponse balance = mBalance;
        long dirtyFlagsAll_2 = 0;
        String getBalanceResponseActivationBarcodeNumber_1 = null;
        boolean purchaseDateMissing = false;
        String balanceResponseGiftCardStatus_3 = null;
        String balanceResponseExpiryDate_4 = null;
        String barcodeText = null;
        boolean giftCardStatusMissing = false;
        boolean expiryDateMissing = false;
        boolean purchasedForSelf = false;
        String giftCardStatusText = null;
        String balanceResponseGiftCardPurchaseType_9 = null;
        String expiryDateText = null;
        String purchaseTypeText = null;
        String balanceResponsePurchaseDate_13 = null;
        String purchaseDateText = null;

        // Keeps bits 1 and 2: setBalance alone gives 1 & 3 = 1 and invalidateAll gives 2 & 3 = 2,
        // and either result rereads every value.
        dirtyFlagsAll_2 = dirtyFlags & 3;

        if (dirtyFlagsAll_2 != 0) {
            // A null balance leaves all five inputs null, so the status, purchase date, expiry and
            // purchase type texts come out empty.
            if (balance != null) {
                    // read balance.activationBarcodeNumber
                getBalanceResponseActivationBarcodeNumber_1 = balance.getActivationBarcodeNumber();
                    // read balance.giftCardStatus
                balanceResponseGiftCardStatus_3 = balance.getGiftCardStatus();
                    // read balance.purchaseDate
                balanceResponsePurchaseDate_13 = balance.getPurchaseDate();
                    // read balance.expiryDate
                balanceResponseExpiryDate_4 = balance.getExpiryDate();
                    // read balance.giftCardPurchaseType
                balanceResponseGiftCardPurchaseType_9 = balance.getGiftCardPurchaseType();
            }
            else {
                getBalanceResponseActivationBarcodeNumber_1 = null;
                balanceResponseGiftCardStatus_3 = null;
                balanceResponsePurchaseDate_13 = null;
                balanceResponseExpiryDate_4 = null;
                balanceResponseGiftCardPurchaseType_9 = null;
            }
            // read String.valueOf(balance.activationBarcodeNumber)
            barcodeText = String.valueOf(getBalanceResponseActivationBarcodeNumber_1);
                    // read balance.getGiftCardStatus() == null
                    giftCardStatusMissing = (balanceResponseGiftCardStatus_3) == (null);
                    // read balance.getPurchaseDate() == null
                    purchaseDateMissing = (balanceResponsePurchaseDate_13) == (null);
                    // read balance.getExpiryDate() == null
                    expiryDateMissing = (balanceResponseExpiryDate_4) == (null);
                if((dirtyFlagsAll_2) != 0) {
                    if(giftCardStatusMissing) {
                                dirtyFlags |= 0x200L;
                    } else  {
                                dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlagsAll_2) != 0) {
                    if(purchaseDateMissing) {
                                dirtyFlags |= 0x8L;
                    } else  {
                                dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlagsAll_2) != 0) {
                    if(expiryDateMissing) {
                                dirtyFlags |= 0x80L;
                    } else  {
                                dirtyFlags |= 0x40L;
                    }
                }
                    // read balance.giftCardPurchaseType.equalsIgnoreCase("self")
                if (balanceResponseGiftCardPurchaseType_9 != null) {
                    // equalsIgnoreCase is only called on a non-null type. For example, "SELF" or
                    // "self" makes this true and shows the purchase_type_self string from the
                    // view's resources, while "gift" or a null type shows an empty string.
                    purchasedForSelf = balanceResponseGiftCardPurchaseType_9.equalsIgnoreCase("self");
                }
                if((dirtyFlagsAll_2) != 0) {
                    if(purchasedForSelf) {
                                dirtyFlags |= 0x20L;
                    } else  {
                                dirtyFlags |= 0x10L;
                    }
                }
            // read the purchase type label, shown only for self purchases
            purchaseTypeText = ((purchasedForSelf) ? ((purchaseTypeView.getResources().getString(R.string.purchase_type_self))) : (""));
                    // read balance.getGiftCardStatus() == null ? "" : balance.giftCardStatus
                giftCardStatusText = ((giftCardStatusMissing) ? (("")) : ((balanceResponseGiftCardStatus_3)));
                    // read balance.purchaseDate == null ? "" : balance.purchaseDate
                purchaseDateText = ((purchaseDateMissing) ? ("") : (balanceResponsePurchaseDate_13));
                    // read balance.expiryDate == null ? "" : balance.expiryDate
                expiryDateText = ((expiryDateMissing) ? ("") : (balanceResponseExpiryDate_4));
        }
        // All five views are written together, and only when bit 1 or 2 was set; status, purchase
        // date and expiry fall back to an empty string when their value is null, so old text is
        // overwritten rather than kept.
        if ((dirtyFlagsAll_2) != 0) {
            TextViewBindingAdapter.setText(giftCardStatusView, giftCardStatusText);
            TextViewBindingAdapter.setText(expiryDateView, expiryDateText);
            TextViewBindingAdapter.setText(activationBarcodeView, barcodeText);
            TextViewBindingAdapter.setText(purchaseDateView, purchaseDateText);
            TextViewBindingAdapter.setText(purchaseTypeView, purchaseTypeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
