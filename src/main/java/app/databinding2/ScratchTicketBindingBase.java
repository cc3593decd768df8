/*
 * Abstract binding base for a scratch-ticket layout. It holds seven view references, passed in
 * once by a subclass constructor and kept final, and the CouponViewModel field that subclasses
 * fill through setTicketModel. The field is @Bindable, so a subclass can report its change by
 * property id. getTicketModel reads it back without checks, giving null until a model is set.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.coupon2.CouponViewModel;
import com.tt.reciproci.core.util.barcode.TicketView;
import com.tt.reciproci.core.util.uiwidget.RPTextView;
import com.tt.util.scratchview.ScratchCardLayout;

public abstract class ScratchTicketBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ScratchCardLayout scratchViewContainer;

  @NonNull
  public final RPTextView primaryText;

  @NonNull
  public final RPTextView secondaryText;

  @NonNull
  public final TicketView leftTicket;

  @NonNull
  public final TicketView rightTicket;

  @Bindable
  protected CouponViewModel mTicketModel;

  protected ScratchTicketBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage,
      ImageView rightImage,
      ScratchCardLayout scratchViewContainer,
      RPTextView primaryText,
      RPTextView secondaryText,
      TicketView leftTicket,
      TicketView rightTicket) {
    // The view fields are final, so each must be assigned here; a subclass supplies them from its
    // mapped views.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.scratchViewContainer = scratchViewContainer;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.leftTicket = leftTicket;
    this.rightTicket = rightTicket;
  }

  public abstract void setTicketModel(@Nullable CouponViewModel ticketModel);

  @Nullable
  public CouponViewModel getTicketModel() {
    return mTicketModel;
  }
}
