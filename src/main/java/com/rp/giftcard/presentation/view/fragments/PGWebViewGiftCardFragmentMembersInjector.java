/*
 * Dagger members injector that fills the viewModelFactory field of PGWebViewGiftCardFragment. The
 * constructor keeps a provider. Each injectMembers call takes one factory from that provider and
 * hands it to the static injectViewModelFactory, which writes it into the fragment.
 */
package com.rp.giftcard.presentation.view.fragments;

import app.giftcard.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class PGWebViewGiftCardFragmentMembersInjector implements MembersInjector<PGWebViewGiftCardFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public PGWebViewGiftCardFragmentMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(PGWebViewGiftCardFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.rp.giftcard.presentation.view.fragments.PGWebViewGiftCardFragment.viewModelFactory")
  @Named("PGWebViewFragment")
  public static void injectViewModelFactory(PGWebViewGiftCardFragment instance,
      ViewModelFactory viewModelFactory) {
    // This assigns the field directly, so the fragment field must stay non-private and visible
    // within this package. It stays unset until injectMembers, or a component calling this method,
    // runs.
    instance.viewModelFactory = viewModelFactory;
  }
}
