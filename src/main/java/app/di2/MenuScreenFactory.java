/*
 * Dagger factory for the menu screen's ViewModelFactory. get() resolves a MenuRemoteDataSource, a
 * StoreRepository and a StoreMenuBuilder, then passes them to MenuModule.provideMenuViewModel
 * through a static proxy that rejects null.
 */
package app.di2;

import app.store.MenuRemoteDataSource;
import app.store.StoreMenuBuilder;
import app.store.StoreRepository;
import app.util3.ViewModelFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MenuScreenFactory implements Factory<ViewModelFactory> {
  private final MenuModule module;

  private final Provider<MenuRemoteDataSource> menuRepoProvider;

  /**
   * Field names do not track the types: menuCacheProvider yields the StoreRepository and
   * remoteMenuProvider yields the StoreMenuBuilder. Match by type, not name, when changing the
   * wiring.
   */
  private final Provider<StoreRepository> menuCacheProvider;

  private final Provider<StoreMenuBuilder> remoteMenuProvider;

  public MenuScreenFactory(MenuModule module, Provider<MenuRemoteDataSource> menuRepoProvider,
      Provider<StoreRepository> menuCacheProvider,
      Provider<StoreMenuBuilder> remoteMenuProvider) {
    this.module = module;
    this.menuRepoProvider = menuRepoProvider;
    this.menuCacheProvider = menuCacheProvider;
    this.remoteMenuProvider = remoteMenuProvider;
  }

  @Override
  public ViewModelFactory get() {
    // The three providers are resolved left to right, each before the module method runs. Their
    // order must match provideMenuViewModel's parameters.
    return proxyProvideMenuViewModel(module, menuRepoProvider.get(), menuCacheProvider.get(), remoteMenuProvider.get());
  }

  public static MenuScreenFactory create(MenuModule module,
      Provider<MenuRemoteDataSource> menuRepoProvider,
      Provider<StoreRepository> menuCacheProvider,
      Provider<StoreMenuBuilder> remoteMenuProvider) {
    return new MenuScreenFactory(module, menuRepoProvider, menuCacheProvider, remoteMenuProvider);
  }

  public static ViewModelFactory proxyProvideMenuViewModel(MenuModule instance,
      MenuRemoteDataSource menuRepo, StoreRepository menuCache, StoreMenuBuilder remoteMenu) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMenuViewModel(menuRepo, menuCache, remoteMenu));
  }
}
