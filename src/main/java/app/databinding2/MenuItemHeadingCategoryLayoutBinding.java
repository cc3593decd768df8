/*
 * Shows a heading string from a MenuItemViewModel in the one title text view passed to
 * TitleBinding. setTitleModel stores the model, sets its dirty bit and requests a rebind.
 * executeBindings then reads the model's jsonData ObservableField, registers it as local slot 0,
 * and writes its current value to titleText. Later changes to that field come back through
 * onFieldChange and lead to the same rewrite of the text.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel.MenuItemViewModel;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public class MenuItemHeadingCategoryLayoutBinding extends TitleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleText, 1);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1;

  public MenuItemHeadingCategoryLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 counts the root plus titleText.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private MenuItemHeadingCategoryLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves the single observable slot that updateRegistration(0, ...) uses for the
    // jsonData field.
    super(bindingComponent, root, 1
        , (RPTextView) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the highest of the three bits, so executeBindings' 0x7 mask sees it and rebuilds
      // everything.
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
    if (BR.titleModel == variableId) {
      setTitleModel((MenuItemViewModel) variable);
    }
    else {
      // Any id other than BR.titleModel returns false, and the value is ignored.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitleModel(@Nullable MenuItemViewModel titleModel) {
    this.titleModel = titleModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies listeners on this binding of the variable change; the view update itself is
    // requested on the next line.
    notifyPropertyChanged(BR.titleModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a whole-value change (BR._all) on slot 0 counts. Returning true makes the framework
    // schedule executeBindings, while other property ids are ignored.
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
    // The flags are copied and cleared under the lock, so a change that arrives during binding
    // sets fresh bits and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MenuItemViewModel titleModel = this.titleModel;
    ObservableField<String> titleModelJsonData = null;
    // Dirty bits: 0x1 titleModel.jsonData (the heading text of types 119/120), 0x2 titleModel, 0x4 a full rebind.
    if ((dirtyFlags & 0x7L) != 0) {
      if (titleModel != null) {
        titleModelJsonData = titleModel.getJsonData();
      }
      // This runs even when the field is null, so replacing the model with null, or with one
      // lacking jsonData, stops listening to the previous field.
      updateRegistration(0, titleModelJsonData);
      // A null model or field writes null, which leaves the title empty.
      TextViewBindingAdapter.setText(this.titleText, titleModelJsonData != null ? titleModelJsonData.get() : null);
    }
  }
}
