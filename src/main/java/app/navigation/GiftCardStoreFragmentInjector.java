package app.navigation;

import com.rp.giftcard.presentation.view.fragments.GiftCardStoreFragment;

import app.giftcard.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;

@DaggerGenerated
public final class GiftCardStoreFragmentInjector implements MembersInjector<GiftCardStoreFragment> {

    @Named("GiftCardStoreFragment")
    @InjectedFieldSignature("com.rp.giftcard.presentation.view.fragments.GiftCardStoreFragment.viewModelFactory")
    public static void injectGiftCardStoreFragment(GiftCardStoreFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
