/*
 * Builds the PaymentGatewayRemoteApi from Retrofit through
 * PaymentGatewayModule.providePaymentGatewayApi and rejects a null result.
 */
package app.di2;

import com.tt.reciproci.payment_gateway.data.datasource.PaymentGatewayRemoteApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class PaymentGatewayApiFactory implements Factory<PaymentGatewayRemoteApi> {
  private final PaymentGatewayModule module;

  /**
   * Retrofit is resolved anew on each get(); whether it is one shared instance depends on the
   * Retrofit binding's scope.
   */
  private final Provider<Retrofit> retrofitProvider;

  public PaymentGatewayApiFactory(PaymentGatewayModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentGatewayRemoteApi get() {
    // No caching here, so each call asks the module for a new API object.
    return providePaymentGatewayApi(module, retrofitProvider.get());
  }

  public static PaymentGatewayApiFactory create(PaymentGatewayModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PaymentGatewayApiFactory(module, retrofitProvider);
  }

  public static PaymentGatewayRemoteApi providePaymentGatewayApi(PaymentGatewayModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException naming a non-@Nullable @Provides method
    // if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePaymentGatewayApi(retrofit));
  }
}
