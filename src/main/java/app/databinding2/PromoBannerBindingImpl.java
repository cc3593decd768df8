/*
 * Binds a promo banner layout whose root LinearLayout holds twelve views found by id: texts,
 * images, a ConstraintLayout and a divider View. It takes one variable, bannerModel, of type
 * ReorderItemPresenter. The constructor casts array slots 1 to 12 to the view types the parent
 * expects. Setting bannerModel or invalidating raises a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits but writes nothing to the views. The views are
 * filled only by code that uses the exposed fields.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.pastorder.ReorderItemPresenter;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public class PromoBannerBindingImpl extends PromoBannerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to an array slot from 1 to 12. The constructor casts slots in this same order,
    // so reordering either side changes which view each parent field gets.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.promoTitleText, 1);
    sViewsWithIds.put(R.id.promoSubtitleText, 2);
    sViewsWithIds.put(R.id.promoBannerImage, 3);
    sViewsWithIds.put(R.id.promoCtaText, 4);
    sViewsWithIds.put(R.id.promoIconOne, 5);
    sViewsWithIds.put(R.id.promoIconTwo, 6);
    sViewsWithIds.put(R.id.promoLabelOne, 7);
    sViewsWithIds.put(R.id.promoLabelTwo, 8);
    sViewsWithIds.put(R.id.promoLabelThree, 9);
    sViewsWithIds.put(R.id.promoBannerLayout, 10);
    sViewsWithIds.put(R.id.promoFooterText, 11);
    sViewsWithIds.put(R.id.promoBannerDivider, 12);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Bit 0x1 means bannerModel changed and bit 0x2 means a full rebind.
   */
  private long mDirtyFlags = -1;

  public PromoBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: the root plus the twelve mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private PromoBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RPTextView) bindings[1]
        , (RPTextView) bindings[2]
        , (ImageView) bindings[3]
        , (RPTextView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (RPTextView) bindings[7]
        , (RPTextView) bindings[8]
        , (RPTextView) bindings[9]
        , (ConstraintLayout) bindings[10]
        , (RPTextView) bindings[11]
        , (View) bindings[12]
        );
    // Slot 0 is never listed in sViewsWithIds; mapBindings puts the root there.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BR.bannerModel == variableId) {
      setBannerModel((ReorderItemPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBannerModel(@Nullable ReorderItemPresenter bannerModel) {
    this.bannerModel = bannerModel;
    synchronized(this) {
      // The bit is OR-ed in under the lock, so flags pending from other changes stay set.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.bannerModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed under the lock. No view is updated from bannerModel in this
    // pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
