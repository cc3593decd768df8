package app.di;

import android.app.Application;

import okhttp3.Cache;
import dagger.internal.Preconditions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for the Cache binding. The Application comes from its provider, and its cache
 * directory holds the cache files.
 */
@DaggerGenerated
public final class CacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public CacheFactory(NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // Every call builds a new Cache, so a single shared cache relies on the component scoping
    // this binding.
    return provideCache(module, applicationProvider.get());
  }

  public static CacheFactory create(NetworkModule module,
      Provider<Application> applicationProvider) {
    return new CacheFactory(module, applicationProvider);
  }

  public static Cache provideCache(NetworkModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideCache(application));
  }
}
