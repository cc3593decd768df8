/*
 * Drives a gift card activation screen. validateFields checks the entered amount against the
 * card's limits, and a valid amount with a live connection raises ON_CLICK_PAY on the event
 * stream. activate checks connectivity before it sends the activation request. Click handlers push
 * StatusData values onto one event stream, while service results, validation failures and error
 * messages all go to serviceResult as Result2 values that observers tell apart by status. Remote
 * activation runs on a background scheduler and is observed on the main thread, and its
 * disposable, like those from validation, goes into one bag that onCleared disposes.
 */
package app.giftcard.viewmodel

import com.lanvilor.clubapparel.R

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rp.giftcard.core.application.GiftCardApp
import com.rp.giftcard.data.model.request.ActivationRequest
import com.rp.giftcard.data.model.response.ActivationResponse
import disposables.DisposableBag
import io.reactivex.disposables.Disposable
import rx.android.MainThreadSchedulers
import app.giftcard.model.Response2
import app.giftcard.model.Result2
import app.giftcard.model.StatusData
import app.giftcard.model.UiStatus
import observers.ObserverCallback
import schedulers.SchedulerProvider
import app.giftcard.AmountValidator
import app.giftcard.GiftCardRemoteSource

class ActivationViewModel(private val giftCardRemoteUseCase: GiftCardRemoteSource,
                          private val giftCardUseCase: AmountValidator) : ViewModel() {
    /**
     * Set only by activate and replaced on each call; it is not added to compositeDisposable.
     */
    private var subscription: Disposable? = null
    private var request: ActivationRequest? = null
    private val eventLiveData = MutableLiveData<StatusData>()
    private val progressLiveData = MutableLiveData<Int>()
    private val compositeDisposable = DisposableBag()
    /**
     * The one outgoing result stream: activation success, validation failures, connectivity
     * messages and the default error all arrive here, tagged by status.
     */
    private val serviceResult = MutableLiveData<Result2>()

    private val titleLiveData = MutableLiveData<String>()
    private val buttonEnabledLiveData = MutableLiveData(false)
    /**
     * Starts at "0" and is passed as the sixth argument to validateAmount; no public accessor
     * exposes it.
     */
    private val amountLiveData = MutableLiveData("0")

    val title: MutableLiveData<String> get() = titleLiveData
    private val cardNumberLiveData = MutableLiveData<String>()
    private val messageLiveData = MutableLiveData<String>()
    val message: MutableLiveData<String> get() = messageLiveData
    val pin: MutableLiveData<String> get() = pinLiveData
    private val moneyLiveData = MutableLiveData("0")
    private val feeLiveData = MutableLiveData("0")
    private val pinLiveData = MutableLiveData<String>()
    val money: MutableLiveData<String> get() = moneyLiveData
    val fee: MutableLiveData<String> get() = feeLiveData
    val progress: MutableLiveData<Int> get() = progressLiveData
    val cardNumber: MutableLiveData<String> get() = cardNumberLiveData

    val events: LiveData<StatusData> get() = eventLiveData
    val buttonEnabled: MutableLiveData<Boolean> get() = buttonEnabledLiveData
    fun serviceLiveData(): LiveData<Result2> = serviceResult

    // The gift card details screen reads the same state under its own names: the chosen amount is
    // cardNumber, the card's limits are fee (min) and money (max), its currency is title and its
    // fixed-value flag is buttonEnabled, the order validateFields passes them to the validator.
    fun amount(): MutableLiveData<String> = cardNumberLiveData
    fun minAmount(): MutableLiveData<String> = feeLiveData
    fun maxAmount(): MutableLiveData<String> = moneyLiveData
    fun currency(): MutableLiveData<String> = titleLiveData
    fun isFixValue(): MutableLiveData<Boolean> = buttonEnabledLiveData
    fun description(): MutableLiveData<String> = messageLiveData
    fun mobileNumber(): MutableLiveData<String> = pinLiveData
    fun shareVisibility(): MutableLiveData<Int> = progressLiveData
    fun clickEvents(): LiveData<StatusData> = eventLiveData
    fun onClickSelf() = onSelfClick()
    fun onClickShare() = onShareClick()
    fun initiateGiftCard(request: ActivationRequest) = activate(request)
    fun fetchEwalletDetails(request: ActivationRequest) = requestActivation(request)

    fun onShareClick() {
        eventLiveData.setValue(StatusData(UiStatus.ON_CLICK_SHARE, null))
    }

    fun onTncClick() {
        eventLiveData.setValue(StatusData(UiStatus.ON_CLICK_TNC, null))
    }

    fun onMoneyTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        eventLiveData.setValue(StatusData(UiStatus.ON_MONEY_TEXT_CHANGES, s))
    }

    /**
     * Stores the request, then the connectivity result decides between sending it and posting the
     * no-internet message.
     */
    fun activate(request: ActivationRequest) {
        this.request = request
        subscription = giftCardRemoteUseCase.checkInternet()
            .subscribe { isConnected ->
                checkActivationConnectivity(
                    this,
                    request,
                    isConnected
                )
            }
    }

    private fun checkActivationConnectivity(
        viewModel: ActivationViewModel,
        request: ActivationRequest,
        isConnected: Boolean
    ) {
        // The else-if branch is taken exactly when the plain else would be, because a Boolean has
        // only two values.
        if (isConnected) {
            viewModel.requestActivation(request)
        } else if (!isConnected) {
            viewModel.postStatus(
                UiStatus.NO_INTERNET_CONNECTION,
                GiftCardApp.mainAppContext.getString(R.string.internet_check)
            )
        }
    }

    /**
     * The bag is disposed before super.onCleared, so no pending activation or validation callback
     * writes to LiveData after the ViewModel is cleared.
     */
    override fun onCleared() {
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * If the remote source returns null, the safe calls skip everything and nothing is posted.
     * Observing on the main thread is what allows the handlers to use setValue, which LiveData
     * requires to run on the main thread.
     */
    fun requestActivation(request: ActivationRequest) {
        giftCardRemoteUseCase.activate(request)
            ?.subscribeOn(SchedulerProvider.background())
            ?.observeOn(MainThreadSchedulers.mainThread())
            ?.doOnSubscribe { onSubscribe(it) }
            ?.subscribe(
                { onActivationResponse(this, it) },
                { onActivationError(this, it) }
            )
            ?.let { compositeDisposable.add(it) }
    }

    /**
     * An empty hook that doOnSubscribe calls with the new disposable; it does not store it.
     */
    private fun onSubscribe(disposable: Disposable) {}

    private fun onActivationResponse(viewModel: ActivationViewModel, it: Result2?) {
        viewModel.handleServiceStatus(it?.status, it, UiStatus.GIFT_CARD_INITIATE)
    }

    /**
     * Posts two values in a row: first a fail result tagged GIFT_CARD_INITIATE with an empty
     * message, then the localized default error tagged DEFAULT_MSG.
     */
    private fun onActivationError(viewModel: ActivationViewModel, it: Throwable) {
        viewModel.serviceResult.setValue(Result2.fail("", UiStatus.GIFT_CARD_INITIATE))
        viewModel.postDefaultError()
    }

    fun onBackClick() {
        eventLiveData.setValue(StatusData(UiStatus.ON_CLICK_BACK, null))
    }

    /**
     * The argument order is amount, min, max, currency, fixed-value flag, then amountLiveData,
     * which matches the aliases above. A validation error posts the default error instead of a
     * field result.
     */
    fun validateFields() {
        compositeDisposable.add(
            giftCardUseCase.validateAmount(
                cardNumberLiveData.value,
                feeLiveData.value,
                moneyLiveData.value,
                titleLiveData.value,
                buttonEnabledLiveData.value,
                amountLiveData.value
            )
                .subscribeWith(
                    object : ObserverCallback<Response2>() {
                        override fun onSuccess(fieldValidateStatus: Response2) {
                            handleFieldValidation(fieldValidateStatus)
                        }

                        override fun onError(e: Throwable) {
                            postDefaultError()
                        }
                    })
        )
    }

    fun onSelfClick() {
        eventLiveData.setValue(StatusData(UiStatus.ON_CLICK_SELF, null))
    }

    /**
     * onActivationResponse passes GIFT_CARD_INITIATE as screen. SUCCESS posts only when data is an
     * ActivationResponse and otherwise posts nothing. FAIL on that screen is re-tagged
     * ACTIVATE_GIFT_CARD. FAIL_400 sends the whole Result2 as data, and a null or unlisted status
     * falls to FAIL with "".
     */
    private fun handleServiceStatus(status: UiStatus?, it: Result2?, screen: UiStatus) {
        when (status) {
            UiStatus.SUCCESS -> {
                if (screen == UiStatus.GIFT_CARD_INITIATE) {
                    if (it?.data is ActivationResponse)
                        serviceResult.setValue(
                            Result2.success(
                                it.data,
                                screen
                            )
                        )
                }
            }
            UiStatus.HIDE_PROGRESS ->
                if (it as Int == 0) {
                    postStatus(UiStatus.HIDE_PROGRESS, "")
                } else {
                    postStatus(UiStatus.LOADING, "")
                }
            UiStatus.FAILED ->
                postStatus(UiStatus.FAILED, it as String)
            UiStatus.FAIL ->
                if (screen == UiStatus.GIFT_CARD_INITIATE) {
                    serviceResult.setValue(Result2.fail("", UiStatus.ACTIVATE_GIFT_CARD))
                } else {
                    postStatus(UiStatus.FAILED, it as String)
                }
            UiStatus.NO_INTERNET_CONNECTION -> postStatus(UiStatus.NO_INTERNET_CONNECTION, it as String)
            UiStatus.LOADING -> postStatus(UiStatus.LOADING, "")
            UiStatus.FAIL_403 -> postStatus(UiStatus.FAIL_403, "")
            UiStatus.FAIL_400 -> if (it != null) postStatus(UiStatus.FAIL, it)
            else -> postStatus(UiStatus.FAIL, "")
        }
    }

    /**
     * A failed validation copies its status and message into serviceResult with null data. A
     * successful one runs a further connectivity check before any payment event.
     */
    private fun handleFieldValidation(it: Response2) {
        if (it.isSuccess) {
            compositeDisposable.add(
                giftCardRemoteUseCase.checkInternet().subscribe { isConnected ->
                    onActivationConnectivity(this, isConnected)
                })
        } else {
            serviceResult.setValue(Result2(it.status, it.message, null))
        }
    }

    /**
     * When connected, the result goes to the click-event stream as ON_CLICK_PAY rather than to
     * serviceResult.
     */
    private fun onActivationConnectivity(viewModel: ActivationViewModel, isConnected: Boolean) {
        if (isConnected) viewModel.eventLiveData.setValue(StatusData(UiStatus.ON_CLICK_PAY, null))
        else
            viewModel.postStatus(
                UiStatus.NO_INTERNET_CONNECTION,
                GiftCardApp.mainAppContext.getString(R.string.internet_check)
            )
    }

    /**
     * Every status post goes through Result2.failWithData, so observers read both the status and
     * the attached data from the same Result2.
     */
    private fun postStatus(status: UiStatus, data: Any?) {
        serviceResult.setValue(Result2.failWithData(status, data))
    }

    /**
     * Uses the localized default_error string, tagged DEFAULT_MSG, for any unexpected failure.
     */
    private fun postDefaultError() {
        serviceResult.setValue(
            Result2.fail(GiftCardApp.mainAppContext.getString(R.string.default_error), UiStatus.DEFAULT_MSG)
        )
    }
}
