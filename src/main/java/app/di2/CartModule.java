/*
 * Dagger module that wires the cart feature. Retrofit yields the CartRemoteApi, which feeds the
 * remote data source, and a locally created CartDbData feeds both the CartDbFacade and the
 * CartApiRepository. Five named ViewModelFactory bindings combine these for individual screens.
 * Every binding here is @Singleton, so within one component the facade and the API repository
 * share one CartDbData.
 */
package app.di2;

import com.tt.reciproci.order.cart.data.datasource.remote.CartRemoteApi;
import com.tt.reciproci.order.cart.data.repository.CartRepo;

import app.cart.data.CartDbDataSourceImp;
import app.cart.delivery.CartApiRepository;
import app.cart.delivery.CartDbFacade;
import app.cart.delivery.CartHelper;
import api.CartRemoteDataImpl;
import app.util3.ViewModelFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class CartModule {

  @Provides
  @Singleton
  CartRemoteApi provideCartRemoteApi(Retrofit retrofit) {
    // Retrofit generates the CartRemoteApi implementation from the interface's annotations. This
    // module does not provide Retrofit, so it must be bound elsewhere in the graph.
    return retrofit.create(CartRemoteApi.class);
  }


  @Provides
  @Singleton
  CartRepo.CartDbData provideCartDbData() {
    return new CartDbDataSourceImp();
  }

  @Provides
  @Singleton
  CartDbFacade provideCartDbRepo(CartRepo.CartDbData cartDbData) {
    return new CartDbFacade(cartDbData);
  }

  @Provides
  @Singleton
  CartRepo.CartRemoteData provideCartRemoteData(CartRemoteApi cartRemoteApi) {
    return new CartRemoteDataImpl(cartRemoteApi);
  }

  @Provides
  @Singleton
  CartApiRepository provideCartRepo(CartRepo.CartRemoteData cartRemoteData, CartRepo.CartDbData cartDbData) {
    return new CartApiRepository(cartRemoteData, cartDbData);
  }

  @Provides
  @Singleton
  CartHelper provideCartCache() {
    return new CartHelper();
  }

  @Provides
  @Named("CartFragment")
  @Singleton
  ViewModelFactory provideCartFragment(CartApiRepository cartRemoteRepo, CartDbFacade cartDbRepo, CartHelper cartCache){
    return new ViewModelFactory(cartRemoteRepo,cartDbRepo,cartCache);
  }

  @Provides
  @Named("CartAddNoteFragment")
  @Singleton
  ViewModelFactory provideCartAddNoteFragment(CartDbFacade cartRepo){
    return new ViewModelFactory(cartRepo);
  }

  @Provides
  @Named("ScheduleTimeFragment")
  @Singleton
  ViewModelFactory provideScheduleTimeFragment(CartApiRepository cartRepo){
    return new ViewModelFactory(cartRepo);
  }

  @Provides
  @Named("CartNewFragment")
  @Singleton
  ViewModelFactory provideCartNewFragment(CartApiRepository cartRepo,CartDbFacade cartDbRepo, CartHelper cartCache){
    return new ViewModelFactory(cartRepo,cartDbRepo,cartCache);
  }

  @Provides
  @Named("OrderConfirmFragment")
  @Singleton
  ViewModelFactory provideOrderConfirmFragment(CartApiRepository cartRepo){
    return new ViewModelFactory(cartRepo);
  }
}
