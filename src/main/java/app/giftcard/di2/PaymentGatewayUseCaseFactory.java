/*
 * Dagger factory for the ViewModelFactory made by GiftCardModule.providePaymentGatewayUseCase from
 * a GiftCardRemoteSource and a GiftCardRemoteDataSource. get resolves both providers at call time
 * and passes the values through the static provide method, which throws when the module returns
 * null.
 */
package app.giftcard.di2;

import app.giftcard.GiftCardRemoteDataSource;
import app.giftcard.GiftCardRemoteSource;
import app.giftcard.viewmodel.ViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PaymentGatewayUseCaseFactory implements Factory<ViewModelFactory> {
    private final GiftCardModule module;
    private final Provider<GiftCardRemoteSource> giftCardServiceProvider;
    /**
     * Held as a provider, so the gateway data source is only obtained when get runs.
     */
    private final Provider<GiftCardRemoteDataSource> paymentGatewayProvider;

    public PaymentGatewayUseCaseFactory(
            GiftCardModule module,
            Provider<GiftCardRemoteSource> giftCardServiceProvider,
            Provider<GiftCardRemoteDataSource> paymentGatewayProvider) {
        this.module = module;
        this.giftCardServiceProvider = giftCardServiceProvider;
        this.paymentGatewayProvider = paymentGatewayProvider;
    }

    @Override
    public ViewModelFactory get() {
        // Both providers are queried, service first, on each call, and nothing is cached here.
        return providePaymentGatewayUseCase(module, giftCardServiceProvider.get(), paymentGatewayProvider.get());
    }

    public static PaymentGatewayUseCaseFactory create(
            GiftCardModule module,
            Provider<GiftCardRemoteSource> giftCardServiceProvider,
            Provider<GiftCardRemoteDataSource> paymentGatewayProvider) {
        return new PaymentGatewayUseCaseFactory(module, giftCardServiceProvider, paymentGatewayProvider);
    }

    /**
     * Static so generated code can call it without a factory; checkNotNullFromProvides turns a
     * null result into a NullPointerException.
     */
    public static ViewModelFactory providePaymentGatewayUseCase(
            GiftCardModule module,
            GiftCardRemoteSource giftCardService,
            GiftCardRemoteDataSource paymentGateway) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePaymentGatewayUseCase(giftCardService, paymentGateway));
    }
}
