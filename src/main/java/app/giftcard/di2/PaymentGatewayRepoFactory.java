/*
 * Dagger factory that makes a PaymentGatewayRepo by passing a GiftCardApi to
 * GiftCardModule.providePaymentGatewayRepo. It takes the same GiftCardApi input type as
 * GiftCardRepoFactory and pulls it from its provider each time get runs.
 */
package app.giftcard.di2;

import com.rp.giftcard.data.remote.GiftCardApi;
import com.rp.giftcard.data.repository.PaymentGatewayRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PaymentGatewayRepoFactory implements Factory<PaymentGatewayRepo> {
    private final GiftCardModule module;
    private final Provider<GiftCardApi> giftCardApiProvider;

    public PaymentGatewayRepoFactory(
            GiftCardModule module,
            Provider<GiftCardApi> giftCardApiProvider) {
        this.module = module;
        this.giftCardApiProvider = giftCardApiProvider;
    }

    @Override
    public PaymentGatewayRepo get() {
        // Every call repeats the provider lookup and the module call; nothing is cached here.
        return providePaymentGatewayRepo(module, giftCardApiProvider.get());
    }

    public static PaymentGatewayRepoFactory create(
            GiftCardModule module,
            Provider<GiftCardApi> giftCardApiProvider) {
        return new PaymentGatewayRepoFactory(module, giftCardApiProvider);
    }

    /**
     * Static form for callers that already hold the API; a null module result becomes a
     * NullPointerException.
     */
    public static PaymentGatewayRepo providePaymentGatewayRepo(GiftCardModule module,
            GiftCardApi giftCardApi) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePaymentGatewayRepo(giftCardApi));
    }
}
