/*
 * Dagger factory for the ViewModelFactory from GiftCardModule.provideCheckoutUseCase, built from
 * an AmountValidator and a GiftCardRemoteSource. get obtains both from their providers when called
 * and sends them through the static provide method, which turns a null result into an exception.
 */
package app.giftcard.di2;

import app.giftcard.AmountValidator;
import app.giftcard.GiftCardRemoteSource;
import app.giftcard.viewmodel.ViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CheckoutUseCaseFactory implements Factory<ViewModelFactory> {
    private final GiftCardModule module;
    /**
     * Held as providers, so the dependencies are resolved lazily inside get.
     */
    private final Provider<AmountValidator> checkoutConfigProvider;
    private final Provider<GiftCardRemoteSource> giftCardServiceProvider;

    public CheckoutUseCaseFactory(
            GiftCardModule module,
            Provider<AmountValidator> checkoutConfigProvider,
            Provider<GiftCardRemoteSource> giftCardServiceProvider) {
        this.module = module;
        this.checkoutConfigProvider = checkoutConfigProvider;
        this.giftCardServiceProvider = giftCardServiceProvider;
    }

    @Override
    public ViewModelFactory get() {
        // The providers are asked in validator-then-service order on each call, and nothing is
        // cached here.
        return provideCheckoutUseCase(module, checkoutConfigProvider.get(), giftCardServiceProvider.get());
    }

    public static CheckoutUseCaseFactory create(
            GiftCardModule module,
            Provider<AmountValidator> checkoutConfigProvider,
            Provider<GiftCardRemoteSource> giftCardServiceProvider) {
        return new CheckoutUseCaseFactory(module, checkoutConfigProvider, giftCardServiceProvider);
    }

    /**
     * Usable without a factory instance; checkNotNullFromProvides throws a NullPointerException if
     * the module returns null.
     */
    public static ViewModelFactory provideCheckoutUseCase(
            GiftCardModule module,
            AmountValidator checkoutConfig,
            GiftCardRemoteSource giftCardService) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCheckoutUseCase(checkoutConfig, giftCardService));
    }
}
