/*
 * Dagger factory for the store screen's ViewModelFactory. get() resolves a StoreUtils, a
 * StoreResponseHandler and a StoreSync from three providers and passes them, in that order, to
 * StoreModule.provideAllStoreViewModel.
 */
package app.di2;

import app.util3.ViewModelFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import stores.StoreResponseHandler;
import stores.StoreSync;
import stores.StoreUtils;

@DaggerGenerated
public final class StoreFragmentFactory implements Factory<ViewModelFactory> {
  private final StoreModule module;

  /**
   * Names differ from types: localProvider yields StoreUtils, repoProvider yields the
   * StoreResponseHandler and dbRepoProvider yields the StoreSync.
   */
  private final Provider<StoreUtils> localProvider;

  private final Provider<StoreResponseHandler> repoProvider;

  private final Provider<StoreSync> dbRepoProvider;

  public StoreFragmentFactory(StoreModule module, Provider<StoreUtils> localProvider,
      Provider<StoreResponseHandler> repoProvider, Provider<StoreSync> dbRepoProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.repoProvider = repoProvider;
    this.dbRepoProvider = dbRepoProvider;
  }

  @Override
  public ViewModelFactory get() {
    // The provider calls run left to right before the module method, and their order must match
    // provideAllStoreViewModel's parameters. A null result throws NullPointerException in the
    // proxy.
    return proxyProvideAllStoreViewModel(module, localProvider.get(), repoProvider.get(), dbRepoProvider.get());
  }

  public static StoreFragmentFactory create(StoreModule module,
      Provider<StoreUtils> localProvider, Provider<StoreResponseHandler> repoProvider,
      Provider<StoreSync> dbRepoProvider) {
    return new StoreFragmentFactory(module, localProvider, repoProvider, dbRepoProvider);
  }

  public static ViewModelFactory proxyProvideAllStoreViewModel(StoreModule instance,
      StoreUtils local, StoreResponseHandler repo, StoreSync dbRepo) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAllStoreViewModel(local, repo, dbRepo));
  }
}
