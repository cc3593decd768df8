/*
 * Fills a store detail row from a MenuItemViewModel. Name, address, rating, status, timing and
 * distance go into text views, the image path goes to MenuItemViewModel.bindLargeImage, and two
 * ObservableInts set the rating and distance visibility. Each of the nine observables owns a local
 * field id from 0 to 8 and the dirty bit of the same index; bit 9 marks a new model and bit 10 a
 * full rebind. setModel, invalidateAll and onFieldChange only set bits and ask for a rebind.
 * executeBindings later takes and clears the bits under the lock and refreshes just the views
 * whose mask matches.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel.MenuItemViewModel;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public class StoreDetailItemBindingImpl extends StoreDetailItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Lists the views found by id rather than by binding tag and gives each one its slot in the
    // array that mapBindings fills; slots 1 to 5 become the public fields of the base class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.storeInfoArrowIcon, 1);
    sViewsWithIds.put(R.id.storeInfoArabicView, 2);
    sViewsWithIds.put(R.id.storeInfoEnglishView, 3);
    sViewsWithIds.put(R.id.storeInfoCallButton, 4);
    sViewsWithIds.put(R.id.storeInfoDirectionsButton, 5);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final RPTextView mboundView6;

  @NonNull
  private final RPTextView mboundView7;

  @NonNull
  private final ImageView mboundView8;

  @NonNull
  private final RPTextView mboundView9;

  @NonNull
  private final RPTextView mboundView10;

  @NonNull
  private final RPTextView mboundView11;

  @NonNull
  private final RPTextView mboundView12;

  /**
   * Starts with every bit set, and the constructor's invalidateAll replaces it with the
   * full-rebind bit before any pass runs.
   */
  private long mDirtyFlags = -1;

  public StoreDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree into 13 slots: slot 0 is the root, 1 to 5 are the
    // id-mapped views and 6 to 12 are the views that executeBindings writes to.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private StoreDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 9 sizes the listener table for local field ids 0 to 8, one per observable read in
    // executeBindings.
    super(bindingComponent, root, 9
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag mapBindings used to find this view, so the view's tag no longer carries that
    // marker.
    this.mboundView0.setTag(null);
    this.mboundView6 = (RPTextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (RPTextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (ImageView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (RPTextView) bindings[9];
    this.mboundView9.setTag(null);
    this.mboundView10 = (RPTextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (RPTextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (RPTextView) bindings[12];
    this.mboundView12.setTag(null);
    // Stores this binding on the root view so it can be looked up from the view later.
    setRootTag(root);
    // Queues the first full pass, so the row shows model values, or nulls and default visibility,
    // even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: 0x400 alone is enough because every mask in executeBindings
      // includes it, so all nine blocks run on the next pass.
      mDirtyFlags = 0x400L;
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
    if (BR.model == variableId) {
      setModel((MenuItemViewModel) variable);
    }
    else {
      // Any id other than BR.model is refused with false and nothing is stored.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable MenuItemViewModel model) {
    this.model = model;
    synchronized(this) {
      // Bit 0x200 is part of all nine masks, so swapping the model, null included, refreshes every
      // view and moves each listener to the new model's observables.
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-object changes from the nine registered slots count, and the slot id is used
    // directly as the bit index: a change on slot 3, the rating, sets 1 << 3 = 0x8. Returning true
    // makes the base class request a rebind.
    if (localFieldId >= 0 && localFieldId <= 8 && fieldId == BR._all) {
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
      // Copying and clearing under the same lock means a change that lands while views are being
      // updated sets a fresh bit for the next pass instead of being wiped out.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MenuItemViewModel model = this.model;
    ObservableField<String> modelStoreName = null;
    ObservableField<String> modelStoreAddress = null;
    ObservableField<String> modelStoreImagePath = null;
    ObservableField<String> modelRating = null;
    ObservableInt modelRatingVisibility = null;
    ObservableField<String> modelStoreStatus = null;
    ObservableField<String> modelStoreTimingText = null;
    ObservableField<String> modelDistance = null;
    ObservableInt modelDistanceVisibility = null;

    // Each block runs for its own bit, a new model or a full rebind: 0x601 is 0x1 | 0x200 | 0x400.
    // If only the address changed, the flags are 0x2, so only the 0x602 block runs.
    if ((dirtyFlags & 0x601L) != 0) {
      if (model != null) {
        // read model.storeName
        modelStoreName = model.getStoreName();
      }
      // Registers slot 0 on the current observable, dropping any earlier one; with a null model
      // the observable is null and the slot is left without a listener.
      updateRegistration(0, modelStoreName);
      TextViewBindingAdapter.setText(this.mboundView6, modelStoreName != null ? modelStoreName.get() : null);
    }
    if ((dirtyFlags & 0x602L) != 0) {
      if (model != null) {
        // read model.storeAddress
        modelStoreAddress = model.getStoreAddress();
      }
      updateRegistration(1, modelStoreAddress);
      TextViewBindingAdapter.setText(this.mboundView7, modelStoreAddress != null ? modelStoreAddress.get() : null);
    }
    if ((dirtyFlags & 0x604L) != 0) {
      if (model != null) {
        // read model.storeImagePath
        modelStoreImagePath = model.getStoreImagePath();
      }
      updateRegistration(2, modelStoreImagePath);
      MenuItemViewModel.bindLargeImage(this.mboundView8, modelStoreImagePath != null ? modelStoreImagePath.get() : null);
    }
    if ((dirtyFlags & 0x608L) != 0) {
      if (model != null) {
        // read model.rating
        modelRating = model.getRating();
      }
      updateRegistration(3, modelRating);
      TextViewBindingAdapter.setText(this.mboundView9, modelRating != null ? modelRating.get() : null);
    }
    if ((dirtyFlags & 0x610L) != 0) {
      if (model != null) {
        // read model.ratingVisibility
        modelRatingVisibility = model.getRatingVisibility();
      }
      updateRegistration(4, modelRatingVisibility);
      // A missing model or observable falls back to 0, which is View.VISIBLE, so the rating stays
      // shown.
      this.mboundView9.setVisibility(modelRatingVisibility != null ? modelRatingVisibility.get() : 0);
    }
    if ((dirtyFlags & 0x620L) != 0) {
      if (model != null) {
        // read model.storeStatus
        modelStoreStatus = model.getStoreStatus();
      }
      updateRegistration(5, modelStoreStatus);
      TextViewBindingAdapter.setText(this.mboundView10, modelStoreStatus != null ? modelStoreStatus.get() : null);
    }
    if ((dirtyFlags & 0x640L) != 0) {
      if (model != null) {
        // read model.storeTimingText
        modelStoreTimingText = model.getStoreTimingText();
      }
      updateRegistration(6, modelStoreTimingText);
      TextViewBindingAdapter.setText(this.mboundView11, modelStoreTimingText != null ? modelStoreTimingText.get() : null);
    }
    if ((dirtyFlags & 0x680L) != 0) {
      if (model != null) {
        // read model.distance
        modelDistance = model.getDistance();
      }
      // The distance text is built from the value, one space and the km string from the view's
      // resources; its visibility is driven separately by bit 8.
      updateRegistration(7, modelDistance);
      // android:text="@{model.distance + ' ' + @string/km}"
      TextViewBindingAdapter.setText(this.mboundView12, (modelDistance != null ? modelDistance.get() : null) + " " + this.mboundView12.getResources().getString(R.string.km));
    }
    if ((dirtyFlags & 0x700L) != 0) {
      if (model != null) {
        // read model.distanceVisibility
        modelDistanceVisibility = model.getDistanceVisibility();
      }
      updateRegistration(8, modelDistanceVisibility);
      this.mboundView12.setVisibility(modelDistanceVisibility != null ? modelDistanceVisibility.get() : 0);
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): model.storeName
      flag 1 (0x2L): model.storeAddress
      flag 2 (0x4L): model.storeImagePath
      flag 3 (0x8L): model.rating
      flag 4 (0x10L): model.ratingVisibility
      flag 5 (0x20L): model.storeStatus
      flag 6 (0x40L): model.storeTimingText
      flag 7 (0x80L): model.distance
      flag 8 (0x100L): model.distanceVisibility
      flag 9 (0x200L): model
      flag 10 (0x400L): null
  flag mapping end*/
}
