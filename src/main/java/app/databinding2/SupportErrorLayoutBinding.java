/*
 * Shows the messageText LiveData of a DataLoadViewModel in a TextView inside a FrameLayout root.
 * setQuery stores the view model and sets 0x2, a change of that LiveData reaches onFieldChange on
 * slot 0 and sets 0x1, and invalidateAll sets 0x4. Any of the three makes executeBindings re-read
 * query.messageText, move the LiveData listener to it and copy its current value into the text
 * view.
 */
package app.databinding2;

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
import app.order.detail.DataLoadViewModel;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;

public class SupportErrorLayoutBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
  }

  /**
   * The bound variable, read only at the start of executeBindings; null is allowed and shows no
   * text.
   */
  @Nullable
  private DataLoadViewModel mQuery;

  // views
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final TextView mboundView1;

  /**
   * 0x1 query.messageText, 0x2 query, 0x4 full rebind.
   */
  private long mDirtyFlags = -1;

  public SupportErrorLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SupportErrorLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, slot 0, used for the messageText LiveData.
    super(bindingComponent, root, 1);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BR.query == variableId) {
      setQuery((DataLoadViewModel) variable);
    }
    else {
      // Any id other than BR.query is refused with false and the value is ignored.
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Replacing the query, null included, sets 0x2, so the next pass re-reads messageText from the
   * new object and drops the listener on the old one.
   */
  public void setQuery(@Nullable DataLoadViewModel query) {
    this.mQuery = query;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.query);
    super.requestRebind();
  }

  @Nullable
  public DataLoadViewModel getQuery() {
    return mQuery;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-object changes on slot 0 count; returning true makes the base class request a
    // rebind.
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
    DataLoadViewModel query = mQuery;
    MutableLiveData<String> queryMessageText = null;
    String queryMessageTextGetValue = null;

    // Mask 0x7 covers all three bits, so every kind of dirty state leads to the same read. With a
    // null query or a null LiveData, the value stays null and the text view gets null.
    if ((dirtyFlags & 0x7L) != 0) {
      if (query != null) {
        // read query.messageText
        queryMessageText = query.messageText;
      }
      // The LiveData listener follows the binding's lifecycle owner; passing null removes the
      // listener in slot 0.
      updateLiveDataRegistration(0, queryMessageText);
      if (queryMessageText != null) {
        queryMessageTextGetValue = queryMessageText.getValue();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
      // The text is set after all reads are done, using the value captured above; it is skipped
      // when no bit is set.
      TextViewBindingAdapter.setText(this.mboundView1, queryMessageTextGetValue);
    }
  }
}
