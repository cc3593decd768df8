/*
 * Supplies OrderResponseHandler by resolving the TransactionRemoteData provider and passing it to
 * TransactionModule.provideTransactionRepo. The handler is the first of the three inputs to the
 * transaction ViewModelFactory bindings, such as the ones FeedBackFragmentFactory and
 * PastOrderDetailFragmentFactory build.
 */
package app.di2;

import com.tt.reciproci.order.past_order.data.repository.TransactionRepo;

import dagger.internal.Preconditions;
import app.order.handlers.OrderResponseHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class TransactionRepoFactory implements Factory<OrderResponseHandler> {
  private final TransactionModule module;

  /**
   * Provider of the remote data that the handler wraps. It is resolved on every get().
   */
  private final Provider<TransactionRepo.TransactionRemoteData> remoteDataProvider;

  public TransactionRepoFactory(TransactionModule module,
      Provider<TransactionRepo.TransactionRemoteData> remoteDataProvider) {
    this.module = module;
    this.remoteDataProvider = remoteDataProvider;
  }

  @Override
  public OrderResponseHandler get() {
    // The remote data is resolved first and then handed to the module, and nothing is cached here.
    return proxyProvideTransactionRepo(module, remoteDataProvider.get());
  }

  public static TransactionRepoFactory create(TransactionModule module,
      Provider<TransactionRepo.TransactionRemoteData> remoteDataProvider) {
    return new TransactionRepoFactory(module, remoteDataProvider);
  }

  public static OrderResponseHandler proxyProvideTransactionRepo(TransactionModule instance,
      TransactionRepo.TransactionRemoteData data) {
    // Throws NullPointerException if provideTransactionRepo returns null.
    return Preconditions.checkNotNull(instance.provideTransactionRepo(data));
  }
}
