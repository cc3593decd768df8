/*
 * Dagger factory for the ViewModelFactory returned by GiftCardModule.provideGiftCardUseCase from a
 * single GiftCardRemoteSource. get takes the service from its provider at call time and passes it
 * through the static provide method, which throws on a null result.
 */
package app.giftcard.di2;

import app.giftcard.GiftCardRemoteSource;
import app.giftcard.viewmodel.ViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class GiftCardUseCaseFactory implements Factory<ViewModelFactory> {
    private final GiftCardModule module;
    /**
     * Held as a provider, so the service is fetched only inside get.
     */
    private final Provider<GiftCardRemoteSource> giftCardServiceProvider;

    public GiftCardUseCaseFactory(
            GiftCardModule module,
            Provider<GiftCardRemoteSource> giftCardServiceProvider) {
        this.module = module;
        this.giftCardServiceProvider = giftCardServiceProvider;
    }

    @Override
    public ViewModelFactory get() {
        // Each call queries the provider and the module anew, and nothing is cached here.
        return provideGiftCardUseCase(module, giftCardServiceProvider.get());
    }

    public static GiftCardUseCaseFactory create(
            GiftCardModule module,
            Provider<GiftCardRemoteSource> giftCardServiceProvider) {
        return new GiftCardUseCaseFactory(module, giftCardServiceProvider);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if the module returns null.
     */
    public static ViewModelFactory provideGiftCardUseCase(
            GiftCardModule module,
            GiftCardRemoteSource giftCardService) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGiftCardUseCase(giftCardService));
    }
}
