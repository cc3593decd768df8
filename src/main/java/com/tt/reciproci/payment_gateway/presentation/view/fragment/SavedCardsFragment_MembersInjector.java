/*
 * Dagger members injector that sets SavedCardsFragment's viewModelFactory field from a provider.
 * initView triggers it through the API component before the factory is used.
 */
package com.tt.reciproci.payment_gateway.presentation.view.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

import app.util3.ViewModelFactory;

@DaggerGenerated
public final class SavedCardsFragment_MembersInjector implements MembersInjector<SavedCardsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SavedCardsFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SavedCardsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SavedCardsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SavedCardsFragment instance) {
    // This calls get once per injection; whether instances are shared depends on how the provider
    // is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @Named("SavedCardsFragment")
  @InjectedFieldSignature("com.tt.reciproci.payment_gateway.presentation.view.fragment.SavedCardsFragment.viewModelFactory")
  public static void injectViewModelFactory(SavedCardsFragment instance,
      ViewModelFactory viewModelFactory) {
    // Writes the field directly, so the field must stay visible within the package and not be
    // private.
    instance.viewModelFactory = viewModelFactory;
  }
}
