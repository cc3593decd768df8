/*
 * Dagger members injector for PaymentOptionScreenForGiftCard. It holds a provider of
 * ViewModelFactory. On each injectMembers call it takes a factory from the provider and passes it
 * to the static injectViewModelFactory, which stores it in the fragment's viewModelFactory field.
 * The fragment's initViewModel relies on this having run first.
 */
package com.rp.giftcard.presentation.view.fragments;

import app.giftcard.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class PaymentOptionScreenForGiftCardMembersInjector implements MembersInjector<PaymentOptionScreenForGiftCard> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public PaymentOptionScreenForGiftCardMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(PaymentOptionScreenForGiftCard instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.rp.giftcard.presentation.view.fragments.PaymentOptionScreenForGiftCard.viewModelFactory")
  @Named("PaymentOptionScreenForGiftCard")
  public static void injectViewModelFactory(PaymentOptionScreenForGiftCard instance,
      ViewModelFactory viewModelFactory) {
    // This is a direct field write, so the fragment field must stay accessible from this package.
    // Until this runs, the fragment's viewModelFactory is null.
    instance.viewModelFactory = viewModelFactory;
  }
}
