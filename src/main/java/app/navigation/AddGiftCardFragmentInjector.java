/*
 * Dagger members injector that fills AddGiftCardFragment's viewModelFactory field: injectMembers
 * asks the held provider for a ViewModelFactory and hands it to the static setter, which assigns
 * the field directly.
 */
package app.navigation;

import com.rp.giftcard.presentation.view.fragments.AddGiftCardFragment;

import app.giftcard.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class AddGiftCardFragmentInjector implements MembersInjector<AddGiftCardFragment> {
    /**
     * Queried on every injectMembers call, not once at construction.
     */
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public AddGiftCardFragmentInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<AddGiftCardFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new AddGiftCardFragmentInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(AddGiftCardFragment instance) {
        injectAddGiftCardFragment(instance, viewModelFactoryProvider.get());
    }

    /**
     * The qualifier repeats the one on the target field, so any direct caller must pass the
     * factory bound under "AddGiftCardFragment". The direct assignment means the field cannot be
     * private, and the fragment must be injected before it reads the factory.
     */
    @Named("AddGiftCardFragment")
    @InjectedFieldSignature("com.rp.giftcard.presentation.view.fragments.AddGiftCardFragment.viewModelFactory")
    public static void injectAddGiftCardFragment(AddGiftCardFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
