/*
 * Creates the receipt detail binding by mapping the inflated layout into a 26-slot array, slot 0
 * for the root and slots 1 to 25 for views found by id, then casting each slot into the matching
 * constructor argument. Nothing is bound: there are no variables or observed fields, and a rebind
 * only clears the single dirty bit set by invalidateAll.
 */
package app.databinding3;

import com.lanvilor.clubapparel.R;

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


public class ReceiptDetailBindingImpl extends ReceiptDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each slot number must match its cast in the private constructor, e.g. etAmount in slot 25 is
    // cast to EditText and passed as the third view argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 1);
    sViewsWithIds.put(R.id.cardView, 2);
    sViewsWithIds.put(R.id.ivClose, 3);
    sViewsWithIds.put(R.id.bottomGuideline, 4);
    sViewsWithIds.put(R.id.tvTotalLabel, 5);
    sViewsWithIds.put(R.id.tvTotal, 6);
    sViewsWithIds.put(R.id.divider1, 7);
    sViewsWithIds.put(R.id.tvExpireInfo, 8);
    sViewsWithIds.put(R.id.tvConsumerLabel, 9);
    sViewsWithIds.put(R.id.tvConsumer, 10);
    sViewsWithIds.put(R.id.tvStatus, 11);
    sViewsWithIds.put(R.id.tvReceiptTitle, 12);
    sViewsWithIds.put(R.id.tvAmount, 13);
    sViewsWithIds.put(R.id.tvDate, 14);
    sViewsWithIds.put(R.id.tvInfoNote, 15);
    sViewsWithIds.put(R.id.tvTokenLabel, 16);
    sViewsWithIds.put(R.id.tvCommission, 17);
    sViewsWithIds.put(R.id.leftGuideline, 18);
    sViewsWithIds.put(R.id.rightGuideline, 19);
    sViewsWithIds.put(R.id.tvCommissionValue, 20);
    sViewsWithIds.put(R.id.tvDescription, 21);
    sViewsWithIds.put(R.id.tvCommissionLabel, 22);
    sViewsWithIds.put(R.id.cardLayout, 23);
    sViewsWithIds.put(R.id.tvDayCount, 24);
    sViewsWithIds.put(R.id.etAmount, 25);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ReceiptDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 26 is the root plus the 25 id entries; changing the table means changing this count too.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26,
        sIncludes, sViewsWithIds));
  }

  private ReceiptDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local observable fields; onFieldChange accordingly returns false for every id.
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
    // Clears the tag on the root layout captured in slot 0.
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
      // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every variable id as set while storing nothing.
    boolean variableSet = true;
      return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flag; no view is written.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
