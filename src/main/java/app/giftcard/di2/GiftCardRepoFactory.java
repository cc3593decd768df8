/*
 * Dagger factory that makes a GiftCardRepo by passing a GiftCardApi to
 * GiftCardModule.provideGiftCardRepo. The API is taken from its provider each time get runs, so it
 * is not obtained before it is needed.
 */
package app.giftcard.di2;

import com.rp.giftcard.data.remote.GiftCardApi;
import com.rp.giftcard.data.repository.GiftCardRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class GiftCardRepoFactory implements Factory<GiftCardRepo> {
    private final GiftCardModule module;
    private final Provider<GiftCardApi> giftCardApiProvider;

    public GiftCardRepoFactory(
            GiftCardModule module,
            Provider<GiftCardApi> giftCardApiProvider) {
        this.module = module;
        this.giftCardApiProvider = giftCardApiProvider;
    }

    @Override
    public GiftCardRepo get() {
        // Every call repeats the provider lookup and the module call.
        return provideGiftCardRepo(module, giftCardApiProvider.get());
    }

    public static GiftCardRepoFactory create(
            GiftCardModule module,
            Provider<GiftCardApi> giftCardApiProvider) {
        return new GiftCardRepoFactory(module, giftCardApiProvider);
    }

    /**
     * Throws a NullPointerException through checkNotNullFromProvides if the module returns null.
     */
    public static GiftCardRepo provideGiftCardRepo(GiftCardModule module,
            GiftCardApi giftCardApi) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGiftCardRepo(giftCardApi));
    }
}
