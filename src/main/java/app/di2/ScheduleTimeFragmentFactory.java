/*
 * Supplies the schedule time screen's ViewModelFactory from a CartApiRepository by calling
 * CartModule.provideScheduleTimeFragment. It takes the same single input as
 * OrderConfirmFragmentFactory but calls a different module method.
 */
package app.di2;

import app.cart.delivery.CartApiRepository;
import app.util3.ViewModelFactory;
import dagger.internal.Preconditions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ScheduleTimeFragmentFactory implements Factory<ViewModelFactory> {
  private final CartModule module;

  private final Provider<CartApiRepository> dependencyOneProvider;

  public ScheduleTimeFragmentFactory(CartModule module,
      Provider<CartApiRepository> dependencyOneProvider) {
    this.module = module;
    this.dependencyOneProvider = dependencyOneProvider;
  }

  @Override
  public ViewModelFactory get() {
    // The repository provider is asked once per get(), and nothing is cached here.
    return proxyProvideScheduleTimeFragment(module, dependencyOneProvider.get());
  }

  public static ScheduleTimeFragmentFactory create(CartModule module,
      Provider<CartApiRepository> dependencyOneProvider) {
    return new ScheduleTimeFragmentFactory(module, dependencyOneProvider);
  }

  public static ViewModelFactory proxyProvideScheduleTimeFragment(CartModule instance,
      CartApiRepository dependencyOne) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.provideScheduleTimeFragment(dependencyOne));
  }
}
