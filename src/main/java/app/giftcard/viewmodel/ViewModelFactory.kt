/*
 * Creates this package's ViewModels with the dependencies they need. Its constructors store
 * dependencies according to their runtime types, into lateinit fields. create then picks a
 * ViewModel by class and reads only the fields that ViewModel needs. Any field left unset throws
 * UninitializedPropertyAccessException when a branch reads it, so the chosen constructor must
 * supply what the requested class uses.
 */
package app.giftcard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.giftcard.AmountValidator
import app.giftcard.GiftCardRemoteDataSource
import app.giftcard.GiftCardRemoteSource

class ViewModelFactory : ViewModelProvider.Factory {
    private lateinit var giftCardUseCase: AmountValidator
    private lateinit var giftCardRemoteUseCase: GiftCardRemoteSource
    private lateinit var paymentGatewayUseCase: GiftCardRemoteDataSource

    /**
     * Sets at most one field. An argument that is neither type, including null, leaves every field
     * unset.
     */
    constructor(activationUseCase: Any?) {
        when {
            activationUseCase is GiftCardRemoteSource ->
                this.giftCardRemoteUseCase = activationUseCase
            activationUseCase is AmountValidator ->
                this.giftCardUseCase = activationUseCase
        }
    }

    /**
     * Order matters: either AmountValidator then GiftCardRemoteSource, or GiftCardRemoteSource
     * then GiftCardRemoteDataSource. Any other pairing sets nothing.
     */
    constructor(useCase: Any?, remoteUseCase: Any?) {
        when {
            useCase is AmountValidator && remoteUseCase is GiftCardRemoteSource -> {
                this.giftCardUseCase = useCase
                this.giftCardRemoteUseCase = remoteUseCase
            }

            useCase is GiftCardRemoteSource && remoteUseCase is GiftCardRemoteDataSource -> {
                this.giftCardRemoteUseCase = useCase
                this.paymentGatewayUseCase = remoteUseCase
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(ActivationViewModel::class.java) -> {
                ActivationViewModel(giftCardRemoteUseCase, giftCardUseCase) as T
            }

            modelClass.isAssignableFrom(GiftCardListViewModel::class.java) -> {
                GiftCardListViewModel(giftCardUseCase, giftCardRemoteUseCase) as T
            }

            modelClass.isAssignableFrom(GiftCardViewModel::class.java) -> {
                GiftCardViewModel(giftCardUseCase, giftCardRemoteUseCase) as T
            }

            modelClass.isAssignableFrom(BalanceViewModel::class.java) -> {
                BalanceViewModel(giftCardUseCase, giftCardRemoteUseCase) as T
            }

            // This branch and the two points branches after it need the second two-argument form,
            // since they read paymentGatewayUseCase.
            modelClass.isAssignableFrom(BillPaymentViewModel::class.java) -> {
                BillPaymentViewModel(
                    giftCardRemoteUseCase,
                    paymentGatewayUseCase
                ) as T
            }

            modelClass.isAssignableFrom(PointsTransactionViewModel::class.java) -> {
                PointsTransactionViewModel(
                    giftCardRemoteUseCase,
                    paymentGatewayUseCase
                ) as T
            }

            modelClass.isAssignableFrom(PointsCheckoutViewModel::class.java) -> {
                PointsCheckoutViewModel(
                    giftCardRemoteUseCase,
                    paymentGatewayUseCase
                ) as T
            }

            modelClass.isAssignableFrom(ReloadGiftCardViewModel::class.java) -> {
                ReloadGiftCardViewModel(giftCardUseCase, giftCardRemoteUseCase) as T
            }

            // Needs only giftCardRemoteUseCase, so the one-argument constructor given a
            // GiftCardRemoteSource is enough here.
            modelClass.isAssignableFrom(AddGiftCardViewModel::class.java) -> {
                AddGiftCardViewModel(giftCardRemoteUseCase) as T
            }

            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
