/*
 * Dagger factory for the ViewModelFactory built by GiftCardModule.provideCheckoutSubmitUseCase
 * from an AmountValidator and a GiftCardRemoteSource. get resolves both providers at call time and
 * routes them through the static provide method, which throws instead of returning null.
 */
package app.giftcard.di2;

import app.giftcard.AmountValidator;
import app.giftcard.GiftCardRemoteSource;
import app.giftcard.viewmodel.ViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CheckoutSubmitUseCaseFactory implements Factory<ViewModelFactory> {
    private final GiftCardModule module;
    /**
     * Kept as providers, so neither dependency is created before get is called.
     */
    private final Provider<AmountValidator> checkoutConfigProvider;
    private final Provider<GiftCardRemoteSource> giftCardServiceProvider;

    public CheckoutSubmitUseCaseFactory(
            GiftCardModule module,
            Provider<AmountValidator> checkoutConfigProvider,
            Provider<GiftCardRemoteSource> giftCardServiceProvider) {
        this.module = module;
        this.checkoutConfigProvider = checkoutConfigProvider;
        this.giftCardServiceProvider = giftCardServiceProvider;
    }

    @Override
    public ViewModelFactory get() {
        // Nothing is cached: every call asks both providers and the module again.
        return provideCheckoutSubmitUseCase(module, checkoutConfigProvider.get(), giftCardServiceProvider.get());
    }

    public static CheckoutSubmitUseCaseFactory create(
            GiftCardModule module,
            Provider<AmountValidator> checkoutConfigProvider,
            Provider<GiftCardRemoteSource> giftCardServiceProvider) {
        return new CheckoutSubmitUseCaseFactory(module, checkoutConfigProvider, giftCardServiceProvider);
    }

    /**
     * Static entry point for callers that already hold the dependencies; checkNotNullFromProvides
     * throws a NullPointerException on a null module result.
     */
    public static ViewModelFactory provideCheckoutSubmitUseCase(
            GiftCardModule module,
            AmountValidator checkoutConfig,
            GiftCardRemoteSource giftCardService) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCheckoutSubmitUseCase(checkoutConfig, giftCardService));
    }
}
