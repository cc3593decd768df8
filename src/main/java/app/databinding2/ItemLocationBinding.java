/*
 * Binds a recent-location row to a RecentLocationViewModel. setItem registers the item as observed
 * field 0. onChangeItem turns property notifications into dirty bits: 0x1 means the whole item,
 * 0x2 means location and 0x4 means selected, while 0x8 is "invalidate all". executeBindings reads
 * only what the bits call for: the place name and address go into the two text views, and the
 * selected state sets the third view's visibility.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel.RecentLocationViewModel;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;
import com.tt.reciproci.core.util.uiwidget.RPTextView;
import com.tt.reciproci.order.menu.data.model.RecentLocation;

public class ItemLocationBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No id map: all four bound views are found by the tags the layout assigns them.
    sViewsWithIds = null;
  }

  /**
   * Stored only through setItem, which also registers it; assigning the field directly would skip
   * change tracking.
   */
  @Nullable
  private RecentLocationViewModel mItem;

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final RPTextView mboundView1;

  @NonNull
  private final RPTextView mboundView2;

  @NonNull
  private final View mboundView3;

  private long mDirtyFlags = -1;

  public ItemLocationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, field 0, which holds the item so that its property changes reach
    // onFieldChange.
    super(bindingComponent, root, 1);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (RPTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (RPTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (View) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is in both masks 0xb and 0xd, so invalidating refreshes the texts and the visibility
      // together.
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
      setItem((RecentLocationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable RecentLocationViewModel item) {
    // Registers the new item as field 0 before storing it, replacing any listener on the previous
    // item. Passing null unregisters it.
    updateRegistration(0, item);
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Nullable
  public RecentLocationViewModel getItem() {
    return mItem;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((RecentLocationViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeItem(RecentLocationViewModel item, int fieldId) {
    // Maps each notification to one bit. A property id other than _all, location or selected
    // returns false and schedules nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.location) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.selected) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the flags atomically, so a change that arrives mid-pass marks new bits
      // for the next rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RecentLocationViewModel item = mItem;
    RecentLocation itemLocation = null;
    String itemLocationPlaceName = null;
    String itemLocationPlaceAddress = null;
    // These defaults apply when the item or location is null: both texts become null and
    // itemSelected stays false, which leaves the view VISIBLE.
    boolean itemSelected = false;
    int itemSelectedViewGONEViewVISIBLE = 0;

    if ((dirtyFlags & 0xfL) != 0) {
      // 0xb is 0x8, 0x2 and 0x1 together. A selected-only change (0x4) skips rereading the
      // location.
      if ((dirtyFlags & 0xbL) != 0) {
        if (item != null) {
          // read item.location
          itemLocation = item.getLocation();
        }
        if (itemLocation != null) {
          // read item.location.placeName
          itemLocationPlaceName = itemLocation.getPlaceName();
          // read item.location.placeAddress
          itemLocationPlaceAddress = itemLocation.getPlaceAddress();
        }
      }
      // 0xd is 0x8, 0x4 and 0x1 together. For example, if only selected fires, the flags are 0x4:
      // the texts stay untouched, and selected being true gives View.GONE for the third view.
      if ((dirtyFlags & 0xdL) != 0) {
        if (item != null) {
          // read item.selected
          itemSelected = item.isSelected();
        }
        // read item.selected ? View.GONE : View.VISIBLE
        itemSelectedViewGONEViewVISIBLE = itemSelected ? View.GONE : View.VISIBLE;
      }
    }
    // batch finished
    if ((dirtyFlags & 0xbL) != 0) {
      // Writes name and address together because both come from the same location read under mask
      // 0xb.
      TextViewBindingAdapter.setText(this.mboundView1, itemLocationPlaceName);
      TextViewBindingAdapter.setText(this.mboundView2, itemLocationPlaceAddress);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // The view is hidden when the item is selected and shown otherwise.
      this.mboundView3.setVisibility(itemSelectedViewGONEViewVISIBLE);
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): item.location
      flag 2 (0x4L): item.selected
      flag 3 (0x8L): null
  flag mapping end*/
}
