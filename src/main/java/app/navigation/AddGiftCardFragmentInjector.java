package app.navigation;

import com.rp.giftcard.presentation.view.fragments.AddGiftCardFragment;

import app.giftcard.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;

@DaggerGenerated
public final class AddGiftCardFragmentInjector implements MembersInjector<AddGiftCardFragment> {

    @Named("AddGiftCardFragment")
    @InjectedFieldSignature("com.rp.giftcard.presentation.view.fragments.AddGiftCardFragment.viewModelFactory")
    public static void injectAddGiftCardFragment(AddGiftCardFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
