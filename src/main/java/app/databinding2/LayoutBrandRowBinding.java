/*
 * Binds a brand row. The eight mapped views are handed to GuidelineCardBinding, and a
 * BrandDetailViewModel set as priceState supplies a brand image URL. The URL's observable field is
 * registered as local field 0. A new priceState, a full invalidation or a change to that field
 * each lead executeBindings to pass the current URL to BrandDetailViewModel.loadBrandImage for the
 * thumbnail.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import app.coupon2.BrandDetailViewModel;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;

public class LayoutBrandRowBinding extends GuidelineCardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 8, cast in this order by the constructor. Slot 0 is the root frame.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_view, 1);
    sViewsWithIds.put(R.id.guideline, 2);
    sViewsWithIds.put(R.id.thumbnail, 3);
    sViewsWithIds.put(R.id.tvRewardAmount, 4);
    sViewsWithIds.put(R.id.tvRewardPoints, 5);
    sViewsWithIds.put(R.id.tvTitle, 6);
    sViewsWithIds.put(R.id.tvViewDetails, 7);
    sViewsWithIds.put(R.id.viewStub, 8);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1;

  public LayoutBrandRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root plus the eight mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private LayoutBrandRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 local observable slot, used for the brand image URL.
    super(bindingComponent, root, 1
        , (CardView) bindings[1]
        , (Guideline) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (View) bindings[8]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-rebind bit; 0x2 is priceState and 0x1 is its URL field.
      mDirtyFlags = 0x4L;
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
    // Only BR.priceState is accepted; any other id returns false.
    if (BR.priceState == variableId) {
      setPriceState((BrandDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPriceState(@Nullable BrandDetailViewModel priceState) {
    // priceState is inherited rather than declared here.
    this.priceState = priceState;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.priceState);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 with a whole-object change sets the URL bit 0x1; anything else returns
    // false.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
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
    BrandDetailViewModel priceState = this.priceState;
    ObservableField<String> priceStateBrandImageUrl = null;
    // Dirty bits: 0x1 priceState.brandImageUrl, 0x2 priceState, 0x4 a full rebind.
    if ((dirtyFlags & 0x7L) != 0) {
      if (priceState != null) {
        priceStateBrandImageUrl = priceState.getBrandImageUrl();
      }
      // When there is no priceState, registering null drops the old model's URL registration.
      updateRegistration(0, priceStateBrandImageUrl);
      // A null URL is passed when the model or its field is missing.
      BrandDetailViewModel.loadBrandImage(this.thumbnail, priceStateBrandImageUrl != null ? priceStateBrandImageUrl.get() : null);
    }
  }
}
