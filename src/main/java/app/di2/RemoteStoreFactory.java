/*
 * Dagger factory that obtains a StoreRemoteApi from its provider and passes it to
 * StoreModule.provideStoreRemoteSource to build a StoreRepo.RemoteStore.
 */
package app.di2;

import com.tt.reciproci.order.stores.data.datasource.remote.StoreRemoteApi;
import com.tt.reciproci.order.stores.data.repository.StoreRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RemoteStoreFactory implements Factory<StoreRepo.RemoteStore> {
  private final StoreModule module;

  private final Provider<StoreRemoteApi> remoteApiProvider;

  public RemoteStoreFactory(StoreModule module, Provider<StoreRemoteApi> remoteApiProvider) {
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public StoreRepo.RemoteStore get() {
    // Nothing is cached: every get() resolves the API again and reruns the module method. Any
    // single-instance behavior is left to the component.
    return proxyProvideStoreRemoteSource(module, remoteApiProvider.get());
  }

  public static RemoteStoreFactory create(StoreModule module,
      Provider<StoreRemoteApi> remoteApiProvider) {
    return new RemoteStoreFactory(module, remoteApiProvider);
  }

  public static StoreRepo.RemoteStore proxyProvideStoreRemoteSource(StoreModule instance,
      StoreRemoteApi remoteApi) {
    // A null from the module is turned into a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStoreRemoteSource(remoteApi));
  }
}
