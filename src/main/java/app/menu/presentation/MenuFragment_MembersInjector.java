/*
 * Dagger-generated injector that fills MenuFragment2's viewModelFactory from a provider, writing
 * the package-private field directly.
 */
package app.menu.presentation;

import app.util3.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment2> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public MenuFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(MenuFragment2 instance) {
    // Fetches the factory from the provider each time injection runs.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @Named("MenuFragment")
  @InjectedFieldSignature("app.menu.presentation.MenuFragment2.viewModelFactory")
  public static void injectViewModelFactory(MenuFragment2 instance,
      ViewModelFactory viewModelFactory) {
    // This direct assignment requires the field to be non-private and in the same package.
    instance.viewModelFactory = viewModelFactory;
  }
}
