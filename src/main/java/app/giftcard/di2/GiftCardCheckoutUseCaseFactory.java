/*
 * Dagger factory for the ViewModelFactory from GiftCardModule.provideGiftCardCheckoutUseCase,
 * built from a GiftCardRemoteSource and an AmountValidator. get resolves both providers at call
 * time and passes the values through the static provide method, which rejects null.
 */
package app.giftcard.di2;

import app.giftcard.AmountValidator;
import app.giftcard.GiftCardRemoteSource;
import app.giftcard.viewmodel.ViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class GiftCardCheckoutUseCaseFactory implements Factory<ViewModelFactory> {
    private final GiftCardModule module;
    /**
     * Unlike the other checkout factories, this one takes the service before the validator,
     * matching the module method's parameter order.
     */
    private final Provider<GiftCardRemoteSource> giftCardServiceProvider;
    private final Provider<AmountValidator> checkoutConfigProvider;

    public GiftCardCheckoutUseCaseFactory(
            GiftCardModule module,
            Provider<GiftCardRemoteSource> giftCardServiceProvider,
            Provider<AmountValidator> checkoutConfigProvider) {
        this.module = module;
        this.giftCardServiceProvider = giftCardServiceProvider;
        this.checkoutConfigProvider = checkoutConfigProvider;
    }

    @Override
    public ViewModelFactory get() {
        // Both providers are asked on every call; nothing is cached here.
        return provideGiftCardCheckoutUseCase(module, giftCardServiceProvider.get(), checkoutConfigProvider.get());
    }

    public static GiftCardCheckoutUseCaseFactory create(
            GiftCardModule module,
            Provider<GiftCardRemoteSource> giftCardServiceProvider,
            Provider<AmountValidator> checkoutConfigProvider) {
        return new GiftCardCheckoutUseCaseFactory(module, giftCardServiceProvider, checkoutConfigProvider);
    }

    /**
     * Static form for callers holding ready values; checkNotNullFromProvides turns a null module
     * result into a NullPointerException.
     */
    public static ViewModelFactory provideGiftCardCheckoutUseCase(
            GiftCardModule module,
            GiftCardRemoteSource giftCardService,
            AmountValidator checkoutConfig) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGiftCardCheckoutUseCase(giftCardService, checkoutConfig));
    }
}
