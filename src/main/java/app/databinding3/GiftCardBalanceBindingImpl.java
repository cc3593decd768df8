/*
 * Fills the gift card balance binding from the inflated view tree and keeps it in step with its
 * two variables through a bit mask of dirty flags. setViewModel, setRes, the field-change
 * callbacks and invalidateAll set bits and request a rebind; executeBindings later takes and
 * clears the mask under a lock and updates only the views whose bits are set. The response is
 * forwarded to three nested bindings and its shared-with name and number fill two text views,
 * while the view model's maxRecords LiveData drives the share icon's visibility. Nested bindings
 * are invalidated, given the lifecycle owner and executed together with this one.
 */
package app.databinding3;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.giftcard.viewmodel.BalanceViewModel;
import com.rp.giftcard.BR;
import com.rp.giftcard.data.model.response.GetBalanceResponse;
import com.rp.giftcard.data.model.response.SharedWith;
import com.facebook.shimmer.ShimmerFrameLayout;

public class GiftCardBalanceBindingImpl extends GiftCardBalanceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Reserves 25 slots in the bindings array; includes inside slot 2 go to slots 6 to 8 and the
    // one inside slot 5 goes to slot 9, so these numbers must agree with the casts in the private
    // constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(25);
    sIncludes.setIncludes(2, new String[] {"self_purchase_layout", "others_purchase_layout", "gift_by_other_layout"},
                    new int[] {6, 7, 8},
                    new int[] {R.layout.self_purchase_layout,
                        R.layout.others_purchase_layout,
                        R.layout.gift_by_other_layout});
    sIncludes.setIncludes(5, new String[] {"giftcard_transaction_shimmer_layout"},
                    new int[] {9},
                    new int[] {R.layout.giftcard_transaction_shimmer_layout});
    // Maps view ids to slots 10 to 24 of the same array; for example backButton lands in slot 10,
    // which the constructor casts to ImageView and passes as the first view argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backButton, 10);
    sViewsWithIds.put(R.id.cardMobileNoTv, 11);
    sViewsWithIds.put(R.id.emptyStub, 12);
    // Slot 13 is located by the mask id and is passed on as view17b.
    sViewsWithIds.put(R.id.mask, 13);
    sViewsWithIds.put(R.id.cardView2, 14);
    sViewsWithIds.put(R.id.imageView30c, 15);
    sViewsWithIds.put(R.id.balanceLayout, 16);
    sViewsWithIds.put(R.id.maxRecordsText, 17);
    sViewsWithIds.put(R.id.listDivider, 18);
    sViewsWithIds.put(R.id.listViewHeaderTextView, 19);
    sViewsWithIds.put(R.id.pagingLoadingView, 20);
    sViewsWithIds.put(R.id.giftCardCodeTv, 21);
    sViewsWithIds.put(R.id.listView, 22);
    sViewsWithIds.put(R.id.constraintLayout, 23);
    sViewsWithIds.put(R.id.responsePlaceholder, 24);
  }

  @NonNull
  private final CoordinatorLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView5;

  @Nullable
  private final GiftcardTransactionShimmerLayoutBinding mboundView9;

  /**
   * Bits: 0x1 view7, 0x2 include2, 0x4 maxRecords LiveData, 0x8 view6, 0x10 res, 0x20 viewModel,
   * 0x40 full invalidation. The initial -1L is overwritten by invalidateAll at the end of the
   * constructor.
   */
  private long mDirtyFlags = -1L;

  public GiftCardBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root once and fills a 25-element array using the include table and the
    // id table; the private constructor then casts it slot by slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25,
        sIncludes, sViewsWithIds));
  }

  private GiftCardBalanceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 4 is the number of local observable fields, matching ids 0 to 3 in onFieldChange; the
    // casts follow the slot tables, e.g. slot 8, the gift_by_other_layout include, becomes view7.
    super(bindingComponent, root, 4
        , (ImageView) bindings[10]
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (ImageView) bindings[15]
        , (BalanceSummaryBinding) bindings[8]
        , (BalanceDetailBinding) bindings[7]
        , (TextView) bindings[19]
        , (ProgressBar) bindings[20]
        , (RecyclerView) bindings[22]
        , (TextView) bindings[12]
        , (BalanceDetailBinding2) bindings[6]
        , (ConstraintLayout) bindings[16]
        , (ConstraintLayout) bindings[23]
        , (ShimmerFrameLayout) bindings[24]
        , (TextView) bindings[11]
        , (CardView) bindings[14]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[21]
        , (TextView) bindings[17]
        , (View) bindings[13]
        , (View) bindings[18]
        );
    // Views captured through the array have their tags cleared once assigned.
    this.giftcardShareIv.setTag(null);
    this.headerLayout.setTag(null);
    // Registers view7 as a contained binding of this one; mboundView9, include2 and view6 are
    // registered the same way below.
    setContainedBinding(this.view7);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (LinearLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView9 = (GiftcardTransactionShimmerLayoutBinding) bindings[9];
    setContainedBinding(this.mboundView9);
    setContainedBinding(this.include2);
    setContainedBinding(this.view6);
    this.cardTypeTv.setTag(null);
    this.giftCardCodeLabelTv.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first bind; it must come last because invalidateAll
    // calls into the nested bindings assigned above.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Own flags are read under the same lock the setters use; then each nested binding is asked in
    // turn and the first with pending work returns true.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (include2.hasPendingBindings()) {
      return true;
    }
    if (view6.hasPendingBindings()) {
      return true;
    }
    if (view7.hasPendingBindings()) {
      return true;
    }
    if (mboundView9.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x40 falls inside both masks tested in executeBindings (0x50 and 0x64), so the next pass
      // rebinds the texts, the nested balances and the share icon.
      mDirtyFlags = 64L;
    }
    include2.invalidateAll();
    view6.invalidateAll();
    view7.invalidateAll();
    mboundView9.invalidateAll();
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true only for the viewModel and res ids, even when the value is null; any other id
    // changes nothing and returns false. An object of the wrong type for a known id throws
    // ClassCastException.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((BalanceViewModel) variable);
    }
    else if (BR.res == variableId) {
      setRes((GetBalanceResponse) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids are fixed: 0 view7, 1 include2, 2 maxRecords LiveData registered in
    // executeBindings, 3 view6; an unknown id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeView7((BalanceSummaryBinding) object, fieldId);
      case 1 :
        return onChangeInclude2((BalanceDetailBinding2) object, fieldId);
      case 2 :
        return onChangeViewModelMaxRecords((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
      case 3 :
        return onChangeView6((BalanceDetailBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeView7(BalanceSummaryBinding object, int fieldId) {
    // Only a whole-object change (BR._all) sets the bit; any other field id returns false, so no
    // rebind follows.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInclude2(BalanceDetailBinding2 object, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMaxRecords(androidx.lifecycle.MutableLiveData<Integer> object, int fieldId) {
    // Sets 0x4, which lies in the 0x64 mask only, so a new maxRecords value updates just the share
    // icon on the next pass.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeView6(BalanceDetailBinding object, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the owner to every nested binding so the LiveData they observe follows the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    include2.setLifecycleOwner(lifecycleOwner);
    view6.setLifecycleOwner(lifecycleOwner);
    view7.setLifecycleOwner(lifecycleOwner);
    mboundView9.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setViewModel(@Nullable BalanceViewModel ViewModel) {
    // The field is written outside the lock; only the dirty bit is guarded.
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x20 lies in mask 0x64 but not 0x50, so a new view model re-reads maxRecords without
      // touching the response texts.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setRes(@Nullable GetBalanceResponse Res) {
    this.mRes = Res;
    synchronized(this) {
      // Example: after setRes alone, 0x10 & 0x50 = 0x10 so the texts and nested balances rebind,
      // while 0x10 & 0x64 = 0 leaves the share icon as it is.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.res);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the mask in one locked step keeps flags raised during this pass set
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each variable is read once into a local, so a setter running meanwhile cannot change it
    // partway through the pass.
    GetBalanceResponse res = mRes;
    SharedWith resResSharedWith = null;
    String resResSharedWithCustomerName = null;
    int viewModelMaxRecordsInt = 0;
    LiveData viewModelMaxRecords = null;
    boolean resResSharedWithMobileNumberNull = false;
    BalanceViewModel viewModel = mViewModel;
    boolean resResSharedWithCustomerNameNull = false;
    String resResSharedWithMobileNumber = null;
    String resResSharedWithMobileNumber1 = null;
    String resResSharedWithCustomerName1 = null;
    Integer viewModelMaxRecordsGet = null;

    // Runs for a new response or a full invalidation; a null res or null sharedWith leaves both
    // strings null, which the checks below turn into empty texts.
    if ((dirtyFlags & 0x50L) != 0) {
            if (res != null) {
              // read res.sharedWith
              resResSharedWith = res.getSharedWith();
            }

            if (resResSharedWith != null) {
              // read res.sharedWith.customerName
              resResSharedWithCustomerName = resResSharedWith.getCustomerName();
              // read res.sharedWith.mobileNumber
              resResSharedWithMobileNumber = resResSharedWith.getMobileNumber();
            }

            // read res.sharedWith.customerName == null
            resResSharedWithCustomerNameNull = resResSharedWithCustomerName == null;
            // read res.sharedWith.mobileNumber == null
            resResSharedWithMobileNumberNull = resResSharedWithMobileNumber == null;
        if((dirtyFlags & 0x50L) != 0) {
          if(resResSharedWithCustomerNameNull) {
                dirtyFlags |= 0x400L;
          }
          else {
                dirtyFlags |= 0x200L;
          }
        }
        if((dirtyFlags & 0x50L) != 0) {
          if(resResSharedWithMobileNumberNull) {
                dirtyFlags |= 0x100L;
          }
          else {
                dirtyFlags |= 0x80L;
          }
        }

        // a missing name or number is shown as an empty text
        resResSharedWithCustomerName1 = ((resResSharedWithCustomerNameNull) ? ("") : (resResSharedWithCustomerName));
        resResSharedWithMobileNumber1 = ((resResSharedWithMobileNumberNull) ? ("") : (resResSharedWithMobileNumber));
    }
    // Runs for a new view model, a change in the observed LiveData or a full invalidation.
    if ((dirtyFlags & 0x64L) != 0) {
            if (viewModel != null) {
              // read viewModel.maxRecords
              viewModelMaxRecords = viewModel.getMaxRecords();
            }
        // Points local field 2 at the current maxRecords LiveData so its later value changes reach
        // onChangeViewModelMaxRecords and set 0x4.
        updateLiveDataRegistration(2, viewModelMaxRecords);

            if (viewModelMaxRecords != null) {
              // read viewModel.maxRecords.getValue()
              viewModelMaxRecordsGet = (Integer) viewModelMaxRecords.getValue();
            }

            // the unboxed value is used as the share icon's visibility
            viewModelMaxRecordsInt = ViewDataBinding.safeUnbox(viewModelMaxRecordsGet);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      // A null view model, LiveData or value unboxes to 0, which is View.VISIBLE; a stored 8 would
      // hide the icon as View.GONE.
      this.giftcardShareIv.setVisibility(viewModelMaxRecordsInt);
    }
    if ((dirtyFlags & 0x50L) != 0) {
      // The same response goes to all three nested bindings; their views change when
      // executeBindingsOn runs below.
      this.view7.setBalance(res);
      this.include2.setBalance(res);
      this.view6.setBalance(res);
      // cardTypeTv shows the shared-with mobile number and giftCardCodeLabelTv the customer name.
      TextViewBindingAdapter.setText(this.cardTypeTv, resResSharedWithMobileNumber1);
      TextViewBindingAdapter.setText(this.giftCardCodeLabelTv, resResSharedWithCustomerName1);
    }
    // Nested bindings run after the parent has handed them the response, and they run on every
    // pass even when no bit above was set.
    executeBindingsOn(include2);
    executeBindingsOn(view6);
    executeBindingsOn(view7);
    executeBindingsOn(mboundView9);
  }
}
