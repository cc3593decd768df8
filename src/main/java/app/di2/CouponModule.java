/*
 * Wires the coupon feature as a chain. Retrofit yields a CouponRemoteApi, CouponRepoImpl wraps it
 * as CouponsRepo.CouponRemoteData, and a CouponPresenter wraps that. Three ViewModelFactory
 * bindings, told apart only by their @Named value, each wrap the presenter. Every binding is
 * @Singleton.
 */
package app.di2;

import com.tt.reciproci.loyalty.data.datasource.remote.CouponRemoteApi;
import com.tt.reciproci.loyalty.data.repository.CouponsRepo;

import coupon.CouponPresenter;

import app.coupon.data.CouponRepoImpl;
import app.util3.ViewModelFactory;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public class CouponModule {

  @Provides
  @Singleton
  CouponRemoteApi provideCouponRemoteApi(Retrofit retrofit){
        return retrofit.create(CouponRemoteApi.class);
    }

  @Provides
  @Singleton
  CouponsRepo.CouponRemoteData provideCouponRemoteData(CouponRemoteApi couponRemoteApi){
        return new CouponRepoImpl(couponRemoteApi);
    }

  @Provides
  @Singleton CouponPresenter provideCouponInteractor(CouponsRepo.CouponRemoteData couponRemoteData){
        return new CouponPresenter(couponRemoteData);
    }

  @Provides
  @Singleton
  @Named("AllCouponFragment")
  ViewModelFactory provideAllCouponViewModel(CouponPresenter couponPresenter){
        return new ViewModelFactory(couponPresenter);
    }

  @Provides
  @Singleton
  @Named("CouponListFragment")
  ViewModelFactory provideCouponListViewModel(CouponPresenter couponPresenter){
        return new ViewModelFactory(couponPresenter);
    }

  @Provides
  @Singleton
  @Named("CouponViewPager")
  ViewModelFactory provideCouponViewPagerViewModel(CouponPresenter couponPresenter){
        return new ViewModelFactory(couponPresenter);
    }
}
