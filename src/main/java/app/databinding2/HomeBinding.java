/*
 * Declares the abstract base of a store menu home screen binding. It holds the screen's views as
 * public final fields and one bindable StoreMenuViewModel2, homeState. A generated subclass
 * resolves the views, passes them to the constructor in a fixed order, and implements setHomeState
 * to store the value and schedule a rebind. getHomeState reads the stored field directly, so it
 * returns null until the setter has run.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.tt.reciproci.core.util.uiwidget.RPTextView;
import app.viewmodel.StoreMenuViewModel2;

/**
 * Being abstract, this class only fixes the field set and the constructor order. All flag handling
 * and rebinding belong to the subclass.
 */
public abstract class HomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cartLayout;

  @NonNull
  public final CardView cartCard;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView cartIcon;

  @NonNull
  public final View topDivider;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final ConstraintLayout emptyState;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * noMenuLayout is a nested binding for an included layout, not a view. Code that shows or hides
   * it works through that binding's own views.
   */
  @NonNull
  public final NoMenuFoundLayoutBinding2 noMenuLayout;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * shimmer is a ShimmerFrameLayout from the Facebook Shimmer library. Starting or stopping its
   * animation is left to callers; this class only holds the reference.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RPTextView titleText;

  @NonNull
  public final RPTextView subtitleText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RPTextView moreText;

  @NonNull
  public final TextView footerText;

  @Bindable
  protected StoreMenuViewModel2 homeState;

  /**
   * Parameters are assigned to the same-named fields in order. Several share a type (LinearLayout,
   * ConstraintLayout, RecyclerView, RPTextView), so a reordering at the call site would still
   * compile but bind the wrong views.
   */
  protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cartLayout,
      CardView cartCard,
      LinearLayout headerLayout,
      ImageView avatar,
      ImageView cartIcon,
      View topDivider,
      LinearLayout filterLayout,
      ConstraintLayout emptyState,
      RecyclerView categoryList,
      ConstraintLayout contentContainer,
      NoMenuFoundLayoutBinding2 noMenuLayout,
      View bottomDivider,
      CoordinatorLayout coordinator,
      ShimmerFrameLayout shimmer,
      RecyclerView menuList,
      LinearLayout titleLayout,
      RPTextView titleText,
      RPTextView subtitleText,
      TabLayout tabLayout,
      RPTextView moreText,
      TextView footerText) {
    // Must run first. It stores the root and the local field count, which the subclass uses when
    // registering observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.cartLayout = cartLayout;
    this.cartCard = cartCard;
    this.headerLayout = headerLayout;
    this.avatar = avatar;
    this.cartIcon = cartIcon;
    this.topDivider = topDivider;
    this.filterLayout = filterLayout;
    this.emptyState = emptyState;
    this.categoryList = categoryList;
    this.contentContainer = contentContainer;
    this.noMenuLayout = noMenuLayout;
    this.bottomDivider = bottomDivider;
    this.coordinator = coordinator;
    this.shimmer = shimmer;
    this.menuList = menuList;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tabLayout = tabLayout;
    this.moreText = moreText;
    this.footerText = footerText;
  }

  /**
   * Nullable: passing null is allowed and is stored as null, after which getHomeState returns
   * null.
   */
  public abstract void setHomeState(@Nullable StoreMenuViewModel2 homeState);

  @Nullable
  public StoreMenuViewModel2 getHomeState() {
    return homeState;
  }
}
