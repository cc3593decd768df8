/*
 * Binds a store-location screen of 31 id'd views, passed to the superclass, to a
 * StoreLocationViewModel. titleText is filled from its locationName and descriptionText from its
 * addressText. Both are MutableLiveData observed through updateLiveDataRegistration under local
 * ids 0 and 1, so a new value reaches onFieldChange, sets that field's bit and on the next pass
 * updates only its own text view. setTabModel swaps the model and sets bit 0x4, which makes the
 * next pass re-read and re-register both fields.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import app.viewmodel.StoreLocationViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public class FragmentAllStoreBinding extends TabbedLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to the array slot that the constructor casts and passes to the superclass in
    // the same order; slot 0 is the root FrameLayout, and the 32 below is the root plus these 31
    // ids.
    sViewsWithIds.put(R.id.frameContainer, 1);
    sViewsWithIds.put(R.id.searchIcon, 2);
    sViewsWithIds.put(R.id.headerLayout, 3);
    sViewsWithIds.put(R.id.titleText, 4);
    sViewsWithIds.put(R.id.closeIcon, 5);
    sViewsWithIds.put(R.id.bottomLayout, 6);
    sViewsWithIds.put(R.id.tabsContainer, 7);
    sViewsWithIds.put(R.id.actionLayout, 8);
    sViewsWithIds.put(R.id.cartIcon, 9);
    sViewsWithIds.put(R.id.favoriteIcon, 10);
    sViewsWithIds.put(R.id.shareIcon, 11);
    sViewsWithIds.put(R.id.menuIcon, 12);
    sViewsWithIds.put(R.id.footerContainer, 13);
    sViewsWithIds.put(R.id.tabLayout, 14);
    sViewsWithIds.put(R.id.toolbarLayout, 15);
    sViewsWithIds.put(R.id.priceContainer, 16);
    sViewsWithIds.put(R.id.contentLayout, 17);
    sViewsWithIds.put(R.id.divider, 18);
    sViewsWithIds.put(R.id.progressBar, 19);
    sViewsWithIds.put(R.id.emptyLayout, 20);
    sViewsWithIds.put(R.id.shimmerLayout, 21);
    sViewsWithIds.put(R.id.badgeIcon, 22);
    sViewsWithIds.put(R.id.nameText, 23);
    sViewsWithIds.put(R.id.priceText, 24);
    sViewsWithIds.put(R.id.oldPriceText, 25);
    sViewsWithIds.put(R.id.descriptionText, 26);
    sViewsWithIds.put(R.id.ratingText, 27);
    sViewsWithIds.put(R.id.countText, 28);
    sViewsWithIds.put(R.id.unitText, 29);
    sViewsWithIds.put(R.id.topDivider, 30);
    sViewsWithIds.put(R.id.bottomDivider, 31);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1;

  public FragmentAllStoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }

  private FragmentAllStoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields, one for each LiveData registered in executeBindings.
    super(bindingComponent, root, 2
        , (FrameLayout) bindings[1]
        , (ImageView) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (RPTextView) bindings[4]
        , (ImageView) bindings[5]
        , (ConstraintLayout) bindings[6]
        , (LinearLayout) bindings[7]
        , (ConstraintLayout) bindings[8]
        , (ImageView) bindings[9]
        , (ImageView) bindings[10]
        , (ImageView) bindings[11]
        , (ImageView) bindings[12]
        , (LinearLayout) bindings[13]
        , (TabLayout) bindings[14]
        , (RelativeLayout) bindings[15]
        , (LinearLayout) bindings[16]
        , (ConstraintLayout) bindings[17]
        , (View) bindings[18]
        , (ProgressBar) bindings[19]
        , (ConstraintLayout) bindings[20]
        , (ShimmerFrameLayout) bindings[21]
        , (ImageView) bindings[22]
        , (RPTextView) bindings[23]
        , (RPTextView) bindings[24]
        , (RPTextView) bindings[25]
        , (RPTextView) bindings[26]
        , (RPTextView) bindings[27]
        , (RPTextView) bindings[28]
        , (RPTextView) bindings[29]
        , (View) bindings[30]
        , (View) bindings[31]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is part of both masks, 0xd and 0xe, so a full rebind sets both texts.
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
    if (BR.tabModel == variableId) {
      setTabModel((StoreLocationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTabModel(@Nullable StoreLocationViewModel tabModel) {
    this.tabModel = tabModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.tabModel);
    super.requestRebind();
  }

  /**
   * Dirty bits: 0x1 tabModel.locationName, 0x2 tabModel.addressText, 0x4 tabModel, 0x8 a full
   * rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any other field id or local id leaves the flags untouched and returns false. Example: an
    // addressText change comes in as local id 1 and gives flags 0x2, so only the 0xe block runs in
    // the next pass.
    if (fieldId == BR._all && (localFieldId == 0 || localFieldId == 1)) {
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
      // The flags are taken and cleared under the lock, so a LiveData update that arrives mid-pass
      // sets new bits for the following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    StoreLocationViewModel tabModel = this.tabModel;
    MutableLiveData<String> tabModelLocationName = null;
    MutableLiveData<String> tabModelAddressText = null;
    // 0xd covers locationName, tabModel and full rebind. With no tabModel, null is registered and
    // the title is set to null.
    if ((dirtyFlags & 0xdL) != 0) {
      if (tabModel != null) {
        // tabModel.locationName
        tabModelLocationName = tabModel.locationName;
      }
      // LiveData registrations only receive updates once the binding has a lifecycle owner;
      // without one, the text is set here but later values do not arrive.
      updateLiveDataRegistration(0, tabModelLocationName);
      // getValue can be null even when the LiveData exists, for example before any value is set,
      // and setText then receives null.
      TextViewBindingAdapter.setText(this.titleText, tabModelLocationName != null ? tabModelLocationName.getValue() : null);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      if (tabModel != null) {
        // tabModel.addressText
        tabModelAddressText = tabModel.addressText;
      }
      // Re-pointing slot 1 at the current model's addressText means a LiveData from a previous
      // model no longer updates descriptionText.
      updateLiveDataRegistration(1, tabModelAddressText);
      TextViewBindingAdapter.setText(this.descriptionText, tabModelAddressText != null ? tabModelAddressText.getValue() : null);
    }
  }
}
