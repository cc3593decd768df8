/*
 * Fills the two injected fields of AllStoreMapFragment, calling get on one provider per field each
 * time injectMembers runs. Dagger constructs this with both providers; the static methods let
 * other injection code set a single field directly.
 */
package app.storemap;

import com.tt.reciproci.order.stores.data.datasource.remote.StoreRemoteApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

import app.util3.ViewModelFactory;

@DaggerGenerated
public final class AllStoreMapFragmentMembersInjector implements MembersInjector<AllStoreMapFragment>
{
    private final Provider<StoreRemoteApi> storeRemoteApiProvider;
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public AllStoreMapFragmentMembersInjector(Provider<StoreRemoteApi> storeRemoteApiProvider, Provider<ViewModelFactory> viewModelFactoryProvider)
    {
        this.storeRemoteApiProvider = storeRemoteApiProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(AllStoreMapFragment instance)
    {
        // Each provider is read at injection time, so whether instances are shared across
        // fragments depends on how the providers are scoped.
        injectStoreRemoteApi(instance, storeRemoteApiProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Writes the field directly, which needs the fragment's field to be visible within the package
     * rather than private.
     */
    @InjectedFieldSignature("app.storemap.AllStoreMapFragment.storeRemoteApi")
    public static void injectStoreRemoteApi(AllStoreMapFragment instance, StoreRemoteApi storeRemoteApi)
    {
        instance.storeRemoteApi = storeRemoteApi;
    }

    /**
     * Matches the qualifier on the fragment's field, which selects the ViewModelFactory binding
     * that is supplied.
     */
    @Named("AllStoreFragment")
    @InjectedFieldSignature("app.storemap.AllStoreMapFragment.viewModelFactory")
    public static void injectViewModelFactory(AllStoreMapFragment instance, ViewModelFactory viewModelFactory)
    {
        instance.viewModelFactory = viewModelFactory;
    }
}
