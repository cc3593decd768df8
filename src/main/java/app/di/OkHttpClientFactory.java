/*
 * Supplies the OkHttpClient binding. get() pulls a Cache and then an HttpLoggingInterceptor from
 * their providers and passes both to NetworkModule.provideOkHttpClient through the static helper,
 * which throws on a null result.
 */
package app.di;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

@DaggerGenerated
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> loggingProvider;

  public OkHttpClientFactory(NetworkModule module, Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> loggingProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.loggingProvider = loggingProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are asked on every call, and the module builds a new client each time, so a
    // single shared client depends on how this factory is scoped.
    return provideOkHttpClient(module, cacheProvider.get(), loggingProvider.get());
  }

  public static OkHttpClientFactory create(NetworkModule module, Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> loggingProvider) {
    return new OkHttpClientFactory(module, cacheProvider, loggingProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, Cache cache,
      HttpLoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(cache, loggingInterceptor));
  }
}
