package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.coupon2.RewardsViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;
import com.tt.reciproci.core.util.circularseekbar.CircularSeekBar;
import com.tt.reciproci.core.util.uiwidget.RPButton;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public class RewardsIncludeBinding extends DetailScreenBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleText, 1);
    sViewsWithIds.put(R.id.headerLayout, 2);
    sViewsWithIds.put(R.id.subtitleText, 3);
    sViewsWithIds.put(R.id.actionButton, 4);
    sViewsWithIds.put(R.id.sectionOneLayout, 5);
    sViewsWithIds.put(R.id.sectionTwoLayout, 6);
    sViewsWithIds.put(R.id.sectionThreeLayout, 7);
    sViewsWithIds.put(R.id.itemList, 8);
    sViewsWithIds.put(R.id.bannerLayout, 9);
    sViewsWithIds.put(R.id.captionText, 10);
    sViewsWithIds.put(R.id.secondaryButton, 11);
    sViewsWithIds.put(R.id.iconOne, 12);
    sViewsWithIds.put(R.id.iconTwo, 13);
    sViewsWithIds.put(R.id.cardView, 14);
    sViewsWithIds.put(R.id.iconThree, 15);
    sViewsWithIds.put(R.id.iconFour, 16);
    sViewsWithIds.put(R.id.layoutLeft, 17);
    sViewsWithIds.put(R.id.layoutRight, 18);
    sViewsWithIds.put(R.id.iconFive, 19);
    sViewsWithIds.put(R.id.guideline, 20);
    sViewsWithIds.put(R.id.footerLayout, 21);
    sViewsWithIds.put(R.id.scrollView, 22);
    sViewsWithIds.put(R.id.iconSix, 23);
    sViewsWithIds.put(R.id.iconSeven, 24);
    sViewsWithIds.put(R.id.progressBar, 25);
    sViewsWithIds.put(R.id.seekBar, 26);
    sViewsWithIds.put(R.id.panelOne, 27);
    sViewsWithIds.put(R.id.panelTwo, 28);
    sViewsWithIds.put(R.id.valueOne, 29);
    sViewsWithIds.put(R.id.valueTwo, 30);
    sViewsWithIds.put(R.id.valueThree, 31);
    sViewsWithIds.put(R.id.valueFour, 32);
    sViewsWithIds.put(R.id.valueFive, 33);
    sViewsWithIds.put(R.id.shimmerLayout, 34);
    sViewsWithIds.put(R.id.linearRow, 35);
    sViewsWithIds.put(R.id.iconEight, 36);
    sViewsWithIds.put(R.id.iconNine, 37);
    sViewsWithIds.put(R.id.labelOne, 38);
    sViewsWithIds.put(R.id.labelTwo, 39);
    sViewsWithIds.put(R.id.labelThree, 40);
    sViewsWithIds.put(R.id.labelFour, 41);
    sViewsWithIds.put(R.id.statusOne, 42);
    sViewsWithIds.put(R.id.statusTwo, 43);
    sViewsWithIds.put(R.id.listView, 44);
    sViewsWithIds.put(R.id.dividerView, 45);
    sViewsWithIds.put(R.id.overlayLayout, 46);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1;

  public RewardsIncludeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
  }

  private RewardsIncludeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RPTextView) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (RPTextView) bindings[3]
        , (RPButton) bindings[4]
        , (ConstraintLayout) bindings[5]
        , (ConstraintLayout) bindings[6]
        , (ConstraintLayout) bindings[7]
        , (RecyclerView) bindings[8]
        , (RelativeLayout) bindings[9]
        , (RPTextView) bindings[10]
        , (Button) bindings[11]
        , (ImageView) bindings[12]
        , (ImageView) bindings[13]
        , (CardView) bindings[14]
        , (ImageView) bindings[15]
        , (ImageView) bindings[16]
        , (ConstraintLayout) bindings[17]
        , (ConstraintLayout) bindings[18]
        , (ImageView) bindings[19]
        , (Guideline) bindings[20]
        , (ConstraintLayout) bindings[21]
        , (NestedScrollView) bindings[22]
        , (ImageView) bindings[23]
        , (ImageView) bindings[24]
        , (ProgressBar) bindings[25]
        , (CircularSeekBar) bindings[26]
        , (ConstraintLayout) bindings[27]
        , (ConstraintLayout) bindings[28]
        , (RPTextView) bindings[29]
        , (RPTextView) bindings[30]
        , (RPTextView) bindings[31]
        , (RPTextView) bindings[32]
        , (RPTextView) bindings[33]
        , (ShimmerFrameLayout) bindings[34]
        , (LinearLayout) bindings[35]
        , (ImageView) bindings[36]
        , (ImageView) bindings[37]
        , (RPTextView) bindings[38]
        , (RPTextView) bindings[39]
        , (RPTextView) bindings[40]
        , (RPTextView) bindings[41]
        , (TextView) bindings[42]
        , (TextView) bindings[43]
        , (RecyclerView) bindings[44]
        , (View) bindings[45]
        , (ConstraintLayout) bindings[46]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    if (BR.detailModel == variableId) {
      setDetailModel((RewardsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDetailModel(@Nullable RewardsViewModel detailModel) {
    this.detailModel = detailModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.detailModel);
    super.requestRebind();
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
