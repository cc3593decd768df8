/*
 * Holds typed, final references to the views of a confirmation dialog: a title, a message, and yes
 * and no buttons inside a button container. A subclass resolves these views and passes them to the
 * protected constructor, which stores each one.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView noButton;

  @NonNull
  public final TextView yesButton;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * The superclass receives _localFieldCount unchanged, and each view argument is stored exactly
   * as given.
   */
  protected DialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noButton, TextView yesButton, ConstraintLayout buttonLayout, TextView messageText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noButton = noButton;
    this.yesButton = yesButton;
    this.buttonLayout = buttonLayout;
    this.messageText = messageText;
    this.titleText = titleText;
  }
}
