/*
 * Binds a bottom sheet whose search field and bottom bar work with a ReloadGiftCardViewModel. The
 * view model's card-number LiveData flows into the search field's text, and edits flow back
 * through an inverse listener, while each text change also reaches onAmountTextChanged. A tap on
 * the bottom layout calls validateFields. setViewModel and LiveData changes set bits in
 * mDirtyFlags and request a rebind; executeBindings takes and clears them, re-registers the
 * LiveData, pushes its value and attaches the watchers and click listener only on a full rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.giftcard.viewmodel.ReloadGiftCardViewModel;
import com.lanvilor.clubapparel.R;
import com.rp.giftcard.BR;
import com.rp.giftcard.generated.callback.OnClickListener;

public class AddMoneyPopupBottomsheetBinding extends ListScreenBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The numbers are each view's slot in the bindings array; the constructor casts slots 1 to 10
    // in this order, so they must match the superclass constructor's argument order.
    sViewsWithIds.put(R.id.titleText, 1);
    sViewsWithIds.put(R.id.coordinatorLayout, 2);
    sViewsWithIds.put(R.id.contentLayout, 3);
    sViewsWithIds.put(R.id.emptyText, 4);
    sViewsWithIds.put(R.id.searchField, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
    sViewsWithIds.put(R.id.bottomLayout, 7);
    sViewsWithIds.put(R.id.bottomTitle, 8);
    sViewsWithIds.put(R.id.bottomSubtitle, 9);
    sViewsWithIds.put(R.id.divider, 10);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Built once in the constructor with this binding as listener and source id 1, and attached to
   * bottomLayout on a full rebind.
   */
  @Nullable
  private final View.OnClickListener mCallback1;

  // viewModel.getCardNumber() <- searchField's text
  private InverseBindingListener searchFieldandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Copies the field's current text into the card-number LiveData; nothing is stored while the
      // view model or its LiveData is null. If that LiveData is observed, the change leads to a
      // rebind that sets the same text back, which TextViewBindingAdapter.setText skips when the
      // text is unchanged.
      String callbackArg_0 = TextViewBindingAdapter.getTextString(searchField);
      ReloadGiftCardViewModel viewModel = AddMoneyPopupBottomsheetBinding.this.viewModel;
      if (viewModel != null && viewModel.getCardNumber() != null) {
        viewModel.getCardNumber().setValue(callbackArg_0);
      }
    }
  };

  // android:onTextChanged="@{viewModel::onAmountTextChanged}"
  private TextViewBindingAdapter.OnTextChanged searchFieldOnTextChanged = new TextViewBindingAdapter.OnTextChanged() {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Passes every change of the search text as is to the view model; changes are dropped while
      // no view model is set.
      ReloadGiftCardViewModel viewModel = AddMoneyPopupBottomsheetBinding.this.viewModel;
      if (viewModel != null) {
        viewModel.onAmountTextChanged(s, start, before, count);
      }
    }
  };

  /**
   * 0x1 cardNumber, 0x2 viewModel, 0x4 full rebind.
   */
  private long mDirtyFlags = -1;

  public AddMoneyPopupBottomsheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the size of the bindings array: the root at index 0 plus the ten id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private AddMoneyPopupBottomsheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[1]
        , (CoordinatorLayout) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (TextView) bindings[4]
        , (EditText) bindings[5]
        , (RecyclerView) bindings[6]
        , (ConstraintLayout) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (View) bindings[10]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because 0x4 alone already passes every mask in executeBindings.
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
    if (BR.viewModel == variableId) {
      setViewModel((ReloadGiftCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ReloadGiftCardViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x2 lies inside the 0x7 mask, so the next rebind re-reads the card number from the new
      // view model.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the card-number LiveData registered in executeBindings, is tracked; any
    // other field or a specific property id returns false.
    if (localFieldId != 0 || fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x1L;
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
    ReloadGiftCardViewModel viewModel = this.viewModel;
    MutableLiveData<String> viewModelCardNumber = null;
    String viewModelCardNumberGetValue = null;

    // 0x7 covers a card-number change, a new view model and a full rebind; after setViewModel
    // alone the flags are 0x2, and 0x2 & 0x7 = 0x2, so the value is re-read.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.getCardNumber()
        viewModelCardNumber = viewModel.getCardNumber();
      }
      // Also called with null, so a LiveData from an earlier view model stops being observed as
      // field 0.
      updateLiveDataRegistration(0, viewModelCardNumber);
      if (viewModelCardNumber != null) {
        viewModelCardNumberGetValue = viewModelCardNumber.getValue();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.searchField, viewModelCardNumberGetValue);
    }
    // The listeners are attached only on a full rebind, so later partial rebinds leave them in
    // place.
    if ((dirtyFlags & 0x4L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.searchField, (TextViewBindingAdapter.BeforeTextChanged) null,
          searchFieldOnTextChanged, (TextViewBindingAdapter.AfterTextChanged) null, searchFieldandroidTextAttrChanged);
      this.bottomLayout.setOnClickListener(mCallback1);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // viewModel.validateFields()
    ReloadGiftCardViewModel viewModel = this.viewModel;
    // sourceId goes unchecked because mCallback1 is the only callback; a tap with no view model
    // set does nothing.
    if (viewModel != null) {
      viewModel.validateFields();
    }
  }
}
