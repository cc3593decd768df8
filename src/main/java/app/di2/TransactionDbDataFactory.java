/*
 * Supplies TransactionRepo.TransactionDbData by calling
 * TransactionModule.provideTransactionDbData, which builds a TransactionDbDataImpl with no
 * arguments, so only the module is stored.
 */
package app.di2;

import com.tt.reciproci.order.past_order.data.repository.TransactionRepo;

import dagger.internal.Preconditions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class TransactionDbDataFactory implements Factory<TransactionRepo.TransactionDbData> {
  private final TransactionModule module;

  public TransactionDbDataFactory(TransactionModule module) {
    this.module = module;
  }

  @Override
  public TransactionRepo.TransactionDbData get() {
    // This class holds no instance, so every call asks the module again.
    return proxyProvideTransactionDbData(module);
  }

  public static TransactionDbDataFactory create(TransactionModule module) {
    return new TransactionDbDataFactory(module);
  }

  public static TransactionRepo.TransactionDbData proxyProvideTransactionDbData(
      TransactionModule instance) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNull(instance.provideTransactionDbData());
  }
}
