/*
 * Dagger factory that builds a StoreSync from a StoreRepo.StoreDbData. It resolves the data source
 * from its provider and hands it to StoreModule.provideStoreDbSource.
 */
package app.di2;

import com.tt.reciproci.order.stores.data.repository.StoreRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import stores.StoreSync;

@DaggerGenerated
public final class StoreDbRepoFactory implements Factory<StoreSync> {
  private final StoreModule module;

  private final Provider<StoreRepo.StoreDbData> dbDataProvider;

  public StoreDbRepoFactory(StoreModule module, Provider<StoreRepo.StoreDbData> dbDataProvider) {
    this.module = module;
    this.dbDataProvider = dbDataProvider;
  }

  @Override
  public StoreSync get() {
    // StoreRepositoryFactory takes the same StoreDbData binding type. Whether both consumers share
    // one instance depends on how that binding is scoped.
    return proxyProvideStoreDbSource(module, dbDataProvider.get());
  }

  public static StoreDbRepoFactory create(StoreModule module,
      Provider<StoreRepo.StoreDbData> dbDataProvider) {
    return new StoreDbRepoFactory(module, dbDataProvider);
  }

  public static StoreSync proxyProvideStoreDbSource(StoreModule instance,
      StoreRepo.StoreDbData dbData) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStoreDbSource(dbData));
  }
}
