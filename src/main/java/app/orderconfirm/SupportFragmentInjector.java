/*
 * Fills SupportFragment's viewModelFactory field: each injectMembers call asks the provider given
 * to the constructor for a factory and assigns it straight to the package-visible field.
 */
package app.orderconfirm;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import app.util3.ViewModelFactory;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class SupportFragmentInjector implements MembersInjector<SupportFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider2;

  public SupportFragmentInjector(Provider<ViewModelFactory> viewModelFactoryProvider2) {
    this.viewModelFactoryProvider2 = viewModelFactoryProvider2;
  }

  @Override
  public void injectMembers(SupportFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider2.get());
  }

  /**
   * Static, so the field can be set without an injector instance. The field must stay non-private
   * and in this package for the assignment to compile.
   */
  @Named("SupportFragment")
  @InjectedFieldSignature("app.orderconfirm.SupportFragment.viewModelFactory")
  public static void injectViewModelFactory(SupportFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
