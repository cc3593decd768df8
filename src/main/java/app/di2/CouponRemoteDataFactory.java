/*
 * Resolves a CouponRemoteApi and passes it to CouponModule.provideCouponRemoteData. That method
 * wraps the API in a CouponRepoImpl, returned as CouponsRepo.CouponRemoteData.
 */
package app.di2;

import com.tt.reciproci.loyalty.data.datasource.remote.CouponRemoteApi;
import com.tt.reciproci.loyalty.data.repository.CouponsRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CouponRemoteDataFactory implements Factory<CouponsRepo.CouponRemoteData> {
  private final CouponModule module;

  private final Provider<CouponRemoteApi> apiProvider;

  public CouponRemoteDataFactory(CouponModule module, Provider<CouponRemoteApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public CouponsRepo.CouponRemoteData get() {
    // The API is resolved before the module is called, so a failure there means no repository
    // object is created.
    return provideCouponRemoteData(module, apiProvider.get());
  }

  public static CouponRemoteDataFactory create(CouponModule module,
      Provider<CouponRemoteApi> apiProvider) {
    return new CouponRemoteDataFactory(module, apiProvider);
  }

  public static CouponsRepo.CouponRemoteData provideCouponRemoteData(CouponModule instance,
      CouponRemoteApi couponRemoteApi) {
    // Throws NullPointerException instead of returning a null data source.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCouponRemoteData(couponRemoteApi));
  }
}
