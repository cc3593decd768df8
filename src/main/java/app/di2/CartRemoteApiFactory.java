/*
 * Dagger factory that builds the CartRemoteApi by taking a Retrofit from its provider and passing
 * it to CartModule.provideCartRemoteApi.
 */
package app.di2;

import com.tt.reciproci.order.cart.data.datasource.remote.CartRemoteApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class CartRemoteApiFactory implements Factory<CartRemoteApi> {
  private final CartModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CartRemoteApiFactory(CartModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CartRemoteApi get() {
    // Each get() looks up Retrofit again and repeats Retrofit.create. Reuse of one instance
    // depends on the component caching this factory's output.
    return proxyProvideCartRemoteApi(module, retrofitProvider.get());
  }

  public static CartRemoteApiFactory create(CartModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CartRemoteApiFactory(module, retrofitProvider);
  }

  public static CartRemoteApi proxyProvideCartRemoteApi(CartModule instance, Retrofit retrofit) {
    // A null result is rejected with NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCartRemoteApi(retrofit));
  }
}
