/*
 * Supplies PaymentDetailsRemoteApi by passing the Retrofit instance from its provider to
 * PaymentDetailsModule.provideApi, which calls Retrofit.create. Its output is the input of
 * PaymentDetailsRepoFactory.
 */
package app.di2;

import com.tt.reciproci.home.data.remote.PaymentDetailsRemoteApi;

import dagger.internal.Preconditions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class PaymentDetailsRemoteApiFactory implements Factory<PaymentDetailsRemoteApi> {
  private final PaymentDetailsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PaymentDetailsRemoteApiFactory(PaymentDetailsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentDetailsRemoteApi get() {
    // No instance is kept here, so each get() resolves Retrofit and calls the module again.
    return proxyProvideApi(module, retrofitProvider.get());
  }

  public static PaymentDetailsRemoteApiFactory create(PaymentDetailsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PaymentDetailsRemoteApiFactory(module, retrofitProvider);
  }

  public static PaymentDetailsRemoteApi proxyProvideApi(PaymentDetailsModule instance,
      Retrofit retrofit) {
    // Rejects a null API with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideApi(retrofit));
  }
}
