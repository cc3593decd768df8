/*
 * Creates a CouponPresenter by resolving a CouponsRepo.CouponRemoteData and passing it to
 * CouponModule.provideCouponInteractor, which wraps it in a new presenter. The three coupon
 * ViewModelFactory factories ask their providers for the presenter type this factory returns.
 */
package app.di2;

import com.tt.reciproci.loyalty.data.repository.CouponsRepo;

import coupon.CouponPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CouponInteractorFactory implements Factory<CouponPresenter> {
  private final CouponModule module;

  private final Provider<CouponsRepo.CouponRemoteData> remoteDataProvider;

  public CouponInteractorFactory(CouponModule module,
      Provider<CouponsRepo.CouponRemoteData> remoteDataProvider) {
    this.module = module;
    this.remoteDataProvider = remoteDataProvider;
  }

  @Override
  public CouponPresenter get() {
    // Each call runs the module method again, which uses new, so any reuse must come from
    // @Singleton handling in the component.
    return provideCouponInteractor(module, remoteDataProvider.get());
  }

  public static CouponInteractorFactory create(CouponModule module,
      Provider<CouponsRepo.CouponRemoteData> remoteDataProvider) {
    return new CouponInteractorFactory(module, remoteDataProvider);
  }

  public static CouponPresenter provideCouponInteractor(CouponModule instance,
      CouponsRepo.CouponRemoteData couponRemoteData) {
    // A null result is turned into NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCouponInteractor(couponRemoteData));
  }
}
