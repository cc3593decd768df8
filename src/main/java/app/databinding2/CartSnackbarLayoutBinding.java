/*
 * Binds a cart snackbar layout to a CartSnackbarViewModel. Four ObservableInt visibilities drive
 * cartLayout, checkoutLayout, emptyLayout and addPhotoButton, and an ObservableField<String> price
 * sets actionButton's text. Seven child views are found by id and exposed as public fields. Each
 * observable is registered as a local field whose change sets its own dirty bit, so
 * executeBindings refreshes only that view. A new model or a full invalidate refreshes all five.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import app.cart2.CartSnackbarViewModel;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;

public class CartSnackbarLayoutBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids map to slots 1 to 7 and the root takes slot 0, hence the 8 slots in mapBindings. The
    // constructor reads the fields from these slots by index.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.itemCountText, 1);
    sViewsWithIds.put(R.id.emptyLayout, 2);
    sViewsWithIds.put(R.id.secondaryActionButton, 3);
    sViewsWithIds.put(R.id.closeButton, 4);
    sViewsWithIds.put(R.id.checkoutButton, 5);
    sViewsWithIds.put(R.id.viewCartButton, 6);
    sViewsWithIds.put(R.id.actionButton, 7);
  }

  @NonNull
  public final TextView itemCountText;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ConstraintLayout cartLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout checkoutLayout;

  @NonNull
  public final ImageView addPhotoButton;

  @NonNull
  public final TextView actionButton;

  @Nullable
  private CartSnackbarViewModel mViewModel;

  // views
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Bits 0x1 to 0x10 are local fields 0 to 4 (cart, checkout, empty, badge, price). 0x20 marks a
   * new view model and 0x40 a full invalidate.
   */
  private long mDirtyFlags = -1;

  public CartSnackbarLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private CartSnackbarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 local fields: the cart, checkout, empty and badge visibilities and the price text.
    super(bindingComponent, root, 5);
    this.itemCountText = (TextView) bindings[1];
    this.emptyLayout = (LinearLayout) bindings[2];
    this.cartLayout = (ConstraintLayout) bindings[3];
    this.closeButton = (ImageView) bindings[4];
    this.checkoutLayout = (LinearLayout) bindings[5];
    this.addPhotoButton = (ImageView) bindings[6];
    this.actionButton = (TextView) bindings[7];
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x40 is in every mask in executeBindings, so this one bit refreshes all five views.
      mDirtyFlags = 0x40L;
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
    if (BR.viewModel == variableId) {
      setViewModel((CartSnackbarViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable CartSnackbarViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x20 is also in every mask, so a new model re-reads all five observables.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public CartSnackbarViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Accepts only slots 0 to 4 with a BR._all report. For example, a checkout visibility change
    // arrives as slot 1 and sets 1L << 1 = 0x2, so only the 0x62 block runs.
    if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 5) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The snapshot is taken and cleared under the lock, so changes raised while binding set
      // fresh bits for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CartSnackbarViewModel viewModel = mViewModel;
    // Each state's layout follows its visibility in the view model (mode 1 shows the badge's view
    // cart button, mode 2 the cart layout, mode 4 checkout, a reset the empty layout).
    if ((dirtyFlags & 0x61L) != 0) {
      ObservableInt cart = viewModel != null ? viewModel.getCartVisibility() : null;
      // Points slot 0 at the current observable, or drops it when null, so a replaced model no
      // longer marks this binding dirty.
      updateRegistration(0, cart);
      // With no model or observable, the layout is set to GONE instead of keeping its last
      // visibility.
      this.cartLayout.setVisibility(cart != null ? cart.get() : View.GONE);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      ObservableInt checkout = viewModel != null ? viewModel.getCheckoutVisibility() : null;
      updateRegistration(1, checkout);
      this.checkoutLayout.setVisibility(checkout != null ? checkout.get() : View.GONE);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      ObservableInt empty = viewModel != null ? viewModel.getEmptyVisibility() : null;
      updateRegistration(2, empty);
      // Like the other visibility blocks, this falls back to GONE when no observable is available.
      this.emptyLayout.setVisibility(empty != null ? empty.get() : View.GONE);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      ObservableInt badge = viewModel != null ? viewModel.getBadgeVisibility() : null;
      updateRegistration(3, badge);
      // The badge visibility controls addPhotoButton.
      this.addPhotoButton.setVisibility(badge != null ? badge.get() : View.GONE);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      ObservableField<String> price = viewModel != null ? viewModel.getPriceText() : null;
      updateRegistration(4, price);
      // With no model or no price, the text is set to null.
      TextViewBindingAdapter.setText(this.actionButton, price != null ? price.get() : null);
    }
  }
}
