/*
 * Dagger factory that produces a CartDbFacade by resolving a CartDbData from its provider and
 * passing it to CartModule.provideCartDbRepo.
 */
package app.di2;

import com.tt.reciproci.order.cart.data.repository.CartRepo;

import app.cart.delivery.CartDbFacade;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CartDbRepoFactory implements Factory<CartDbFacade> {
  private final CartModule module;

  private final Provider<CartRepo.CartDbData> dbDataProvider;

  public CartDbRepoFactory(CartModule module, Provider<CartRepo.CartDbData> dbDataProvider) {
    this.module = module;
    this.dbDataProvider = dbDataProvider;
  }

  @Override
  public CartDbFacade get() {
    // The provider is resolved before the module call. Whether the facade shares its data source
    // with other consumers depends on how the component scopes the CartDbData binding.
    return proxyProvideCartDbRepo(module, dbDataProvider.get());
  }

  public static CartDbRepoFactory create(CartModule module,
      Provider<CartRepo.CartDbData> dbDataProvider) {
    return new CartDbRepoFactory(module, dbDataProvider);
  }

  public static CartDbFacade proxyProvideCartDbRepo(CartModule instance,
      CartRepo.CartDbData cartDbData) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCartDbRepo(cartDbData));
  }
}
