package app.navigation;

import com.rp.giftcard.presentation.view.fragments.GiftCardTransactionFragment;

import app.giftcard.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;

@DaggerGenerated
public final class GiftCardTransactionFragmentInjector implements MembersInjector<GiftCardTransactionFragment> {

    @Named("GiftCardTransactionFragment")
    @InjectedFieldSignature("com.rp.giftcard.presentation.view.fragments.GiftCardTransactionFragment.viewModelFactory")
    public static void injectGiftCardTransactionFragment(GiftCardTransactionFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
