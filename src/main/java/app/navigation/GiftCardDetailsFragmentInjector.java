package app.navigation;

import com.rp.giftcard.presentation.view.fragments.GiftCardDetailsFragment;

import app.giftcard.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Dagger members injector for GiftCardDetailsFragment: injectMembers fetches a ViewModelFactory
 * from the provider and the static setter assigns it to the fragment's viewModelFactory field.
 */
@DaggerGenerated
public final class GiftCardDetailsFragmentInjector implements MembersInjector<GiftCardDetailsFragment> {
    /**
     * Fetched from on each injectMembers call rather than cached.
     */
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public GiftCardDetailsFragmentInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<GiftCardDetailsFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new GiftCardDetailsFragmentInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(GiftCardDetailsFragment instance) {
        injectGiftCardDetailsFragment(instance, viewModelFactoryProvider.get());
    }

    /**
     * The qualifier string is "GiftCardDetailScreen", not the class name, so any binding or direct
     * caller must use exactly that key. The setter writes the field directly, so the field cannot
     * be private and the fragment must be injected before it uses the factory.
     */
    @Named("GiftCardDetailScreen")
    @InjectedFieldSignature("com.rp.giftcard.presentation.view.fragments.GiftCardDetailsFragment.viewModelFactory")
    public static void injectGiftCardDetailsFragment(GiftCardDetailsFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
