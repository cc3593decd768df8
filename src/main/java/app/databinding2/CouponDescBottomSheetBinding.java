/*
 * Declares the typed view references of a coupon bottom-sheet layout, plus one bindable variable,
 * ticketModel. The views include a barcode image and text, a loading indicator, a scratch-card
 * container, a ticket view and several text fields. The constructor stores the views handed in by
 * a concrete subclass, which also implements setTicketModel. getTicketModel returns the protected
 * field, which is null until a subclass assigns it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.coupon2.CouponViewModel;
import com.tt.reciproci.core.util.barcode.TicketView;
import com.tt.reciproci.core.util.custom_progress.AVLoadingIndicatorView;
import com.tt.reciproci.core.util.uiwidget.RPTextView;
import com.tt.util.scratchview.ScratchCardLayout;

public abstract class CouponDescBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final RPTextView barcodeText;

  @NonNull
  public final AVLoadingIndicatorView progressView;

  @NonNull
  public final ScratchCardLayout scratchCard;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RPTextView validityText;

  @NonNull
  public final RPTextView descriptionText;

  @NonNull
  public final RPTextView ticketLabel;

  @NonNull
  public final RPTextView titleText;

  @NonNull
  public final RPTextView errorText;

  @NonNull
  public final RPTextView actionText;

  @NonNull
  public final TicketView ticketView;

  /**
   * Held as a protected field so the implementing subclass can assign it in setTicketModel.
   */
  @Bindable
  protected CouponViewModel ticketModel;

  protected CouponDescBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView barcodeImage,
      RPTextView barcodeText,
      AVLoadingIndicatorView progressView,
      ScratchCardLayout scratchCard,
      RelativeLayout rootLayout,
      RPTextView validityText,
      RPTextView descriptionText,
      RPTextView ticketLabel,
      RPTextView titleText,
      RPTextView errorText,
      RPTextView actionText,
      TicketView ticketView) {
    // The local field count is forwarded unchanged; ViewDataBinding uses it to size the listener
    // slots for observables the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeImage = barcodeImage;
    this.barcodeText = barcodeText;
    this.progressView = progressView;
    this.scratchCard = scratchCard;
    this.rootLayout = rootLayout;
    this.validityText = validityText;
    this.descriptionText = descriptionText;
    this.ticketLabel = ticketLabel;
    this.titleText = titleText;
    this.errorText = errorText;
    this.actionText = actionText;
    this.ticketView = ticketView;
  }

  /**
   * Abstract, so each concrete binding decides how a new model is stored and which views it marks
   * dirty.
   */
  public abstract void setTicketModel(@Nullable CouponViewModel ticketModel);

  @Nullable
  public CouponViewModel getTicketModel() {
    return ticketModel;
  }
}
