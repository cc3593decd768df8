/*
 * Fills three text views of the balance-details layout from a GetBalanceResponse. The constructor
 * maps the layout's fifteen views into an array, passes them to the superclass in field order and
 * starts a first bind through invalidateAll. setBalance and invalidateAll each set a bit in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock. If either bit is set, it reads the activation barcode number, purchase date and expiry
 * date and writes them to valueText, label3Text and expiryText.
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

public class BalanceDetailBindingImpl extends BalanceDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps layout ids to array slots for views that have an id but no binding expression. Slots 0
    // to 3 are absent because those four views are located by their binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.row1Layout, 4);
    sViewsWithIds.put(R.id.label1Text, 5);
    sViewsWithIds.put(R.id.row2Layout, 6);
    sViewsWithIds.put(R.id.label4Text, 7);
    sViewsWithIds.put(R.id.label5Text, 8);
    sViewsWithIds.put(R.id.label2Text, 9);
    sViewsWithIds.put(R.id.purchaseText, 10);
    sViewsWithIds.put(R.id.label7Text, 11);
    sViewsWithIds.put(R.id.label8Text, 12);
    sViewsWithIds.put(R.id.activationText, 13);
    sViewsWithIds.put(R.id.label6Text, 14);
  }

  /**
   * Bit set of pending work: 0x2 means the balance changed and 0x8 means everything is invalid.
   * Starting at -1 makes hasPendingBindings report true until the first executeBindings clears it.
   */
  private long dirtyFlags = -1L;

  public BalanceDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fifteen is the array size; the private constructor reads every index from 0 to 14.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private BalanceDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are cast into the superclass parameter order. detailsLayout comes from slot 0,
    // valueText from 1, label3Text from 2 and expiryText from 3; the rest come from the id table
    // above.
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[0],
        (TextView) bindings[13],
        (TextView) bindings[10],
        (TextView) bindings[3],
        (TextView) bindings[5],
        (TextView) bindings[1],
        (TextView) bindings[9],
        (TextView) bindings[2],
        (TextView) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[14],
        (TextView) bindings[11],
        (TextView) bindings[12],
        (LinearLayout) bindings[4],
        (LinearLayout) bindings[6]);
    // Clears the binding tags that were used to locate these four views, so the tags do not stay
    // on them.
    this.detailsLayout.setTag(null);
    this.expiryText.setTag(null);
    this.valueText.setTag(null);
    this.label3Text.setTag(null);
    // Attaches this binding to the root view so it can be looked up from that view later.
    setRootTag(root);
    // Schedules the first pass, so the three text views are filled even before any balance is set.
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
      // Assigns rather than ORs. 8 alone is enough, because every bound view is guarded by the
      // combined mask 0xa.
      dirtyFlags = 8L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.balance is recognised; any other id returns false and changes nothing. A value of
    // another type makes the cast throw ClassCastException.
    if (BR.balance == variableId) {
      setBalance((GetBalanceResponse) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }


  /**
   * Returns false because this binding registers no observed fields (local field count 0).
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setBalance(@Nullable GetBalanceResponse balance) {
    this.balance = balance;
    synchronized (this) {
      // ORed in, so a pending full invalidate (0x8) is not lost.
      dirtyFlags |= 0x2L;
    }
    // Listeners on this binding are told of the change before the rebind is requested.
    notifyPropertyChanged(BR.balance);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copies and zeroes the flags in one locked step. A setBalance that arrives during this pass
      // sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String ownerBalanceExpiryDateIsNullExpiryTextTextContent = null;
    java.lang.String ownerBalancePurchaseDateIsNullPurchaseTextContent = null;
    java.lang.String ownerBalanceActivationBarcodeNumber = null;
    java.lang.String ownerBalanceActivationBarcodeNumberToString = null;
    java.lang.String ownerBalancePurchaseDate = null;
    boolean ownerBalancePurchaseDateIsNull = false;
    boolean ownerBalanceExpiryDateIsNull = false;
    java.lang.String ownerBalanceExpiryDate = null;

    GetBalanceResponse owner = balance;
    // 0xa is 0x8 | 0x2, so values are recomputed after invalidateAll or setBalance. With neither
    // bit set, nothing is read or written.
    if ((dirtyFlags & 0xaL) != 0) {

      // With a null balance all three values stay null. String.valueOf then turns the barcode
      // number into the text "null", while both dates become empty strings below.
      if (owner != null) {
        // read owner.activationBarcodeNumber
        ownerBalanceActivationBarcodeNumber = owner.getActivationBarcodeNumber();
        // read owner.purchaseDate
        ownerBalancePurchaseDate = owner.getPurchaseDate();
        // read owner.expiryDate
        ownerBalanceExpiryDate = owner.getExpiryDate();
      }


      // read String.valueOf(owner.activationBarcodeNumber)
      ownerBalanceActivationBarcodeNumberToString = String.valueOf(
          ownerBalanceActivationBarcodeNumber);
      // read owner.purchaseDate == null
      ownerBalancePurchaseDateIsNull = (ownerBalancePurchaseDate) == (null);
      // read owner.expiryDate == null
      ownerBalanceExpiryDateIsNull = (ownerBalanceExpiryDate) == (null);
      if ((dirtyFlags & 0xaL) != 0) {
        if (ownerBalancePurchaseDateIsNull) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
      if ((dirtyFlags & 0xaL) != 0) {
        if (ownerBalanceExpiryDateIsNull) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }
    }

    // Example: a null purchase date becomes "", so the label is cleared rather than showing the
    // word null; a non-null date such as "01/02" is shown unchanged.
    if ((dirtyFlags & 0xaL) != 0) {

      // read (owner.expiryDate == null) ? "" : owner.expiryDate
      ownerBalanceExpiryDateIsNullExpiryTextTextContent =
          (ownerBalanceExpiryDateIsNull) ? ("") : (ownerBalanceExpiryDate);
      // read (owner.purchaseDate == null) ? "" : owner.purchaseDate
      ownerBalancePurchaseDateIsNullPurchaseTextContent =
          (ownerBalancePurchaseDateIsNull) ? ("") : (ownerBalancePurchaseDate);
    }
    // batch finished
    if ((dirtyFlags & 0xaL) != 0) {

      // The expiry date goes to expiryText, the barcode number to valueText and the purchase date
      // to label3Text. purchaseText and the other views are not written by this binding.
      TextViewBindingAdapter.setText(this.expiryText, ownerBalanceExpiryDateIsNullExpiryTextTextContent);
      TextViewBindingAdapter.setText(this.valueText, ownerBalanceActivationBarcodeNumberToString);
      TextViewBindingAdapter.setText(this.label3Text, ownerBalancePurchaseDateIsNullPurchaseTextContent);
    }
  }
}
