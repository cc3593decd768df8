/*
 * Holds the views of an add-on product row: the 17 mapped views are cast and handed to
 * ListItemBinding, and the root layout is kept here. A ProductViewModel can be set as listState,
 * which sets a dirty bit and requests a rebind. executeBindings writes nothing to the views and
 * registers no observable; it only clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.cart2.ProductViewModel;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public class ListItemBindingImpl extends ListItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 17, cast in this order by the constructor. Slot 0 is the root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.addonItemImage, 1);
    sViewsWithIds.put(R.id.addonItemAddRow, 2);
    sViewsWithIds.put(R.id.addonItemMinus, 3);
    sViewsWithIds.put(R.id.addonItemDeliveryText, 4);
    sViewsWithIds.put(R.id.addonItemCounterRow, 5);
    sViewsWithIds.put(R.id.addonItemDiscountRow, 6);
    sViewsWithIds.put(R.id.addonItemNameText, 7);
    sViewsWithIds.put(R.id.addonItemPriceRow, 8);
    sViewsWithIds.put(R.id.addonItemOriginalPrice, 9);
    sViewsWithIds.put(R.id.addonItemPriceText, 10);
    sViewsWithIds.put(R.id.addonItemCard, 11);
    sViewsWithIds.put(R.id.addonItemQuantityRow, 12);
    sViewsWithIds.put(R.id.addonItemProgress, 13);
    sViewsWithIds.put(R.id.addonItemQuantityText, 14);
    sViewsWithIds.put(R.id.addonItemPlus, 15);
    sViewsWithIds.put(R.id.addonItemVegIcon, 16);
    sViewsWithIds.put(R.id.addonItemStatusText, 17);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public ListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 slots: the root plus the 17 mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local observable slots, since no field of listState is registered.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[2]
        , (ImageView) bindings[3]
        , (RPTextView) bindings[4]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[6]
        , (RPTextView) bindings[7]
        , (LinearLayout) bindings[8]
        , (RPTextView) bindings[9]
        , (RPTextView) bindings[10]
        , (CardView) bindings[11]
        , (LinearLayout) bindings[12]
        , (ProgressBar) bindings[13]
        , (RPTextView) bindings[14]
        , (ImageView) bindings[15]
        , (ImageView) bindings[16]
        , (RPTextView) bindings[17]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit; 0x1 belongs to listState.
      mDirtyFlags = 0x2L;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.listState is accepted; any other id returns false.
    if (BR.listState == variableId) {
      setListState((ProductViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListState(@Nullable ProductViewModel listState) {
    // listState is inherited rather than declared here.
    this.listState = listState;
    synchronized(this) {
      // Sets bit 0x1, so hasPendingBindings reports true until the next pass clears it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listState);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With nothing registered, no field change can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags, whether they came from setListState or invalidateAll. No view is
    // touched, so a pass only leaves hasPendingBindings false.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
