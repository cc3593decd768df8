/*
 * Supplies the Gson binding from NetworkModule; get() calls the static provideGson, which invokes
 * the module and throws if it returns null.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class GsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public GsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Each call asks the module again, so this class holds no Gson of its own.
    return provideGson(module);
  }

  public static GsonFactory create(NetworkModule module) {
    return new GsonFactory(module);
  }

  public static Gson provideGson(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideGson());
  }
}
