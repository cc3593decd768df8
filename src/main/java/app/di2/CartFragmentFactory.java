/*
 * Builds the cart screen's ViewModelFactory. It pulls a CartApiRepository, a CartDbFacade and a
 * CartHelper from their providers and passes them to CartModule.provideCartFragment. The
 * constructor and create() only store the module and the three providers, and no work happens
 * until get() is called. get() resolves the providers and hands the values to
 * proxyProvideCartFragment, which calls the module and rejects a null result.
 */
package app.di2;

import app.cart.delivery.CartApiRepository;
import app.cart.delivery.CartDbFacade;
import app.cart.delivery.CartHelper;
import app.util3.ViewModelFactory;
import dagger.internal.Preconditions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CartFragmentFactory implements Factory<ViewModelFactory> {
  /**
   * Module whose provideCartFragment builds the result. It is kept for every get() call.
   */
  private final CartModule module;

  private final Provider<CartApiRepository> dependencyOneProvider;

  private final Provider<CartDbFacade> dependencyTwoProvider;

  private final Provider<CartHelper> dependencyThreeProvider;

  public CartFragmentFactory(CartModule module,
      Provider<CartApiRepository> dependencyOneProvider,
      Provider<CartDbFacade> dependencyTwoProvider,
      Provider<CartHelper> dependencyThreeProvider) {
    this.module = module;
    this.dependencyOneProvider = dependencyOneProvider;
    this.dependencyTwoProvider = dependencyTwoProvider;
    this.dependencyThreeProvider = dependencyThreeProvider;
  }

  @Override
  public ViewModelFactory get() {
    // The providers are resolved left to right on every call, so each get() asks each provider
    // exactly once. Whether a provider returns a shared or a new object depends on how that
    // provider is bound.
    return proxyProvideCartFragment(module, dependencyOneProvider.get(), dependencyTwoProvider.get(), dependencyThreeProvider.get());
  }

  public static CartFragmentFactory create(CartModule module,
      Provider<CartApiRepository> dependencyOneProvider,
      Provider<CartDbFacade> dependencyTwoProvider,
      Provider<CartHelper> dependencyThreeProvider) {
    return new CartFragmentFactory(module, dependencyOneProvider, dependencyTwoProvider, dependencyThreeProvider);
  }

  public static ViewModelFactory proxyProvideCartFragment(CartModule instance,
      CartApiRepository dependencyOne, CartDbFacade dependencyTwo, CartHelper dependencyThree) {
    // Preconditions.checkNotNull throws NullPointerException if the module method returns null, so
    // a null factory never reaches the caller.
    return Preconditions.checkNotNull(instance.provideCartFragment(dependencyOne, dependencyTwo, dependencyThree));
  }
}
