/*
 * Turns a Retrofit instance into the CouponRemoteApi by delegating to
 * CouponModule.provideCouponRemoteApi, which calls Retrofit.create. CouponRemoteDataFactory asks
 * its provider for exactly this type, so this is the first link of the coupon chain.
 */
package app.di2;

import com.tt.reciproci.loyalty.data.datasource.remote.CouponRemoteApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class CouponRemoteApiFactory implements Factory<CouponRemoteApi> {
  private final CouponModule module;

  /**
   * Resolved on every get(); used alone, this factory builds a new API proxy each time.
   */
  private final Provider<Retrofit> retrofitProvider;

  public CouponRemoteApiFactory(CouponModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CouponRemoteApi get() {
    return provideCouponRemoteApi(module, retrofitProvider.get());
  }

  public static CouponRemoteApiFactory create(CouponModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CouponRemoteApiFactory(module, retrofitProvider);
  }

  public static CouponRemoteApi provideCouponRemoteApi(CouponModule instance, Retrofit retrofit) {
    // A null from the module surfaces as NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCouponRemoteApi(retrofit));
  }
}
