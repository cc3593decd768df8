/*
 * Supplies the HttpLoggingInterceptor binding from NetworkModule; get() delegates to the static
 * provideLoggingInterceptor, which calls the module method and wraps the result in a null check.
 */
package app.di;

import dagger.internal.Preconditions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import okhttp3.logging.HttpLoggingInterceptor;

@DaggerGenerated
public final class LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public LoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor(module);
  }

  public static LoggingInterceptorFactory create(NetworkModule module) {
    return new LoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule instance) {
    // The module sets Level.NONE, so the interceptor returned here passes requests on without
    // writing any log.
    return Preconditions.checkNotNull(instance.provideLoggingInterceptor());
  }
}
