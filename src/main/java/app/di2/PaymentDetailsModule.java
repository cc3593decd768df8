/*
 * Declares the payment details chain. Retrofit builds PaymentDetailsRemoteApi, and
 * PaymentDetailsRepoImpl wraps the API as PaymentDetailsRepo. PaymentResponseHandler uses the
 * repo, and the ViewModelFactory named HomeActivity wraps the handler. Each binding is
 * Singleton-scoped.
 */
package app.di2;

import com.tt.reciproci.home.data.remote.PaymentDetailsRemoteApi;
import com.tt.reciproci.home.data.repository.PaymentDetailsRepo;

import app.payment.repository.PaymentDetailsRepoImpl;
import app.payment.response.PaymentResponseHandler;
import app.util3.ViewModelFactory;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public class PaymentDetailsModule {

    @Provides
    @Singleton
    PaymentDetailsRemoteApi provideApi(Retrofit retrofit) {
        // Retrofit.create builds the API implementation from the interface, using the injected
        // Retrofit's configuration.
        return retrofit.create(PaymentDetailsRemoteApi.class);
    }

    @Provides
    @Singleton
    PaymentDetailsRepo provideRepo(PaymentDetailsRemoteApi api) {
        return new PaymentDetailsRepoImpl(api);
    }

    @Provides
    @Singleton
    PaymentResponseHandler provideUseCase(PaymentDetailsRepo repo) {
        return new PaymentResponseHandler(repo);
    }

    /**
     * The name tells this ViewModelFactory apart from other bindings of the same type. Injection
     * points must request it with the same name.
     */
    @Provides
    @Named("HomeActivity")
    @Singleton
    ViewModelFactory provideHomeActivity(PaymentResponseHandler paymentResponseHandler) {
        return new ViewModelFactory(paymentResponseHandler);
    }


}
