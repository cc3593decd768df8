/*
 * Dagger factory that gets a Retrofit from its provider and asks StoreModule.provideStoreRemoteApi
 * to create the StoreRemoteApi.
 */
package app.di2;

import com.tt.reciproci.order.stores.data.datasource.remote.StoreRemoteApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class StoreRemoteApiFactory implements Factory<StoreRemoteApi> {
  private final StoreModule module;

  private final Provider<Retrofit> retrofitProvider;

  public StoreRemoteApiFactory(StoreModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StoreRemoteApi get() {
    // Retrofit has to be bound elsewhere in the component. Each get() resolves it again and reruns
    // the module method.
    return proxyProvideStoreRemoteApi(module, retrofitProvider.get());
  }

  public static StoreRemoteApiFactory create(StoreModule module,
      Provider<Retrofit> retrofitProvider) {
    return new StoreRemoteApiFactory(module, retrofitProvider);
  }

  public static StoreRemoteApi proxyProvideStoreRemoteApi(StoreModule instance, Retrofit retrofit) {
    // A null from the module causes NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStoreRemoteApi(retrofit));
  }
}
