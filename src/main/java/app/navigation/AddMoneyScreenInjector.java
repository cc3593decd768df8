package app.navigation;

import com.rp.giftcard.presentation.view.fragments.AddMoneyScreen;

import app.giftcard.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;

@DaggerGenerated
public final class AddMoneyScreenInjector implements MembersInjector<AddMoneyScreen> {

    @Named("AddMoneyScreen")
    @InjectedFieldSignature("com.rp.giftcard.presentation.view.fragments.AddMoneyScreen.viewModelFactory")
    public static void injectAddMoneyScreen(AddMoneyScreen instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
