/*
 * Supplies PaymentGatewayUseCase by resolving the PaymentGatewayRepo provider and passing the repo
 * to PaymentGatewayModule.provideUseCase. The use case is the single input to the module's four
 * named ViewModelFactory bindings, including the one built by PaymentOptionFragmentFactory.
 */
package app.di2;

import com.tt.reciproci.payment_gateway.data.repository.PaymentGatewayRepo;
import com.tt.reciproci.payment_gateway.domain.PaymentGatewayUseCase;

import dagger.internal.Preconditions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PaymentGatewayUseCaseFactory implements Factory<PaymentGatewayUseCase> {
  private final PaymentGatewayModule module;

  /**
   * Provider of the repo that the use case wraps. It is resolved again on each get().
   */
  private final Provider<PaymentGatewayRepo> repoProvider;

  public PaymentGatewayUseCaseFactory(PaymentGatewayModule module,
      Provider<PaymentGatewayRepo> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public PaymentGatewayUseCase get() {
    // The repo is resolved before the module call, so a failure in the repo chain surfaces before
    // any use case exists.
    return proxyProvideUseCase(module, repoProvider.get());
  }

  public static PaymentGatewayUseCaseFactory create(PaymentGatewayModule module,
      Provider<PaymentGatewayRepo> repoProvider) {
    return new PaymentGatewayUseCaseFactory(module, repoProvider);
  }

  public static PaymentGatewayUseCase proxyProvideUseCase(PaymentGatewayModule instance,
      PaymentGatewayRepo paymentGatewayRepo) {
    // A null use case from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(instance.provideUseCase(paymentGatewayRepo));
  }
}
