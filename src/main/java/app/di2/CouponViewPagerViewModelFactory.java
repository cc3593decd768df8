/*
 * Supplies the "CouponViewPager" ViewModelFactory by resolving a CouponPresenter and calling
 * CouponModule.provideCouponViewPagerViewModel. Its shape is the same as the other two coupon view
 * model factories; only the module method differs.
 */
package app.di2;

import app.util3.ViewModelFactory;

import coupon.CouponPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CouponViewPagerViewModelFactory implements Factory<ViewModelFactory> {
  private final CouponModule module;

  /**
   * Fetched on each get(), so the presenter instance depends on that binding's scope.
   */
  private final Provider<CouponPresenter> dataProvider;

  public CouponViewPagerViewModelFactory(CouponModule module,
      Provider<CouponPresenter> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public ViewModelFactory get() {
    return provideCouponViewPagerViewModel(module, dataProvider.get());
  }

  public static CouponViewPagerViewModelFactory create(CouponModule module,
      Provider<CouponPresenter> dataProvider) {
    return new CouponViewPagerViewModelFactory(module, dataProvider);
  }

  public static ViewModelFactory provideCouponViewPagerViewModel(CouponModule instance,
      CouponPresenter couponPresenter) {
    // A null from the module raises NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCouponViewPagerViewModel(couponPresenter));
  }
}
