/*
 * Binds the gift card store list screen to a GiftCardListViewModel, building on
 * ListScreenBinding2, which receives the list, shimmer, text and included error-layout views. A
 * child binding named toolbar, held by the superclass, has its pending work, invalidation and
 * lifecycle owner forwarded from this one, and its changes set bit 0x1 here. The only view this
 * class sets up itself is actionText, whose click listener is attached on a full rebind (bit 0x4)
 * and calls postMyGiftCard on whatever view model is current when the click happens.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import app.giftcard.viewmodel.GiftCardListViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanvilor.clubapparel.R;
import com.rp.giftcard.BR;
import com.rp.giftcard.generated.callback.OnClickListener;

public class GiftCardStoreFragmentBinding extends ListScreenBinding2 implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots in all; the include under slot 0 (the root) places one giftcard_error_layout at
    // slot 1, and mapBindings turns that layout into its own binding object.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0,
        new String[] {"giftcard_error_layout"},
        new int[] {1},
        new int[] {R.layout.giftcard_error_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.listFrame, 2);
    sViewsWithIds.put(R.id.listLayout, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.shimmerLayout, 5);
    sViewsWithIds.put(R.id.titleText, 6);
    sViewsWithIds.put(R.id.subtitleText, 7);
    sViewsWithIds.put(R.id.footerText, 8);
    sViewsWithIds.put(R.id.actionText, 9);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  @Nullable
  private final View.OnClickListener mCallback1;

  private long mDirtyFlags = -1;

  public GiftCardStoreFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private GiftCardStoreFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, used for the child binding registered below; the views go to the
    // superclass in slot order 1 to 9.
    super(bindingComponent, root, 1
        , (GiftcardErrorLayoutBinding) bindings[1]
        , (FrameLayout) bindings[2]
        , (LinearLayout) bindings[3]
        , (RecyclerView) bindings[4]
        , (ShimmerFrameLayout) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        );
    // Registers toolbar as a contained binding, so its changes come back through onFieldChange
    // slot 0 and it is rebound together with this one.
    setContainedBinding(this.toolbar);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // The child is invalidated as well, so a full refresh here also refreshes it.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts as pending here.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((GiftCardListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable GiftCardListViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x2 is set but executeBindings never tests it, because the click callback reads
      // mViewModel when it runs.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed down so that LiveData observed inside the child binding follows the same lifecycle.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0, the contained child binding, is the only observed slot.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((ViewDataBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeToolbar(ViewDataBinding toolbar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.actionText.setOnClickListener(mCallback1);
    }
    // The child's own bindings run after this binding's, in the same pass.
    executeBindingsOn(toolbar);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // viewModel.postMyGiftCard(): the "my gift cards" link
    GiftCardListViewModel viewModel = mViewModel;
    if (viewModel != null) {
      viewModel.postMyGiftCard();
    }
  }
}
