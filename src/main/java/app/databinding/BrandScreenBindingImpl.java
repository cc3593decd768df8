/*
 * Finds the brand screen's views once and tracks whether a rebind is pending. The static id table
 * gives each view id a slot in the array that mapBindings fills. The private constructor casts
 * those slots into the parent's fields. One dirty flag links invalidateAll, hasPendingBindings and
 * executeBindings. Nothing is written into the views, so a rebind only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;

public class BrandScreenBindingImpl extends BrandScreenBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots start at 1 because slot 0 holds the root layout. The highest slot is 6, which is why
    // mapBindings is asked for 7 entries.
    sViewsWithIds.put(R.id.rl_offline, 1);
    sViewsWithIds.put(R.id.back_button, 2);
    sViewsWithIds.put(R.id.header_text, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.brands_rec, 5);
    sViewsWithIds.put(R.id.noBrandsTxt, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1 so the binding counts as dirty before invalidateAll runs. After that it is 1
   * while a rebind is pending and 0 once executeBindings has run.
   */
  private long mDirtyFlags = -1;

  public BrandScreenBindingImpl(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 7, sIncludes, sViewsWithIds));
  }

  private BrandScreenBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order. For example, back_button
    // sits in slot 2, so bindings[2] becomes backButton. rl_offline sits in slot 1 and becomes
    // offlineLayout.
    super(_bindingComponent, _root, 0, (ImageView) bindings[2], (RecyclerView) bindings[5], (View) bindings[4], (TextView) bindings[3], (TextView) bindings[6], (View) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag the root carried in the layout once mapping is done. setRootTag then records
    // this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // Marks the binding dirty and schedules the first rebind, so hasPendingBindings reports true
    // until that rebind runs.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // The flag is read under the same lock that invalidateAll and executeBindings use to write it.
    // A non-volatile long read without that lock could see a torn value.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count passed up is 0), so no field
    // change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // batch finished
  }
}
