/*
 * Dagger factory for the ViewModelFactory from GiftCardModule.provideRefreshGiftCardUseCase, built
 * from a single GiftCardRemoteSource. get takes the service from its provider whenever it runs and
 * passes it through the static provide method, which throws instead of returning null.
 */
package app.giftcard.di2;

import app.giftcard.GiftCardRemoteSource;
import app.giftcard.viewmodel.ViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RefreshGiftCardUseCaseFactory implements Factory<ViewModelFactory> {
    private final GiftCardModule module;
    /**
     * Stored as a provider, so the service is not obtained until get is called.
     */
    private final Provider<GiftCardRemoteSource> giftCardServiceProvider;

    public RefreshGiftCardUseCaseFactory(
            GiftCardModule module,
            Provider<GiftCardRemoteSource> giftCardServiceProvider) {
        this.module = module;
        this.giftCardServiceProvider = giftCardServiceProvider;
    }

    @Override
    public ViewModelFactory get() {
        // Every call queries the provider and the module again; this factory caches nothing.
        return provideRefreshGiftCardUseCase(module, giftCardServiceProvider.get());
    }

    public static RefreshGiftCardUseCaseFactory create(
            GiftCardModule module,
            Provider<GiftCardRemoteSource> giftCardServiceProvider) {
        return new RefreshGiftCardUseCaseFactory(module, giftCardServiceProvider);
    }

    /**
     * Static for generated code that already holds the service; a null from the module raises a
     * NullPointerException.
     */
    public static ViewModelFactory provideRefreshGiftCardUseCase(
            GiftCardModule module,
            GiftCardRemoteSource giftCardService) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRefreshGiftCardUseCase(giftCardService));
    }
}
