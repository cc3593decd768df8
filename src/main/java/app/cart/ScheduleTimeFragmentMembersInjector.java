/*
 * Dagger-generated injector that fills ScheduleTimeFragment's viewModelFactory field, which is
 * marked @Named("ScheduleTimeFragment"). create wraps a provider, and injectMembers pulls one
 * factory from that provider per call and assigns it through the static injectViewModelFactory.
 */
package app.cart;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

import app.util3.ViewModelFactory;

@DaggerGenerated
public final class ScheduleTimeFragmentMembersInjector implements MembersInjector<ScheduleTimeFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ScheduleTimeFragmentMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ScheduleTimeFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ScheduleTimeFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ScheduleTimeFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @Named("ScheduleTimeFragment")
  @InjectedFieldSignature("app.cart.ScheduleTimeFragment.viewModelFactory")
  public static void injectViewModelFactory(ScheduleTimeFragment instance,
      ViewModelFactory viewModelFactory) {
    // The field is package-visible, so the factory is written directly without reflection.
    instance.viewModelFactory = viewModelFactory;
  }
}
