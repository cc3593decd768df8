/*
 * Holds typed handles to the views of a receipt detail layout: a scroll view and card, three
 * guidelines, an amount input, a close icon, a divider and sixteen text views for labels and
 * values such as amount, date, commission, consumer, status and total. No bindable variables are
 * declared, so values reach these views only through code that uses the public fields directly.
 */
package app.databinding3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ReceiptDetailBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bottomGuideline;

  /**
   * This binding neither reads nor writes its text, so whatever is typed stays in the EditText
   * until other code reads it.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView tvCommissionLabel;

  @NonNull
  public final TextView tvCommissionValue;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvReceiptTitle;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInfoNote;

  @NonNull
  public final TextView tvTokenLabel;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvConsumerLabel;

  @NonNull
  public final TextView tvConsumer;

  @NonNull
  public final TextView tvDayCount;

  @NonNull
  public final TextView tvTotalLabel;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvExpireInfo;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final View divider1;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Parameters come in an order unlike the field declarations (cardLayout second, divider1 last),
   * so the subclass must pass views positionally to this signature; each is stored unchanged.
   */
  protected ReceiptDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline bottomGuideline, ConstraintLayout cardLayout, EditText etAmount, CardView cardView,
      Guideline leftGuideline, Guideline rightGuideline, ImageView ivClose, ScrollView scrollView,
      TextView tvCommissionLabel, TextView tvCommissionValue, TextView tvDescription,
      TextView tvReceiptTitle, TextView tvAmount, TextView tvDate, TextView tvInfoNote,
      TextView tvTokenLabel, TextView tvCommission, TextView tvConsumerLabel, TextView tvConsumer,
      TextView tvDayCount, TextView tvTotalLabel, TextView tvTotal, TextView tvStatus,
      TextView tvExpireInfo, View divider1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuideline = bottomGuideline;
    this.etAmount = etAmount;
    this.cardView = cardView;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.tvCommissionLabel = tvCommissionLabel;
    this.tvCommissionValue = tvCommissionValue;
    this.ivClose = ivClose;
    this.tvDescription = tvDescription;
    this.tvReceiptTitle = tvReceiptTitle;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvInfoNote = tvInfoNote;
    this.tvTokenLabel = tvTokenLabel;
    this.tvCommission = tvCommission;
    this.tvConsumerLabel = tvConsumerLabel;
    this.tvConsumer = tvConsumer;
    this.tvDayCount = tvDayCount;
    this.tvTotalLabel = tvTotalLabel;
    this.tvTotal = tvTotal;
    this.tvStatus = tvStatus;
    this.tvExpireInfo = tvExpireInfo;
    this.cardLayout = cardLayout;
    this.divider1 = divider1;
    this.scrollView = scrollView;
  }
}
