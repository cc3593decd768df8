/*
 * Dagger members injector for AddMoneyScreen: injectMembers takes a ViewModelFactory from the
 * provider and the static setter writes it straight into the screen's viewModelFactory field.
 */
package app.navigation;

import com.rp.giftcard.presentation.view.fragments.AddMoneyScreen;

import app.giftcard.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class AddMoneyScreenInjector implements MembersInjector<AddMoneyScreen> {
    /**
     * Asked for a factory each time injectMembers runs.
     */
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public AddMoneyScreenInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<AddMoneyScreen> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new AddMoneyScreenInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(AddMoneyScreen instance) {
        injectAddMoneyScreen(instance, viewModelFactoryProvider.get());
    }

    /**
     * The qualifier matches the field's, so a direct caller must pass the factory bound under
     * "AddMoneyScreen". Because the field is set from another package it cannot be private, and it
     * stays unset until injection runs.
     */
    @Named("AddMoneyScreen")
    @InjectedFieldSignature("com.rp.giftcard.presentation.view.fragments.AddMoneyScreen.viewModelFactory")
    public static void injectAddMoneyScreen(AddMoneyScreen instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
