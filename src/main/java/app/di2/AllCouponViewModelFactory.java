/*
 * Supplies the ViewModelFactory that CouponModule binds under "AllCouponFragment". It pulls a
 * CouponPresenter from its provider and hands it to CouponModule.provideAllCouponViewModel. A new
 * result is built on every get(), since nothing is cached here.
 */
package app.di2;

import app.util3.ViewModelFactory;

import coupon.CouponPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AllCouponViewModelFactory implements Factory<ViewModelFactory> {
  private final CouponModule module;

  /**
   * Resolved afresh on each get(), so the presenter binding's own scope decides whether the same
   * presenter comes back.
   */
  private final Provider<CouponPresenter> dataProvider;

  public AllCouponViewModelFactory(CouponModule module,
      Provider<CouponPresenter> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public ViewModelFactory get() {
    return provideAllCouponViewModel(module, dataProvider.get());
  }

  public static AllCouponViewModelFactory create(CouponModule module,
      Provider<CouponPresenter> dataProvider) {
    return new AllCouponViewModelFactory(module, dataProvider);
  }

  public static ViewModelFactory provideAllCouponViewModel(CouponModule instance,
      CouponPresenter couponPresenter) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // rather than letting null reach the graph.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAllCouponViewModel(couponPresenter));
  }
}
