/*
 * Dagger factory that builds a StoreResponseHandler from a local StoreRepo.StoreDbData and a
 * StoreRepo.RemoteStore. Each is resolved from its own provider and passed to
 * StoreModule.provideStoreRepository.
 */
package app.di2;

import com.tt.reciproci.order.stores.data.repository.StoreRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import stores.StoreResponseHandler;

@DaggerGenerated
public final class StoreRepositoryFactory implements Factory<StoreResponseHandler> {
  private final StoreModule module;

  private final Provider<StoreRepo.StoreDbData> dbDataProvider;

  private final Provider<StoreRepo.RemoteStore> remoteStoreProvider;

  /**
   * Db data comes first and the remote store second in the constructor, create and the module
   * call. The two types differ, so a swap fails to compile rather than miswiring.
   */
  public StoreRepositoryFactory(StoreModule module,
      Provider<StoreRepo.StoreDbData> dbDataProvider,
      Provider<StoreRepo.RemoteStore> remoteStoreProvider) {
    this.module = module;
    this.dbDataProvider = dbDataProvider;
    this.remoteStoreProvider = remoteStoreProvider;
  }

  @Override
  public StoreResponseHandler get() {
    return proxyProvideStoreRepository(module, dbDataProvider.get(), remoteStoreProvider.get());
  }

  public static StoreRepositoryFactory create(StoreModule module,
      Provider<StoreRepo.StoreDbData> dbDataProvider,
      Provider<StoreRepo.RemoteStore> remoteStoreProvider) {
    return new StoreRepositoryFactory(module, dbDataProvider, remoteStoreProvider);
  }

  public static StoreResponseHandler proxyProvideStoreRepository(StoreModule instance,
      StoreRepo.StoreDbData dbData, StoreRepo.RemoteStore remoteStore) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStoreRepository(dbData, remoteStore));
  }
}
