/*
 * Binds the add-gift-card screen: nine id-mapped views become public fields, and the card-number
 * EditText is tied both ways to the view model's card-number LiveData. setViewModel,
 * setClickHandler and LiveData changes each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits, re-registers the LiveData as local field 0 and copies
 * its value into the field. On a full rebind it also attaches the text watcher that writes edits
 * back.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import app.giftcard.viewmodel.AddGiftCardViewModel;
import com.lanvilor.clubapparel.R;
import com.rp.giftcard.BR;

public class FragmentAddGiftCardBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 9 match the casts in the constructor; slot 0 is the FrameLayout root, hence the
    // count of 10 given to mapBindings.
    sViewsWithIds.put(R.id.llCardNoInput, 1);
    sViewsWithIds.put(R.id.cardNumInputET, 2);
    sViewsWithIds.put(R.id.llPinInput, 3);
    sViewsWithIds.put(R.id.pinInputET, 4);
    sViewsWithIds.put(R.id.tvContinue, 5);
    sViewsWithIds.put(R.id.pageAddGiftcardGuideLine, 6);
    sViewsWithIds.put(R.id.ivGcSampleImage, 7);
    sViewsWithIds.put(R.id.ivCardImage, 8);
    sViewsWithIds.put(R.id.ivBackArrow, 9);
  }

  @NonNull
  public final LinearLayout llCardNoInput;

  @NonNull
  public final EditText cardNumInputET;

  @NonNull
  public final LinearLayout llPinInput;

  @NonNull
  public final EditText pinInputET;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView pageAddGiftcardGuideLine;

  @NonNull
  public final ImageView ivGcSampleImage;

  @NonNull
  public final ImageView ivCardImage;

  @NonNull
  public final ImageView ivBackArrow;

  @Nullable
  private AddGiftCardViewModel mViewModel;

  /**
   * This is android.view.View.OnClickListener, per the import, and setVariable casts to it for
   * BR.clickHandler.
   */
  @Nullable
  private OnClickListener mClickHandler;

  // views
  @NonNull
  private final FrameLayout mboundView0;

  // viewModel.getCardNumber() <- cardNumInputET's text
  private InverseBindingListener cardNumInputETandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Copies the EditText's text into the card-number LiveData; with no view model or a null
      // LiveData the edit is not stored.
      String callbackArg_0 = TextViewBindingAdapter.getTextString(cardNumInputET);
      AddGiftCardViewModel viewModel = mViewModel;
      if (viewModel != null && viewModel.getCardNumber() != null) {
        viewModel.getCardNumber().setValue(callbackArg_0);
      }
    }
  };

  /**
   * 0x1 viewModel, 0x2 clickHandler, 0x4 full rebind, 0x8 cardNumber.
   */
  private long mDirtyFlags = -1;

  public FragmentAddGiftCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentAddGiftCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1: the only slot holds the card-number LiveData registered in
    // executeBindings.
    super(bindingComponent, root, 1);
    this.llCardNoInput = (LinearLayout) bindings[1];
    this.cardNumInputET = (EditText) bindings[2];
    this.llPinInput = (LinearLayout) bindings[3];
    this.pinInputET = (EditText) bindings[4];
    this.tvContinue = (TextView) bindings[5];
    this.pageAddGiftcardGuideLine = (TextView) bindings[6];
    this.ivGcSampleImage = (ImageView) bindings[7];
    this.ivCardImage = (ImageView) bindings[8];
    this.ivBackArrow = (ImageView) bindings[9];
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone is enough, because both masks in executeBindings, 0xd and 0x4, include it.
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
    // Returns true only for BR.viewModel and BR.clickHandler; any other id changes nothing and
    // returns false.
    if (BR.viewModel == variableId) {
      setViewModel((AddGiftCardViewModel) variable);
    }
    else if (BR.clickHandler == variableId) {
      // A non-null value of another type fails this cast with a ClassCastException.
      setClickHandler((OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable AddGiftCardViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x1 lies inside the 0xd mask, so the next rebind re-reads the card number from this view
      // model.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public AddGiftCardViewModel getViewModel() {
    return mViewModel;
  }

  public void setClickHandler(@Nullable OnClickListener clickHandler) {
    this.mClickHandler = clickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  @Nullable
  public OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 with BR._all counts; it sets 0x8, which the 0xd mask picks up.
    if (localFieldId != 0 || fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x8L;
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
    AddGiftCardViewModel viewModel = mViewModel;
    MutableLiveData<String> viewModelCardNumber = null;
    String viewModelCardNumberGetValue = null;

    // 0xd = 0x1 | 0x4 | 0x8, meaning a new view model, a full rebind or a card-number change; a
    // click-handler change alone gives 0x2 & 0xd = 0 and skips this block.
    if ((dirtyFlags & 0xdL) != 0) {
      if (viewModel != null) {
        // read viewModel.getCardNumber()
        viewModelCardNumber = viewModel.getCardNumber();
      }
      // Passing null drops any earlier registration, so the LiveData of a replaced view model no
      // longer marks field 0.
      updateLiveDataRegistration(0, viewModelCardNumber);
      if (viewModelCardNumber != null) {
        viewModelCardNumberGetValue = viewModelCardNumber.getValue();
      }
      // Sits inside the block, so the field's text is set only when the card number may have
      // changed.
      TextViewBindingAdapter.setText(this.cardNumInputET, viewModelCardNumberGetValue);
    }
    // The watcher goes on once, at a full rebind, and stays attached through later partial
    // rebinds.
    if ((dirtyFlags & 0x4L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.cardNumInputET, (TextViewBindingAdapter.BeforeTextChanged) null,
          (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, cardNumInputETandroidTextAttrChanged);
    }
  }
}
