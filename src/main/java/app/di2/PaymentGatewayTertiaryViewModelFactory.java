/*
 * Produces a ViewModelFactory from a PaymentGatewayUseCase by calling
 * PaymentGatewayModule.provideWebViewFragment. It has the same single input as the Primary and
 * Secondary factories, and only the module method it targets differs.
 */
package app.di2;

import app.util3.ViewModelFactory;

import com.tt.reciproci.payment_gateway.domain.PaymentGatewayUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PaymentGatewayTertiaryViewModelFactory implements Factory<ViewModelFactory> {
  private final PaymentGatewayModule module;

  /**
   * The use case is fetched on every get(); sharing across the three payment gateway factories
   * depends on that binding's scope.
   */
  private final Provider<PaymentGatewayUseCase> useCaseProvider;

  public PaymentGatewayTertiaryViewModelFactory(PaymentGatewayModule module,
      Provider<PaymentGatewayUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ViewModelFactory get() {
    // No result is cached, so repeated calls reach the module each time.
    return providePaymentGatewayTertiaryViewModel(module, useCaseProvider.get());
  }

  public static PaymentGatewayTertiaryViewModelFactory create(PaymentGatewayModule module,
      Provider<PaymentGatewayUseCase> useCaseProvider) {
    return new PaymentGatewayTertiaryViewModelFactory(module, useCaseProvider);
  }

  public static ViewModelFactory providePaymentGatewayTertiaryViewModel(
      PaymentGatewayModule instance, PaymentGatewayUseCase paymentGatewayUseCase) {
    // A null from provideWebViewFragment raises NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideWebViewFragment(paymentGatewayUseCase));
  }
}
