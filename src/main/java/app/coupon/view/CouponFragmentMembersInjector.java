/*
 * Dagger-generated injector that fills CouponFragment's viewModelFactory field. injectMembers
 * takes one factory from the provider on each call and assigns it through the static helper.
 */
package app.coupon.view;

import app.util3.ViewModelFactory;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class CouponFragmentMembersInjector implements MembersInjector<CouponFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CouponFragmentMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CouponFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CouponFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CouponFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must stay in the fragment's package.
   */
  @Named("CouponViewPager")
  @InjectedFieldSignature("app.coupon.view.CouponFragment.viewModelFactory")
  public static void injectViewModelFactory(CouponFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
