/*
 * Supplies the ViewModelFactory for the feedback screen. It resolves an OrderResponseHandler, a
 * StoreSaver and a PastOrderHelper and passes them to TransactionModule.provideFeedBackFragment.
 * create() and the constructor only store the module and providers. get() resolves the three
 * providers and delegates to the static proxy method.
 */
package app.di2;

import app.order.handlers.OrderResponseHandler;
import app.order.handlers.PastOrderHelper;
import app.order.handlers.StoreSaver;
import app.util3.ViewModelFactory;
import dagger.internal.Preconditions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class FeedBackFragmentFactory implements Factory<ViewModelFactory> {
  private final TransactionModule module;

  private final Provider<OrderResponseHandler> remoteRepoProvider;

  private final Provider<StoreSaver> dbRepoProvider;

  private final Provider<PastOrderHelper> cacheProvider;

  public FeedBackFragmentFactory(TransactionModule module,
      Provider<OrderResponseHandler> remoteRepoProvider, Provider<StoreSaver> dbRepoProvider,
      Provider<PastOrderHelper> cacheProvider) {
    this.module = module;
    this.remoteRepoProvider = remoteRepoProvider;
    this.dbRepoProvider = dbRepoProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ViewModelFactory get() {
    // The argument order matches provideFeedBackFragment's parameters: remote handler, then store
    // saver, then cache helper. Each provider is asked once per call.
    return proxyProvideFeedBackFragment(module, remoteRepoProvider.get(), dbRepoProvider.get(), cacheProvider.get());
  }

  public static FeedBackFragmentFactory create(TransactionModule module,
      Provider<OrderResponseHandler> remoteRepoProvider, Provider<StoreSaver> dbRepoProvider,
      Provider<PastOrderHelper> cacheProvider) {
    return new FeedBackFragmentFactory(module, remoteRepoProvider, dbRepoProvider, cacheProvider);
  }

  public static ViewModelFactory proxyProvideFeedBackFragment(TransactionModule instance,
      OrderResponseHandler remoteRepo, StoreSaver dbRepo, PastOrderHelper cache) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(instance.provideFeedBackFragment(remoteRepo, dbRepo, cache));
  }
}
