package app.navigation;

import com.rp.giftcard.presentation.view.fragments.GiftCardStoreFragment;

import app.giftcard.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Dagger members injector for GiftCardStoreFragment: injectMembers obtains a ViewModelFactory from
 * the provider and the static setter stores it in the fragment's viewModelFactory field.
 */
@DaggerGenerated
public final class GiftCardStoreFragmentInjector implements MembersInjector<GiftCardStoreFragment> {
    /**
     * Asked for a factory on each injectMembers call.
     */
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public GiftCardStoreFragmentInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<GiftCardStoreFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new GiftCardStoreFragmentInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(GiftCardStoreFragment instance) {
        injectGiftCardStoreFragment(instance, viewModelFactoryProvider.get());
    }

    /**
     * The qualifier copies the field's, so direct callers must pass the factory bound under
     * "GiftCardStoreFragment". Since the setter assigns the field directly, the field cannot be
     * private, and the fragment must be injected before it reads the factory.
     */
    @Named("GiftCardStoreFragment")
    @InjectedFieldSignature("com.rp.giftcard.presentation.view.fragments.GiftCardStoreFragment.viewModelFactory")
    public static void injectGiftCardStoreFragment(GiftCardStoreFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
