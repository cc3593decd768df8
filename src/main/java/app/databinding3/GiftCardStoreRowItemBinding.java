/*
 * Holds typed references to the image, layout, name, purchase type and two marketing text views of
 * a store list row. No variables are bound and no data is observed, so rebinding only clears the
 * dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lanvilor.clubapparel.R;

public class GiftCardStoreRowItemBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Gives each named view its slot in the bindings array; slot 0 is the root FrameLayout, which
    // makes the 7 slots passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardImage, 1);
    sViewsWithIds.put(R.id.cardLayout, 2);
    sViewsWithIds.put(R.id.cardNameText, 3);
    sViewsWithIds.put(R.id.purchaseTypeText, 4);
    sViewsWithIds.put(R.id.marketingContent01Text, 5);
    sViewsWithIds.put(R.id.marketingContent02Text, 6);
  }

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView cardNameText;

  @NonNull
  public final TextView purchaseTypeText;

  @NonNull
  public final TextView marketingContent01Text;

  @NonNull
  public final TextView marketingContent02Text;

  // views
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1;

  public GiftCardStoreRowItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private GiftCardStoreRowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots, so nothing is registered and onFieldChange always returns false.
    super(bindingComponent, root, 0);
    this.cardImage = (ImageView) bindings[1];
    this.cardLayout = (ConstraintLayout) bindings[2];
    this.cardNameText = (TextView) bindings[3];
    this.purchaseTypeText = (TextView) bindings[4];
    this.marketingContent01Text = (TextView) bindings[5];
    this.marketingContent02Text = (TextView) bindings[6];
    this.mboundView0 = (FrameLayout) bindings[0];
    // The root's tag is cleared once the root is held in mboundView0.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets bit 0x1 and schedules a pass, which does nothing but clear that bit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // Accepts every id and stores nothing, since there are no variable fields.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no views to update; clearing the flags ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
