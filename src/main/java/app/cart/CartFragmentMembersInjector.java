/*
 * Dagger-generated injector that sets CartFragment's viewModelFactory field. injectMembers asks
 * the provider for a value on each call and passes it to the static setter, which writes the
 * package-visible field directly.
 */
package app.cart;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

import app.util3.ViewModelFactory;

@DaggerGenerated
public final class CartFragmentMembersInjector implements MembersInjector<CartFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CartFragmentMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CartFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CartFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CartFragment instance) {
    injectCartRepository(instance, viewModelFactoryProvider.get());
  }

  @Named("CartFragment")
  @InjectedFieldSignature("app.cart.CartFragment.viewModelFactory")
  public static void injectCartRepository(CartFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
