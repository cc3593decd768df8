package app.navigation;

import com.rp.giftcard.presentation.view.fragments.GiftCardDetailsFragment;

import app.giftcard.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;

@DaggerGenerated
public final class GiftCardDetailsFragmentInjector implements MembersInjector<GiftCardDetailsFragment> {

    @Named("GiftCardDetailScreen")
    @InjectedFieldSignature("com.rp.giftcard.presentation.view.fragments.GiftCardDetailsFragment.viewModelFactory")
    public static void injectGiftCardDetailsFragment(GiftCardDetailsFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
