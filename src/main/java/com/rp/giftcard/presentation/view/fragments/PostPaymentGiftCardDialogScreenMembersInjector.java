/*
 * Dagger members injector for PostPaymentGiftCardDialogScreen. It keeps a ViewModelFactory
 * provider. Each injectMembers call takes one factory from it and hands it to the static
 * injectViewModelFactory, which writes the fragment's viewModelFactory field. The fragment calls
 * its component inside initViewModel so this field is set before ViewModelProvider needs it.
 */
package com.rp.giftcard.presentation.view.fragments;

import app.giftcard.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class PostPaymentGiftCardDialogScreenMembersInjector implements MembersInjector<PostPaymentGiftCardDialogScreen> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public PostPaymentGiftCardDialogScreenMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(PostPaymentGiftCardDialogScreen instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.rp.giftcard.presentation.view.fragments.PostPaymentGiftCardDialogScreen.viewModelFactory")
  @Named("PostPaymentDialogScreen")
  public static void injectViewModelFactory(PostPaymentGiftCardDialogScreen instance,
      ViewModelFactory viewModelFactory) {
    // Assigns the field directly, so the fragment field must stay accessible from this package. It
    // stays null until this method runs.
    instance.viewModelFactory = viewModelFactory;
  }
}
