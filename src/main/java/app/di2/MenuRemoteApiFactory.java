/*
 * Dagger factory for MenuRemoteApi: it pulls Retrofit from its provider and lets
 * MenuModule.provideMenuRemoteApi produce the API object.
 */
package app.di2;

import com.tt.reciproci.order.menu.data.datasource.remote.MenuRemoteApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class MenuRemoteApiFactory implements Factory<MenuRemoteApi> {
  private final MenuModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MenuRemoteApiFactory(MenuModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MenuRemoteApi get() {
    // Retrofit must be bound somewhere in the component, because this factory only receives a
    // provider for it.
    return proxyProvideMenuRemoteApi(module, retrofitProvider.get());
  }

  public static MenuRemoteApiFactory create(MenuModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MenuRemoteApiFactory(module, retrofitProvider);
  }

  public static MenuRemoteApi proxyProvideMenuRemoteApi(MenuModule instance, Retrofit retrofit) {
    // A null from the module method ends in NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMenuRemoteApi(retrofit));
  }
}
