/*
 * Holds the views of the one-time code screen as final fields. These are the code input with its
 * icon and prompts, the countdown and resend texts, the success button, the previous/next
 * navigation inside its container, and two dividers. A subclass finds the views and passes them in
 * through the protected constructor, which stores each one once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OtpBinding extends ViewDataBinding {
  @NonNull
  public final EditText otpEditText;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView otpIcon;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final RelativeLayout browseLayout;

  @NonNull
  public final Button successButton;

  @NonNull
  public final TextView resendLink;

  @NonNull
  public final TextView checkOtpText;

  @NonNull
  public final TextView otpText;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final TextView screenHeaderText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * There are fourteen view parameters, six of them consecutive TextViews. Swapping two arguments
   * of the same type still compiles but wires the wrong view, so callers must keep this exact
   * order.
   */
  protected OtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText otpEditText, ImageView nextButton, ImageView otpIcon, ImageView previousButton,
      RelativeLayout browseLayout, Button successButton, TextView resendLink,
      TextView checkOtpText, TextView otpText, TextView resendText, TextView screenHeaderText,
      TextView timeText, View divider1, View divider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.otpEditText = otpEditText;
    this.nextButton = nextButton;
    this.otpIcon = otpIcon;
    this.previousButton = previousButton;
    this.browseLayout = browseLayout;
    this.successButton = successButton;
    this.resendLink = resendLink;
    this.checkOtpText = checkOtpText;
    this.otpText = otpText;
    this.resendText = resendText;
    this.screenHeaderText = screenHeaderText;
    this.timeText = timeText;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }
}
