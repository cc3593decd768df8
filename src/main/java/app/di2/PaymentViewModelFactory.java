/*
 * Builds the payment ViewModelFactory by resolving a PaymentResponseHandler and passing it to
 * PaymentDetailsModule.provideHomeActivity. The handler type is what PaymentDetailsModelFactory
 * produces from a PaymentDetailsRepo, which makes this the second step of that chain.
 */
package app.di2;

import app.payment.response.PaymentResponseHandler;
import app.util3.ViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PaymentViewModelFactory implements Factory<ViewModelFactory> {
  private final PaymentDetailsModule module;

  /**
   * Resolved on each get(), so a new handler is built unless its binding is scoped.
   */
  private final Provider<PaymentResponseHandler> detailsProvider;

  public PaymentViewModelFactory(PaymentDetailsModule module,
      Provider<PaymentResponseHandler> detailsProvider) {
    this.module = module;
    this.detailsProvider = detailsProvider;
  }

  @Override
  public ViewModelFactory get() {
    return providePaymentViewModel(module, detailsProvider.get());
  }

  public static PaymentViewModelFactory create(PaymentDetailsModule module,
      Provider<PaymentResponseHandler> detailsProvider) {
    return new PaymentViewModelFactory(module, detailsProvider);
  }

  public static ViewModelFactory providePaymentViewModel(PaymentDetailsModule instance,
      PaymentResponseHandler paymentResponseHandler) {
    // The module method invoked is provideHomeActivity; a null from it becomes
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideHomeActivity(paymentResponseHandler));
  }
}
