/*
 * Binds a store list row. The 23 mapped views go to ShimmerListBinding's constructor, and a
 * StoreItemViewModel held in mModel supplies name, address and distance text. setModel and
 * invalidateAll set dirty bits and ask for a rebind. executeBindings then refreshes only the text
 * views whose bits are set, and re-registers the matching observable fields so a later change
 * returns through onFieldChange as that field's own bit. The three fields are handled separately:
 * a new address rewrites only subtitleText.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util3.StoreItemViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public class ItemStoreBinding extends ShimmerListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 23; slot 0 is the root frame. The order must match the cast order passed to the
    // superclass in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topLeftContainer, 1);
    sViewsWithIds.put(R.id.topRightContainer, 2);
    sViewsWithIds.put(R.id.bottomLeftContainer, 3);
    sViewsWithIds.put(R.id.bottomRightContainer, 4);
    sViewsWithIds.put(R.id.leftIcon, 5);
    sViewsWithIds.put(R.id.rightIcon, 6);
    sViewsWithIds.put(R.id.leftCard, 7);
    sViewsWithIds.put(R.id.rightCard, 8);
    sViewsWithIds.put(R.id.shimmerLayout, 9);
    sViewsWithIds.put(R.id.titleText, 10);
    sViewsWithIds.put(R.id.subtitleText, 11);
    sViewsWithIds.put(R.id.valueText, 12);
    sViewsWithIds.put(R.id.captionText, 13);
    sViewsWithIds.put(R.id.footerOneText, 14);
    sViewsWithIds.put(R.id.footerTwoText, 15);
    sViewsWithIds.put(R.id.footerThreeText, 16);
    sViewsWithIds.put(R.id.footerFourText, 17);
    sViewsWithIds.put(R.id.footerFiveText, 18);
    sViewsWithIds.put(R.id.footerSixText, 19);
    sViewsWithIds.put(R.id.footerSevenText, 20);
    sViewsWithIds.put(R.id.leftContainer, 21);
    sViewsWithIds.put(R.id.rightContainer, 22);
    sViewsWithIds.put(R.id.divider, 23);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1;

  public ItemStoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 24 slots: the root plus the 23 mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private ItemStoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 local observable slots: name at 0, address at 1, distance at 2.
    super(bindingComponent, root, 3
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (ConstraintLayout) bindings[7]
        , (ConstraintLayout) bindings[8]
        , (ShimmerFrameLayout) bindings[9]
        , (RPTextView) bindings[10]
        , (RPTextView) bindings[11]
        , (RPTextView) bindings[12]
        , (RPTextView) bindings[13]
        , (RPTextView) bindings[14]
        , (RPTextView) bindings[15]
        , (RPTextView) bindings[16]
        , (RPTextView) bindings[17]
        , (RPTextView) bindings[18]
        , (RPTextView) bindings[19]
        , (RPTextView) bindings[20]
        , (LinearLayout) bindings[21]
        , (LinearLayout) bindings[22]
        , (View) bindings[23]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is part of each of the three masks in executeBindings, so a full rebind rewrites all
      // three texts.
      mDirtyFlags = 0x10L;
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
    // Only BR.model is accepted; any other id returns false.
    if (BR.model == variableId) {
      setModel((StoreItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable StoreItemViewModel model) {
    // mModel is inherited rather than declared here. It is written before the flag is set under
    // the lock.
    this.mModel = model;
    synchronized(this) {
      // 0x8 appears in every mask in executeBindings, so a new model refreshes name, address and
      // distance.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids outside 0 to 2, or a change to a single property, return false. Example: a new distance
    // string on the registered field arrives as local id 2 and sets 1L << 2 = 0x4.
    if (localFieldId >= 0 && localFieldId <= 2 && fieldId == BR._all) {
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
    // Read once so all three blocks use the same model.
    StoreItemViewModel model = this.mModel;
    ObservableField<String> modelName = null;
    ObservableField<String> modelAddress = null;
    ObservableField<String> modelDistance = null;
    // Dirty bits: 0x1 model.name, 0x2 model.address, 0x4 model.distance, 0x8 model, 0x10 a full rebind.
    if ((dirtyFlags & 0x19L) != 0) {
      if (model != null) {
        modelName = model.getName();
      }
      // Registering null when there is no model drops the old registration in slot 0, so the
      // previous model's name no longer marks this binding dirty.
      updateRegistration(0, modelName);
      TextViewBindingAdapter.setText(this.titleText, modelName != null ? modelName.get() : null);
    }
    // 0x1a is address 0x2, model 0x8 and full 0x10 combined.
    if ((dirtyFlags & 0x1aL) != 0) {
      if (model != null) {
        modelAddress = model.getAddress();
      }
      updateRegistration(1, modelAddress);
      TextViewBindingAdapter.setText(this.subtitleText, modelAddress != null ? modelAddress.get() : null);
    }
    // 0x1c is distance 0x4, model 0x8 and full 0x10 combined.
    if ((dirtyFlags & 0x1cL) != 0) {
      if (model != null) {
        modelDistance = model.getDistance();
      }
      updateRegistration(2, modelDistance);
      // A missing model or field shows null text.
      TextViewBindingAdapter.setText(this.valueText, modelDistance != null ? modelDistance.get() : null);
    }
  }
}
