/*
 * Abstract holder for a post-payment dialog layout. It keeps six views (a retry button, a success
 * card, two images and two texts) plus a bindable PostPaymentDialogViewModel. Its concrete
 * subclass passes the views in through the constructor and must implement setViewModel.
 * getViewModel only returns what that setter stored in mViewModel, so it is null until the setter
 * runs.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.tt.reciproci.payment_gateway.presentation.view_model.PostPaymentDialogViewModel;

public abstract class PostPaymentDialogBindingBase extends ViewDataBinding {
  @NonNull
  public final Button retryButton;

  @NonNull
  public final CardView success;

  @NonNull
  public final ImageView postPaymentSecondImage;

  @NonNull
  public final ImageView postPaymentFirstImage;

  @NonNull
  public final TextView postPaymentText;

  @NonNull
  public final TextView messageText;

  /**
   * Written only by the subclass's setViewModel; this class never assigns it.
   */
  @Bindable
  protected PostPaymentDialogViewModel mViewModel;

  protected PostPaymentDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button retryButton,
      CardView success,
      ImageView postPaymentSecondImage,
      ImageView postPaymentFirstImage,
      TextView postPaymentText,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.success = success;
    this.postPaymentSecondImage = postPaymentSecondImage;
    this.postPaymentFirstImage = postPaymentFirstImage;
    this.postPaymentText = postPaymentText;
    this.messageText = messageText;
  }

  public abstract void setViewModel(@Nullable PostPaymentDialogViewModel viewModel);

  @Nullable
  public PostPaymentDialogViewModel getViewModel() {
    return mViewModel;
  }
}
