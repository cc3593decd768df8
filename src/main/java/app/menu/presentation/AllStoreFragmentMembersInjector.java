/*
 * Fills AllStoreFragment2's two injected fields from Dagger providers. Each injectMembers call
 * takes a fresh value from each provider and assigns it straight to the package-visible field.
 */
package app.menu.presentation;

import com.tt.reciproci.order.stores.data.datasource.remote.StoreRemoteApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

import app.util3.ViewModelFactory;

@DaggerGenerated
public final class AllStoreFragmentMembersInjector implements MembersInjector<AllStoreFragment2> {
  private final Provider<StoreRemoteApi> storeRemoteApiProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AllStoreFragmentMembersInjector(Provider<StoreRemoteApi> storeRemoteApiProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.storeRemoteApiProvider = storeRemoteApiProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Calls get() on each provider once per injection, so the provider's own scope decides whether
   * instances are shared.
   */
  @Override
  public void injectMembers(AllStoreFragment2 instance) {
    injectStoreRemoteApi(instance, storeRemoteApiProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("app.menu.presentation.AllStoreFragment2.storeRemoteApi")
  public static void injectStoreRemoteApi(AllStoreFragment2 instance,
      StoreRemoteApi storeRemoteApi) {
    instance.storeRemoteApi = storeRemoteApi;
  }

  @Named("AllStoreFragment")
  @InjectedFieldSignature("app.menu.presentation.AllStoreFragment2.viewModelFactory")
  public static void injectViewModelFactory(AllStoreFragment2 instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
