/*
 * Finds the camera screen's views once and tracks whether a rebind is pending. The static table
 * assigns each view id a slot, and mapBindings fills an array of those slots from the root view.
 * The private constructor casts each slot into the matching CameraBinding field. A single dirty
 * flag, guarded by this object's lock, is set by invalidateAll, cleared by executeBindings and
 * read by hasPendingBindings. No values are pushed into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvilor.clubapparel.R;

public class CameraBindingImpl extends CameraBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids take slots 1 to 11 and slot 0 is the root, so mapBindings is asked for 12 slots.
    sViewsWithIds.put(R.id.back_button, 1);
    sViewsWithIds.put(R.id.imageCount, 2);
    sViewsWithIds.put(R.id.done_button, 3);
    sViewsWithIds.put(R.id.camera_preview, 4);
    sViewsWithIds.put(R.id.captureButton, 5);
    sViewsWithIds.put(R.id.button_layout, 6);
    sViewsWithIds.put(R.id.normal_receipt_btn, 7);
    sViewsWithIds.put(R.id.long_receipt_btn, 8);
    sViewsWithIds.put(R.id.long_receipt_text, 9);
    sViewsWithIds.put(R.id.capturing_bill_text, 10);
    sViewsWithIds.put(R.id.maxImageError, 11);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * -1 means dirty from the start. invalidateAll later sets it to 1 and executeBindings resets it
   * to 0.
   */
  private long mDirtyFlags = -1;

  public CameraBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 12, sIncludes, sViewsWithIds));
  }

  private CameraBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Each cast must match the view's real type in the layout, or construction fails with a
    // ClassCastException. For example, captureButton is slot 5 and is cast to ImageView. The two
    // ConstraintLayout slots, 6 and 11, go to buttonLayout and maxImageErrorLayout.
    super(_bindingComponent, _root, 0, (TextView) bindings[1], (ConstraintLayout) bindings[6], (PreviewView) bindings[4], (ImageView) bindings[5], (TextView) bindings[10], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[8], (TextView) bindings[9], (ConstraintLayout) bindings[11], (TextView) bindings[7]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag after mapping, before setRootTag stores this binding on it.
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // Schedules the first rebind so the binding starts out pending.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Reading under the lock keeps the check consistent with writes from invalidateAll and
      // executeBindings on other threads.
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
    // Nothing is stored; any id and value yields true.
    boolean variableSet = true;
      return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The only work is marking the binding clean. hasPendingBindings then returns false until the
    // next invalidateAll.
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // batch finished
  }
}
