package app.giftcard.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rp.giftcard.data.model.response.GiftCardTransactionHistory
import app.snackbar.AmountFormatter
import java.text.DateFormatSymbols
import app.util2.AppHelper

class TransactionDetailViewModel : ViewModel() {
    val month = MutableLiveData<String>()
    val day = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val transactionId = MutableLiveData<String>()
    val amount = MutableLiveData<String>()
    // The row binding (CardStatusBindingImpl) reads these under other names
    val expiry get() = month
    val date get() = day
    val status get() = transactionId
    val title get() = description

    fun bind(model: GiftCardTransactionHistory) {
        // Transaction time is "yyyy-MM-dd..."; the month part picks the month name
        val monthNumber = model.transactionTime.split("-")[1].toInt()
        if (AppHelper.getLanguage().equals("ar", true)) {
            // The months array is zero-based, hence monthNumber - 1; a month outside 1..12 throws. Names
            // follow the default locale.
            month.setValue(DateFormatSymbols().months[monthNumber - 1])
        } else {
            // Other languages show at most three characters, so March becomes Mar.
            month.setValue(DateFormatSymbols().months[monthNumber - 1].take(3))
        }
        // Takes the first two characters of the day segment, so "15T10:30" gives "15".
        day.setValue(model.transactionTime.split("-")[2].subSequence(0, 2).toString())
        description.setValue(
            AmountFormatter.format(model.transactionAmount) + " " + model.currency + " " + model.transactionType
        )
        transactionId.setValue("Txn ID:" + model.transactionNumber)
        amount.setValue(model.storeName)
    }
}
