/*
 * Dagger factory that makes a GiftCardRemoteSource by handing a GiftCardRepo to
 * GiftCardModule.provideGiftCardService. The repo comes from its provider at the moment get runs,
 * and the static provide method rejects a null result.
 */
package app.giftcard.di2;

import app.giftcard.GiftCardRemoteSource;
import com.rp.giftcard.data.repository.GiftCardRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class GiftCardServiceFactory implements Factory<GiftCardRemoteSource> {
    private final GiftCardModule module;
    private final Provider<GiftCardRepo> giftCardRepoProvider;

    public GiftCardServiceFactory(
            GiftCardModule module,
            Provider<GiftCardRepo> giftCardRepoProvider) {
        this.module = module;
        this.giftCardRepoProvider = giftCardRepoProvider;
    }

    @Override
    public GiftCardRemoteSource get() {
        // There is no caching here, so each call queries the provider and the module again.
        return provideGiftCardService(module, giftCardRepoProvider.get());
    }

    public static GiftCardServiceFactory create(
            GiftCardModule module,
            Provider<GiftCardRepo> giftCardRepoProvider) {
        return new GiftCardServiceFactory(module, giftCardRepoProvider);
    }

    /**
     * Static so generated code can call it directly; a null from the module becomes a
     * NullPointerException.
     */
    public static GiftCardRemoteSource provideGiftCardService(
            GiftCardModule module,
            GiftCardRepo giftCardRepo) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGiftCardService(giftCardRepo));
    }
}
