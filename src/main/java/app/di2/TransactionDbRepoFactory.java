/*
 * Supplies StoreSaver by resolving the TransactionDbData provider and passing the value to
 * TransactionModule.provideTransactionDbRepo. Its input comes from the binding that
 * TransactionDbDataFactory serves. Its output is one of the three inputs of the transaction
 * ViewModelFactory bindings.
 */
package app.di2;

import com.tt.reciproci.order.past_order.data.repository.TransactionRepo;

import dagger.internal.Preconditions;
import app.order.handlers.StoreSaver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class TransactionDbRepoFactory implements Factory<StoreSaver> {
  private final TransactionModule module;

  /**
   * Provider of the database data object that StoreSaver wraps.
   */
  private final Provider<TransactionRepo.TransactionDbData> dbDataProvider;

  public TransactionDbRepoFactory(TransactionModule module,
      Provider<TransactionRepo.TransactionDbData> dbDataProvider) {
    this.module = module;
    this.dbDataProvider = dbDataProvider;
  }

  @Override
  public StoreSaver get() {
    // The database data is resolved first, then handed to the module, once per call.
    return proxyProvideTransactionDbRepo(module, dbDataProvider.get());
  }

  public static TransactionDbRepoFactory create(TransactionModule module,
      Provider<TransactionRepo.TransactionDbData> dbDataProvider) {
    return new TransactionDbRepoFactory(module, dbDataProvider);
  }

  public static StoreSaver proxyProvideTransactionDbRepo(TransactionModule instance,
      TransactionRepo.TransactionDbData dbData) {
    // Throws NullPointerException if provideTransactionDbRepo returns null.
    return Preconditions.checkNotNull(instance.provideTransactionDbRepo(dbData));
  }
}
