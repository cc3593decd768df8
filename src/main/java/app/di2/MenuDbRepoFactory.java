/*
 * Dagger factory that builds a StoreRepository from a MenuRepo.MenuDbData. It resolves the data
 * source from its provider and passes it to MenuModule.provideMenuDbSource.
 */
package app.di2;

import com.tt.reciproci.order.menu.data.repository.MenuRepo;

import app.store.StoreRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MenuDbRepoFactory implements Factory<StoreRepository> {
  private final MenuModule module;

  private final Provider<MenuRepo.MenuDbData> dbDataProvider;

  public MenuDbRepoFactory(MenuModule module, Provider<MenuRepo.MenuDbData> dbDataProvider) {
    this.module = module;
    this.dbDataProvider = dbDataProvider;
  }

  @Override
  public StoreRepository get() {
    // The data source is fetched on every get() call, so this factory creates nothing until the
    // graph asks for a StoreRepository.
    return proxyProvideMenuDbSource(module, dbDataProvider.get());
  }

  public static MenuDbRepoFactory create(MenuModule module,
      Provider<MenuRepo.MenuDbData> dbDataProvider) {
    return new MenuDbRepoFactory(module, dbDataProvider);
  }

  public static StoreRepository proxyProvideMenuDbSource(MenuModule instance,
      MenuRepo.MenuDbData dbData) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMenuDbSource(dbData));
  }
}
