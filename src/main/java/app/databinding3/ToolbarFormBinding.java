/*
 * Holds twenty-one view references for a form screen, among them a toolbar, header card, input
 * field, progress bar and several labels, plus a bindable PointsCheckoutViewModel. A subclass
 * hands every view to the protected constructor in the declared field order and implements
 * setViewModel. This base only stores references and has no binding logic. Unlike the list-screen
 * binding it offers no getter for the view model, so callers that need it must keep their own
 * reference.
 */
package app.databinding3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.giftcard.viewmodel.PointsCheckoutViewModel;

public abstract class ToolbarFormBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CardView headerCard;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView primaryLabel;

  @NonNull
  public final TextView secondaryLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView footerTitle;

  @NonNull
  public final TextView footerSubtitle;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView errorText;

  @Bindable
  protected PointsCheckoutViewModel viewModel;

  /**
   * The parameter order must match what the subclass passes. Swapping two views of the same type,
   * such as two of the many TextViews, still compiles but binds the wrong widget.
   */
  protected ToolbarFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, CardView headerCard,
      ConstraintLayout contentLayout, ConstraintLayout footerLayout,
      ConstraintLayout bodyLayout, ConstraintLayout actionLayout, EditText inputField,
      ImageView leftIcon, ImageView rightIcon, ProgressBar progressBar, TextView primaryLabel,
      TextView secondaryLabel, Toolbar toolbar, TextView footerTitle, TextView footerSubtitle,
      TextView helperText, TextView counterText, TextView statusText, TextView hintText,
      TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerCard = headerCard;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.bodyLayout = bodyLayout;
    this.actionLayout = actionLayout;
    this.inputField = inputField;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.progressBar = progressBar;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.toolbar = toolbar;
    this.footerTitle = footerTitle;
    this.footerSubtitle = footerSubtitle;
    this.helperText = helperText;
    this.counterText = counterText;
    this.statusText = statusText;
    this.hintText = hintText;
    this.errorText = errorText;
  }

  public abstract void setViewModel(@Nullable PointsCheckoutViewModel viewModel);

}
