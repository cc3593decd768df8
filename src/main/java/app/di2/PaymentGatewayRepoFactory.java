/*
 * Supplies PaymentGatewayRepo by resolving the PaymentGatewayRemoteApi provider and passing the
 * API to PaymentGatewayModule.provideRepo, which returns a PaymentGatewayRemoteDataSourceImpl.
 * PaymentGatewayUseCaseFactory consumes the result.
 */
package app.di2;

import com.tt.reciproci.payment_gateway.data.datasource.PaymentGatewayRemoteApi;
import com.tt.reciproci.payment_gateway.data.repository.PaymentGatewayRepo;

import dagger.internal.Preconditions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PaymentGatewayRepoFactory implements Factory<PaymentGatewayRepo> {
  private final PaymentGatewayModule module;

  /**
   * Provider of the Retrofit-built gateway API that the repo wraps.
   */
  private final Provider<PaymentGatewayRemoteApi> apiProvider;

  public PaymentGatewayRepoFactory(PaymentGatewayModule module,
      Provider<PaymentGatewayRemoteApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentGatewayRepo get() {
    // The API provider is asked on every call, and this class keeps no instance.
    return proxyProvideRepo(module, apiProvider.get());
  }

  public static PaymentGatewayRepoFactory create(PaymentGatewayModule module,
      Provider<PaymentGatewayRemoteApi> apiProvider) {
    return new PaymentGatewayRepoFactory(module, apiProvider);
  }

  public static PaymentGatewayRepo proxyProvideRepo(PaymentGatewayModule instance,
      PaymentGatewayRemoteApi paymentGatewayRemoteApi) {
    // Throws NullPointerException if provideRepo returns null.
    return Preconditions.checkNotNull(instance.provideRepo(paymentGatewayRemoteApi));
  }
}
