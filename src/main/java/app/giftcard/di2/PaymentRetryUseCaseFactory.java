/*
 * Dagger factory for the ViewModelFactory returned by GiftCardModule.providePaymentRetryUseCase
 * from a GiftCardRemoteSource and a GiftCardRemoteDataSource. get obtains both from their
 * providers when called and routes them through the static provide method, which rejects a null
 * result.
 */
package app.giftcard.di2;

import app.giftcard.GiftCardRemoteDataSource;
import app.giftcard.GiftCardRemoteSource;
import app.giftcard.viewmodel.ViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PaymentRetryUseCaseFactory implements Factory<ViewModelFactory> {
    private final GiftCardModule module;
    private final Provider<GiftCardRemoteSource> giftCardServiceProvider;
    /**
     * A provider rather than a value, so the gateway is resolved lazily inside get.
     */
    private final Provider<GiftCardRemoteDataSource> paymentGatewayProvider;

    public PaymentRetryUseCaseFactory(
            GiftCardModule module,
            Provider<GiftCardRemoteSource> giftCardServiceProvider,
            Provider<GiftCardRemoteDataSource> paymentGatewayProvider) {
        this.module = module;
        this.giftCardServiceProvider = giftCardServiceProvider;
        this.paymentGatewayProvider = paymentGatewayProvider;
    }

    @Override
    public ViewModelFactory get() {
        // Each call asks the service provider, then the gateway provider, then the module; nothing
        // is kept between calls.
        return providePaymentRetryUseCase(module, giftCardServiceProvider.get(), paymentGatewayProvider.get());
    }

    public static PaymentRetryUseCaseFactory create(
            GiftCardModule module,
            Provider<GiftCardRemoteSource> giftCardServiceProvider,
            Provider<GiftCardRemoteDataSource> paymentGatewayProvider) {
        return new PaymentRetryUseCaseFactory(module, giftCardServiceProvider, paymentGatewayProvider);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if the module returns null, so
     * callers never receive null.
     */
    public static ViewModelFactory providePaymentRetryUseCase(
            GiftCardModule module,
            GiftCardRemoteSource giftCardService,
            GiftCardRemoteDataSource paymentGateway) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePaymentRetryUseCase(giftCardService, paymentGateway));
    }
}
