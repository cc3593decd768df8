package app.navigation;

import com.rp.giftcard.presentation.view.fragments.GiftCardMyCardFragment;

import app.giftcard.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Dagger members injector for GiftCardMyCardFragment: injectMembers pulls a ViewModelFactory from
 * the provider and the static setter places it in the fragment's viewModelFactory field.
 */
@DaggerGenerated
public final class GiftCardMyCardFragmentInjector implements MembersInjector<GiftCardMyCardFragment> {
    /**
     * Pulled from on every injectMembers call, so the provider's scoping decides whether fragments
     * share one factory.
     */
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public GiftCardMyCardFragmentInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<GiftCardMyCardFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new GiftCardMyCardFragmentInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(GiftCardMyCardFragment instance) {
        injectGiftCardMyCardFragment(instance, viewModelFactoryProvider.get());
    }

    /**
     * Matches the qualifier on the field; a direct caller must supply the factory bound under
     * "GiftCardMyCardFragment". The field is assigned directly from this package, so it cannot be
     * private.
     */
    @Named("GiftCardMyCardFragment")
    @InjectedFieldSignature("com.rp.giftcard.presentation.view.fragments.GiftCardMyCardFragment.viewModelFactory")
    public static void injectGiftCardMyCardFragment(GiftCardMyCardFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
