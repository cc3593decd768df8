/*
 * Declares the payment gateway chain. Retrofit builds PaymentGatewayRemoteApi, and
 * PaymentGatewayRemoteDataSourceImpl wraps it as PaymentGatewayRepo. PaymentGatewayUseCase wraps
 * the repo, and four named ViewModelFactory bindings each wrap that same use case. All bindings
 * are Singleton-scoped, so in a Singleton component the four factories share one use case, one
 * repo and one API.
 */
package app.di2;

import com.tt.reciproci.payment_gateway.data.datasource.PaymentGatewayRemoteApi;
import com.tt.reciproci.payment_gateway.data.datasource.PaymentGatewayRemoteDataSourceImpl;
import com.tt.reciproci.payment_gateway.data.repository.PaymentGatewayRepo;
import com.tt.reciproci.payment_gateway.domain.PaymentGatewayUseCase;

import app.util3.ViewModelFactory;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public class PaymentGatewayModule {

    @Provides
    @Singleton
    PaymentGatewayRemoteApi providePaymentGatewayApi(Retrofit retrofit) {
        // Retrofit.create returns the API implementation for the interface, configured by the
        // injected Retrofit.
        return retrofit.create(PaymentGatewayRemoteApi.class);
    }

    @Provides
    @Singleton
    PaymentGatewayRepo provideRepo(
            PaymentGatewayRemoteApi paymentGatewayRemoteApi) {
        // PaymentGatewayRepo is bound to the remote data source implementation, which takes only
        // the API.
        return new PaymentGatewayRemoteDataSourceImpl(paymentGatewayRemoteApi);
    }

    @Provides
    @Singleton
    PaymentGatewayUseCase provideUseCase(
            PaymentGatewayRepo paymentGatewayRepo) {
        return new PaymentGatewayUseCase(paymentGatewayRepo);
    }

    /**
     * The four ViewModelFactory methods here have identical bodies and differ only in their names.
     * Each name is a separate binding, and each method calls new, so every named binding yields
     * its own ViewModelFactory object around the shared use case.
     */
    @Provides
    @Named("PaymentOptionFragment")
    @Singleton
    ViewModelFactory providePaymentOptionFragment(
            PaymentGatewayUseCase paymentGatewayUseCase) {
        return new ViewModelFactory(paymentGatewayUseCase);
    }

    @Provides
    @Named("PostPaymentDialogFragment")
    @Singleton
    ViewModelFactory providePostPaymentDialogFragment(
            PaymentGatewayUseCase paymentGatewayUseCase) {
        // Same construction as the binding above, reached only through this name.
        return new ViewModelFactory(paymentGatewayUseCase);
    }

    @Provides
    @Named("SavedCardsFragment")
    @Singleton
    ViewModelFactory provideSavedCardsFragment(
            PaymentGatewayUseCase paymentGatewayUseCase) {
        return new ViewModelFactory(paymentGatewayUseCase);
    }

    @Provides
    @Named("WebViewFragment")
    @Singleton
    ViewModelFactory provideWebViewFragment(
            PaymentGatewayUseCase paymentGatewayUseCase) {
        return new ViewModelFactory(paymentGatewayUseCase);
    }

}
