/*
 * Dagger factory that makes a GiftCardApi by passing a Retrofit instance to
 * GiftCardModule.provideGiftCardApi. The Retrofit instance is pulled from its provider each time
 * get runs.
 */
package app.giftcard.di2;

import com.rp.giftcard.data.remote.GiftCardApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class GiftCardApiFactory implements Factory<GiftCardApi> {
    private final GiftCardModule module;
    private final Provider<Retrofit> retrofitProvider;

    public GiftCardApiFactory(
            GiftCardModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public GiftCardApi get() {
        // A provider lookup and a module call happen on every call, with no caching here.
        return provideGiftCardApi(module, retrofitProvider.get());
    }

    public static GiftCardApiFactory create(
            GiftCardModule module,
            Provider<Retrofit> retrofitProvider) {
        return new GiftCardApiFactory(module, retrofitProvider);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if the module returns null for the
     * given Retrofit.
     */
    public static GiftCardApi provideGiftCardApi(GiftCardModule module, Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGiftCardApi(retrofit));
    }
}
