/*
 * Binds a coupon list item card to a CouponItemViewModel. The item's title and validity text are
 * ObservableFields; each is registered as a local field so that a change to either one marks only
 * its own dirty bit. executeBindings uses the bits to decide which of the two texts to refresh.
 * Setting a new item, or invalidating, refreshes both texts and re-registers both observables.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.coupon2.CouponItemViewModel;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;

public class ItemAvailableCouponsBinding extends CardTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Only slots 3 to 5 have ids. Slots 1 and 2 are bound views that mapBindings finds through the
    // tags the layout gives them, and slot 0 is the CardView root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 3);
    sViewsWithIds.put(R.id.priceText, 4);
    sViewsWithIds.put(R.id.detailText, 5);
  }

  // 0x1 item.titleText, 0x2 item.validityText, 0x4 item, 0x8 invalidate all
  private long mDirtyFlags = -1;

  public ItemAvailableCouponsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemAvailableCouponsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: field 0 is item.titleText and field 1 is item.validityText, matching the
    // bit shifts in onFieldChange.
    super(bindingComponent, root, 2
        , (TextView) bindings[1]
        , (CardView) bindings[0]
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        );
    // The root and the two bound text views carried binding tags used for lookup; clearing them
    // returns the tags to normal use.
    this.cardView.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 forces both text blocks in executeBindings to run, because both masks include it.
      mDirtyFlags = 0x8L;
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
    if (BR.item == variableId) {
      setItem((CouponItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable CouponItemViewModel Item) {
    this.item = Item;
    synchronized(this) {
      // 0x4 is part of both masks 0xd and 0xe, so a new item refreshes title and validity
      // together.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a whole-value change of one of the two observables counts. The field id becomes the
    // bit: 0 sets 0x1 and 1 sets 0x2.
    if (localFieldId <= 1 && fieldId == BR._all) {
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
    // Takes and clears the flags in one locked step, so a change that arrives during the rebind
    // sets fresh bits and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CouponItemViewModel item = this.item;
    ObservableField<String> itemTitleText = null;
    ObservableField<String> itemValidityText = null;
    // 0xd is 0x8, 0x4 and 0x1 together. For example, when only the title observable fires, the
    // flags are 0x1, so this block runs and the validity block below (0xe) is skipped.
    if ((dirtyFlags & 0xdL) != 0) {
      if (item != null) {
        // read item.titleText
        itemTitleText = item.getTitleText();
      }
      // Re-registers field 0 against the current title observable. When the item is null, this
      // passes null and stops watching the old one.
      updateRegistration(0, itemTitleText);
      // With a null item or null field, the text is set to null, which clears the view.
      TextViewBindingAdapter.setText(this.titleText, itemTitleText != null ? itemTitleText.get() : null);
    }
    // 0xe is 0x8, 0x4 and 0x2 together; a title-only change (0x1) does not enter here.
    if ((dirtyFlags & 0xeL) != 0) {
      if (item != null) {
        // read item.validityText
        itemValidityText = item.getValidityText();
      }
      updateRegistration(1, itemValidityText);
      TextViewBindingAdapter.setText(this.subtitleText, itemValidityText != null ? itemValidityText.get() : null);
    }
  }
}
