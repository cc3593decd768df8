/*
 * Dagger factory for the ViewModelFactory made by GiftCardModule.provideCheckoutReviewUseCase from
 * an AmountValidator and a GiftCardRemoteSource. get pulls both dependencies from their providers
 * at call time and passes them through the static provide method, which rejects a null result.
 */
package app.giftcard.di2;

import app.giftcard.AmountValidator;
import app.giftcard.GiftCardRemoteSource;
import app.giftcard.viewmodel.ViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CheckoutReviewUseCaseFactory implements Factory<ViewModelFactory> {
    private final GiftCardModule module;
    /**
     * Providers are held instead of values, so the dependencies are only obtained when get runs.
     */
    private final Provider<AmountValidator> checkoutConfigProvider;
    private final Provider<GiftCardRemoteSource> giftCardServiceProvider;

    public CheckoutReviewUseCaseFactory(
            GiftCardModule module,
            Provider<AmountValidator> checkoutConfigProvider,
            Provider<GiftCardRemoteSource> giftCardServiceProvider) {
        this.module = module;
        this.checkoutConfigProvider = checkoutConfigProvider;
        this.giftCardServiceProvider = giftCardServiceProvider;
    }

    @Override
    public ViewModelFactory get() {
        // Both providers are queried on every call and nothing is cached here, so each call
        // reaches the module again.
        return provideCheckoutReviewUseCase(module, checkoutConfigProvider.get(), giftCardServiceProvider.get());
    }

    public static CheckoutReviewUseCaseFactory create(
            GiftCardModule module,
            Provider<AmountValidator> checkoutConfigProvider,
            Provider<GiftCardRemoteSource> giftCardServiceProvider) {
        return new CheckoutReviewUseCaseFactory(module, checkoutConfigProvider, giftCardServiceProvider);
    }

    /**
     * Static, so generated code can call it with ready values without building a factory; a null
     * from the module becomes a NullPointerException.
     */
    public static ViewModelFactory provideCheckoutReviewUseCase(
            GiftCardModule module,
            AmountValidator checkoutConfig,
            GiftCardRemoteSource giftCardService) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCheckoutReviewUseCase(checkoutConfig, giftCardService));
    }
}
