/*
 * Wires the store feature. Retrofit gives a StoreRemoteApi, wrapped by StoreRemoteDataSource as
 * StoreRepo.RemoteStore, and StoreDbRepository supplies StoreRepo.StoreDbData. StoreSync takes the
 * local data, and StoreResponseHandler takes local and remote together. StoreUtils needs nothing,
 * and those three feed the "AllStoreFragment" ViewModelFactory.
 */
package app.di2;

import com.tt.reciproci.order.stores.data.datasource.remote.StoreRemoteApi;
import com.tt.reciproci.order.stores.data.repository.StoreRepo;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import app.util3.ViewModelFactory;
import store.db.StoreDbRepository;
import store.remote.StoreRemoteDataSource;
import stores.StoreResponseHandler;
import stores.StoreSync;
import stores.StoreUtils;

import retrofit2.Retrofit;

@dagger.Module
public class StoreModule {

  @Provides
  @Singleton
  StoreRemoteApi provideStoreRemoteApi(Retrofit retrofit){
        return retrofit.create(StoreRemoteApi.class);
    }

  @Provides
  @Singleton
  StoreRepo.StoreDbData provideStoreDbData(){
        // Under @Singleton scoping, StoreSync and StoreResponseHandler receive this same local
        // data instance.
        return new StoreDbRepository();
    }

  @Provides
  @Singleton
  StoreSync provideStoreDbSource(StoreRepo.StoreDbData storeDbData){
        return new StoreSync(storeDbData);
    }

  @Provides
  @Singleton
  StoreRepo.RemoteStore provideStoreRemoteSource(StoreRemoteApi storeRemoteApi){
        return new StoreRemoteDataSource(storeRemoteApi);
    }

  @Provides
  @Singleton
  StoreResponseHandler provideStoreRepository(StoreRepo.StoreDbData storeDbData, StoreRepo.RemoteStore remoteStore){
        return new StoreResponseHandler(storeDbData, remoteStore);
    }

  @Provides
  @Singleton StoreUtils provideStoreFilter(){
        return new StoreUtils();
    }

  @Provides
  @Singleton
  @Named("AllStoreFragment")
  ViewModelFactory provideAllStoreViewModel(StoreUtils storeUtils,
                                            StoreResponseHandler storeResponseHandler,StoreSync storeSync){
        return new ViewModelFactory(storeUtils, storeResponseHandler, storeSync);
    }
}
