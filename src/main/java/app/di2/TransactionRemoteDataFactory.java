/*
 * Supplies TransactionRepo.TransactionRemoteData by resolving the TransactionRemoteApi provider
 * and passing the API to TransactionModule.provideTransactionRemoteData, which wraps it in a
 * TransactionRemoteDataImpl. TransactionRepoFactory consumes the result.
 */
package app.di2;

import com.tt.reciproci.order.past_order.data.datasource.remote.TransactionRemoteApi;
import com.tt.reciproci.order.past_order.data.repository.TransactionRepo;

import dagger.internal.Preconditions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class TransactionRemoteDataFactory implements Factory<TransactionRepo.TransactionRemoteData> {
  private final TransactionModule module;

  /**
   * Provider of the Retrofit-built API that the remote data wraps. It is asked once per get().
   */
  private final Provider<TransactionRemoteApi> apiProvider;

  public TransactionRemoteDataFactory(TransactionModule module,
      Provider<TransactionRemoteApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public TransactionRepo.TransactionRemoteData get() {
    // The API is resolved before the module call, so a failure in building the API surfaces before
    // any data object exists.
    return proxyProvideTransactionRemoteData(module, apiProvider.get());
  }

  public static TransactionRemoteDataFactory create(TransactionModule module,
      Provider<TransactionRemoteApi> apiProvider) {
    return new TransactionRemoteDataFactory(module, apiProvider);
  }

  public static TransactionRepo.TransactionRemoteData proxyProvideTransactionRemoteData(
      TransactionModule instance, TransactionRemoteApi api) {
    // A null remote data object from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(instance.provideTransactionRemoteData(api));
  }
}
