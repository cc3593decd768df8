/*
 * Fills the two injectable fields of a HomeActivity from providers. injectMembers takes one value
 * from each provider, the payment API first and then the view-model factory, and passes each to a
 * static helper that assigns the field directly. The static helpers can also be called on their
 * own, so one field can be set without building this injector.
 */
package com.tt.reciproci.home.presentation.view;

import com.tt.reciproci.home.data.remote.PaymentDetailsRemoteApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

import app.util3.ViewModelFactory;

@DaggerGenerated
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<PaymentDetailsRemoteApi> paymentDetailsApiProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Stores the providers without calling them, so nothing is created until injectMembers runs.
   */
  public HomeActivity_MembersInjector(Provider<PaymentDetailsRemoteApi> paymentDetailsApiProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.paymentDetailsApiProvider = paymentDetailsApiProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // get() is called on every injectMembers call, so whether two activities receive the same
    // object depends on how each provider is scoped.
    injectPaymentDetailsApi(instance, paymentDetailsApiProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Injects the given argument into the {@code paymentDetailsApi} field of a {@code HomeActivity}.
   */
  @InjectedFieldSignature("com.tt.reciproci.home.presentation.view.HomeActivity.paymentDetailsApi")
  public static void injectPaymentDetailsApi(HomeActivity instance,
      PaymentDetailsRemoteApi paymentDetailsApi) {
    // This is a plain field write, so the target field cannot be private.
    instance.paymentDetailsApi = paymentDetailsApi;
  }

  /**
   * Injects the given argument into the {@code viewModelFactory} field of a {@code HomeActivity}.
   */
  @InjectedFieldSignature("com.tt.reciproci.home.presentation.view.HomeActivity.viewModelFactory")
  @Named("HomeActivity")
  public static void injectViewModelFactory(HomeActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
