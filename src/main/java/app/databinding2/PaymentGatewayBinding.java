/*
 * Holds a payment screen's WebView, progress bar, covering overlay view and title, bound to a
 * PaymentGatewayViewModel. setViewModel is left to a subclass, and getViewModel reads back
 * whatever that subclass stored, or null.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tt.reciproci.core.util.uiwidget.RPTextView;
import com.tt.reciproci.payment_gateway.presentation.view_model.PaymentGatewayViewModel;

public abstract class PaymentGatewayBinding extends ViewDataBinding {
  @NonNull
  public final View overlayView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RPTextView titleText;

  /**
   * Final, so the same WebView instance serves the whole binding; settings or clients applied to
   * it persist until changed.
   */
  @NonNull
  public final WebView webView;

  @Bindable
  protected PaymentGatewayViewModel viewModel;

  protected PaymentGatewayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlayView, ProgressBar progressBar, RPTextView titleText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayView;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable PaymentGatewayViewModel viewModel);

  @Nullable
  public PaymentGatewayViewModel getViewModel() {
    return viewModel;
  }
}
