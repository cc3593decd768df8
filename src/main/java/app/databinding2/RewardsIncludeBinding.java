/*
 * Binds a rewards detail layout of 47 views to a RewardsViewModel held in detailModel, watching
 * ten of its observable fields. Each field owns one local slot and one dirty bit. When a field is
 * set, onFieldChange raises that field's bit and a rebind is requested. executeBindings takes and
 * clears the bits under the instance lock. It first reads and re-registers every field whose bit
 * is set, then writes the matching view: five texts, the seek bar progress and four visibilities.
 * Replacing detailModel or invalidating sets a bit that every block tests, so all ten fields are
 * re-read together.
 */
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
    // Only fourteen of the 47 slots are found by view id. mapBindings fills the other slots from
    // binding tags carried in the layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleText, 1);
    sViewsWithIds.put(R.id.subtitleText, 3);
    sViewsWithIds.put(R.id.actionButton, 4);
    sViewsWithIds.put(R.id.itemList, 8);
    sViewsWithIds.put(R.id.captionText, 10);
    sViewsWithIds.put(R.id.secondaryButton, 11);
    sViewsWithIds.put(R.id.iconOne, 12);
    sViewsWithIds.put(R.id.cardView, 14);
    sViewsWithIds.put(R.id.scrollView, 22);
    sViewsWithIds.put(R.id.seekBar, 26);
    sViewsWithIds.put(R.id.valueOne, 29);
    sViewsWithIds.put(R.id.valueTwo, 30);
    sViewsWithIds.put(R.id.shimmerLayout, 34);
    sViewsWithIds.put(R.id.labelOne, 38);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1;

  public RewardsIncludeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
  }

  private RewardsIncludeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Ten local field slots, 0 to 9, one for each detailModel field watched below. Slot n matches
    // dirty bit 1 << n.
    super(bindingComponent, root, 10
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
      // 0x800 alone gives a full pass, because every block mask in executeBindings contains 0x800.
      mDirtyFlags = 0x800L;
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
      // 0x400 is part of every block mask, from 0xc01 to 0xe00. A new detailModel therefore makes
      // all ten fields be re-read and re-registered against it.
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(BR.detailModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 to 9 share one handler. Any other slot returns false, and no rebind is requested.
    switch (localFieldId) {
      case 0 :
      case 1 :
      case 2 :
      case 3 :
      case 4 :
      case 5 :
      case 6 :
      case 7 :
      case 8 :
      case 9 :
        return onChangeDetailModelField(localFieldId, fieldId);
    }
    return false;
  }

  private boolean onChangeDetailModelField(int localFieldId, int fieldId) {
    // Only a whole-value change (BR._all, which ObservableField and ObservableInt send on set)
    // marks the slot. The bit is 1 shifted by the slot number: slot 7 (errorMessage) gives 0x80.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    // Changes that report a specific field id are ignored and cause no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and zeroed under the lock, so a change made during this pass sets fresh
    // bits and gets its own pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once, so the whole pass uses one model even if setDetailModel runs at the same time.
    RewardsViewModel detailModel = this.detailModel;
    // Defaults when the model or a field is null: strings stay null and ints stay 0. For the
    // visibility values, 0 is View.VISIBLE.
    androidx.databinding.ObservableField<java.lang.String> detailModelRuleNameText = null;
    java.lang.String detailModelRuleNameTextGet = null;
    androidx.databinding.ObservableField<java.lang.String> detailModelBrandName = null;
    java.lang.String detailModelBrandNameGet = null;
    androidx.databinding.ObservableField<java.lang.String> detailModelRewardsCountText = null;
    java.lang.String detailModelRewardsCountTextGet = null;
    androidx.databinding.ObservableField<java.lang.String> detailModelRemainingText = null;
    java.lang.String detailModelRemainingTextGet = null;
    androidx.databinding.ObservableField<java.lang.Integer> detailModelProgress = null;
    int androidxDatabindingViewDataBindingSafeUnboxDetailModelProgressGet = 0;
    androidx.databinding.ObservableInt detailModelContentVisibility = null;
    int detailModelContentVisibilityGet = 0;
    androidx.databinding.ObservableInt detailModelErrorVisibility = null;
    int detailModelErrorVisibilityGet = 0;
    androidx.databinding.ObservableField<java.lang.String> detailModelErrorMessage = null;
    java.lang.String detailModelErrorMessageGet = null;
    androidx.databinding.ObservableInt detailModelErrorMessageVisibility = null;
    int detailModelErrorMessageVisibilityGet = 0;
    androidx.databinding.ObservableInt detailModelFooterVisibility = null;
    int detailModelFooterVisibilityGet = 0;

    // Dirty bits: 0x1 ruleNameText, 0x2 brandName, 0x4 rewardsCountText, 0x8 remainingText,
    // 0x10 progress, 0x20 contentVisibility, 0x40 errorVisibility, 0x80 errorMessage,
    // 0x100 errorMessageVisibility, 0x200 footerVisibility, 0x400 detailModel, 0x800 a full rebind.
    if ((dirtyFlags & 0xfffL) != 0) {

      // This first phase only reads and registers. Each block runs when its own bit, 0x400 or
      // 0x800 is set, and the view writes below use the same masks.
      if ((dirtyFlags & 0xc01L) != 0) {
        if (detailModel != null) {
          // read detailModel.ruleNameText
          detailModelRuleNameText = detailModel.getRuleNameText();
        }
        // updateRegistration moves slot 0's listener to the current field, or drops it when the
        // field or model is null. Later set() calls on that field then reach onFieldChange with
        // slot 0.
        updateRegistration(0, detailModelRuleNameText);
        if (detailModelRuleNameText != null) {
          detailModelRuleNameTextGet = detailModelRuleNameText.get();
        }
      }
      // brandName is slot 1 with bit 0x2, and it later fills subtitleText.
      if ((dirtyFlags & 0xc02L) != 0) {
        if (detailModel != null) {
          // read detailModel.brandName
          detailModelBrandName = detailModel.getBrandName();
        }
        updateRegistration(1, detailModelBrandName);
        if (detailModelBrandName != null) {
          detailModelBrandNameGet = detailModelBrandName.get();
        }
      }
      // rewardsCountText is slot 2 with bit 0x4, and it fills valueOne.
      if ((dirtyFlags & 0xc04L) != 0) {
        if (detailModel != null) {
          // read detailModel.rewardsCountText
          detailModelRewardsCountText = detailModel.getRewardsCountText();
        }
        updateRegistration(2, detailModelRewardsCountText);
        if (detailModelRewardsCountText != null) {
          detailModelRewardsCountTextGet = detailModelRewardsCountText.get();
        }
      }
      // remainingText is slot 3 with bit 0x8, and it fills valueTwo.
      if ((dirtyFlags & 0xc08L) != 0) {
        if (detailModel != null) {
          // read detailModel.remainingText
          detailModelRemainingText = detailModel.getRemainingText();
        }
        updateRegistration(3, detailModelRemainingText);
        if (detailModelRemainingText != null) {
          detailModelRemainingTextGet = detailModelRemainingText.get();
        }
      }
      // progress is slot 4 with bit 0x10, and it feeds the seek bar.
      if ((dirtyFlags & 0xc10L) != 0) {
        if (detailModel != null) {
          // read detailModel.progress
          detailModelProgress = detailModel.getProgress();
        }
        // safeUnbox turns a null Integer into 0, so a missing model or progress value sets the
        // seek bar to 0.
        updateRegistration(4, detailModelProgress);
        // androidx.databinding.ViewDataBinding.safeUnbox(detailModel.progress.get())
        androidxDatabindingViewDataBindingSafeUnboxDetailModelProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(detailModelProgress != null ? detailModelProgress.get() : null);
      }
      // contentVisibility is slot 5 with bit 0x20.
      if ((dirtyFlags & 0xc20L) != 0) {
        if (detailModel != null) {
          // read detailModel.contentVisibility
          detailModelContentVisibility = detailModel.getContentVisibility();
        }
        updateRegistration(5, detailModelContentVisibility);
        if (detailModelContentVisibility != null) {
          detailModelContentVisibilityGet = detailModelContentVisibility.get();
        }
      }
      // errorVisibility is slot 6 with bit 0x40.
      if ((dirtyFlags & 0xc40L) != 0) {
        if (detailModel != null) {
          // read detailModel.errorVisibility
          detailModelErrorVisibility = detailModel.getErrorVisibility();
        }
        updateRegistration(6, detailModelErrorVisibility);
        if (detailModelErrorVisibility != null) {
          detailModelErrorVisibilityGet = detailModelErrorVisibility.get();
        }
      }
      // errorMessage is slot 7 with bit 0x80.
      if ((dirtyFlags & 0xc80L) != 0) {
        if (detailModel != null) {
          // read detailModel.errorMessage
          detailModelErrorMessage = detailModel.getErrorMessage();
        }
        updateRegistration(7, detailModelErrorMessage);
        if (detailModelErrorMessage != null) {
          detailModelErrorMessageGet = detailModelErrorMessage.get();
        }
      }
      // errorMessageVisibility is slot 8, so its bit is 1 << 8 = 0x100 and the mask is 0x800 |
      // 0x400 | 0x100 = 0xd00.
      if ((dirtyFlags & 0xd00L) != 0) {
        if (detailModel != null) {
          // read detailModel.errorMessageVisibility
          detailModelErrorMessageVisibility = detailModel.getErrorMessageVisibility();
        }
        updateRegistration(8, detailModelErrorMessageVisibility);
        if (detailModelErrorMessageVisibility != null) {
          detailModelErrorMessageVisibilityGet = detailModelErrorMessageVisibility.get();
        }
      }
      // footerVisibility is slot 9: 1 << 9 = 0x200, which gives the mask 0xe00.
      if ((dirtyFlags & 0xe00L) != 0) {
        if (detailModel != null) {
          // read detailModel.footerVisibility
          detailModelFooterVisibility = detailModel.getFooterVisibility();
        }
        updateRegistration(9, detailModelFooterVisibility);
        if (detailModelFooterVisibility != null) {
          detailModelFooterVisibilityGet = detailModelFooterVisibility.get();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0xc01L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, detailModelRuleNameTextGet);
    }
    // Example: after brandName.set(...), only bit 0x2 is pending. Just this block and the
    // brandName read run, and no other view is written.
    if ((dirtyFlags & 0xc02L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, detailModelBrandNameGet);
    }
    if ((dirtyFlags & 0xc04L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueOne, detailModelRewardsCountTextGet);
    }
    if ((dirtyFlags & 0xc08L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTwo, detailModelRemainingTextGet);
    }
    // Applied with the unboxed value, so a null progress moves the bar to 0.
    if ((dirtyFlags & 0xc10L) != 0) {
      // api target 1

      this.seekBar.setProgress(androidxDatabindingViewDataBindingSafeUnboxDetailModelProgressGet);
    }
    // contentVisibility controls the shimmer layout's visibility.
    if ((dirtyFlags & 0xc20L) != 0) {
      // api target 1

      this.shimmerLayout.setVisibility(detailModelContentVisibilityGet);
    }
    // errorVisibility controls the scroll view's visibility.
    if ((dirtyFlags & 0xc40L) != 0) {
      // api target 1

      this.scrollView.setVisibility(detailModelErrorVisibilityGet);
    }
    // captionText gets its text from errorMessage and its visibility from errorMessageVisibility.
    // Each bit updates only its own property.
    if ((dirtyFlags & 0xc80L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, detailModelErrorMessageGet);
    }
    if ((dirtyFlags & 0xd00L) != 0) {
      // api target 1

      this.captionText.setVisibility(detailModelErrorMessageVisibilityGet);
    }
    // footerVisibility controls actionButton. With no model, the value 0 leaves the button
    // visible.
    if ((dirtyFlags & 0xe00L) != 0) {
      // api target 1

      this.actionButton.setVisibility(detailModelFooterVisibilityGet);
    }
  }
}
