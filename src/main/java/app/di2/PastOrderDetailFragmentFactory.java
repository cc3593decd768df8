/*
 * Supplies the ViewModelFactory for the past order detail screen from an OrderResponseHandler, a
 * StoreSaver and a PastOrderHelper, using TransactionModule.providePastOrderDetailFragment. It
 * follows the same path as FeedBackFragmentFactory. get() resolves the three providers in order,
 * and the static proxy calls the module and rejects a null result.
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
public final class PastOrderDetailFragmentFactory implements Factory<ViewModelFactory> {
  private final TransactionModule module;

  private final Provider<OrderResponseHandler> remoteRepoProvider;

  private final Provider<StoreSaver> dbRepoProvider;

  private final Provider<PastOrderHelper> cacheProvider;

  public PastOrderDetailFragmentFactory(TransactionModule module,
      Provider<OrderResponseHandler> remoteRepoProvider, Provider<StoreSaver> dbRepoProvider,
      Provider<PastOrderHelper> cacheProvider) {
    this.module = module;
    this.remoteRepoProvider = remoteRepoProvider;
    this.dbRepoProvider = dbRepoProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ViewModelFactory get() {
    // The arguments follow the module method's parameter order. Each of the three providers is
    // asked once per call.
    return proxyProvidePastOrderDetailFragment(module, remoteRepoProvider.get(), dbRepoProvider.get(), cacheProvider.get());
  }

  public static PastOrderDetailFragmentFactory create(TransactionModule module,
      Provider<OrderResponseHandler> remoteRepoProvider, Provider<StoreSaver> dbRepoProvider,
      Provider<PastOrderHelper> cacheProvider) {
    return new PastOrderDetailFragmentFactory(module, remoteRepoProvider, dbRepoProvider, cacheProvider);
  }

  public static ViewModelFactory proxyProvidePastOrderDetailFragment(TransactionModule instance,
      OrderResponseHandler remoteRepo, StoreSaver dbRepo, PastOrderHelper cache) {
    // Throws NullPointerException if providePastOrderDetailFragment returns null.
    return Preconditions.checkNotNull(instance.providePastOrderDetailFragment(remoteRepo, dbRepo, cache));
  }
}
