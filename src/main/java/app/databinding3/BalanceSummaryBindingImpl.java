/*
 * Fills three text views of the balance-summary layout from a GetBalanceResponse, using the same
 * dirty-flag cycle as the balance-details binding. setBalance sets 0x2, invalidateAll sets 0x8,
 * and executeBindings takes and clears the flags and acts when either is set. It reads the gift
 * card status, expiry date and activation barcode number. A null expiry date becomes an empty
 * string, and String.valueOf turns the barcode number into text.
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

public class BalanceSummaryBindingImpl extends BalanceSummaryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps ids to array slots. The summaryPurchaseText id fills slot 10, which becomes the
    // purchaseText field, and the purchaseText id fills slot 9, which becomes label1Text.
    sViewsWithIds.put(R.id.row1Layout, 4);
    sViewsWithIds.put(R.id.label1Text, 5);
    sViewsWithIds.put(R.id.row2Layout, 6);
    sViewsWithIds.put(R.id.summaryLabel4Text, 7);
    sViewsWithIds.put(R.id.summaryLabel5Text, 8);
    sViewsWithIds.put(R.id.purchaseText, 9);
    sViewsWithIds.put(R.id.summaryPurchaseText, 10);
    sViewsWithIds.put(R.id.label7Text, 11);
    sViewsWithIds.put(R.id.label8Text, 12);
    sViewsWithIds.put(R.id.activationText, 13);
    sViewsWithIds.put(R.id.label6Text, 14);
  }

  /**
   * Pending-work bits. The value is -1 until the first pass, so hasPendingBindings reports work
   * straight after construction.
   */
  private long dirtyFlags = -1L;

  public BalanceSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private BalanceSummaryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // valueText takes slot 2 and label3Text slot 1, the reverse of the details binding. Slots 0 to
    // 3 are not in the id table; they are located by their binding tags.
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[0],
        (TextView) bindings[13],
        (TextView) bindings[10],
        (TextView) bindings[3],
        (TextView) bindings[9],
        (TextView) bindings[2],
        (TextView) bindings[5],
        (TextView) bindings[1],
        (TextView) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[14],
        (TextView) bindings[11],
        (TextView) bindings[12],
        (LinearLayout) bindings[4],
        (LinearLayout) bindings[6]);
    // Removes the lookup tags from the four views that were found by tag.
    this.detailsLayout.setTag(null);
    this.expiryText.setTag(null);
    this.valueText.setTag(null);
    this.label3Text.setTag(null);
    setRootTag(root);
    // Forces an initial pass, so the three texts are set even before setBalance is called.
    invalidateAll();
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
    synchronized (this) {
      // 8 is the full-invalidate bit. Assigning it discards a pending 0x2, but 0x8 alone already
      // passes the 0xa mask.
      dirtyFlags = 8L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than BR.balance returns false. A value of another type makes the cast throw
    // ClassCastException.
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
    // No observable fields are registered, so there are no change events to handle.
    return false;
  }

  @Override
  public void setBalance(@Nullable GetBalanceResponse balance) {
    this.balance = balance;
    synchronized (this) {
      // ORed in, so a pending full invalidate survives.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.balance);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Reading and clearing under the lock lets a concurrent setBalance schedule another pass
      // rather than be dropped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String ownerExpiryDateIsNullValueTextTextContent = null;
    java.lang.String ownerActivationBarcodeNumber = null;
    java.lang.String ownerActivationBarcodeNumberToString = null;
    java.lang.String ownerGiftCardStatus = null;
    boolean ownerExpiryDateIsNull = false;
    java.lang.String ownerExpiryDate = null;

    GetBalanceResponse owner = balance;
    if ((dirtyFlags & 0xaL) != 0) {

      // A null balance leaves all three values null. label3Text then shows the text "null",
      // valueText gets an empty string, and expiryText is given null.
      if (owner != null) {
        // read owner.activationBarcodeNumber
        ownerActivationBarcodeNumber = owner.getActivationBarcodeNumber();
        // read owner.giftCardStatus
        ownerGiftCardStatus = owner.getGiftCardStatus();
        // read owner.expiryDate
        ownerExpiryDate = owner.getExpiryDate();
      }


      // read String.valueOf(owner.activationBarcodeNumber)
      ownerActivationBarcodeNumberToString = String.valueOf(
          ownerActivationBarcodeNumber);
      // read owner.expiryDate == null
      ownerExpiryDateIsNull = (ownerExpiryDate) == (null);
      if ((dirtyFlags & 0xaL) != 0) {
        if (ownerExpiryDateIsNull) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
    }

    // Example: a null expiry date yields ""; a non-null date passes through unchanged.
    if ((dirtyFlags & 0xaL) != 0) {

      // read (owner.expiryDate == null) ? "" : owner.expiryDate
      ownerExpiryDateIsNullValueTextTextContent =
          (ownerExpiryDateIsNull) ? ("") : (ownerExpiryDate);
    }
    // batch finished
    if ((dirtyFlags & 0xaL) != 0) {

      // The status goes into expiryText, the expiry date into valueText and the barcode number
      // into label3Text.
      TextViewBindingAdapter.setText(this.expiryText, ownerGiftCardStatus);
      TextViewBindingAdapter.setText(this.valueText, ownerExpiryDateIsNullValueTextTextContent);
      TextViewBindingAdapter.setText(this.label3Text, ownerActivationBarcodeNumberToString);
    }
  }
}
