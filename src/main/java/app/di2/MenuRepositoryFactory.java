/*
 * Dagger factory that assembles a MenuRemoteDataSource from a local MenuDbData and a
 * RemoteMenuData. Each is taken from its own provider and passed to
 * MenuModule.provideMenuRepository.
 */
package app.di2;

import com.tt.reciproci.order.menu.data.repository.MenuRepo;

import app.store.MenuRemoteDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MenuRepositoryFactory implements Factory<MenuRemoteDataSource> {
  private final MenuModule module;

  private final Provider<MenuRepo.MenuDbData> dbDataProvider;

  private final Provider<MenuRepo.RemoteMenuData> remoteDataProvider;

  /**
   * Db data comes first and remote data second, the reverse of CartRepoFactory. The constructor,
   * create and get() all keep this order when calling the module.
   */
  public MenuRepositoryFactory(MenuModule module, Provider<MenuRepo.MenuDbData> dbDataProvider,
      Provider<MenuRepo.RemoteMenuData> remoteDataProvider) {
    this.module = module;
    this.dbDataProvider = dbDataProvider;
    this.remoteDataProvider = remoteDataProvider;
  }

  @Override
  public MenuRemoteDataSource get() {
    return proxyProvideMenuRepository(module, dbDataProvider.get(), remoteDataProvider.get());
  }

  public static MenuRepositoryFactory create(MenuModule module,
      Provider<MenuRepo.MenuDbData> dbDataProvider,
      Provider<MenuRepo.RemoteMenuData> remoteDataProvider) {
    return new MenuRepositoryFactory(module, dbDataProvider, remoteDataProvider);
  }

  public static MenuRemoteDataSource proxyProvideMenuRepository(MenuModule instance,
      MenuRepo.MenuDbData dbData, MenuRepo.RemoteMenuData remoteData) {
    // checkNotNullFromProvides converts a null result into NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMenuRepository(dbData, remoteData));
  }
}
