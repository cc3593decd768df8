/*
 * Dagger factory for the ViewModelFactory named CartNewFragment. get() resolves a
 * CartApiRepository, a CartDbFacade and a CartHelper from three providers and hands them, in that
 * order, to CartModule.provideCartNewFragment through a static proxy that rejects null.
 */
package app.di2;

import app.cart.delivery.CartApiRepository;
import app.cart.delivery.CartDbFacade;
import app.cart.delivery.CartHelper;
import app.util3.ViewModelFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CartNewFragmentFactory implements Factory<ViewModelFactory> {
  private final CartModule module;

  private final Provider<CartApiRepository> cartRemoteRepoProvider;

  private final Provider<CartDbFacade> cartDbRepoProvider;

  private final Provider<CartHelper> cartCacheProvider;

  /**
   * The providers are stored unresolved, so nothing is created until get() runs.
   */
  public CartNewFragmentFactory(CartModule module,
      Provider<CartApiRepository> cartRemoteRepoProvider,
      Provider<CartDbFacade> cartDbRepoProvider, Provider<CartHelper> cartCacheProvider) {
    this.module = module;
    this.cartRemoteRepoProvider = cartRemoteRepoProvider;
    this.cartDbRepoProvider = cartDbRepoProvider;
    this.cartCacheProvider = cartCacheProvider;
  }

  @Override
  public ViewModelFactory get() {
    // The three provider calls run left to right before the module method. Their order must match
    // the module method's parameters: remote repository, db facade, helper.
    return proxyProvideCartNewFragment(module, cartRemoteRepoProvider.get(), cartDbRepoProvider.get(), cartCacheProvider.get());
  }

  public static CartNewFragmentFactory create(CartModule module,
      Provider<CartApiRepository> cartRemoteRepoProvider,
      Provider<CartDbFacade> cartDbRepoProvider, Provider<CartHelper> cartCacheProvider) {
    return new CartNewFragmentFactory(module, cartRemoteRepoProvider, cartDbRepoProvider, cartCacheProvider);
  }

  public static ViewModelFactory proxyProvideCartNewFragment(CartModule instance,
      CartApiRepository cartRepo, CartDbFacade cartDbRepo, CartHelper cartCache) {
    // A null from the module throws NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCartNewFragment(cartRepo, cartDbRepo, cartCache));
  }
}
