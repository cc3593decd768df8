package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.viewmodel.StoreMenuViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public abstract class StoreMenuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TitledBadgeBinding includedBar;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RPTextView infoText;

  @NonNull
  public final RPTextView secondaryText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RPTextView badgeText;

  @Bindable
  protected StoreMenuViewModel viewModel;

  protected StoreMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomContainer,
      CardView cardView,
      LinearLayout bottomLayout,
      ImageView bannerIcon,
      ImageView imageView,
      View separatorView,
      ConstraintLayout contentLayout,
      RecyclerView categoryList,
      ConstraintLayout footerLayout,
      TitledBadgeBinding includedBar,
      View backgroundView,
      CoordinatorLayout coordinatorLayout,
      ShimmerFrameLayout shimmerLayout,
      RecyclerView menuList,
      LinearLayout infoLayout,
      RPTextView infoText,
      RPTextView secondaryText,
      TabLayout tabLayout,
      RPTextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.cardView = cardView;
    this.bottomLayout = bottomLayout;
    this.bannerIcon = bannerIcon;
    this.imageView = imageView;
    this.separatorView = separatorView;
    this.contentLayout = contentLayout;
    this.categoryList = categoryList;
    this.footerLayout = footerLayout;
    this.includedBar = includedBar;
    this.backgroundView = backgroundView;
    this.coordinatorLayout = coordinatorLayout;
    this.shimmerLayout = shimmerLayout;
    this.menuList = menuList;
    this.infoLayout = infoLayout;
    this.infoText = infoText;
    this.secondaryText = secondaryText;
    this.tabLayout = tabLayout;
    this.badgeText = badgeText;
  }

  public abstract void setViewModel(@Nullable StoreMenuViewModel viewModel);

  @Nullable
  public StoreMenuViewModel getViewModel() {
    return viewModel;
  }
}
