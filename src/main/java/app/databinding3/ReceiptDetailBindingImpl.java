package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

/**
 * Binds the receipt detail layout, which declares no variables. Binding only resets the dirty
 * flags.
 */
public class ReceiptDetailBindingImpl extends ReceiptDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts. Slots 1 to 25 come from view IDs and slot 0 is the root,
    // giving the 26 passed to mapBindings, so adding a view means growing both.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.scrollView, 1);
    sViewsWithIds.put(ViewIds.cardView, 2);
    sViewsWithIds.put(ViewIds.ivClose, 3);
    sViewsWithIds.put(ViewIds.bottomGuideline, 4);
    sViewsWithIds.put(ViewIds.tvTotalLabel, 5);
    sViewsWithIds.put(ViewIds.tvTotal, 6);
    sViewsWithIds.put(ViewIds.divider1, 7);
    sViewsWithIds.put(ViewIds.tvExpireInfo, 8);
    sViewsWithIds.put(ViewIds.tvConsumerLabel, 9);
    sViewsWithIds.put(ViewIds.tvConsumer, 10);
    sViewsWithIds.put(ViewIds.tvStatus, 11);
    sViewsWithIds.put(ViewIds.tvReceiptTitle, 12);
    sViewsWithIds.put(ViewIds.tvAmount, 13);
    sViewsWithIds.put(ViewIds.tvDate, 14);
    sViewsWithIds.put(ViewIds.tvInfoNote, 15);
    sViewsWithIds.put(ViewIds.tvTokenLabel, 16);
    sViewsWithIds.put(ViewIds.tvCommission, 17);
    sViewsWithIds.put(ViewIds.leftGuideline, 18);
    sViewsWithIds.put(ViewIds.rightGuideline, 19);
    sViewsWithIds.put(ViewIds.tvCommissionValue, 20);
    sViewsWithIds.put(ViewIds.tvDescription, 21);
    sViewsWithIds.put(ViewIds.tvCommissionLabel, 22);
    sViewsWithIds.put(ViewIds.cardLayout, 23);
    sViewsWithIds.put(ViewIds.tvDayCount, 24);
    sViewsWithIds.put(ViewIds.etAmount, 25);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ReceiptDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26,
        sIncludes, sViewsWithIds));
  }

  private ReceiptDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: slot 4 becomes
    // bottomGuideline, slot 23 cardLayout and slot 25 etAmount. The count 0 means no fields are
    // observed.
    super(bindingComponent, root, 0
        , (Guideline) bindings[4]
        , (ConstraintLayout) bindings[23]
        , (EditText) bindings[25]
        , (CardView) bindings[2]
        , (Guideline) bindings[18]
        , (Guideline) bindings[19]
        , (ImageView) bindings[3]
        , (ScrollView) bindings[1]
        , (TextView) bindings[22]
        , (TextView) bindings[20]
        , (TextView) bindings[21]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[24]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[11]
        , (TextView) bindings[8]
        , (View) bindings[7]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Only the root lacks an ID entry, so it is the only view whose tag is cleared.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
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
      // Any nonzero value makes hasPendingBindings true until executeBindings resets it.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
