/*
 * Dagger factory that wraps a MenuRemoteApi from its provider into a MenuRepo.RemoteMenuData
 * through MenuModule.provideMenuRemoteData.
 */
package app.di2;

import com.tt.reciproci.order.menu.data.datasource.remote.MenuRemoteApi;
import com.tt.reciproci.order.menu.data.repository.MenuRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RemoteMenuDataFactory implements Factory<MenuRepo.RemoteMenuData> {
  private final MenuModule module;

  private final Provider<MenuRemoteApi> remoteApiProvider;

  public RemoteMenuDataFactory(MenuModule module, Provider<MenuRemoteApi> remoteApiProvider) {
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public MenuRepo.RemoteMenuData get() {
    // The API object is resolved on each call, so an exception while building it surfaces from
    // this get() before the module method runs.
    return proxyProvideMenuRemoteData(module, remoteApiProvider.get());
  }

  public static RemoteMenuDataFactory create(MenuModule module,
      Provider<MenuRemoteApi> remoteApiProvider) {
    return new RemoteMenuDataFactory(module, remoteApiProvider);
  }

  public static MenuRepo.RemoteMenuData proxyProvideMenuRemoteData(MenuModule instance,
      MenuRemoteApi remoteApi) {
    // A null from the module becomes a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMenuRemoteData(remoteApi));
  }
}
