/*
 * Yields a PastOrderHelper with no injected inputs by calling
 * TransactionModule.provideTransactionCache on each get(), going through the static
 * provideCheckoutState.
 */
package app.di2;

import app.order.handlers.PastOrderHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CheckoutStateFactory implements Factory<PastOrderHelper> {
  private final TransactionModule module;

  public CheckoutStateFactory(TransactionModule module) {
    this.module = module;
  }

  @Override
  public PastOrderHelper get() {
    return provideCheckoutState(module);
  }

  public static CheckoutStateFactory create(TransactionModule module) {
    return new CheckoutStateFactory(module);
  }

  public static PastOrderHelper provideCheckoutState(TransactionModule instance) {
    // The module method's name differs from this factory's; the call is to
    // provideTransactionCache, and a null from it raises NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTransactionCache());
  }
}
