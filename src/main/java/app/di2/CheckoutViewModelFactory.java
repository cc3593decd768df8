/*
 * Builds a checkout ViewModelFactory from an OrderResponseHandler, a StoreSaver and a
 * PastOrderHelper. get() resolves the three providers and passes their results through the static
 * provideCheckoutViewModel to TransactionModule.providePastOrderFragment. A fresh call to the
 * module is made each time.
 */
package app.di2;

import app.order.handlers.OrderResponseHandler;
import app.order.handlers.PastOrderHelper;
import app.order.handlers.StoreSaver;
import app.util3.ViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CheckoutViewModelFactory implements Factory<ViewModelFactory> {
  private final TransactionModule module;

  /**
   * The providers are matched to module parameters by position, not by name: stateProvider feeds
   * orderResponseHandler, addressProvider feeds storeSaver and checkoutProvider feeds
   * pastOrderHelper.
   */
  private final Provider<OrderResponseHandler> stateProvider;

  private final Provider<StoreSaver> addressProvider;

  private final Provider<PastOrderHelper> checkoutProvider;

  public CheckoutViewModelFactory(TransactionModule module,
      Provider<OrderResponseHandler> stateProvider, Provider<StoreSaver> addressProvider,
      Provider<PastOrderHelper> checkoutProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.addressProvider = addressProvider;
    this.checkoutProvider = checkoutProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Java evaluates the arguments left to right, so if stateProvider throws, the StoreSaver and
    // PastOrderHelper are never resolved.
    return provideCheckoutViewModel(module, stateProvider.get(), addressProvider.get(), checkoutProvider.get());
  }

  public static CheckoutViewModelFactory create(TransactionModule module,
      Provider<OrderResponseHandler> stateProvider, Provider<StoreSaver> addressProvider,
      Provider<PastOrderHelper> checkoutProvider) {
    return new CheckoutViewModelFactory(module, stateProvider, addressProvider, checkoutProvider);
  }

  public static ViewModelFactory provideCheckoutViewModel(TransactionModule instance,
      OrderResponseHandler orderResponseHandler, StoreSaver storeSaver,
      PastOrderHelper pastOrderHelper) {
    // A null from providePastOrderFragment becomes a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePastOrderFragment(orderResponseHandler, storeSaver, pastOrderHelper));
  }
}
