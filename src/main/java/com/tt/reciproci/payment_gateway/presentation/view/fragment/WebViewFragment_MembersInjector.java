/*
 * Dagger member injector for WebViewFragment. It assigns the fragment's package-private
 * viewModelFactory field from a provider bound under the qualifier "WebViewFragment". create wraps
 * a provider, and injectMembers asks that provider for a value on every call and passes it to the
 * static injectViewModelFactory, which writes the field directly.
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
    "DaggerModuleMethodLowercaseNames",
    "DaggerRedundantQualifier",
    "KotlinInternal",
    "KotlinInternalInJava",
    "nullness:initialization.field.uninitialized"
})
public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  // Queried once per injectMembers call, so what each fragment receives depends on that binding's
  // scope.
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public WebViewFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WebViewFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new WebViewFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.tt.reciproci.payment_gateway.presentation.view.fragment.WebViewFragment.viewModelFactory")
  @Named("WebViewFragment")
  public static void injectViewModelFactory(WebViewFragment instance,
      ViewModelFactory viewModelFactory) {
    // Writes straight to the field. This is why viewModelFactory in WebViewFragment cannot be
    // private.
    instance.viewModelFactory = viewModelFactory;
  }
}
