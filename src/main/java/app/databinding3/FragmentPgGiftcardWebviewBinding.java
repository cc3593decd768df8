/*
 * Binds a web-view screen whose alert back panel and loading indicator follow the
 * progress-visibility LiveData of a BillPaymentViewModel. setWebModel stores the model in the
 * inherited mWebModel and sets one dirty bit, and a change in the LiveData sets another.
 * executeBindings takes and clears the bits, re-registers the LiveData as local field 0 and
 * applies its value to the visibility of both views.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import app.giftcard.viewmodel.BillPaymentViewModel;
import com.lanvilor.clubapparel.R;
import com.rp.giftcard.BR;

public class FragmentPgGiftcardWebviewBinding extends WebViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.alertBackPanel, 1);
    sViewsWithIds.put(R.id.loading, 2);
    sViewsWithIds.put(R.id.wv, 3);
    sViewsWithIds.put(R.id.alertWeb, 4);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * 0x1 webModel.progressVisibility, 0x2 webModel, 0x4 full rebind.
   */
  private long mDirtyFlags = -1;

  public FragmentPgGiftcardWebviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentPgGiftcardWebviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The four id-mapped views go to the superclass in slot order 1 to 4; the local field count of
    // 1 is the slot for the progress LiveData.
    super(bindingComponent, root, 1
        , (View) bindings[1]
        , (ProgressBar) bindings[2]
        , (TextView) bindings[3]
        , (WebView) bindings[4]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone satisfies the 0x7 mask, so the first rebind reads and applies the visibility.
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
    // Only BR.webModel is accepted; any other id returns false.
    if (BR.webModel == variableId) {
      setWebModel((BillPaymentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWebModel(@Nullable BillPaymentViewModel webModel) {
    this.mWebModel = webModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.webModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 with BR._all is the progress LiveData; any other change is refused.
    if (localFieldId == 0 && fieldId == BR._all) {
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
    BillPaymentViewModel webModel = mWebModel;
    MutableLiveData<Integer> webModelProgressVisibility = null;
    int webModelProgressVisibilityGetValue = 0;

    // 0x7 covers a progress-visibility change, a new web model or a full rebind, and any of them
    // re-reads the value.
    if ((dirtyFlags & 0x7L) != 0) {
      if (webModel != null) {
        // read webModel.progressVisibility
        webModelProgressVisibility = webModel.getProgressVisibility();
      }
      updateLiveDataRegistration(0, webModelProgressVisibility);
      // safeUnbox turns a null Integer into 0, so a missing model, LiveData or value gives 0,
      // which is View.VISIBLE, and both views show.
      webModelProgressVisibilityGetValue = ViewDataBinding.safeUnbox(webModelProgressVisibility != null ? webModelProgressVisibility.getValue() : null);
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
      // One value drives both views, so they are always shown or hidden together.
      this.alertBackPanel.setVisibility(webModelProgressVisibilityGetValue);
      this.loading.setVisibility(webModelProgressVisibilityGetValue);
    }
  }
}
