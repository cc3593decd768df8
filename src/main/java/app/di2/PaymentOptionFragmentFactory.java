/*
 * Supplies the payment option screen's ViewModelFactory. It resolves the PaymentGatewayUseCase
 * provider and passes the value to PaymentGatewayModule.providePaymentOptionFragment through the
 * static proxy, which rejects a null result.
 */
package app.di2;

import com.tt.reciproci.payment_gateway.domain.PaymentGatewayUseCase;

import app.util3.ViewModelFactory;
import dagger.internal.Preconditions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PaymentOptionFragmentFactory implements Factory<ViewModelFactory> {
  private final PaymentGatewayModule module;

  /**
   * Source of the use case that the factory wraps. It is resolved on every get().
   */
  private final Provider<PaymentGatewayUseCase> useCaseProvider;

  public PaymentOptionFragmentFactory(PaymentGatewayModule module,
      Provider<PaymentGatewayUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ViewModelFactory get() {
    // This class keeps no instance, so each call runs the module method again.
    return proxyProvidePaymentOptionFragment(module, useCaseProvider.get());
  }

  public static PaymentOptionFragmentFactory create(PaymentGatewayModule module,
      Provider<PaymentGatewayUseCase> useCaseProvider) {
    return new PaymentOptionFragmentFactory(module, useCaseProvider);
  }

  public static ViewModelFactory proxyProvidePaymentOptionFragment(PaymentGatewayModule instance,
      PaymentGatewayUseCase paymentGatewayUseCase) {
    // Throws NullPointerException if providePaymentOptionFragment returns null.
    return Preconditions.checkNotNull(instance.providePaymentOptionFragment(paymentGatewayUseCase));
  }
}
