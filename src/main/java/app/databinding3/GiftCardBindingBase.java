/*
 * Holds the views of a gift card balance layout together with one observable balance response, and
 * leaves how that response reaches the views to a subclass. A subclass passes every view into the
 * constructor once, and the views stay fixed for the life of the binding. setBalance is the only
 * way new data comes in, and getBalance reads back whatever the subclass stored in mBalance.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.rp.giftcard.data.model.response.GetBalanceResponse;

public abstract class GiftCardBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView balanceAmountLabel;

  @NonNull
  public final TextView giftCardStatusView;

  @NonNull
  public final TextView balanceStatusLabel;

  @NonNull
  public final TextView expiryDateView;

  @NonNull
  public final TextView balanceHeaderText;

  @NonNull
  public final TextView activationBarcodeView;

  @NonNull
  public final TextView balanceNoteText;

  @NonNull
  public final TextView purchaseDateView;

  @NonNull
  public final TextView balanceFooterText;

  @NonNull
  public final TextView purchaseTypeView;

  @NonNull
  public final TextView balanceHintText;

  @NonNull
  public final TextView balanceInfoText;

  @NonNull
  public final TextView balanceCaptionText;

  @NonNull
  public final TextView balanceValueText;

  @NonNull
  public final LinearLayout balanceHeaderLayout;

  @NonNull
  public final LinearLayout balanceFooterLayout;

  @Bindable
  protected GetBalanceResponse mBalance;

  protected GiftCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout,
      TextView balanceAmountLabel,
      TextView giftCardStatusView,
      TextView balanceStatusLabel,
      TextView expiryDateView,
      TextView balanceHeaderText,
      TextView activationBarcodeView,
      TextView balanceNoteText,
      TextView purchaseDateView,
      TextView balanceFooterText,
      TextView purchaseTypeView,
      TextView balanceHintText,
      TextView balanceInfoText,
      TextView balanceCaptionText,
      TextView balanceValueText,
      LinearLayout balanceHeaderLayout,
      LinearLayout balanceFooterLayout) {
    // The base class must be set up first; _localFieldCount tells it how many observable slots the
    // subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.balanceAmountLabel = balanceAmountLabel;
    this.giftCardStatusView = giftCardStatusView;
    this.balanceStatusLabel = balanceStatusLabel;
    this.expiryDateView = expiryDateView;
    this.balanceHeaderText = balanceHeaderText;
    this.activationBarcodeView = activationBarcodeView;
    this.balanceNoteText = balanceNoteText;
    this.purchaseDateView = purchaseDateView;
    this.balanceFooterText = balanceFooterText;
    this.purchaseTypeView = purchaseTypeView;
    this.balanceHintText = balanceHintText;
    this.balanceInfoText = balanceInfoText;
    this.balanceCaptionText = balanceCaptionText;
    this.balanceValueText = balanceValueText;
    this.balanceHeaderLayout = balanceHeaderLayout;
    this.balanceFooterLayout = balanceFooterLayout;
  }

  /**
   * Left abstract so each subclass decides how a new balance, which may be null, is stored in
   * mBalance and pushed to the views.
   */
  public abstract void setBalance(@Nullable GetBalanceResponse balance);

  @Nullable
  public GetBalanceResponse getBalance() {
    // Returns the stored reference as it is, so the result is null before any balance has been
    // set.
    return mBalance;
  }
}
