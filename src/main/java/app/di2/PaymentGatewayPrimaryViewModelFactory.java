/*
 * Produces a ViewModelFactory over a PaymentGatewayUseCase by calling
 * PaymentGatewayModule.providePostPaymentDialogFragment. It and the Secondary and Tertiary
 * factories take the same single input and differ only in which module method they call.
 */
package app.di2;

import app.util3.ViewModelFactory;

import com.tt.reciproci.payment_gateway.domain.PaymentGatewayUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PaymentGatewayPrimaryViewModelFactory implements Factory<ViewModelFactory> {
  private final PaymentGatewayModule module;

  /**
   * Resolved on every get(), so the use case's own binding scope decides whether the three payment
   * gateway view model factories share it.
   */
  private final Provider<PaymentGatewayUseCase> useCaseProvider;

  public PaymentGatewayPrimaryViewModelFactory(PaymentGatewayModule module,
      Provider<PaymentGatewayUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ViewModelFactory get() {
    return providePaymentGatewayPrimaryViewModel(module, useCaseProvider.get());
  }

  public static PaymentGatewayPrimaryViewModelFactory create(PaymentGatewayModule module,
      Provider<PaymentGatewayUseCase> useCaseProvider) {
    return new PaymentGatewayPrimaryViewModelFactory(module, useCaseProvider);
  }

  public static ViewModelFactory providePaymentGatewayPrimaryViewModel(
      PaymentGatewayModule instance, PaymentGatewayUseCase paymentGatewayUseCase) {
    // A null from providePostPaymentDialogFragment becomes NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePostPaymentDialogFragment(paymentGatewayUseCase));
  }
}
