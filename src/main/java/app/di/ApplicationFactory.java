/*
 * Supplies the Application binding by asking AppModule for the instance it stores; get() and the
 * static helpers all route through the module.
 */
package app.di;

import android.app.Application;

import dagger.internal.Preconditions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static ApplicationFactory create(AppModule module) {
    return new ApplicationFactory(module);
  }

  public static Application provideApplication(AppModule instance) {
    // If the module holds a null Application, this check throws instead of returning it.
    return Preconditions.checkNotNull(instance.provideApplication());
  }
}
