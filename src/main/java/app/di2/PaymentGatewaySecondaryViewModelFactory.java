/*
 * Produces a ViewModelFactory from a PaymentGatewayUseCase by calling
 * PaymentGatewayModule.provideSavedCardsFragment. It mirrors the Primary and Tertiary factories
 * exactly except for that module method, so changing the input type means changing all three.
 */
package app.di2;

import app.util3.ViewModelFactory;

import com.tt.reciproci.payment_gateway.domain.PaymentGatewayUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PaymentGatewaySecondaryViewModelFactory implements Factory<ViewModelFactory> {
  private final PaymentGatewayModule module;

  /**
   * Read on each get(); one instance is shared only if the use case binding is scoped.
   */
  private final Provider<PaymentGatewayUseCase> useCaseProvider;

  public PaymentGatewaySecondaryViewModelFactory(PaymentGatewayModule module,
      Provider<PaymentGatewayUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Each call runs provideSavedCardsFragment again, and no result is kept.
    return providePaymentGatewaySecondaryViewModel(module, useCaseProvider.get());
  }

  public static PaymentGatewaySecondaryViewModelFactory create(PaymentGatewayModule module,
      Provider<PaymentGatewayUseCase> useCaseProvider) {
    return new PaymentGatewaySecondaryViewModelFactory(module, useCaseProvider);
  }

  public static ViewModelFactory providePaymentGatewaySecondaryViewModel(
      PaymentGatewayModule instance, PaymentGatewayUseCase paymentGatewayUseCase) {
    // Throws NullPointerException if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSavedCardsFragment(paymentGatewayUseCase));
  }
}
