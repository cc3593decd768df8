package app.di;

import android.app.Application;

import app.http.HttpCache;
import app.lazy.Preconditions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for the HttpCache binding. The Application comes from its provider, and its cache
 * directory holds the cache files.
 */
@DaggerGenerated
public final class CacheFactory implements Factory<HttpCache> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public CacheFactory(NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HttpCache get() {
    // Every call builds a new HttpCache, so a single shared cache relies on the component scoping
    // this binding.
    return provideCache(module, applicationProvider.get());
  }

  public static CacheFactory create(NetworkModule module,
      Provider<Application> applicationProvider) {
    return new CacheFactory(module, applicationProvider);
  }

  public static HttpCache provideCache(NetworkModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideCache(application));
  }
}
