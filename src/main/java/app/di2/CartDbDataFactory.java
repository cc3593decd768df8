/*
 * Dagger factory with no dependencies: get() asks CartModule.provideCartDbData for a
 * CartRepo.CartDbData.
 */
package app.di2;

import com.tt.reciproci.order.cart.data.repository.CartRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CartDbDataFactory implements Factory<CartRepo.CartDbData> {
  private final CartModule module;

  public CartDbDataFactory(CartModule module) {
    this.module = module;
  }

  @Override
  public CartRepo.CartDbData get() {
    return proxyProvideCartDbData(module);
  }

  public static CartDbDataFactory create(CartModule module) {
    return new CartDbDataFactory(module);
  }

  public static CartRepo.CartDbData proxyProvideCartDbData(CartModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // null never reaches an injection site.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCartDbData());
  }
}
