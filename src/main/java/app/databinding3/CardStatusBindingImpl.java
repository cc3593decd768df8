/*
 * Shows five string LiveData values from a TransactionDetailViewModel in five text views and keeps
 * them current as the LiveData change. Each LiveData is registered in its own observer slot (0
 * expiry, 1 date, 2 amount, 3 status, 4 title). A change arrives at onFieldChange with that slot
 * number and sets one dirty bit, while setViewModel and invalidateAll set bits that cover every
 * view. executeBindings takes and clears the bits, re-reads and re-registers only the LiveData
 * whose bits are set, and writes only the matching views.
 */
package app.databinding3;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rp.giftcard.BR;
import app.giftcard.viewmodel.TransactionDetailViewModel;

public class CardStatusBindingImpl extends CardStatusBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views in slots 6 to 9 are looked up by id. Slots 0 to 5, the root and the five bound text
    // views, are found through their tags.
    sViewsWithIds.put(R.id.guideline, 6);
    sViewsWithIds.put(R.id.titleText, 7);
    sViewsWithIds.put(R.id.divider, 8);
    sViewsWithIds.put(R.id.cardContainer, 9);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bits 0x1 expiry, 0x2 date, 0x4 amount, 0x8 status and 0x10 title are each set when that
   * LiveData changes. 0x20 means the view model was replaced and 0x40 means a full invalidate. The
   * starting -1 keeps hasPendingBindings true until the first pass.
   */
  private long dirtyFlags = -1L;

  public CardStatusBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: the root, five bound text views and four id-only views.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private CardStatusBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 5 is the number of observer slots, one per LiveData registered in executeBindings. The case
    // numbers in onFieldChange must stay within 0 to 4.
    super(bindingComponent, root, 5,
        (CardView) bindings[9],
        (TextView) bindings[7],
        (Guideline) bindings[6],
        (TextView) bindings[5],
        (TextView) bindings[2],
        (TextView) bindings[1],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (View) bindings[8]);
    // The root ConstraintLayout is kept here because the superclass declares no field for it.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.expiryText.setTag(null);
    this.balanceText.setTag(null);
    this.dateText.setTag(null);
    this.amountText.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 64 is 0x40, which falls inside every view's mask. The next pass therefore refreshes all
      // five views and all five registrations.
      dirtyFlags = 64L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is recognised; any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((TransactionDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number passed to updateLiveDataRegistration, so these cases must
    // match those calls. Each case casts to MutableLiveData<String>, so the registered object must
    // be of that class.
    switch (localFieldId) {
      case 0:
        return onChangeExpiryFlag((MutableLiveData<String>) object, fieldId);
      case 1:
        return onChangeDateFlag((MutableLiveData<String>) object, fieldId);
      case 2:
        return onChangeAmountFlag((MutableLiveData<String>) object, fieldId);
      case 3:
        return onChangeStatusFlag((MutableLiveData<String>) object, fieldId);
      case 4:
        return onChangeTitleFlag((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }

  /**
   * Sets 0x10, which only the title mask 0x70 includes, so a title change rewrites amountText
   * alone. Only BR._all counts as a change; true tells the base class to schedule a rebind.
   */
  private boolean onChangeTitleFlag(MutableLiveData<String> ViewModelTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Sets 0x1, which only the expiry mask 0x61 catches.
   */
  private boolean onChangeExpiryFlag(MutableLiveData<String> ViewModelExpiry, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Sets 0x4, which reaches balanceText through mask 0x64.
   */
  private boolean onChangeAmountFlag(MutableLiveData<String> ViewModelAmount, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Sets 0x2, which reaches dateText through mask 0x62.
   */
  private boolean onChangeDateFlag(MutableLiveData<String> ViewModelDate, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Sets 0x8, which reaches statusText through mask 0x68.
   */
  private boolean onChangeStatusFlag(MutableLiveData<String> ViewModelStatus, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable TransactionDetailViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // 0x20 lies in all five masks, so a new view model, or null, re-registers every LiveData and
      // rewrites every view.
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String viewModelDateGetValue = null;
    TransactionDetailViewModel viewModel = this.viewModel;
    String viewModelExpiryGetValue = null;
    String viewModelAmountGetValue = null;
    String viewModelStatusGetValue = null;
    String viewModelTitleGetValue = null;
    LiveData<String> ViewModelExpiry = null;
    LiveData<String> ViewModelAmount = null;
    LiveData<String> ViewModelDate = null;
    LiveData<String> ViewModelStatus = null;
    LiveData<String> ViewModelTitle = null;

    // 0x7f covers all seven bits; this outer check skips the reads when nothing is pending.
    if ((dirtyFlags & 0x7fL) != 0) {

      // 0x61 = 0x40 | 0x20 | 0x1, so expiry is re-read on a full invalidate, a new view model or
      // an expiry change. Example: a date change alone sets 0x2, which fails this test and passes
      // only the 0x62 test below, so only dateText is rewritten.
      if ((dirtyFlags & 0x61L) != 0) {

        if (viewModel != null) {
          // read viewModel.expiry
          ViewModelExpiry = viewModel.getExpiry();
        }
        // Registering in slot 0 routes later changes to onChangeExpiryFlag. With a null view
        // model, null is passed, so the slot stops following an earlier model's LiveData.
        updateLiveDataRegistration(0, ViewModelExpiry);


        // A null LiveData, or one that holds no value yet, leaves the text value null.
        if (ViewModelExpiry != null) {
          // read viewModel.expiry.getValue()
          viewModelExpiryGetValue = ViewModelExpiry.getValue();
        }
      }
      if ((dirtyFlags & 0x62L) != 0) {

        if (viewModel != null) {
          // read viewModel.date
          ViewModelDate = viewModel.getDate();
        }
        updateLiveDataRegistration(1, ViewModelDate);


        if (ViewModelDate != null) {
          // read viewModel.date.getValue()
          viewModelDateGetValue = ViewModelDate.getValue();
        }
      }
      if ((dirtyFlags & 0x64L) != 0) {

        if (viewModel != null) {
          // read viewModel.amount
          ViewModelAmount = viewModel.getAmount();
        }
        updateLiveDataRegistration(2, ViewModelAmount);


        if (ViewModelAmount != null) {
          // read viewModel.amount.getValue()
          viewModelAmountGetValue = ViewModelAmount.getValue();
        }
      }
      if ((dirtyFlags & 0x68L) != 0) {

        if (viewModel != null) {
          // read viewModel.status
          ViewModelStatus = viewModel.getStatus();
        }
        updateLiveDataRegistration(3, ViewModelStatus);


        if (ViewModelStatus != null) {
          // read viewModel.status.getValue()
          viewModelStatusGetValue = ViewModelStatus.getValue();
        }
      }
      if ((dirtyFlags & 0x70L) != 0) {

        if (viewModel != null) {
          // read viewModel.title
          ViewModelTitle = viewModel.getTitle();
        }
        updateLiveDataRegistration(4, ViewModelTitle);


        if (ViewModelTitle != null) {
          // read viewModel.title.getValue()
          viewModelTitleGetValue = ViewModelTitle.getValue();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x61L) != 0) {

      TextViewBindingAdapter.setText(this.expiryText, viewModelExpiryGetValue);
    }
    if ((dirtyFlags & 0x64L) != 0) {

      TextViewBindingAdapter.setText(this.balanceText, viewModelAmountGetValue);
    }
    if ((dirtyFlags & 0x62L) != 0) {

      TextViewBindingAdapter.setText(this.dateText, viewModelDateGetValue);
    }
    if ((dirtyFlags & 0x70L) != 0) {

      // The title value feeds amountText, while the amount value went to balanceText above.
      TextViewBindingAdapter.setText(this.amountText, viewModelTitleGetValue);
    }
    if ((dirtyFlags & 0x68L) != 0) {

      TextViewBindingAdapter.setText(this.statusText, viewModelStatusGetValue);
    }
  }
}
