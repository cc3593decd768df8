/*
 * Connects the gift card details screen to an ActivationViewModel. Text typed into the amount and
 * number fields is written back into the view model's LiveData, and LiveData values are written
 * into those fields and into a share section's visibility. Five click targets are routed to view
 * model methods. Changes are recorded as bits in mDirtyFlags by setViewModel, by onFieldChange
 * when an observed LiveData fires, or by invalidateAll; executeBindings later takes and clears
 * those bits and updates only the views whose inputs changed. Watchers and click listeners are
 * attached once, on a full rebind, and read mViewModel at call time.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanvilor.clubapparel.R;
import com.rp.giftcard.BR;
import com.rp.giftcard.generated.callback.OnClickListener;

import app.giftcard.viewmodel.ActivationViewModel;

public class GiftCardDetailsFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each layout id to its slot in the bindings array that mapBindings fills; slot 0 (the
    // root) and slot 25 have no entry here, so they are not looked up by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.edAmount, 1);
    sViewsWithIds.put(R.id.edMessage, 2);
    sViewsWithIds.put(R.id.edNumber, 3);
    sViewsWithIds.put(R.id.ivBack, 4);
    sViewsWithIds.put(R.id.ivCountryArrow, 5);
    sViewsWithIds.put(R.id.ivFlag, 6);
    sViewsWithIds.put(R.id.ivGiftCard, 7);
    sViewsWithIds.put(R.id.ivTncArrow, 8);
    sViewsWithIds.put(R.id.layoutBottom, 9);
    sViewsWithIds.put(R.id.layoutContent, 10);
    sViewsWithIds.put(R.id.layoutDescription, 11);
    sViewsWithIds.put(R.id.rvDenominations, 12);
    sViewsWithIds.put(R.id.shimmerLayout, 13);
    sViewsWithIds.put(R.id.tvCountryCode, 14);
    sViewsWithIds.put(R.id.tvCurrency, 15);
    sViewsWithIds.put(R.id.tvGiftCardName, 16);
    sViewsWithIds.put(R.id.tvMarketingContent, 17);
    sViewsWithIds.put(R.id.tvMaxAmount, 18);
    sViewsWithIds.put(R.id.tvMobileError, 19);
    sViewsWithIds.put(R.id.tvSelf, 20);
    sViewsWithIds.put(R.id.tvShare, 21);
    sViewsWithIds.put(R.id.tvTermsAndConditions, 22);
    sViewsWithIds.put(R.id.tvTotalAmount, 23);
    sViewsWithIds.put(R.id.viewPlaceholder, 24);
  }

  @NonNull
  public final EditText edAmount;

  @NonNull
  public final EditText edMessage;

  @NonNull
  public final EditText edNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCountryArrow;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivGiftCard;

  @NonNull
  public final ImageView ivTncArrow;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final RecyclerView rvDenominations;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvGiftCardName;

  @NonNull
  public final TextView tvMarketingContent;

  @NonNull
  public final TextView tvMaxAmount;

  @NonNull
  public final TextView tvMobileError;

  @NonNull
  public final TextView tvSelf;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTermsAndConditions;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Nullable; every listener and callback below checks it for null and does nothing in that case,
   * so events that arrive before setViewModel are dropped.
   */
  @Nullable
  protected ActivationViewModel mViewModel;

  // views
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Has no id of its own; its visibility follows viewModel.shareVisibility().
   */
  @NonNull
  private final LinearLayout mboundView25;

  /**
   * The five callbacks are created in the constructor with source ids 1 to 5, and
   * _internalCallbackOnClick switches on that id.
   */
  @Nullable
  private final View.OnClickListener mCallback1;

  @Nullable
  private final View.OnClickListener mCallback2;

  @Nullable
  private final View.OnClickListener mCallback3;

  @Nullable
  private final View.OnClickListener mCallback4;

  @Nullable
  private final View.OnClickListener mCallback5;

  // viewModel.amount() <- edAmount's text
  private InverseBindingListener edAmountandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads the field's current text as a String and pushes it into the amount LiveData, which
      // completes the two-way binding; if either the view model or its LiveData is null, the typed
      // text is not stored anywhere.
      String callbackArg_0 = TextViewBindingAdapter.getTextString(edAmount);
      ActivationViewModel viewModel = mViewModel;
      if (viewModel != null && viewModel.amount() != null) {
        viewModel.amount().setValue(callbackArg_0);
      }
    }
  };

  // viewModel.mobileNumber() <- edNumber's text
  private InverseBindingListener edNumberandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Follows the same path as the amount listener but writes into mobileNumber.
      String callbackArg_0 = TextViewBindingAdapter.getTextString(edNumber);
      ActivationViewModel viewModel = mViewModel;
      if (viewModel != null && viewModel.mobileNumber() != null) {
        viewModel.mobileNumber().setValue(callbackArg_0);
      }
    }
  };

  // android:onTextChanged="@{viewModel::onMoneyTextChanged}"
  private TextViewBindingAdapter.OnTextChanged edAmountOnTextChanged = new TextViewBindingAdapter.OnTextChanged() {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Passes every text change of edAmount, with its start, before and count positions, straight
      // to the view model; it is attached in the same watcher as the inverse listener.
      ActivationViewModel viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.onMoneyTextChanged(s, start, before, count);
      }
    }
  };

  /**
   * 0x1 amount, 0x2 mobileNumber, 0x4 shareVisibility, 0x8 viewModel, 0x10 full rebind.
   */
  private long mDirtyFlags = -1;

  public GiftCardDetailsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings finds 26 views (slots 0 to 25) under root, using sViewsWithIds for those with
    // ids, and hands the array to the private constructor, which casts each slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private GiftCardDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of LiveData slots this binding observes: amount, mobileNumber and
    // shareVisibility, which are localFieldId 0 to 2 in onFieldChange.
    super(bindingComponent, root, 3);
    this.edAmount = (EditText) bindings[1];
    this.edMessage = (EditText) bindings[2];
    this.edNumber = (EditText) bindings[3];
    this.ivBack = (ImageView) bindings[4];
    this.ivCountryArrow = (ImageView) bindings[5];
    this.ivFlag = (ImageView) bindings[6];
    this.ivGiftCard = (ImageView) bindings[7];
    this.ivTncArrow = (ImageView) bindings[8];
    this.layoutBottom = (LinearLayout) bindings[9];
    this.layoutContent = (LinearLayout) bindings[10];
    this.layoutDescription = (LinearLayout) bindings[11];
    this.rvDenominations = (RecyclerView) bindings[12];
    this.shimmerLayout = (ShimmerFrameLayout) bindings[13];
    this.tvCountryCode = (TextView) bindings[14];
    this.tvCurrency = (TextView) bindings[15];
    this.tvGiftCardName = (TextView) bindings[16];
    this.tvMarketingContent = (TextView) bindings[17];
    this.tvMaxAmount = (TextView) bindings[18];
    this.tvMobileError = (TextView) bindings[19];
    this.tvSelf = (TextView) bindings[20];
    this.tvShare = (TextView) bindings[21];
    this.tvTermsAndConditions = (TextView) bindings[22];
    this.tvTotalAmount = (TextView) bindings[23];
    this.viewPlaceholder = (View) bindings[24];
    this.mboundView0 = (FrameLayout) bindings[0];
    // The tags used to locate these views are cleared once the views are held in fields.
    this.mboundView0.setTag(null);
    this.mboundView25 = (LinearLayout) bindings[25];
    this.mboundView25.setTag(null);
    setRootTag(root);
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    mCallback3 = new OnClickListener(this, 3);
    mCallback4 = new OnClickListener(this, 4);
    mCallback5 = new OnClickListener(this, 5);
    // The field starts at -1 (every bit set), but this call replaces that with the full-rebind
    // bit, so the first executeBindings reads all three LiveData values and attaches the watchers
    // and click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs, because 0x10 on its own already passes every mask tested in
      // executeBindings (0x19, 0x1a, 0x1c and 0x10).
      mDirtyFlags = 0x10L;
    }
    // requestRebind schedules executeBindings for a later frame rather than running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means some view still has to be refreshed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than BR.viewModel so the caller can tell the variable is not
    // part of this layout.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((ActivationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ActivationViewModel ViewModel) {
    // The field is assigned before the flag is set, so executeBindings, which reads mViewModel
    // after taking the flags, sees the new instance; bit 0x8 is part of all three LiveData masks,
    // so all three are read again and registered again.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    // Tells observers of this binding's own properties that viewModel changed.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public ActivationViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-object change notifications for slots 0 to 2 are handled; returning false tells
    // the library that nothing was marked dirty.
    if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
      return false;
    }
    synchronized(this) {
      // 0 amount (0x1), 1 mobileNumber (0x2), 2 shareVisibility (0x4)
      mDirtyFlags |= 1L << localFieldId;
    }
    // Returning true makes the library schedule a rebind for the bit just set.
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change that arrives during the pass
      // sets fresh bits and gets its own later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ActivationViewModel viewModel = mViewModel;
    MutableLiveData<String> viewModelAmount = null;
    MutableLiveData<String> viewModelMobileNumber = null;
    MutableLiveData<Integer> viewModelShareVisibility = null;
    String viewModelAmountGetValue = null;
    String viewModelMobileNumberGetValue = null;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelShareVisibilityGetValue = 0;

    // 0x19 is the amount bit 0x1, the viewModel bit 0x8 and the full bit 0x10; for example, a
    // change to mobileNumber alone (0x2) skips this block, so the amount field is not reset.
    if ((dirtyFlags & 0x19L) != 0) {
      if (viewModel != null) {
        // read viewModel.amount()
        viewModelAmount = viewModel.amount();
      }
      // Registers the LiveData in slot 0, or drops the old registration when the value is null, so
      // a replaced view model stops feeding this binding; this runs even when viewModel is null.
      updateLiveDataRegistration(0, viewModelAmount);
      if (viewModelAmount != null) {
        viewModelAmountGetValue = viewModelAmount.getValue();
      }
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      if (viewModel != null) {
        // read viewModel.mobileNumber()
        viewModelMobileNumber = viewModel.mobileNumber();
      }
      updateLiveDataRegistration(1, viewModelMobileNumber);
      if (viewModelMobileNumber != null) {
        viewModelMobileNumberGetValue = viewModelMobileNumber.getValue();
      }
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      if (viewModel != null) {
        // read viewModel.shareVisibility()
        viewModelShareVisibility = viewModel.shareVisibility();
      }
      updateLiveDataRegistration(2, viewModelShareVisibility);
      // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing view model or
      // an unset value leaves the share container shown.
      androidxDatabindingViewDataBindingSafeUnboxViewModelShareVisibilityGetValue = ViewDataBinding.safeUnbox(
          viewModelShareVisibility != null ? viewModelShareVisibility.getValue() : null);
    }
    // batch finished
    if ((dirtyFlags & 0x19L) != 0) {
      // The adapter skips the write when the text already matches, which stops the value the
      // inverse listener just stored from being written back into the field again.
      TextViewBindingAdapter.setText(this.edAmount, viewModelAmountGetValue);
    }
    // Runs only on a full rebind: the watchers and listeners read mViewModel when they fire, so
    // they need attaching once rather than on every view model change.
    if ((dirtyFlags & 0x10L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.edAmount, (TextViewBindingAdapter.BeforeTextChanged) null,
          edAmountOnTextChanged, (TextViewBindingAdapter.AfterTextChanged) null, edAmountandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.edNumber, (TextViewBindingAdapter.BeforeTextChanged) null,
          (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, edNumberandroidTextAttrChanged);
      this.tvSelf.setOnClickListener(mCallback1);
      this.tvShare.setOnClickListener(mCallback2);
      this.ivTncArrow.setOnClickListener(mCallback3);
      this.ivBack.setOnClickListener(mCallback4);
      this.layoutBottom.setOnClickListener(mCallback5);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      TextViewBindingAdapter.setText(this.edNumber, viewModelMobileNumberGetValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      // The unboxed Integer goes straight to setVisibility, so the LiveData must hold
      // View.VISIBLE, INVISIBLE or GONE values.
      this.mboundView25.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShareVisibilityGetValue);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    ActivationViewModel viewModel = mViewModel;
    // Clicks are ignored before a view model is set and after it is set to null.
    if (viewModel == null) {
      return;
    }
    // sourceId is the id given to each OnClickListener in the constructor: 1 tvSelf, 2 tvShare, 3
    // ivTncArrow, 4 ivBack, 5 layoutBottom; any other id matches no case and does nothing.
    switch (sourceId) {
      case 1: {
        // viewModel.onSelfClick()
        viewModel.onSelfClick();
        break;
      }
      case 2: {
        // viewModel.onShareClick()
        viewModel.onShareClick();
        break;
      }
      case 3: {
        // viewModel.onTncClick()
        viewModel.onTncClick();
        break;
      }
      case 4: {
        // viewModel.onBackClick()
        viewModel.onBackClick();
        break;
      }
      case 5: {
        // viewModel.validateFields()
        viewModel.validateFields();
        break;
      }
    }
  }
}
