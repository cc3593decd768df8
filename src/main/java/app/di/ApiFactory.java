/*
 * Supplies the Api binding from NetworkModule: get() first pulls a Retrofit from its provider,
 * then passes it with the module to provideApi, which calls the module method and rejects a null
 * result.
 */
package app.di;

import com.tt.reciproci.core.util.network.Api;

import dagger.internal.Preconditions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class ApiFactory implements Factory<Api> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Api get() {
    // Nothing is kept here, so each call fetches Retrofit again and has the module build a fresh
    // Api.
    return provideApi(module, retrofitProvider.get());
  }

  public static ApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiFactory(module, retrofitProvider);
  }

  public static Api provideApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideApi(retrofit));
  }
}
