/*
 * Sets GiftCardApp.appComponent from a Provider<AppComponent>. create or the constructor keeps the
 * provider, and injectMembers asks it for a component on each call and passes that to
 * injectAppComponent.
 */
package app.giftcard.injection;

import com.rp.giftcard.core.application.GiftCardApp;
import com.rp.giftcard.core.application.di.component.AppComponent;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class GiftCardAppInjector implements MembersInjector<GiftCardApp> {
  private final Provider<AppComponent> appComponentProvider;

  public GiftCardAppInjector(Provider<AppComponent> appComponentProvider) {
    this.appComponentProvider = appComponentProvider;
  }

  public static MembersInjector<GiftCardApp> create(Provider<AppComponent> appComponentProvider) {
    return new GiftCardAppInjector(appComponentProvider);
  }

  @Override
  public void injectMembers(GiftCardApp instance) {
    injectAppComponent(instance, appComponentProvider.get());
  }

  @InjectedFieldSignature("com.rp.giftcard.core.application.GiftCardApp.appComponent")
  public static void injectAppComponent(GiftCardApp instance, AppComponent appComponent) {
    // The field is written directly from another package, so appComponent has to be public for
    // this line to compile.
    instance.appComponent = appComponent;
  }
}
