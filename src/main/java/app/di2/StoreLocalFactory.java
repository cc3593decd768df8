/*
 * Dagger factory without dependencies that supplies StoreUtils by calling
 * StoreModule.provideStoreFilter.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import stores.StoreUtils;

@DaggerGenerated
public final class StoreLocalFactory implements Factory<StoreUtils> {
  private final StoreModule module;

  public StoreLocalFactory(StoreModule module) {
    this.module = module;
  }

  @Override
  public StoreUtils get() {
    // Runs the module method again on each call.
    return proxyProvideStoreFilter(module);
  }

  public static StoreLocalFactory create(StoreModule module) {
    return new StoreLocalFactory(module);
  }

  public static StoreUtils proxyProvideStoreFilter(StoreModule instance) {
    // A null from provideStoreFilter makes checkNotNullFromProvides throw NullPointerException
    // instead of injecting null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStoreFilter());
  }
}
