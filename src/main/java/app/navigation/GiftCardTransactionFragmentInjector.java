package app.navigation;

import com.rp.giftcard.presentation.view.fragments.GiftCardTransactionFragment;

import app.giftcard.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Dagger members injector for GiftCardTransactionFragment: injectMembers requests a
 * ViewModelFactory from the provider and the static setter writes it into the fragment's
 * viewModelFactory field.
 */
@DaggerGenerated
public final class GiftCardTransactionFragmentInjector implements MembersInjector<GiftCardTransactionFragment> {
    /**
     * Requested on every injectMembers call, so whether fragments share one factory depends on how
     * the provider is scoped.
     */
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public GiftCardTransactionFragmentInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<GiftCardTransactionFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new GiftCardTransactionFragmentInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(GiftCardTransactionFragment instance) {
        injectGiftCardTransactionFragment(instance, viewModelFactoryProvider.get());
    }

    /**
     * The qualifier mirrors the field's, so a direct caller must pass the factory bound under
     * "GiftCardTransactionFragment". The direct assignment means the field cannot be private and
     * has no value until injection runs.
     */
    @Named("GiftCardTransactionFragment")
    @InjectedFieldSignature("com.rp.giftcard.presentation.view.fragments.GiftCardTransactionFragment.viewModelFactory")
    public static void injectGiftCardTransactionFragment(GiftCardTransactionFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
