/*
 * Checks an entered gift card amount against its limits and emits a Response2 holding a pass flag,
 * a message and a UiStatus.
 */
package app.giftcard

import app.giftcard.model.Response2
import app.giftcard.model.UiStatus
import com.rp.giftcard.core.application.GiftCardApp
import io.reactivex.Single
import com.rp.giftcard.R

class AmountValidator {
    fun validateAmount(givenAmount: String?, minAmount: String?, maxAmount: String?, currency: String?, isValid: Boolean?, coinExchangeRate: String?): Single<Response2> {
        // The check runs each time the Single is subscribed. A parse exception, such as one from a
        // non-numeric amount, reaches the subscriber as an error.
        return Single.create { emitter ->
            val rp = buildValidation(givenAmount, minAmount, maxAmount, currency, isValid)
            emitter.onSuccess(rp)
        }
    }

    private fun buildValidation(givenAmount: String?, minAmount: String?, maxAmount: String?, currency: String?, isRandomAmount: Boolean?): Response2 {
        // A null, empty, zero or negative amount fails before any range check.
        if(givenAmount.isNullOrEmpty() || givenAmount.toDouble() <= 0.0) {
            return Response2(
                    false,
                    GiftCardApp.mainAppContext.getString(R.string.enter_amount),
                    UiStatus.EMPTY_AMOUNT
            )
        } else if(isRandomAmount == false && maxAmount!!.toDouble() != 0.0 && (givenAmount.toDouble() < minAmount!!.toDouble() || givenAmount.toDouble() > maxAmount.toDouble())) {
            // Reached only when isRandomAmount is false and the maximum is nonzero. With min 10
            // and max 500.5, entering 600 fails with the range text, the currency and 500, the
            // maximum truncated to an Int.
            return  Response2(
                    false,
                    GiftCardApp.mainAppContext.resources.getString(R.string.amount_range) + " " + currency + " " + maxAmount.toDouble().toInt(),
                    UiStatus.AMOUNT_VALIDATION
            )
        } else
            return Response2(
                    true,
                    "",
                    UiStatus.SUCCESS
            )
    }

}
