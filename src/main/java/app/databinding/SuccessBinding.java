/*
 * Holds the views of the success screen as final fields. These are the toolbar, the main image,
 * the thank-you and description texts, the success button, a shimmer container, and an offline
 * empty-data panel with its own GlideGifUtil image and text. The subclass finds the views and
 * passes them through the protected constructor, which assigns each once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanvilor.clubapparel.core.util.glide.GlideGifUtil;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class SuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mainImageView;

  @NonNull
  public final GlideGifUtil offlineImage;

  @NonNull
  public final ConstraintLayout rlOfflineDataEmpty;

  @NonNull
  public final ConstraintLayout rootSuccessLayout;

  @NonNull
  public final ShimmerFrameLayout includedShimmer;

  @NonNull
  public final Button successButton;

  @NonNull
  public final TextView thankYouText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView txtVwOfflineEmptyData;

  /**
   * There are ten view parameters, and the two ConstraintLayouts and several TextViews are
   * interleaved. The order must be kept exactly, because a same-type swap still compiles.
   */
  protected SuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mainImageView, GlideGifUtil offlineImage, ConstraintLayout rlOfflineDataEmpty,
      ConstraintLayout rootSuccessLayout, ShimmerFrameLayout includedShimmer, Button successButton,
      TextView thankYouText, MaterialToolbar toolbar, TextView tvDescription,
      TextView txtVwOfflineEmptyData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainImageView = mainImageView;
    this.offlineImage = offlineImage;
    this.rlOfflineDataEmpty = rlOfflineDataEmpty;
    this.rootSuccessLayout = rootSuccessLayout;
    this.includedShimmer = includedShimmer;
    this.successButton = successButton;
    this.thankYouText = thankYouText;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.txtVwOfflineEmptyData = txtVwOfflineEmptyData;
  }
}
