/*
 * Supplies a CartHelper by calling CartModule.provideCartCache, which takes no arguments, so get()
 * needs only the stored module.
 */
package app.di2;

import app.cart.delivery.CartHelper;
import dagger.internal.Preconditions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class HolderFactory implements Factory<CartHelper> {
  private final CartModule module;

  public HolderFactory(CartModule module) {
    this.module = module;
  }

  @Override
  public CartHelper get() {
    // This class keeps no instance, so every get() calls the module method again.
    return proxyProvideFragmentDependencyThree(module);
  }

  public static HolderFactory create(CartModule module) {
    return new HolderFactory(module);
  }

  public static CartHelper proxyProvideFragmentDependencyThree(CartModule instance) {
    // Throws NullPointerException if provideCartCache returns null.
    return Preconditions.checkNotNull(instance.provideCartCache());
  }
}
