/*
 * Dagger calls injectMembers with a fragment; it takes one factory from the provider per call and
 * assigns it through the static injectViewModelFactory, which other generated code can also call
 * directly.
 */
package ic;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

import app.util3.ViewModelFactory;

/**
 * Writes the ViewModelFactory named "SearchFragment" straight into the fragment's
 * package-visible field. Nothing else is injected.
 */
@DaggerGenerated
public final class DietFilterFragment_MembersInjector implements MembersInjector<DietFilterFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public DietFilterFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DietFilterFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new DietFilterFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DietFilterFragment instance) {
    // provider.get() runs on each injection; whether it returns a new factory depends on how the
    // binding is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @Named("SearchFragment")
  @InjectedFieldSignature("ic.DietFilterFragment.viewModelFactory")
  public static void injectViewModelFactory(DietFilterFragment instance,
      ViewModelFactory viewModelFactory) {
    // A direct field write, so the field must stay non-private and the fragment must stay in
    // package ic.
    instance.viewModelFactory = viewModelFactory;
  }
}
