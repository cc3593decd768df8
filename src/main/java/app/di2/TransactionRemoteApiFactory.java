/*
 * Supplies TransactionRemoteApi by passing the Retrofit instance from its provider to
 * TransactionModule.provideTransactionRemoteApi, which calls Retrofit.create. Its output is the
 * input of TransactionRemoteDataFactory.
 */
package app.di2;

import com.tt.reciproci.order.past_order.data.datasource.remote.TransactionRemoteApi;

import dagger.internal.Preconditions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class TransactionRemoteApiFactory implements Factory<TransactionRemoteApi> {
  private final TransactionModule module;

  /**
   * Provider of the Retrofit instance that the API is created from.
   */
  private final Provider<Retrofit> retrofitProvider;

  public TransactionRemoteApiFactory(TransactionModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TransactionRemoteApi get() {
    // No instance is kept here, so each get() resolves Retrofit and calls the module again.
    return proxyProvideTransactionRemoteApi(module, retrofitProvider.get());
  }

  public static TransactionRemoteApiFactory create(TransactionModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TransactionRemoteApiFactory(module, retrofitProvider);
  }

  public static TransactionRemoteApi proxyProvideTransactionRemoteApi(TransactionModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException if the module returns a null API.
    return Preconditions.checkNotNull(instance.provideTransactionRemoteApi(retrofit));
  }
}
