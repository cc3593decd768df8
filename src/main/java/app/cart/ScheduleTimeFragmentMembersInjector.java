package app.cart;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;

import app.util3.ViewModelFactory;

/**
 * Writes the ViewModelFactory named "ScheduleTimeFragment" straight into the fragment's
 * package-visible field. Nothing else is injected.
 */
@DaggerGenerated
public final class ScheduleTimeFragmentMembersInjector implements MembersInjector<ScheduleTimeFragment> {
  @Named("ScheduleTimeFragment")
  @InjectedFieldSignature("app.cart.ScheduleTimeFragment.viewModelFactory")
  public static void injectViewModelFactory(ScheduleTimeFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
