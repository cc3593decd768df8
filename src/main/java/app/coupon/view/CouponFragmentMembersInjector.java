package app.coupon.view;

import app.util3.ViewModelFactory;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;

/**
 * Writes straight into the package-private field, so viewModelFactory must stay non-private and
 * keep its qualifier.
 */
@DaggerGenerated
public final class CouponFragmentMembersInjector implements MembersInjector<CouponFragment> {
  @Named("CouponViewPager")
  @InjectedFieldSignature
  public static void injectViewModelFactory(CouponFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
