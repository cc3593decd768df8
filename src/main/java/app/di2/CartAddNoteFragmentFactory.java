/*
 * Dagger factory that builds the ViewModelFactory from CartModule.provideCartAddNoteFragment.
 * get() pulls a CartDbFacade from its provider and passes it to the module method through the
 * static proxy, which rejects a null result.
 */
package app.di2;

import app.cart.delivery.CartDbFacade;
import app.util3.ViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CartAddNoteFragmentFactory implements Factory<ViewModelFactory> {
  private final CartModule module;

  private final Provider<CartDbFacade> cartRepoProvider;

  public CartAddNoteFragmentFactory(CartModule module, Provider<CartDbFacade> cartRepoProvider) {
    this.module = module;
    this.cartRepoProvider = cartRepoProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Each call gets the dependency from the provider again and reruns the module method. Nothing
    // is cached in this factory.
    return proxyProvideCartAddNoteFragment(module, cartRepoProvider.get());
  }

  public static CartAddNoteFragmentFactory create(CartModule module,
      Provider<CartDbFacade> cartRepoProvider) {
    return new CartAddNoteFragmentFactory(module, cartRepoProvider);
  }

  public static ViewModelFactory proxyProvideCartAddNoteFragment(CartModule instance,
      CartDbFacade cartRepo) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCartAddNoteFragment(cartRepo));
  }
}
