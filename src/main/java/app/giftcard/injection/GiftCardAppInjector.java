package app.giftcard.injection;

import com.rp.giftcard.core.application.GiftCardApp;
import com.rp.giftcard.core.application.di.component.AppComponent;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Writes appComponent directly from another package, so that field must stay public.
 */
@DaggerGenerated
public final class GiftCardAppInjector implements MembersInjector<GiftCardApp> {
  @InjectedFieldSignature("com.rp.giftcard.core.application.GiftCardApp.appComponent")
  public static void injectAppComponent(GiftCardApp instance, AppComponent appComponent) {
    instance.appComponent = appComponent;
  }
}
