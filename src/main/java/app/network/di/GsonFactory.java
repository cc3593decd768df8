/*
 * Supplies Gson by calling NetworkModule.createGson on every get; any reuse of one instance is up
 * to whatever wraps this factory.
 */
package app.network.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the gift card module's Gson binding (NetworkModule.createGson).
 */
@DaggerGenerated
public final class GsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public GsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return createGson(module);
  }

  public static GsonFactory create(NetworkModule module) {
    return new GsonFactory(module);
  }

  public static Gson createGson(NetworkModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so consumers never
    // receive a null Gson.
    return Preconditions.checkNotNullFromProvides(instance.createGson());
  }
}
