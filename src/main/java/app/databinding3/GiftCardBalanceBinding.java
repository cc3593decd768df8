/*
 * Declares the typed view handles and bindable variables for the gift card balance screen, which
 * the concrete binding fills from a mapped view array and then keeps in step with a
 * BalanceViewModel and a GetBalanceResponse. Callers reach views through the public final fields
 * and supply data only through setViewModel and setRes, which the subclass turns into dirty bits
 * and a rebind. Three of the fields (include2, view6, view7) hold nested bindings for included
 * layouts rather than plain views, so the balance response is handed to them instead of being
 * written into text views here.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.giftcard.viewmodel.BalanceViewModel;
import com.rp.giftcard.data.model.response.GetBalanceResponse;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class GiftCardBalanceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout balanceLayout;

  @NonNull
  public final ImageView backButton;

  /**
   * Read by the concrete binding when it rebinds; assign it through setViewModel, because writing
   * the field directly sets no dirty bit and schedules no rebind.
   */
  @Bindable
  protected BalanceViewModel mViewModel;

  @NonNull
  public final ProgressBar pagingLoadingView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView emptyStub;

  @NonNull
  public final ImageView giftcardShareIv;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView maxRecordsText;

  @NonNull
  public final TextView cardMobileNoTv;

  /**
   * Nested binding for an included layout; it receives the balance response through its own
   * setBalance during the parent's rebind.
   */
  @NonNull
  public final BalanceDetailBinding2 include2;

  @NonNull
  public final ShimmerFrameLayout responsePlaceholder;

  @NonNull
  public final TextView cardTypeTv;

  @NonNull
  public final TextView giftCardCodeLabelTv;

  @NonNull
  public final TextView giftCardCodeTv;

  @NonNull
  public final ImageView imageView30c;

  @NonNull
  public final View listDivider;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView listViewHeaderTextView;

  @NonNull
  public final View view17b;

  @NonNull
  public final BalanceDetailBinding view6;

  @NonNull
  public final BalanceSummaryBinding view7;

  /**
   * The response last passed to setRes; null is allowed and ends up as empty shared-with text in
   * the concrete binding.
   */
  @Bindable
  protected GetBalanceResponse mRes;

  /**
   * Only stores each handle as given; the parameter order differs from the field order, so a
   * subclass must pass views positionally to match this signature, not the field list.
   */
  protected GiftCardBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView giftcardShareIv, ConstraintLayout headerLayout,
      ImageView imageView30c, BalanceSummaryBinding view7,
      BalanceDetailBinding view6, TextView listViewHeaderTextView, ProgressBar pagingLoadingView,
      RecyclerView listView, TextView emptyStub, BalanceDetailBinding2 include2,
      ConstraintLayout balanceLayout, ConstraintLayout constraintLayout,
      ShimmerFrameLayout responsePlaceholder, TextView cardMobileNoTv, CardView cardView2,
      TextView cardTypeTv, TextView giftCardCodeLabelTv, TextView giftCardCodeTv,
      TextView maxRecordsText, View view17b, View listDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceLayout = balanceLayout;
    this.backButton = backButton;
    this.pagingLoadingView = pagingLoadingView;
    this.cardView2 = cardView2;
    this.constraintLayout = constraintLayout;
    this.emptyStub = emptyStub;
    this.giftcardShareIv = giftcardShareIv;
    this.headerLayout = headerLayout;
    this.maxRecordsText = maxRecordsText;
    this.cardMobileNoTv = cardMobileNoTv;
    this.include2 = include2;
    this.responsePlaceholder = responsePlaceholder;
    this.cardTypeTv = cardTypeTv;
    this.giftCardCodeLabelTv = giftCardCodeLabelTv;
    this.giftCardCodeTv = giftCardCodeTv;
    this.imageView30c = imageView30c;
    this.listDivider = listDivider;
    this.listView = listView;
    this.listViewHeaderTextView = listViewHeaderTextView;
    this.view17b = view17b;
    this.view6 = view6;
    this.view7 = view7;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable BalanceViewModel viewModel);

  /**
   * Same contract as setViewModel but for the balance response, which feeds the shared-with texts
   * and the nested bindings.
   */
  public abstract void setRes(@Nullable GetBalanceResponse res);
}
