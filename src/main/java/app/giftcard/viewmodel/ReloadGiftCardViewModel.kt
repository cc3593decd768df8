/*
 * Drives the gift card reload screen through two separate flows. validateFields runs the amount
 * validator against balanceResponse and, on success, checks connectivity and emits ON_CLICK_PAY on
 * eventLiveData; a failed validation posts its status and message to serviceLiveData. startReload
 * checks connectivity on its own and then calls submitReload. The reload result arrives on the
 * main thread and goes through handleReloadResponse to serviceLiveData, with the progress and
 * content visibility flags switched on success. Tracked disposables are released in onCleared.
 */
package app.giftcard.viewmodel

import com.rp.giftcard.R

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.giftcard.AmountValidator
import app.giftcard.GiftCardRemoteSource
import app.giftcard.model.Response2
import app.giftcard.model.Result2
import app.giftcard.model.StatusData
import app.giftcard.model.StatusHolder
import app.giftcard.model.UiStatus
import com.rp.giftcard.core.application.GiftCardApp
import com.rp.giftcard.data.model.request.ReloadRequest
import com.rp.giftcard.data.model.response.GetBalanceResponse
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import disposables.DisposableBag
import schedulers.SchedulerProvider
import rx.android.MainThreadSchedulers
import observers.ObserverCallback

class ReloadGiftCardViewModel (private val giftCardUseCase: AmountValidator,
                               private val remoteUseCase: GiftCardRemoteSource
): ViewModel() {

    private var subscription: Disposable? = null

    private var disposables = DisposableBag()

    private var reloadRequest: ReloadRequest? = null

    /**
     * validateFields reads this, so calling it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var balanceResponse: GetBalanceResponse

    // ====================== LiveDatas ============================ //

    @JvmField
    val resultLiveData = MutableLiveData<StatusHolder>()

    private val serviceLiveData = MutableLiveData<Result2>()
    private val cardNumberLiveData = MutableLiveData<String>()

    private val cardNumber = MutableLiveData<String>()
    private val progressVisibility = MutableLiveData<Int>()
    private val contentVisibility = MutableLiveData<Int>()
    private val amount = MutableLiveData<String>()
    private val currency = MutableLiveData<String>()
    /**
     * Starts false and is passed to validateAmount as its current value.
     */
    private val buttonEnabled = MutableLiveData(false)

    private val eventLiveData = MutableLiveData<StatusData>()

    // =====================LiveDatas EXPOSE SECTION to View============================ //
    fun getServiceLiveData(): MutableLiveData<Result2> {
        return serviceLiveData
    }

    /**
     * On success, the follow-up connectivity check is kept in disposables, unlike startReload,
     * which keeps its check only in subscription.
     */
    private fun onFieldValidated(response: Response2) {
        if (response.isSuccess()) {
            val disposable = remoteUseCase.checkInternet()
                .subscribe(Consumer(::onPayNetworkChecked))
            disposables.add(disposable)
        } else {
            serviceLiveData.setValue(Result2(response.getStatus(), response.getMessage(), null))
        }
    }

    // ======================= NETWORK CHECKING SECTION FOR API CALLING========================== //

    private fun onPayNetworkChecked(isNetworkAvailable: Boolean) {
        if (isNetworkAvailable) {
            // Carries no data; observers of eventLiveData decide what the pay action does.
            eventLiveData.setValue(StatusData(UiStatus.ON_CLICK_PAY, null))
        } else {
            serviceLiveData.setValue(Result2(
                UiStatus.NO_INTERNET,
                GiftCardApp.mainAppContext.getString(R.string.internet_check),
                null)
            )
        }
    }

    // ======================= UI BINDING SECTION FOR API CALLING RESULT========================== //

    private fun handleProgress(isVisible: Boolean) {
        // Keeps progress and content mutually exclusive: one is VISIBLE while the other is GONE.
        if (isVisible) {
            progressVisibility.setValue(View.VISIBLE)
            contentVisibility.setValue(View.GONE)
        } else {
            progressVisibility.setValue(View.GONE)
            contentVisibility.setValue(View.VISIBLE)
        }
    }

    // ======================= API CALLING SECTION ========================== //

    private fun onReloadNetworkChecked(request: ReloadRequest, isNetworkAvailable: Boolean) {
        if (isNetworkAvailable) {
            submitReload(request)
        } else {
            // Posts NO_INTERNET_CONNECTION through failWithData, while the pay path posts
            // NO_INTERNET through the Result2 constructor.
            postStatus(UiStatus.NO_INTERNET_CONNECTION, GiftCardApp.mainAppContext.getString(
                R.string.internet_check))
        }
    }

    private fun onReloadResult(result: Result2) {
        handleReloadResponse(result)
    }

    /**
     * Posts a fail tagged GIFT_CARD_INITIATE with an empty message, then the default error, so
     * observers get two values in order.
     */
    private fun onReloadError(throwable: Throwable) {
        serviceLiveData.setValue(Result2.fail("", UiStatus.GIFT_CARD_INITIATE))
        postDefaultError()
    }

    // ======================= UI HANDLE SECTION FOR API CALLING RESULT========================== //

    private fun handleReloadResponse(result: Result2?) {
        // Example: a FAIL_400 result is forwarded unchanged, and a null result has a null status,
        // so the default error is posted. Only SUCCESS hides the progress indicator here.
        when(result?.status) {
            UiStatus.SUCCESS -> {
                handleProgress(false)
                result?.let {
                    serviceLiveData.setValue(it)
                }
            }

            UiStatus.FAIL, UiStatus.FAIL_400, UiStatus.FAIL_403 -> {
                serviceLiveData.setValue(result)
            }

            else -> {
                postDefaultError()
            }
        }
    }

    private fun postStatus(status: UiStatus, data: Any) {
        serviceLiveData.setValue(Result2.failWithData(status, data))
    }

    private fun postDefaultError() {
        // The second argument is null here, whereas AddGiftCardViewModel passes DEFAULT_MSG.
        serviceLiveData.setValue(Result2.fail(
            GiftCardApp.mainAppContext.getString(R.string.default_error_message),
            null)
        )
    }

    // ======================= EVENT SECTION TO SUBMIT RELOAD CALL========================== //

    fun startReload(request: ReloadRequest) {
        reloadRequest = request

        subscription = remoteUseCase.checkInternet()
            .subscribe { isNetworkAvailable -> onReloadNetworkChecked(request, isNetworkAvailable) }
    }

    // ============================ API CALL ============================ //

    fun submitReload(request: ReloadRequest) {
        // A null observable from reloadCard skips subscription, and no result is posted.
        val disposable = remoteUseCase.reloadCard(request)
        ?.subscribeOn(SchedulerProvider.io())
        ?.observeOn(MainThreadSchedulers.mainThread())
        ?.doOnSubscribe(Consumer(this::onRequestStart))
        ?.subscribe(Consumer(this::onReloadResult), Consumer(this::onReloadError))

        disposable?.let { disposables.add(it) }
    }

    private fun onRequestStart(disposable: Disposable) {

    }

    /**
     * Disposes validation, connectivity and reload subscriptions held in the bag, unless it is
     * already disposed.
     */
    override fun onCleared() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }

        super.onCleared()
    }

    // =====================LiveDatas EXPOSE SECTION to View============================ //

    fun getCurrency(): MutableLiveData<String> {
        return currency
    }

    fun getContentVisibility(): MutableLiveData<Int> {
        return contentVisibility
    }

    fun getCardNumber(): MutableLiveData<String> {
        return cardNumber
    }

    fun getButtonEnabled(): MutableLiveData<Boolean> {
        return buttonEnabled
    }

    fun getEventLiveData(): LiveData<StatusData> {
        return eventLiveData
    }

    // ==================== LISTENERS & UI EVENTS FOR App ============================ //

    fun onAmountTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
        // Only the current text is sent as the event payload.
        eventLiveData.setValue(StatusData(UiStatus.ON_MONEY_TEXT_CHANGES, sequence))
    }

    fun validateFields() {
        // Passes the current LiveData values, which are null until the view sets them, because
        // cardNumber and currency have no initial value.
        val validation = giftCardUseCase.validateAmount(cardNumber.value, balanceResponse.activationMinAmt.toString(),
            balanceResponse.activationMaxAmt.toString(),
            currency.value, buttonEnabled.value, balanceResponse.faceValue.toString())

        // Each validation emission goes to onFieldValidated; an error posts DEFAULT_MSG to
        // resultLiveData rather than serviceLiveData.
        disposables.add(validation.subscribeWith(object : ObserverCallback<Response2>() {
            override fun onNext(fieldValidateStatus: Response2) {
                onFieldValidated(fieldValidateStatus)
            }

            override fun onError(error: Throwable) {
                resultLiveData.setValue(StatusHolder(UiStatus.DEFAULT_MSG, ""))
            }
        })
        )
    }

}
