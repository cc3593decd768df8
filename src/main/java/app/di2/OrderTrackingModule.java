/*
 * Declares the order tracking chain. Retrofit builds OrderTrackingRemoteApi, which backs an
 * OrderTrackingRemoteDataImpl. That feeds OrderTrackingRemoteDataUseCase, which is wrapped in the
 * ViewModelFactory named SupportFragment. Every binding is marked Singleton, so within a
 * Singleton-scoped component each object is built once and shared by everything that depends on
 * it.
 */
package app.di2;

import com.tt.reciproci.order_confirmation.data.datasource.remote.OrderTrackingRemoteApi;
import com.tt.reciproci.order_confirmation.data.repository.OrderTrackingRepo;

import ordertrackingdata.OrderTrackingRemoteDataImpl;
import app.util3.ViewModelFactory;
import orders.faq.OrderTrackingRemoteDataUseCase;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public class OrderTrackingModule {

    @Provides
    @Singleton
    OrderTrackingRemoteApi provideOrderTrackingApi(Retrofit retrofit) {
        // Retrofit.create returns an implementation of the annotated interface, so the API uses
        // whatever base URL and converters the injected Retrofit carries.
        return retrofit.create(OrderTrackingRemoteApi.class);
    }

    @Provides
    @Singleton
    OrderTrackingRepo.OrderTrackingRemoteData provideOrderTrackingRemoteData(
            OrderTrackingRemoteApi orderTrackingRemoteApi) {
        // The data source's only dependency is the API binding above.
        return new OrderTrackingRemoteDataImpl(orderTrackingRemoteApi);
    }

    @Provides
    @Singleton
    OrderTrackingRemoteDataUseCase provideOrderTrackingPresenter(
            OrderTrackingRepo.OrderTrackingRemoteData orderTrackingRemoteData) {
        return new OrderTrackingRemoteDataUseCase(orderTrackingRemoteData);
    }

    /**
     * The name separates this ViewModelFactory from other bindings of the same type. Injection
     * points must use the same name to receive it.
     */
    @Provides
    @Singleton
    @Named("SupportFragment")
    ViewModelFactory provideSupportFragment(OrderTrackingRemoteDataUseCase orderTrackingRemoteDataUseCase) {
        return new ViewModelFactory(orderTrackingRemoteDataUseCase);
    }

}
