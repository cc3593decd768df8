/*
 * Supplies the "CouponListFragment" ViewModelFactory by resolving a CouponPresenter and calling
 * CouponModule.provideCouponListViewModel. get() repeats both steps on every call.
 */
package app.di2;

import app.util3.ViewModelFactory;

import coupon.CouponPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CouponListViewModelFactory implements Factory<ViewModelFactory> {
  private final CouponModule module;

  /**
   * Read on each get(); if the presenter binding is singleton-scoped, all three coupon view model
   * factories share one presenter.
   */
  private final Provider<CouponPresenter> dataProvider;

  public CouponListViewModelFactory(CouponModule module,
      Provider<CouponPresenter> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public ViewModelFactory get() {
    return provideCouponListViewModel(module, dataProvider.get());
  }

  public static CouponListViewModelFactory create(CouponModule module,
      Provider<CouponPresenter> dataProvider) {
    return new CouponListViewModelFactory(module, dataProvider);
  }

  public static ViewModelFactory provideCouponListViewModel(CouponModule instance,
      CouponPresenter couponPresenter) {
    // Rejects a null from the module with NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCouponListViewModel(couponPresenter));
  }
}
