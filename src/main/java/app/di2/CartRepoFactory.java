/*
 * Dagger factory for CartApiRepository. get() resolves the remote data source and the database
 * data source from two providers and passes them to CartModule.provideCartRepo, which pairs them
 * in one repository.
 */
package app.di2;

import com.tt.reciproci.order.cart.data.repository.CartRepo;

import app.cart.delivery.CartApiRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CartRepoFactory implements Factory<CartApiRepository> {
  private final CartModule module;

  private final Provider<CartRepo.CartRemoteData> remoteDataProvider;

  private final Provider<CartRepo.CartDbData> dbDataProvider;

  public CartRepoFactory(CartModule module, Provider<CartRepo.CartRemoteData> remoteDataProvider,
      Provider<CartRepo.CartDbData> dbDataProvider) {
    this.module = module;
    this.remoteDataProvider = remoteDataProvider;
    this.dbDataProvider = dbDataProvider;
  }

  @Override
  public CartApiRepository get() {
    // Remote data is resolved before db data, matching the module method's parameter order.
    return proxyProvideCartRepo(module, remoteDataProvider.get(), dbDataProvider.get());
  }

  public static CartRepoFactory create(CartModule module,
      Provider<CartRepo.CartRemoteData> remoteDataProvider,
      Provider<CartRepo.CartDbData> dbDataProvider) {
    return new CartRepoFactory(module, remoteDataProvider, dbDataProvider);
  }

  public static CartApiRepository proxyProvideCartRepo(CartModule instance,
      CartRepo.CartRemoteData cartRemoteData, CartRepo.CartDbData cartDbData) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCartRepo(cartRemoteData, cartDbData));
  }
}
