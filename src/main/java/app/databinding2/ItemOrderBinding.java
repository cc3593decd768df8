/*
 * Binds one past-order row. When an order item is set, the binding reads the item's observable
 * fields and the date's LiveData, and writes them out as text, visibility and a rating. Each of
 * those sources is registered, so a later change marks the binding dirty again through
 * onFieldChange. setItem and invalidateAll set a dirty bit and request a rebind. executeBindings
 * then takes and clears the flags under the lock, and rewrites every bound view if any flag was
 * set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.pastorder.PastOrderItemObservable;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;

public class ItemOrderBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each id'd view to its slot in the array that mapBindings fills. The constructor casts
    // the same indices, so the numbers here and there must stay in step.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ratingBar, 1);
    sViewsWithIds.put(R.id.shareButton, 2);
    sViewsWithIds.put(R.id.reorderButton, 3);
    sViewsWithIds.put(R.id.brandLogo, 4);
    sViewsWithIds.put(R.id.arrowIcon, 5);
  }

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView reorderButton;

  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final ImageView arrowIcon;

  @Nullable
  private PastOrderItemObservable mItem;

  // views
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Slots 6 to 14: transaction label, date, store, status, amount, currency, earned points, burned
   * points and free products of the item.
   */
  @NonNull
  private final TextView[] mboundTexts = new TextView[9];

  /**
   * Starts with all bits set until the constructor's invalidateAll replaces it with the
   * full-rebind bit 0x8000.
   */
  private long mDirtyFlags = -1;

  public ItemOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 15 slots: 0 is the root frame, 1 to 5 are the views mapped above, and 6 to
    // 14 are the text views read into mboundTexts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ItemOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 12 is the count of local observable slots, one for each field id 0 to 11 that
    // executeBindings registers.
    super(bindingComponent, root, 12);
    this.ratingBar = (RatingBar) bindings[1];
    this.shareButton = (TextView) bindings[2];
    this.reorderButton = (TextView) bindings[3];
    this.brandLogo = (ImageView) bindings[4];
    this.arrowIcon = (ImageView) bindings[5];
    this.mboundView0 = (FrameLayout) bindings[0];
    // The root and each bound text view have their tag set to null once mapped; setRootTag then
    // tags the root for this binding.
    this.mboundView0.setTag(null);
    for (int i = 0; i < mboundTexts.length; i++) {
      // Text slot i is read from bindings[6 + i], so slot 1, the date, comes from bindings[7].
      this.mboundTexts[i] = (TextView) bindings[6 + i];
      this.mboundTexts[i].setTag(null);
    }
    setRootTag(root);
    // Marks everything dirty so the first pass fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. One bit is enough because executeBindings only checks whether the
      // flags are nonzero.
      mDirtyFlags = 0x8000L;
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
    // Only BR.item is accepted. Any other id returns false, telling the caller the variable does
    // not belong to this layout.
    if (BR.item == variableId) {
      setItem((PastOrderItemObservable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable PastOrderItemObservable item) {
    // The field is written before the lock. executeBindings reads mItem only after it has taken
    // the flags.
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x4000L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Nullable
  public PastOrderItemObservable getItem() {
    return mItem;
  }

  /**
   * Local fields 0 to 11 are the item's observables as executeBindings registers them; a change of
   * field n sets dirty bit n. Bit 0x4000 is the item, 0x8000 a full rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-object changes (BR._all) mark the binding dirty. For example, local field 9, the
    // store visibility, sets 1L << 9 = 0x200.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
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
    // The item is read once, so every getter below works on the same object even if setItem runs
    // meanwhile.
    PastOrderItemObservable item = mItem;
    // Nothing pending returns without touching views. Any nonzero value, whichever bits, leads to
    // the full rewrite below.
    if (dirtyFlags == 0) {
      return;
    }
    // Array position equals both the local field id and the mboundTexts slot. Position 1 stays
    // null because the date is a LiveData handled after the loop.
    ObservableField<String>[] texts = new ObservableField[] {
        item == null ? null : item.getTransactionLabel(), null, item == null ? null : item.getStoreInfo(),
        item == null ? null : item.getAppStatus(), item == null ? null : item.getBillAmount(), item == null ? null : item.getCurrency(),
        item == null ? null : item.getEarnPoints(), item == null ? null : item.getBurnPoints(), item == null ? null : item.getFreeProducts()};
    // Local field ids: texts at their slot (0-8, the date's LiveData at 1), then the store's
    // visibility (9), the rating (10) and the rating bar's visibility (11).
    for (int i = 0; i < texts.length; i++) {
      // Slot 1 is skipped so id 1 is registered only by updateLiveDataRegistration for the date.
      if (i != 1) {
        updateRegistration(i, texts[i]);
        // A missing item or field writes null text.
        TextViewBindingAdapter.setText(this.mboundTexts[i], texts[i] != null ? texts[i].get() : null);
      }
    }
    LiveData<String> itemOrderDate = item == null ? null : item.getOrderDate();
    updateLiveDataRegistration(1, itemOrderDate);
    TextViewBindingAdapter.setText(this.mboundTexts[1], itemOrderDate != null ? itemOrderDate.getValue() : null);
    ObservableInt itemStoreVisibility = item == null ? null : item.getStoreVisibility();
    updateRegistration(9, itemStoreVisibility);
    // With no item the value 0 is used, which equals View.VISIBLE.
    this.mboundTexts[2].setVisibility(itemStoreVisibility != null ? itemStoreVisibility.get() : 0);
    ObservableField<Float> itemRating = item == null ? null : item.getRatingBarVisibility();
    updateRegistration(10, itemRating);
    // safeUnbox turns a null Float into 0, so a missing rating shows an empty bar.
    RatingBarBindingAdapter.setRating(this.ratingBar, safeUnbox(itemRating != null ? itemRating.get() : null));
    ObservableInt itemRatingVisibility = item == null ? null : item.getRatingVisibility();
    updateRegistration(11, itemRatingVisibility);
    // As with the store text, a missing item leaves the rating bar at 0, View.VISIBLE.
    this.ratingBar.setVisibility(itemRatingVisibility != null ? itemRatingVisibility.get() : 0);
  }
}
