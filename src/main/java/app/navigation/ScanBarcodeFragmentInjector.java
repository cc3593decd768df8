package app.navigation;

import com.rp.giftcard.presentation.view.fragments.ScanBarcodeFragment;

import app.giftcard.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;

@DaggerGenerated
public final class ScanBarcodeFragmentInjector implements MembersInjector<ScanBarcodeFragment> {

    @Named("ScanBarcodeFragment")
    @InjectedFieldSignature("com.rp.giftcard.presentation.view.fragments.ScanBarcodeFragment.viewModelFactory")
    public static void injectScanBarcodeFragment(ScanBarcodeFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
