package app.navigation;

import com.rp.giftcard.presentation.view.fragments.GiftCardMyCardFragment;

import app.giftcard.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;

@DaggerGenerated
public final class GiftCardMyCardFragmentInjector implements MembersInjector<GiftCardMyCardFragment> {

    @Named("GiftCardMyCardFragment")
    @InjectedFieldSignature("com.rp.giftcard.presentation.view.fragments.GiftCardMyCardFragment.viewModelFactory")
    public static void injectGiftCardMyCardFragment(GiftCardMyCardFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
