/*
 * Dagger factory that supplies a StoreMenuBuilder by calling MenuModule.provideMenuFilter, which
 * takes no dependencies.
 */
package app.di2;

import app.store.StoreMenuBuilder;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MenuCacheFactory implements Factory<StoreMenuBuilder> {
  private final MenuModule module;

  public MenuCacheFactory(MenuModule module) {
    this.module = module;
  }

  @Override
  public StoreMenuBuilder get() {
    return proxyProvideMenuFilter(module);
  }

  public static MenuCacheFactory create(MenuModule module) {
    return new MenuCacheFactory(module);
  }

  public static StoreMenuBuilder proxyProvideMenuFilter(MenuModule instance) {
    // A null return from the module method raises NullPointerException here rather than reaching
    // an injection site.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMenuFilter());
  }
}
