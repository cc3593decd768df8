/*
 * Wires the menu feature. Retrofit gives a MenuRemoteApi, wrapped as MenuRepo.RemoteMenuData, and
 * MenuDbDataImpl supplies MenuRepo.MenuDbData. MenuRemoteDataSource takes both, StoreRepository
 * takes only the local data, and StoreMenuBuilder needs nothing. Those three feed two
 * ViewModelFactory bindings, named "MenuFragment" and "DineFragment".
 */
package app.di2;

import com.tt.reciproci.order.menu.data.datasource.remote.MenuRemoteApi;
import com.tt.reciproci.order.menu.data.repository.MenuRepo;

import app.database.MenuDbDataImpl;
import app.store.MenuRemoteDataSource;
import app.store.StoreMenuBuilder;
import app.store.StoreRepository;
import app.util3.ViewModelFactory;
import menu2.MenuRemoteDataImpl;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public class MenuModule {
  @Provides
  @Singleton
  MenuRemoteApi provideMenuRemoteApi(Retrofit retrofit) {
        return retrofit.create(MenuRemoteApi.class);
    }

  @Provides
  @Singleton
  MenuRepo.MenuDbData provideMenuDbData(){
        return new MenuDbDataImpl();
    }

  @Provides
  @Singleton
  MenuRepo.RemoteMenuData provideMenuRemoteData(MenuRemoteApi menuRemoteApi){
        return new MenuRemoteDataImpl(menuRemoteApi);
    }

  @Provides
  @Singleton StoreRepository provideMenuDbSource(MenuRepo.MenuDbData menuDbData){
        return new StoreRepository(menuDbData);
    }

  @Provides
  @Singleton
  MenuRemoteDataSource provideMenuRepository(MenuRepo.MenuDbData menuDbData, MenuRepo.RemoteMenuData remoteMenuData){
        return new MenuRemoteDataSource(menuDbData, remoteMenuData);
    }

  @Provides
  @Singleton StoreMenuBuilder provideMenuFilter(){
        return new StoreMenuBuilder();
    }

  @Provides
  @Singleton
  @Named("MenuFragment")
  ViewModelFactory provideMenuViewModel(MenuRemoteDataSource menuRemoteDataSource, StoreRepository storeRepository, StoreMenuBuilder storeMenuBuilder){
        return new ViewModelFactory(menuRemoteDataSource, storeRepository, storeMenuBuilder);
    }

  @Provides
  @Singleton
  @Named("DineFragment")
  ViewModelFactory provideDineViewModel(MenuRemoteDataSource menuRemoteDataSource, StoreRepository storeRepository, StoreMenuBuilder storeMenuBuilder){
        return new ViewModelFactory(menuRemoteDataSource, storeRepository, storeMenuBuilder);
    }
}
