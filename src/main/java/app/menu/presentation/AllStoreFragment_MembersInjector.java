/*
 * Dagger-generated injector that fills AllStoreFragment's two @Inject fields from providers.
 * injectMembers takes one value from each provider and hands it to a static setter. The fields are
 * package-private, so these setters in the same package can assign them directly.
 */
package app.menu.presentation;

import app.util3.ViewModelFactory;
import com.tt.reciproci.order.stores.data.datasource.remote.StoreRemoteApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class AllStoreFragment_MembersInjector implements MembersInjector<AllStoreFragment> {
  /**
   * The providers are held for the injector's lifetime, and injectMembers calls get on each one
   * every time it runs.
   */
  private final Provider<StoreRemoteApi> storeRemoteApiProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AllStoreFragment_MembersInjector(Provider<StoreRemoteApi> storeRemoteApiProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.storeRemoteApiProvider = storeRemoteApiProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(AllStoreFragment instance) {
    injectStoreRemoteApi(instance, storeRemoteApiProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @Named("AllStoreFragment")
  @InjectedFieldSignature("app.menu.presentation.AllStoreFragment.viewModelFactory")
  public static void injectViewModelFactory(AllStoreFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("app.menu.presentation.AllStoreFragment.storeRemoteApi")
  public static void injectStoreRemoteApi(AllStoreFragment instance,
      StoreRemoteApi storeRemoteApi) {
    instance.storeRemoteApi = storeRemoteApi;
  }
}
