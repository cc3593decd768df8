/*
 * Binds a result screen of three unnamed TextViews to a PointsTransactionViewModel: one follows
 * totalVisibility, one shows errorMessage and shares retryVisibility with the third, which calls
 * retryClicked when tapped. Three LiveData objects are registered as local fields 0 to 2, each
 * owning one dirty bit, while setViewModel sets 0x8 and a full rebind sets 0x10. executeBindings
 * takes and clears the bits and uses one mask per LiveData, so it re-reads and applies only the
 * values whose own, view-model or full-rebind bit is set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import app.giftcard.viewmodel.PointsTransactionViewModel;
import com.lanvilor.clubapparel.R;
import com.rp.giftcard.BR;
import com.rp.giftcard.generated.callback.OnClickListener;

public class FragmentPostGiftcardPaymentBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Empty because the three text views carry no ids and are reached only through bindings slots
    // 1 to 3.
    sViewsWithIds = new SparseIntArray();
  }

  @Nullable
  private PointsTransactionViewModel mViewModel;

  // views
  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  @Nullable
  private final View.OnClickListener mCallback1;

  /**
   * 0x1 totalVisibility, 0x2 retryVisibility, 0x4 errorMessage, 0x8 viewModel, 0x10 full rebind.
   */
  private long mDirtyFlags = -1;

  public FragmentPostGiftcardPaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentPostGiftcardPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 3 matches the three LiveData slots passed to
    // updateLiveDataRegistration.
    super(bindingComponent, root, 3);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // The only callback, created with this binding as listener and source id 1; it is attached to
    // mboundView3 on a full rebind.
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BR.viewModel == variableId) {
      setViewModel((PointsTransactionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable PointsTransactionViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public PointsTransactionViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Accepts only BR._all on fields 0 to 2; any other id or field returns false and leaves the
    // flags unchanged.
    if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
      return false;
    }
    synchronized(this) {
      // 0 totalVisibility (0x1), 1 retryVisibility (0x2), 2 errorMessage (0x4)
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PointsTransactionViewModel viewModel = mViewModel;
    MutableLiveData<Integer> viewModelTotalVisibility = null;
    MutableLiveData<Integer> viewModelRetryVisibility = null;
    MutableLiveData<String> viewModelErrorMessage = null;
    int viewModelTotalVisibilityGetValue = 0;
    int viewModelRetryVisibilityGetValue = 0;
    String viewModelErrorMessageGetValue = null;

    // Each mask is the field's own bit plus 0x8 and 0x10, for example 0x19 = 0x1 | 0x8 | 0x10.
    // onFieldChange(1, ..., BR._all) sets 1L << 1 = 0x2; then 0x2 & 0x19 = 0 and 0x2 & 0x1c = 0,
    // so only the 0x1a retry block runs.
    if ((dirtyFlags & 0x19L) != 0) {
      if (viewModel != null) {
        // read viewModel.totalVisibility
        viewModelTotalVisibility = viewModel.getTotalVisibility();
      }
      // Null unregisters any LiveData that an earlier view model left in slot 0.
      updateLiveDataRegistration(0, viewModelTotalVisibility);
      // safeUnbox maps a null Integer to 0, which is View.VISIBLE, so the view shows when no value
      // exists.
      viewModelTotalVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelTotalVisibility != null ? viewModelTotalVisibility.getValue() : null);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      if (viewModel != null) {
        // read viewModel.retryVisibility
        viewModelRetryVisibility = viewModel.getRetryVisibility();
      }
      updateLiveDataRegistration(1, viewModelRetryVisibility);
      viewModelRetryVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelRetryVisibility != null ? viewModelRetryVisibility.getValue() : null);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      if (viewModel != null) {
        // read viewModel.errorMessage
        viewModelErrorMessage = viewModel.getErrorMessage();
      }
      updateLiveDataRegistration(2, viewModelErrorMessage);
      if (viewModelErrorMessage != null) {
        viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x19L) != 0) {
      // Values are applied only after all reads, under the same masks, so a view is changed only
      // when its value was just read.
      this.mboundView1.setVisibility(viewModelTotalVisibilityGetValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      // mboundView2 takes its text from errorMessage but its visibility from retryVisibility
      // below.
      TextViewBindingAdapter.setText(this.mboundView2, viewModelErrorMessageGetValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      this.mboundView2.setVisibility(viewModelRetryVisibilityGetValue);
      this.mboundView3.setVisibility(viewModelRetryVisibilityGetValue);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // Attached only on a full rebind; a new view model needs no re-attach because the callback
      // reads mViewModel at click time.
      this.mboundView3.setOnClickListener(mCallback1);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // viewModel.retryClicked()
    PointsTransactionViewModel viewModel = mViewModel;
    // A tap with no view model set does nothing; sourceId goes unchecked because only one callback
    // exists.
    if (viewModel != null) {
      viewModel.retryClicked();
    }
  }
}
