/*
 * Each get asks NetworkModule for a new logging interceptor. The static createLoggingInterceptor
 * gives the same result from a module alone, without a factory.
 */
package app.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Factory for the gift card module's logging interceptor (NetworkModule.createLoggingInterceptor).
 */
@DaggerGenerated
public final class LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public LoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return createLoggingInterceptor(module);
  }

  public static LoggingInterceptorFactory create(NetworkModule module) {
    return new LoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor createLoggingInterceptor(NetworkModule instance) {
    // A null from the module method stops here with an exception instead of reaching the
    // OkHttpClient built on it.
    return Preconditions.checkNotNullFromProvides(instance.createLoggingInterceptor());
  }
}
