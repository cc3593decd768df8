/*
 * Finds the one-time code screen's views and tracks whether a rebind is pending. The id table
 * assigns fourteen slots, and mapBindings fills them from a RelativeLayout root held in slot 0.
 * The private constructor casts each slot into the matching OtpBinding field. One lock-guarded
 * flag ties together invalidateAll, hasPendingBindings and executeBindings, and no data is written
 * into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvilor.clubapparel.R;

public class OtpBindingImpl extends OtpBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 14 come from this table and slot 0 is the root, which gives the 15 slots passed
    // to mapBindings.
    sViewsWithIds.put(R.id.txt_vw_screen_header, 1);
    sViewsWithIds.put(R.id.view11, 2);
    sViewsWithIds.put(R.id.img_vw_otp_icon, 3);
    sViewsWithIds.put(R.id.txt_vw_otp, 4);
    sViewsWithIds.put(R.id.txt_vw_check_otp, 5);
    sViewsWithIds.put(R.id.ed_txt_otp, 6);
    sViewsWithIds.put(R.id.view1, 7);
    sViewsWithIds.put(R.id.txt_vw_time, 8);
    sViewsWithIds.put(R.id.txt_vw_resend_text, 9);
    sViewsWithIds.put(R.id.txt_resend, 10);
    sViewsWithIds.put(R.id.success_btn, 11);
    sViewsWithIds.put(R.id.rel_lay_browse, 12);
    sViewsWithIds.put(R.id.img_vw_previous, 13);
    sViewsWithIds.put(R.id.img_vw_next, 14);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * -1 counts as dirty. invalidateAll sets it to 1 and executeBindings clears it to 0.
   */
  private long mDirtyFlags = -1;

  public OtpBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 15, sIncludes, sViewsWithIds));
  }

  private OtpBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Slot order differs from argument order. For example, view11 (slot 2) becomes divider2 and
    // view1 (slot 7) becomes divider1. img_vw_next (slot 14) is the first ImageView argument,
    // nextButton, and img_vw_previous (slot 13) becomes previousButton.
    super(_bindingComponent, _root, 0, (EditText) bindings[6], (ImageView) bindings[14], (ImageView) bindings[3], (ImageView) bindings[13], (RelativeLayout) bindings[12], (Button) bindings[11], (TextView) bindings[10], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[1], (TextView) bindings[8], (View) bindings[7], (View) bindings[2]);
    this.rootLayout = (RelativeLayout) bindings[0];
    // The root here is a RelativeLayout, not a ConstraintLayout. Its layout tag is cleared after
    // mapping.
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // Starts the binding in the pending state and schedules its first rebind.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // The check runs under the same monitor the writers use, so it never sees a torn long.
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
    // Discards the value and reports true for any id.
    boolean variableSet = true;
      return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flag. The views keep whatever the screen code set on them.
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // batch finished
  }
}
