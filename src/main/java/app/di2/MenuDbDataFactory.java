/*
 * Dagger factory with no dependencies that obtains MenuRepo.MenuDbData from
 * MenuModule.provideMenuDbData.
 */
package app.di2;

import com.tt.reciproci.order.menu.data.repository.MenuRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MenuDbDataFactory implements Factory<MenuRepo.MenuDbData> {
  private final MenuModule module;

  public MenuDbDataFactory(MenuModule module) {
    this.module = module;
  }

  @Override
  public MenuRepo.MenuDbData get() {
    // Every call reruns the module method. Any reuse of one instance has to come from the
    // component's scoping.
    return proxyProvideMenuDbData(module);
  }

  public static MenuDbDataFactory create(MenuModule module) {
    return new MenuDbDataFactory(module);
  }

  public static MenuRepo.MenuDbData proxyProvideMenuDbData(MenuModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMenuDbData());
  }
}
