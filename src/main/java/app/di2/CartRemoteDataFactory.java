/*
 * Dagger factory that turns a CartRemoteApi from its provider into a CartRepo.CartRemoteData
 * through CartModule.provideCartRemoteData.
 */
package app.di2;

import com.tt.reciproci.order.cart.data.datasource.remote.CartRemoteApi;
import com.tt.reciproci.order.cart.data.repository.CartRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CartRemoteDataFactory implements Factory<CartRepo.CartRemoteData> {
  private final CartModule module;

  private final Provider<CartRemoteApi> remoteApiProvider;

  public CartRemoteDataFactory(CartModule module, Provider<CartRemoteApi> remoteApiProvider) {
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public CartRepo.CartRemoteData get() {
    // Any exception thrown while the provider builds the CartRemoteApi propagates out of get()
    // before the module method runs.
    return proxyProvideCartRemoteData(module, remoteApiProvider.get());
  }

  public static CartRemoteDataFactory create(CartModule module,
      Provider<CartRemoteApi> remoteApiProvider) {
    return new CartRemoteDataFactory(module, remoteApiProvider);
  }

  public static CartRepo.CartRemoteData proxyProvideCartRemoteData(CartModule instance,
      CartRemoteApi cartRemoteApi) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException instead of
    // injecting null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCartRemoteData(cartRemoteApi));
  }
}
