/*
 * Keeps typed references to the views of a rewards detail screen, together with the
 * RewardsViewModel it displays. These include two scrolling lists, a circular seek bar, a shimmer
 * placeholder, a progress bar and many image and text slots. The constructor is the only place
 * views are attached: it calls the ViewDataBinding constructor, then copies each argument into the
 * final field of the same name, so the set of views is fixed for the binding's lifetime. A model
 * is shown through setDetailModel, which a subclass implements; no getter for it is declared.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.core.util.circularseekbar.CircularSeekBar;
import com.tt.reciproci.core.util.uiwidget.RPButton;
import com.tt.reciproci.core.util.uiwidget.RPTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.coupon2.RewardsViewModel;

public abstract class DetailScreenBinding extends ViewDataBinding {
  @NonNull
  public final RPTextView titleText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final RPTextView subtitleText;

  @NonNull
  public final RPButton actionButton;

  @NonNull
  public final ConstraintLayout sectionOneLayout;

  @NonNull
  public final ConstraintLayout sectionTwoLayout;

  @NonNull
  public final ConstraintLayout sectionThreeLayout;

  /**
   * One of two RecyclerView fields, the other being listView. Each is a separate widget that needs
   * its own adapter and layout manager before it shows any rows.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final RPTextView captionText;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ConstraintLayout layoutLeft;

  @NonNull
  public final ConstraintLayout layoutRight;

  @NonNull
  public final ImageView iconFive;

  /**
   * A ConstraintLayout Guideline is not drawn. Moving it from code, for example by changing its
   * guide percent, repositions every view constrained to it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView iconSix;

  @NonNull
  public final ImageView iconSeven;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CircularSeekBar seekBar;

  @NonNull
  public final ConstraintLayout panelOne;

  @NonNull
  public final ConstraintLayout panelTwo;

  /**
   * valueOne to valueFive are five consecutive RPTextView fields. Because they share a type, only
   * their position in the constructor decides which view each one refers to.
   */
  @NonNull
  public final RPTextView valueOne;

  @NonNull
  public final RPTextView valueTwo;

  @NonNull
  public final RPTextView valueThree;

  @NonNull
  public final RPTextView valueFour;

  @NonNull
  public final RPTextView valueFive;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LinearLayout linearRow;

  @NonNull
  public final ImageView iconEight;

  @NonNull
  public final ImageView iconNine;

  @NonNull
  public final RPTextView labelOne;

  @NonNull
  public final RPTextView labelTwo;

  @NonNull
  public final RPTextView labelThree;

  @NonNull
  public final RPTextView labelFour;

  @NonNull
  public final TextView statusOne;

  @NonNull
  public final TextView statusTwo;

  @NonNull
  public final RecyclerView listView;

  /**
   * Typed as a plain View, so only generic View operations such as visibility or background are
   * available without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout overlayLayout;

  @Bindable
  protected RewardsViewModel detailModel;

  /**
   * Forty-six views follow the three base arguments, and their order here must match what every
   * caller passes. Adding or removing a view means changing this parameter list, the matching
   * assignment and each call site together.
   */
  protected DetailScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView titleText, ConstraintLayout headerLayout, RPTextView subtitleText,
      RPButton actionButton, ConstraintLayout sectionOneLayout, ConstraintLayout sectionTwoLayout,
      ConstraintLayout sectionThreeLayout, RecyclerView itemList, RelativeLayout bannerLayout,
      RPTextView captionText, Button secondaryButton, ImageView iconOne, ImageView iconTwo,
      CardView cardView, ImageView iconThree, ImageView iconFour, ConstraintLayout layoutLeft,
      ConstraintLayout layoutRight, ImageView iconFive, Guideline guideline,
      ConstraintLayout footerLayout, NestedScrollView scrollView, ImageView iconSix,
      ImageView iconSeven, ProgressBar progressBar, CircularSeekBar seekBar,
      ConstraintLayout panelOne, ConstraintLayout panelTwo, RPTextView valueOne,
      RPTextView valueTwo, RPTextView valueThree, RPTextView valueFour, RPTextView valueFive,
      ShimmerFrameLayout shimmerLayout, LinearLayout linearRow, ImageView iconEight,
      ImageView iconNine, RPTextView labelOne, RPTextView labelTwo, RPTextView labelThree,
      RPTextView labelFour, TextView statusOne, TextView statusTwo, RecyclerView listView,
      View dividerView, ConstraintLayout overlayLayout) {
    // Runs first, as Java requires of a super call; every view field below is still unset until
    // its own assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.sectionOneLayout = sectionOneLayout;
    this.sectionTwoLayout = sectionTwoLayout;
    this.sectionThreeLayout = sectionThreeLayout;
    this.itemList = itemList;
    this.bannerLayout = bannerLayout;
    this.captionText = captionText;
    this.secondaryButton = secondaryButton;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.cardView = cardView;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.iconFive = iconFive;
    this.guideline = guideline;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.shimmerLayout = shimmerLayout;
    this.linearRow = linearRow;
    this.iconEight = iconEight;
    this.iconNine = iconNine;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.statusOne = statusOne;
    this.statusTwo = statusTwo;
    this.listView = listView;
    this.dividerView = dividerView;
    this.overlayLayout = overlayLayout;
  }

  /**
   * Abstract; the annotation permits null, so an implementation must handle the screen losing its
   * model.
   */
  public abstract void setDetailModel(@Nullable RewardsViewModel detailModel);
}
