package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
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

  private long mDirtyFlags = -1;

  public ItemOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.ratingBar = (RatingBar) bindings[1];
    this.shareButton = (TextView) bindings[2];
    this.reorderButton = (TextView) bindings[3];
    this.brandLogo = (ImageView) bindings[4];
    this.arrowIcon = (ImageView) bindings[5];
    this.mboundView0 = (FrameLayout) bindings[0];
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
    if (BR.item == variableId) {
      setItem((PastOrderItemObservable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable PastOrderItemObservable item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Nullable
  public PastOrderItemObservable getItem() {
    return mItem;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
