/*
 * Shows an error block whose root visibility, image resource and message text come from three
 * observables on an AddressListViewModel. setData stores the model and sets bit 0x8.
 * executeBindings then reads only the observables whose own bit, the model bit or the full-rebind
 * bit is set, and re-registers a listener on each. A later change then arrives through
 * onFieldChange as local id 0, 1 or 2 and repaints just its own view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.address.AddressListViewModel;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public class ErrorAddressIncludeBinding extends PaymentTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 hold the image, the inner ConstraintLayout and the text view that the
    // constructor passes to the superclass; slot 0 is the root, so the array has 4 entries.
    sViewsWithIds.put(R.id.imageView, 1);
    sViewsWithIds.put(R.id.rootLayout, 2);
    sViewsWithIds.put(R.id.textView, 3);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * 0x1 data.errorMessage, 0x2 data.errorResId, 0x4 data.errorContainerVisibility, 0x8 data,
   * 0x10 full rebind.
   */
  private long mDirtyFlags = -1;

  public ErrorAddressIncludeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ErrorAddressIncludeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields, matching the three observables registered in executeBindings under ids
    // 0, 1 and 2.
    super(bindingComponent, root, 3
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (RPTextView) bindings[3]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is part of all three masks used in executeBindings (0x19, 0x1a, 0x1c), so a full
      // rebind reads and writes every view.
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
    if (BR.data == variableId) {
      setData((AddressListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable AddressListViewModel data) {
    this.paymentText = data;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-object changes (BR._all) on ids 0 to 2 count; any other id or field leaves the
    // flags alone and returns false, so no rebind is scheduled.
    if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
      return false;
    }
    synchronized(this) {
      // 0 errorMessage (0x1), 1 errorResId (0x2), 2 errorContainerVisibility (0x4)
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change that lands while views are
      // being written sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AddressListViewModel data = this.paymentText;
    ObservableField<String> dataErrorMessage = null;
    ObservableField<Integer> dataErrorResId = null;
    ObservableInt dataErrorContainerVisibility = null;
    String dataErrorMessageGet = null;
    int dataErrorResIdGet = 0;
    int dataErrorContainerVisibilityGet = 0;

    // 0x19 is errorMessage, model or full rebind. Example: if only errorMessage changed, the flags
    // are 0x1, so this block runs while 0x1 & 0x1a and 0x1 & 0x1c are both zero, and the image and
    // visibility keep their current values.
    if ((dirtyFlags & 0x19L) != 0) {
      if (data != null) {
        // read data.errorMessage
        dataErrorMessage = data.getErrorMessage();
      }
      // Points slot 0 at the current observable, so after setData swaps models the old model's
      // errorMessage no longer drives this view; with no model, null is registered.
      updateRegistration(0, dataErrorMessage);
      if (dataErrorMessage != null) {
        dataErrorMessageGet = dataErrorMessage.get();
      }
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      if (data != null) {
        // read data.errorResId
        dataErrorResId = data.getErrorResId();
      }
      updateRegistration(1, dataErrorResId);
      // safeUnbox turns a missing field or a null value into 0, so setImageResource below receives
      // 0 in that case.
      dataErrorResIdGet = ViewDataBinding.safeUnbox(dataErrorResId != null ? dataErrorResId.get() : null);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      if (data != null) {
        // read data.errorContainerVisibility
        dataErrorContainerVisibility = data.getErrorContainerVisibility();
      }
      updateRegistration(2, dataErrorContainerVisibility);
      if (dataErrorContainerVisibility != null) {
        dataErrorContainerVisibilityGet = dataErrorContainerVisibility.get();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x1cL) != 0) {
      // The int from errorContainerVisibility goes straight to setVisibility; with no model it
      // stays 0, which is View.VISIBLE.
      this.mboundView0.setVisibility(dataErrorContainerVisibilityGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      this.imageView.setImageResource(dataErrorResIdGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      TextViewBindingAdapter.setText(this.textView, dataErrorMessageGet);
    }
  }
}
