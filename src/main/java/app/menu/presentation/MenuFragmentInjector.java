/*
 * Sets MenuFragment.dineBinding from a Provider of ViewModelFactory. The provider kept by create
 * or the constructor is asked for a value on each injectMembers call, and that value goes through
 * injectDineFragmentBinding.
 */
package app.menu.presentation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

import app.util3.ViewModelFactory;

@DaggerGenerated
public final class MenuFragmentInjector implements MembersInjector<MenuFragment> {
  private final Provider<ViewModelFactory> dineBindingProvider;

  public MenuFragmentInjector(Provider<ViewModelFactory> dineBindingProvider) {
    this.dineBindingProvider = dineBindingProvider;
  }

  public static MembersInjector<MenuFragment> create(Provider<ViewModelFactory> dineBindingProvider) {
    return new MenuFragmentInjector(dineBindingProvider);
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    injectDineFragmentBinding(instance, dineBindingProvider.get());
  }

  @InjectedFieldSignature("app.menu.presentation.MenuFragment.dineBinding")
  @Named("DineFragment")
  public static void injectDineFragmentBinding(MenuFragment instance, ViewModelFactory dineBinding) {
    // Writes the package-private field directly, which works because both classes share a package;
    // the Named qualifier matches the field's.
    instance.dineBinding = dineBinding;
  }
}
