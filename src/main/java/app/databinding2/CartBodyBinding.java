/*
 * Binds a cart body layout to a CartViewModel. Two LiveData strings, couponText and discountText,
 * are pushed into two text views, and a tap on the coupon text calls the model's showProgress.
 * Four other views are found by id and exposed for callers. setViewModel or a LiveData change sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the flags
 * under the lock and refreshes only the texts whose bits are set. The click listener is attached
 * on a full invalidate.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.cart2.CartViewModel;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;
import com.tt.reciproci.generated.callback.OnClickListener;

public class CartBodyBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids map to binding slots 1 to 4. Slots 5 and 6, the coupon and discount views, are not in
    // this map and are located by mapBindings without an id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.productsTitle, 1);
    sViewsWithIds.put(R.id.productsRecycler, 2);
    sViewsWithIds.put(R.id.cartItemsRecycler, 3);
    sViewsWithIds.put(R.id.noteInput, 4);
  }

  @NonNull
  public final TextView productsTitle;

  @NonNull
  public final RecyclerView productsRecycler;

  @NonNull
  public final RecyclerView cartItemsRecycler;

  @NonNull
  public final EditText noteInput;

  /** The cart's coupon row: the applied coupon (hint "Apply coupon" while none); a tap opens the coupon list. */
  @NonNull
  public final TextView couponText;

  /** The coupon's discount in the bill. */
  @NonNull
  public final TextView discountText;

  @Nullable
  private CartViewModel mViewModel;

  // views
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Created once in the constructor with callback id 1, and routes taps back to onClicked.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  // 0x1 viewModel.couponText, 0x2 viewModel.discountText, 0x4 viewModel, 0x8 invalidate all
  private long mDirtyFlags = -1;

  public CartBodyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at 0, four id-mapped views at 1 to 4, and the coupon and discount
    // views at 5 and 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private CartBodyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local observable fields: slot 0 for couponText and slot 1 for discountText, matching
    // dirty bits 0x1 and 0x2.
    super(bindingComponent, root, 2);
    this.couponText = (TextView) bindings[5];
    this.couponText.setTag(null);
    this.discountText = (TextView) bindings[6];
    this.discountText.setTag(null);
    this.productsTitle = (TextView) bindings[1];
    this.productsRecycler = (RecyclerView) bindings[2];
    this.cartItemsRecycler = (RecyclerView) bindings[3];
    this.noteInput = (EditText) bindings[4];
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Created before invalidateAll schedules the first full rebind, which is the pass that
    // attaches it to couponText.
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BR.viewModel == variableId) {
      setViewModel((CartViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable CartViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Both text blocks in executeBindings test 0x4, so a new model makes both texts be read
      // again from it.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public CartViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slots 0 and 1 with a BR._all report count. For example, a couponText change arrives as
    // localFieldId 0 and sets 1L << 0 = 0x1, so the next pass refreshes only the coupon text.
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
    synchronized(this) {
      // Copying and clearing under the lock means a change that arrives during binding sets fresh
      // bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CartViewModel viewModel = mViewModel;
    MutableLiveData<String> viewModelCouponText = null;
    MutableLiveData<String> viewModelDiscountText = null;
    // 0xd is 0x8|0x4|0x1: a full invalidate, a new model or a couponText change. A discountText
    // change alone (0x2) skips this block.
    if ((dirtyFlags & 0xdL) != 0) {
      if (viewModel != null) {
        // read viewModel.couponText
        viewModelCouponText = viewModel.getCouponText();
      }
      // Points slot 0 at the current LiveData, or clears it when there is no model, so updates
      // from a replaced model stop marking this binding dirty. LiveData changes are observed only
      // once a lifecycle owner is set on the binding.
      updateLiveDataRegistration(0, viewModelCouponText);
      // With no model or no value, the text is set to null.
      TextViewBindingAdapter.setText(this.couponText, viewModelCouponText != null ? viewModelCouponText.getValue() : null);
    }
    // 0xe is 0x8|0x4|0x2, the discount counterpart of the coupon mask.
    if ((dirtyFlags & 0xeL) != 0) {
      if (viewModel != null) {
        // read viewModel.discountText
        viewModelDiscountText = viewModel.getDiscountText();
      }
      updateLiveDataRegistration(1, viewModelDiscountText);
      TextViewBindingAdapter.setText(this.discountText, viewModelDiscountText != null ? viewModelDiscountText.getValue() : null);
    }
    // Only a full invalidate attaches the listener. A model change needs no re-attach, since
    // onClicked reads mViewModel at tap time.
    if ((dirtyFlags & 0x8L) != 0) {
      this.couponText.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onClicked(int callbackArg_0, View callbackArg_1) {
    // viewModel.showProgress()
    CartViewModel viewModel = mViewModel;
    // The model is read when the tap happens, so a tap with no model set does nothing. Both
    // callback arguments are ignored.
    if (viewModel != null) {
      viewModel.showProgress();
    }
  }
}
