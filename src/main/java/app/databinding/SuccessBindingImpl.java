/*
 * Finds the success screen's views and nests a child binding for an included shimmer layout. The
 * static tables tell mapBindings where the include sits and which slot its binding takes. The
 * constructor casts the slots into the parent fields and registers the child. invalidateAll,
 * hasPendingBindings and executeBindings each forward to the child, so the screen is clean only
 * when both its own flag and the child are.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.util.glide.GlideGifUtil;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;

public class SuccessBindingImpl extends SuccessBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized 12, the same slot count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    // The include lives inside the view in slot 1 and its binding is stored in slot 2, built from
    // qr_success_shimmer_layout. Slot 2 being taken is why the id slots begin at 3.
    sIncludes.setIncludes(1, new String[]{"qr_success_shimmer_layout"}, new int[]{2}, new int[]{R.layout.qr_success_shimmer_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.root_success_layout, 4);
    sViewsWithIds.put(R.id.main_img_view, 5);
    sViewsWithIds.put(R.id.thank_you_text, 6);
    sViewsWithIds.put(R.id.tvDescription, 7);
    sViewsWithIds.put(R.id.success_btn, 8);
    sViewsWithIds.put(R.id.rl_offline_data_empty, 9);
    sViewsWithIds.put(R.id.txt_vw_offline_empty_data, 10);
    sViewsWithIds.put(R.id.offline_image, 11);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Assigned in the constructor before invalidateAll runs. invalidateAll dereferences this field,
   * so calling it earlier would hit a null.
   */
  @Nullable
  private final QrSuccessShimmerBinding includedLayout;

  /**
   * -1 means dirty at creation. The value becomes 1 on invalidateAll and 0 in executeBindings.
   */
  private long mDirtyFlags = -1;

  public SuccessBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 12, sIncludes, sViewsWithIds));
  }

  private SuccessBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Slot 1 is the ShimmerFrameLayout that hosts the include and becomes includedShimmer.
    // offline_image (slot 11) is cast to GlideGifUtil, so the layout must use that view type
    // there.
    super(_bindingComponent, _root, 0, (ImageView) bindings[5], (GlideGifUtil) bindings[11], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[4], (ShimmerFrameLayout) bindings[1], (Button) bindings[8], (TextView) bindings[6], (MaterialToolbar) bindings[3], (TextView) bindings[7], (TextView) bindings[10]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.includedLayout = (QrSuccessShimmerBinding) bindings[2];
    // Registers the child with this binding so it is handled as part of this screen's binding.
    setContainedBinding(this.includedLayout);
    // The include's host view has its layout tag cleared, the same as the root.
    this.includedShimmer.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending if either binding is. For example, if this flag is 0 but the child is still dirty,
    // the result is true.
    if (includedLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    // Marks the child dirty first, so the scheduled rebind finds work in both bindings.
    includedLayout.invalidateAll();
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Runs the child's pending bindings in the same pass, after this binding's flag has been
    // cleared.
    executeBindingsOn(includedLayout);
    // batch finished
  }
}
