/*
 * Backs the add-gift-card screen: it checks the entered card number and pin, checks connectivity,
 * sends a multipart add request and reports each outcome through LiveData. addGiftCard subscribes
 * to checkInternet, and only a true emission lets requestAddGiftCard run the remote call on the io
 * scheduler with results delivered on the main thread. A false emission posts NO_INTERNET instead.
 * Request results pass through handleResponse into serviceLiveData, while validateInputs posts
 * validation events to notifyLiveData and toggles the visibility flags the view binds to.
 */
package app.giftcard.viewmodel

import com.rp.giftcard.R

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.giftcard.GiftCardRemoteSource
import app.giftcard.model.Result2
import app.giftcard.model.StatusData
import app.giftcard.model.UiStatus
import com.rp.giftcard.core.application.GiftCardApp
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import okhttp3.MultipartBody
import rx.android.MainThreadSchedulers
import schedulers.SchedulerProvider
import disposables.DisposableBag

/**
 * remoteUseCase supplies both the connectivity check and the add-card request.
 */
class AddGiftCardViewModel(private val remoteUseCase: GiftCardRemoteSource) : ViewModel() {

    /**
     * Each addGiftCard call replaces this with its new connectivity subscription.
     */
    private var subscription: Disposable? = null

    private val serviceLiveData = MutableLiveData<Result2>()
    private val notifyLiveData = MutableLiveData<StatusData>()

    /**
     * Collects the disposables of add requests started by requestAddGiftCard.
     */
    private var disposables = DisposableBag()

    private val progressVisibility = MutableLiveData<Int>(View.GONE)
    private val errorVisibility = MutableLiveData<Int>(View.GONE)
    private val titleVisibility = MutableLiveData<Int>(View.GONE)
    private val buttonVisibility = MutableLiveData<Int>(View.GONE)

    /**
     * Starts as an empty string, so validateInputs treats the card number as missing until the
     * view writes a value.
     */
    private val cardNumber = MutableLiveData("")
    private val pinCode = MutableLiveData("")

    fun getServiceLiveData(): MutableLiveData<Result2> {
        return serviceLiveData
    }

    fun getNotifyLiveData(): MutableLiveData<StatusData> {
        return notifyLiveData
    }

    // ======================= API CALLING SECTION ========================== //

    private fun requestAddGiftCard(request: MultipartBody.Part,
                                      cardNumber: String, pinCode: String) {
        // Every step uses ?., so a null observable from addGiftCard skips the request, adds
        // nothing to disposables and posts no result.
        val disposable = remoteUseCase.addGiftCard(request, cardNumber, pinCode)
            ?.subscribeOn(SchedulerProvider.io())
            ?.observeOn(MainThreadSchedulers.mainThread())
            ?.doOnSubscribe(Consumer(::onRequestStart))
            ?.subscribe(Consumer(::onAddSuccess), Consumer(::onAddError))
        disposable?.let { disposables.add(it) }
    }

    private fun onRequestStart(disposable: Disposable) {

    }

    /**
     * A null result gives a null status, which handleResponse sends to its else branch, posting
     * FAIL with empty data.
     */
    private fun onAddSuccess(result: Result2?) {
        handleResponse(result?.status, result, UiStatus.ADD_GIFT_CARD)
    }

    /**
     * Posts two values in order: a fail tagged ADD_GIFT_CARD, then the default error message
     * tagged DEFAULT_MSG, so an observer sees both.
     */
    private fun onAddError(throwable: Throwable) {
        serviceLiveData.setValue(Result2.fail("", UiStatus.ADD_GIFT_CARD))
        postDefaultError()
    }

    // ======================= NETWORK CHECKING SECTION FOR API CALLING========================== //

    fun addGiftCard(request: MultipartBody.Part,
                    cardNumber: String, pinCode: String) {
        subscription = remoteUseCase.checkInternet()
            .subscribe { isNetworkAvailable -> onNetworkChecked(request, cardNumber, pinCode, isNetworkAvailable) }
    }

    private fun onNetworkChecked(request: MultipartBody.Part,
                                 cardNumber: String, pinCode: String, isNetworkAvailable: Boolean) {
        // On false, no request is sent; the message comes from the internet_check string resource.
        if (isNetworkAvailable) {
            requestAddGiftCard(request, cardNumber, pinCode)
        } else {
            serviceLiveData.setValue(Result2(
                UiStatus.NO_INTERNET,
                GiftCardApp.mainAppContext.getString(R.string.internet_check),
                null)
            )
        }
    }

    // ======================= UI HANDLE SECTION FOR API CALLING RESULT========================== //

    private fun handleResponse(uiStatus: UiStatus?, result: Result2?, screen: UiStatus) {
        // Example: SUCCESS with null data posts success with "" tagged with screen; FAIL_400 with
        // data posts FAIL carrying that data; a null or unlisted status posts FAIL with "".
        when(uiStatus) {
            UiStatus.SUCCESS -> {
                val data = result?.data ?: ""
                serviceLiveData.setValue(Result2.success(data, screen))
            }

            UiStatus.FAILED, UiStatus.FAIL, UiStatus.FAIL_403, UiStatus.FAIL_400 -> {
                // A failure status whose data is null posts nothing at all.
                result?.data?.let {
                    postStatus(UiStatus.FAIL, it)
                }
            }
            else -> {
                postStatus(UiStatus.FAIL, "")
            }
        }
    }

    private fun postStatus(status: UiStatus, data: Any) {
        serviceLiveData.setValue(Result2.failWithData(status, data))
    }

    private fun postDefaultError() {
        serviceLiveData.setValue(Result2.fail(
            GiftCardApp.mainAppContext.getString(R.string.default_error_message),
            UiStatus.DEFAULT_MSG)
        )
    }

    fun getCardNumber(): MutableLiveData<String> {
        return cardNumber
    }

    // ======================= UI BINDING SECTION========================== //

    fun getProgressVisibility(): MutableLiveData<Int> {
        return progressVisibility
    }

    fun getTitleVisibility(): MutableLiveData<Int> {
        return titleVisibility
    }

    fun getErrorVisibility(): MutableLiveData<Int> {
        return errorVisibility
    }

    fun getButtonVisibility(): MutableLiveData<Int> {
        return buttonVisibility
    }

    // ========================== UI EVENTS ======================== //

    fun onBackClicked() {
        // Back navigation is sent through serviceLiveData, so it reaches the same observer as
        // request results.
        serviceLiveData.setValue(Result2(UiStatus.ON_CLICK_BACK, null, null))
    }

    // ========================== INPUT VALIDATOR ======================== //

    fun validateInputs(pinCode: String?) {
        // The card number comes from the LiveData field, while the pin comes from the argument.
        // When both are empty, both fail events are posted, card number first and then pin.
        // progressVisibility marks a missing card number and errorVisibility marks a missing pin.
        // A branch with only one field missing hides the other field's flag.
        if (!cardNumber.value.isNullOrEmpty() && !pinCode.isNullOrEmpty()) {
            progressVisibility.setValue(View.GONE)
            errorVisibility.setValue(View.GONE)
            // Only the case where both fields are filled posts the success event.
            notifyLiveData.setValue(StatusData(UiStatus.ADD_GIFT_CARD_VALIDATION_SUCCESS, ""))
        } else if ((cardNumber.value.isNullOrEmpty()) && (pinCode.isNullOrEmpty())) {
            progressVisibility.setValue(View.VISIBLE)
            errorVisibility.setValue(View.VISIBLE)
            notifyLiveData.setValue(StatusData(UiStatus.ADD_GIFT_CARD_VALIDATION_ID_FAIL, ""))
            notifyLiveData.setValue(StatusData(UiStatus.ADD_GIFT_CARD_VALIDATION_PIN_FAIL, ""))
        } else if (cardNumber.value.isNullOrEmpty()) {
            progressVisibility.setValue(View.VISIBLE)
            errorVisibility.setValue(View.GONE)
            notifyLiveData.setValue(StatusData(UiStatus.ADD_GIFT_CARD_VALIDATION_ID_FAIL, ""))
        } else if (pinCode.isNullOrEmpty()) {
            errorVisibility.setValue(View.VISIBLE)
            progressVisibility.setValue(View.GONE)
            notifyLiveData.setValue(StatusData(UiStatus.ADD_GIFT_CARD_VALIDATION_PIN_FAIL, ""))
        }
    }

}
