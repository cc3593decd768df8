/*
 * Resolves Gson and OkHttpClient from their providers on each get and passes both to
 * NetworkModule.createRetroFit. The providers are only called at get time, so building this
 * factory creates neither dependency.
 */
package app.network.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Factory for the gift card module's Retrofit (NetworkModule.createRetroFit), built on the Gson and
 * client bindings.
 */
@DaggerGenerated
public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  public RetrofitFactory(NetworkModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so Gson is resolved before the client.
    return createRetroFit(module, gsonProvider.get(), clientProvider.get());
  }

  public static RetrofitFactory create(NetworkModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    return new RetrofitFactory(module, gsonProvider, clientProvider);
  }

  public static Retrofit createRetroFit(NetworkModule instance, Gson gson, OkHttpClient client) {
    // A null Retrofit from the module makes this throw rather than return.
    return Preconditions.checkNotNullFromProvides(instance.createRetroFit(gson, client));
  }
}
