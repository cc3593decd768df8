/*
 * Binds a product summary row for a ProductItemViewModel, with an included layout held as
 * footerBinding. Five observable fields supply the name, a combined currency and price string, and
 * the visibility of the add text and of the footer. Each group is recomputed only when its own
 * bits, the item bit or the full-rebind bit are set. Invalidation, pending checks and the
 * lifecycle owner are passed on to footerBinding, and its bindings run at the end of this row's
 * pass, so the row and its footer update together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel.ProductItemViewModel;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public class ItemSummaryBindingImpl extends ItemSummaryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 23 slots. The included layout is attached under the root at index 0 and fills slot 22, which
    // the constructor casts to ImageTextBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(23);
    sIncludes.setIncludes(0, new String[]{"cart_add_item_button_layout"}, new int[]{22}, new int[]{R.layout.cart_add_item_button_layout});
    sViewsWithIds = new SparseIntArray();
    // Ids mapped to slots 1 to 21, cast in this order by the constructor.
    sViewsWithIds.put(R.id.productListActionRow, 1);
    sViewsWithIds.put(R.id.productListBadgeRow, 2);
    sViewsWithIds.put(R.id.productListBodyRow, 3);
    sViewsWithIds.put(R.id.productListArrow, 4);
    sViewsWithIds.put(R.id.productListCard, 5);
    sViewsWithIds.put(R.id.productListHeaderRow, 6);
    sViewsWithIds.put(R.id.button_add, 7);
    sViewsWithIds.put(R.id.productListAddText, 8);
    sViewsWithIds.put(R.id.productListCustomizeText, 9);
    sViewsWithIds.put(R.id.productListDeliveryText, 10);
    sViewsWithIds.put(R.id.productListDeliveryTime, 11);
    sViewsWithIds.put(R.id.menuImage, 12);
    sViewsWithIds.put(R.id.productListPriceRow, 13);
    sViewsWithIds.put(R.id.productListVegIcon, 14);
    sViewsWithIds.put(R.id.productListDiscount, 15);
    sViewsWithIds.put(R.id.productListRoot, 16);
    sViewsWithIds.put(R.id.productListName, 17);
    sViewsWithIds.put(R.id.productListOriginalPrice, 18);
    sViewsWithIds.put(R.id.productListPrice, 19);
    sViewsWithIds.put(R.id.productListQuantity, 20);
    sViewsWithIds.put(R.id.productListStatus, 21);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public ItemSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private ItemSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 local observable slots, matching ids 0 to 4 registered in executeBindings.
    super(bindingComponent, root, 5
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[3]
        , (ImageView) bindings[4]
        , (CardView) bindings[5]
        , (ImageTextBinding) bindings[22]
        , (LinearLayout) bindings[6]
        , (RPTextView) bindings[7]
        , (RPTextView) bindings[8]
        , (RPTextView) bindings[9]
        , (RPTextView) bindings[10]
        , (RPTextView) bindings[11]
        , (ImageView) bindings[12]
        , (LinearLayout) bindings[13]
        , (ImageView) bindings[14]
        , (RPTextView) bindings[15]
        , (ConstraintLayout) bindings[16]
        , (RPTextView) bindings[17]
        , (RPTextView) bindings[18]
        , (RPTextView) bindings[19]
        , (RPTextView) bindings[20]
        , (RPTextView) bindings[21]
        );
    // Links footerBinding to this binding as its container.
    setContainedBinding(this.footerBinding);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
    }
    // The child is invalidated as well, so a full rebind also refreshes the included layout.
    footerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the footer counts as pending for the whole row.
    if (footerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((ProductItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ProductItemViewModel item) {
    // item is inherited rather than declared here.
    this.item = item;
    synchronized(this) {
      // 0x8 appears in every mask in executeBindings, so a new item refreshes all three groups.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included layout gets the same owner as this one.
    footerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId >= 0 && localFieldId <= 4 && fieldId == BR._all) {
      synchronized(this) {
        // Ids 0 to 2 map straight to 0x1, 0x2 and 0x4. Ids 3 and 4 skip the 0x8 and 0x10 bits
        // already used by item and full rebind: id 3 becomes 0x20 << 0 = 0x20, and id 4 becomes
        // 0x20 << 1 = 0x40.
        mDirtyFlags |= localFieldId <= 2 ? 1L << localFieldId : 0x20L << (localFieldId - 3);
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ProductItemViewModel item = this.item;
    ObservableField<String> itemProductName = null;
    ObservableField<String> itemCurrencyCode = null;
    ObservableField<String> itemPrice = null;
    // Dirty bits: 0x1 item.productName, 0x2 item.currencyCode, 0x4 item.price, 0x8 item, 0x10 a full rebind,
    // 0x20 item.addButtonVisibility, 0x40 item.counterVisibility.
    if ((dirtyFlags & 0x19L) != 0) {
      if (item != null) {
        itemProductName = item.getProductName();
      }
      updateRegistration(0, itemProductName);
      // A missing item or field shows null text.
      TextViewBindingAdapter.setText(this.nameText, itemProductName != null ? itemProductName.get() : null);
    }
    // 0x1e is currency 0x2, price 0x4, item 0x8 and full 0x10 combined. Currency and price share
    // one block because both feed the same text.
    if ((dirtyFlags & 0x1eL) != 0) {
      if (item != null) {
        itemCurrencyCode = item.getCurrencyCode();
        itemPrice = item.getPrice();
      }
      updateRegistration(1, itemCurrencyCode);
      updateRegistration(2, itemPrice);
      // A null field or value becomes an empty string. For example, currency "USD" with no price
      // builds "USD ", which trim reduces to "USD"; both missing gives "".
      String currency = itemCurrencyCode != null && itemCurrencyCode.get() != null ? itemCurrencyCode.get() : "";
      String price = itemPrice != null && itemPrice.get() != null ? itemPrice.get() : "";
      TextViewBindingAdapter.setText(this.priceText, (currency + " " + price).trim());
    }
    // 0x78 is item 0x8, full 0x10, add-button visibility 0x20 and counter visibility 0x40
    // combined.
    if ((dirtyFlags & 0x78L) != 0) {
      ObservableInt itemAddButtonVisibility = item != null ? item.getAddButtonVisibility() : null;
      ObservableInt itemCounterVisibility = item != null ? item.getCounterVisibility() : null;
      updateRegistration(3, itemAddButtonVisibility);
      updateRegistration(4, itemCounterVisibility);
      // With no item the add text stays VISIBLE and the footer stays GONE.
      this.addButtonText.setVisibility(itemAddButtonVisibility != null ? itemAddButtonVisibility.get() : View.VISIBLE);
      this.footerBinding.getRoot().setVisibility(itemCounterVisibility != null ? itemCounterVisibility.get() : View.GONE);
    }
    // Runs the footer's pending bindings after this row's own, on every pass, even one where none
    // of this row's groups were due.
    executeBindingsOn(footerBinding);
  }
}
