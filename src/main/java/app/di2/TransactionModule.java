/*
 * Wires the past-order feature. Retrofit builds TransactionRemoteApi, TransactionRemoteDataImpl
 * wraps it, and OrderResponseHandler wraps that. Separately, TransactionDbDataImpl backs
 * StoreSaver, and PastOrderHelper depends on nothing. Three named ViewModelFactory bindings
 * combine the handler, the saver and the helper. Every binding is Singleton-scoped, so in a
 * Singleton component all three view model factories share the same three collaborators.
 */
package app.di2;

import com.tt.reciproci.order.past_order.data.datasource.remote.TransactionRemoteApi;
import com.tt.reciproci.order.past_order.data.repository.TransactionRepo;

import app.order.handlers.OrderResponseHandler;
import app.order.handlers.PastOrderHelper;
import app.order.handlers.StoreSaver;
import transactiondb.TransactionDbDataImpl;
import transactionremote.TransactionRemoteDataImpl;
import app.util3.ViewModelFactory;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public class TransactionModule {

    @Provides
    @Singleton
    TransactionRemoteApi provideTransactionRemoteApi(Retrofit retrofit) {
        // Retrofit.create gives the API implementation, configured by the injected Retrofit.
        return retrofit.create(TransactionRemoteApi.class);
    }

    @Provides
    @Singleton
    TransactionRepo.TransactionDbData provideTransactionDbData() {
        // Takes no arguments, so the database data source depends on nothing else in this module.
        return new TransactionDbDataImpl();
    }

    @Provides
    @Singleton
    StoreSaver provideTransactionDbRepo(
            TransactionRepo.TransactionDbData transactionDbRepo) {
        // The parameter receives the TransactionDbData binding above.
        return new StoreSaver(transactionDbRepo);
    }

    @Provides
    @Singleton
    TransactionRepo.TransactionRemoteData provideTransactionRemoteData(
            TransactionRemoteApi transactionRemoteApi) {
        // The remote data source's only input is the API binding.
        return new TransactionRemoteDataImpl(transactionRemoteApi);
    }

    @Provides
    @Singleton
    OrderResponseHandler provideTransactionRepo(
            TransactionRepo.TransactionRemoteData transactionRemoteData) {
        // This method binds OrderResponseHandler, so injection points must request that type to
        // receive it.
        return new OrderResponseHandler(transactionRemoteData);
    }

    @Provides
    @Singleton
    PastOrderHelper provideTransactionCache() {
        // Has no dependencies, so it can be built without Retrofit or the database data.
        return new PastOrderHelper();
    }

    /**
     * The three view model factory methods share the same parameters and body. The name keeps them
     * from colliding as bindings of one type, and each builds a separate ViewModelFactory around
     * the shared collaborators.
     */
    @Provides
    @Singleton
    @Named("FeedBackFragment")
    ViewModelFactory provideFeedBackFragment(OrderResponseHandler orderResponseHandler,
                                             StoreSaver storeSaver,
                                             PastOrderHelper pastOrderHelper) {
        return new ViewModelFactory(orderResponseHandler, storeSaver, pastOrderHelper);
    }

    @Provides
    @Singleton
    @Named("PastOrderDetailFragment")
    ViewModelFactory providePastOrderDetailFragment(OrderResponseHandler orderResponseHandler,
                                                    StoreSaver storeSaver,
                                                    PastOrderHelper pastOrderHelper) {
        return new ViewModelFactory(orderResponseHandler, storeSaver, pastOrderHelper);
    }

    @Provides
    @Singleton
    @Named("PastOrderFragment")
    ViewModelFactory providePastOrderFragment(OrderResponseHandler orderResponseHandler,
                                              StoreSaver storeSaver,
                                              PastOrderHelper pastOrderHelper) {
        return new ViewModelFactory(orderResponseHandler, storeSaver, pastOrderHelper);
    }

}
