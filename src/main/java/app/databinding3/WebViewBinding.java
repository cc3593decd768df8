/*
 * Holds handles to a panel view, a progress bar, a text view and a WebView, plus one bindable
 * BillPaymentViewModel that a concrete subclass sets through setWebModel and callers read back
 * through getWebModel.
 */
package app.databinding3;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.giftcard.viewmodel.BillPaymentViewModel;

public abstract class WebViewBinding extends ViewDataBinding {
  @NonNull
  public final View alertBackPanel;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView wv;

  @NonNull
  public final WebView alertWeb;

  /**
   * Written by subclasses through setWebModel; null before any model is set.
   */
  @Bindable
  protected BillPaymentViewModel mWebModel;

  protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View alertBackPanel, ProgressBar loading, TextView wv, WebView alertWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertBackPanel = alertBackPanel;
    this.loading = loading;
    this.wv = wv;
    this.alertWeb = alertWeb;
  }

  public abstract void setWebModel(@Nullable BillPaymentViewModel webModel);

  @Nullable
  public BillPaymentViewModel getWebModel() {
    // Returns the stored model directly, which may be null.
    return mWebModel;
  }
}
