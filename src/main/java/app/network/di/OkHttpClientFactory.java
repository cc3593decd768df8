/*
 * Holds the module and a provider of the logging interceptor. Each get resolves the interceptor
 * first and then calls NetworkModule.createOkHttpClient with it. The client's dependency is
 * therefore fetched at get time rather than when this factory is built.
 */
package app.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Factory for the gift card module's OkHttpClient (NetworkModule.createOkHttpClient), built on the
 * logging interceptor binding.
 */
@DaggerGenerated
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  public OkHttpClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Whether this gets a shared or a new interceptor depends on the provider passed in.
    return createOkHttpClient(module, interceptorProvider.get());
  }

  public static OkHttpClientFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new OkHttpClientFactory(module, interceptorProvider);
  }

  public static OkHttpClient createOkHttpClient(NetworkModule instance,
      HttpLoggingInterceptor interceptor) {
    // A null client from the module is rejected here.
    return Preconditions.checkNotNullFromProvides(instance.createOkHttpClient(interceptor));
  }
}
