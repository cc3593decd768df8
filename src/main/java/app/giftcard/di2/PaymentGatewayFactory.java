/*
 * Dagger factory that supplies a GiftCardRemoteDataSource by handing a PaymentGatewayRepo to
 * GiftCardModule.providePaymentGateway. The repo is resolved from its provider each time get runs,
 * and the static provide method throws instead of returning null.
 */
package app.giftcard.di2;

import app.giftcard.GiftCardRemoteDataSource;
import com.rp.giftcard.data.repository.PaymentGatewayRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PaymentGatewayFactory implements Factory<GiftCardRemoteDataSource> {
    private final GiftCardModule module;
    /**
     * Kept as a provider, so the repo is obtained only when get is called.
     */
    private final Provider<PaymentGatewayRepo> paymentGatewayRepoProvider;

    public PaymentGatewayFactory(
            GiftCardModule module,
            Provider<PaymentGatewayRepo> paymentGatewayRepoProvider) {
        this.module = module;
        this.paymentGatewayRepoProvider = paymentGatewayRepoProvider;
    }

    @Override
    public GiftCardRemoteDataSource get() {
        // Repeated calls query the provider and the module again, because this factory keeps no
        // instance.
        return providePaymentGateway(module, paymentGatewayRepoProvider.get());
    }

    public static PaymentGatewayFactory create(
            GiftCardModule module,
            Provider<PaymentGatewayRepo> paymentGatewayRepoProvider) {
        return new PaymentGatewayFactory(module, paymentGatewayRepoProvider);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if the module returns null for the
     * given repo.
     */
    public static GiftCardRemoteDataSource providePaymentGateway(
            GiftCardModule module,
            PaymentGatewayRepo paymentGatewayRepo) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePaymentGateway(paymentGatewayRepo));
    }
}
