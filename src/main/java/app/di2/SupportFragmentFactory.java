/*
 * Supplies the SupportFragment ViewModelFactory at the end of the order tracking chain. get()
 * resolves OrderTrackingRemoteDataUseCase from its provider, and
 * OrderTrackingModule.provideSupportFragment wraps it in a new ViewModelFactory.
 */
package app.di2;

import app.util3.ViewModelFactory;
import dagger.internal.Preconditions;
import orders.faq.OrderTrackingRemoteDataUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SupportFragmentFactory implements Factory<ViewModelFactory> {
  private final OrderTrackingModule module;

  /**
   * Provider of the use case passed to the module. It is resolved once per get().
   */
  private final Provider<OrderTrackingRemoteDataUseCase> presenterProvider;

  public SupportFragmentFactory(OrderTrackingModule module,
      Provider<OrderTrackingRemoteDataUseCase> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Each call resolves the use case and then invokes the module, and the result is not stored.
    return proxyProvideSupportFragment(module, presenterProvider.get());
  }

  public static SupportFragmentFactory create(OrderTrackingModule module,
      Provider<OrderTrackingRemoteDataUseCase> presenterProvider) {
    return new SupportFragmentFactory(module, presenterProvider);
  }

  public static ViewModelFactory proxyProvideSupportFragment(OrderTrackingModule instance,
      OrderTrackingRemoteDataUseCase presenter) {
    // A null factory from the module raises NullPointerException.
    return Preconditions.checkNotNull(instance.provideSupportFragment(presenter));
  }
}
