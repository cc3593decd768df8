/*
 * Declares a Dagger component that performs field injection into the gift card application class
 * and the gift card fragments and screens imported here. Each method takes one target and fills
 * that target's @Inject members from the component's object graph. The methods return nothing, so
 * a target must be passed in before its injected members are read, or those lateinit members throw
 * on access. GiftCardApp.initialize builds the instance through GiftCardComponent's builder,
 * giving it an AppModule and a NetworkModule, and then injects itself.
 */
package com.rp.giftcard.core.application.di.component

import com.rp.giftcard.core.application.GiftCardApp
import com.rp.giftcard.presentation.view.fragments.AddGiftCardFragment
import com.rp.giftcard.presentation.view.fragments.AddMoneyScreen
import com.rp.giftcard.presentation.view.fragments.AddReceiptFragment
import com.rp.giftcard.presentation.view.fragments.GiftCardDetailsFragment
import com.rp.giftcard.presentation.view.fragments.GiftCardMyCardFragment
import com.rp.giftcard.presentation.view.fragments.GiftCardStoreFragment
import com.rp.giftcard.presentation.view.fragments.GiftCardTransactionFragment
import com.rp.giftcard.presentation.view.fragments.PGWebViewGiftCardFragment
import com.rp.giftcard.presentation.view.fragments.PaymentOptionScreenForGiftCard
import com.rp.giftcard.presentation.view.fragments.PostAddGiftCardFragment
import com.rp.giftcard.presentation.view.fragments.PostPaymentGiftCardDialogScreen
import com.rp.giftcard.presentation.view.fragments.ScanBarcodeFragment
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component
interface AppComponent {
    /**
     * [injectGiftCardApp]
     * @param target - [GiftCardApp]
     */
    fun injectGiftCardApp(target: GiftCardApp)

    /**
     * [injectAddGiftCardFragment]
     * @param target - [AddGiftCardFragment]
     */
    fun injectAddGiftCardFragment(target: AddGiftCardFragment)

    /**
     * [injectGiftCardMyCardFragment]
     * @param target - [GiftCardMyCardFragment]
     */
    fun injectGiftCardMyCardFragment(target: GiftCardMyCardFragment)

    /**
     * [injectGiftCardDetailsFragment]
     * @param target - [GiftCardDetailsFragment]
     */
    fun injectGiftCardDetailsFragment(target: GiftCardDetailsFragment)

    /**
     * [injectAddMoneyScreen]
     * @param target - [AddMoneyScreen]
     */
    fun injectAddMoneyScreen(target: AddMoneyScreen)

    /**
     * [injectPostPaymentGiftCardDialogScreen]
     * @param target - [PostPaymentGiftCardDialogScreen]
     */
    fun injectPostPaymentGiftCardDialogScreen(target: PostPaymentGiftCardDialogScreen)

    /**
     * [injectAddReceiptFragment]
     * @param target - [AddReceiptFragment]
     */
    fun injectAddReceiptFragment(target: AddReceiptFragment)

    /**
     * [injectPaymentOptionScreenForGiftCard]
     * @param target - [PaymentOptionScreenForGiftCard]
     */
    fun injectPaymentOptionScreenForGiftCard(target: PaymentOptionScreenForGiftCard)

    /**
     * [injectScanBarcodeFragment]
     * @param target - [ScanBarcodeFragment]
     */
    fun injectScanBarcodeFragment(target: ScanBarcodeFragment)

    /**
     * [injectGiftCardTransactionFragment]
     * @param target - [GiftCardTransactionFragment]
     */
    fun injectGiftCardTransactionFragment(target: GiftCardTransactionFragment)

    /**
     * [injectPostAddGiftCardFragment]
     * @param target - [PostAddGiftCardFragment]
     */
    fun injectPostAddGiftCardFragment(target: PostAddGiftCardFragment)

    /**
     * [injectGiftCardStoreFragment]
     * @param target - [GiftCardStoreFragment]
     */
    fun injectGiftCardStoreFragment(target: GiftCardStoreFragment)

    /**
     * [injectPgWebViewGiftCardFragment]
     * @param target - [PGWebViewGiftCardFragment]
     */
    fun injectPgWebViewGiftCardFragment(target: PGWebViewGiftCardFragment)
}
