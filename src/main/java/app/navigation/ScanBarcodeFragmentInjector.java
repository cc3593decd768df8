package app.navigation;

import com.rp.giftcard.presentation.view.fragments.ScanBarcodeFragment;

import app.giftcard.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Dagger members injector for ScanBarcodeFragment: injectMembers gets a ViewModelFactory from the
 * provider and the static setter assigns it to the fragment's viewModelFactory field.
 */
@DaggerGenerated
public final class ScanBarcodeFragmentInjector implements MembersInjector<ScanBarcodeFragment> {
    /**
     * Queried each time injectMembers runs.
     */
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public ScanBarcodeFragmentInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<ScanBarcodeFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new ScanBarcodeFragmentInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(ScanBarcodeFragment instance) {
        injectScanBarcodeFragment(instance, viewModelFactoryProvider.get());
    }

    /**
     * The qualifier repeats the field's, so direct callers must supply the factory bound under
     * "ScanBarcodeFragment". The field is set from another package, so it cannot be private, and
     * the fragment must be injected before it builds view models.
     */
    @Named("ScanBarcodeFragment")
    @InjectedFieldSignature("com.rp.giftcard.presentation.view.fragments.ScanBarcodeFragment.viewModelFactory")
    public static void injectScanBarcodeFragment(ScanBarcodeFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
