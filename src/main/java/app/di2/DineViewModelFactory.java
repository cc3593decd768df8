/*
 * Builds the "DineFragment" ViewModelFactory from a MenuRemoteDataSource, a StoreRepository and a
 * StoreMenuBuilder via MenuModule.provideDineViewModel. On each get() the three providers are
 * resolved in that order, then the module constructs the result. The module's "MenuFragment"
 * binding has the same body, so only the qualifier separates the two.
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
public final class DineViewModelFactory implements Factory<ViewModelFactory> {
  private final MenuModule module;

  /**
   * The field names follow the MenuModule methods that bind these types: provideMenuRepository
   * yields MenuRemoteDataSource, provideMenuDbSource yields StoreRepository and provideMenuFilter
   * yields StoreMenuBuilder.
   */
  private final Provider<MenuRemoteDataSource> repositoryProvider;

  private final Provider<StoreRepository> dbSourceProvider;

  private final Provider<StoreMenuBuilder> filterProvider;

  public DineViewModelFactory(MenuModule module, Provider<MenuRemoteDataSource> repositoryProvider,
      Provider<StoreRepository> dbSourceProvider, Provider<StoreMenuBuilder> filterProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.dbSourceProvider = dbSourceProvider;
    this.filterProvider = filterProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Argument order must match the module signature, since all three are distinct types passed by
    // position.
    return provideDineViewModel(module, repositoryProvider.get(), dbSourceProvider.get(), filterProvider.get());
  }

  public static DineViewModelFactory create(MenuModule module,
      Provider<MenuRemoteDataSource> repositoryProvider,
      Provider<StoreRepository> dbSourceProvider, Provider<StoreMenuBuilder> filterProvider) {
    return new DineViewModelFactory(module, repositoryProvider, dbSourceProvider, filterProvider);
  }

  public static ViewModelFactory provideDineViewModel(MenuModule instance,
      MenuRemoteDataSource menuRemoteDataSource, StoreRepository storeRepository,
      StoreMenuBuilder storeMenuBuilder) {
    // A null from the module is turned into NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDineViewModel(menuRemoteDataSource, storeRepository, storeMenuBuilder));
  }
}
