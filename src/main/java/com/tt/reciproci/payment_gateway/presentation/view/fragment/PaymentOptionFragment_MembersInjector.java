/*
 * Dagger MembersInjector that fills PaymentOptionFragment's viewModelFactory field. create wraps a
 * Provider, and each injectMembers call takes a value from provider.get() and writes it through
 * the static injectViewModelFactory. That direct write works because the field is package-private
 * and both classes share a package. The @Named qualifier matches the one on the fragment's field.
 */
package com.tt.reciproci.payment_gateway.presentation.view.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

import app.util3.ViewModelFactory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentOptionFragment_MembersInjector implements MembersInjector<PaymentOptionFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public PaymentOptionFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PaymentOptionFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new PaymentOptionFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentOptionFragment instance) {
    // get() is called on every injection, so whether instances are shared depends on the
    // provider's binding.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.tt.reciproci.payment_gateway.presentation.view.fragment.PaymentOptionFragment.viewModelFactory")
  @Named("PaymentOptionFragment")
  public static void injectViewModelFactory(PaymentOptionFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
