/*
 * Loads the gift card list, putting a connectivity check in front of each request. checkNetwork
 * and loadGiftCards both subscribe to checkInternet, so calling checkNetwork runs the check twice
 * before getGiftCards is requested; a false result at either step posts NO_INTERNET_CONNECTION.
 * The list request runs on the io scheduler and reports on the main thread through
 * handleListResponse, which maps SUCCESS to ALL_STORE_LIST and the failure codes to FAIL, all on
 * serviceLiveData. Request disposables are released in onCleared.
 */
package app.giftcard.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.giftcard.GiftCardRemoteSource
import app.giftcard.AmountValidator
import app.giftcard.model.Result2
import app.giftcard.model.UiStatus
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import disposables.DisposableBag
import schedulers.SchedulerProvider
import rx.android.MainThreadSchedulers

class GiftCardListViewModel(private val giftCardUseCase: AmountValidator,
                            private val giftCardRemoteUseCase: GiftCardRemoteSource):
    ViewModel() {

    // ======================= COMMON CLASS VARIABLES ========================== //
    private var subscription: Disposable? = null

    private var disposables = DisposableBag()

    private val serviceLiveData = MutableLiveData<Result2>()

    /**
     * Has no initial value, whereas errorVisibility starts as GONE.
     */
    private val progressVisibility = MutableLiveData<Int>()
    private val errorVisibility = MutableLiveData<Int>(View.GONE)

    // =====================LiveDatas EXPOSE SECTION to View============================ //

    fun getServiceLiveData(): MutableLiveData<Result2> {
        return serviceLiveData
    }

    // ======================= API CALLING SECTION ========================== //

    fun checkNetwork() {
        subscription = giftCardRemoteUseCase.checkInternet()
            .subscribe(Consumer(::onNetworkForCheck))
    }

    private fun onNetworkForCheck (isNetworkAvailable: Boolean) {
        // On true this goes on to loadGiftCards, which checks connectivity again before loading.
        if (isNetworkAvailable) {
            loadGiftCards()
        } else {
            serviceLiveData.setValue(Result2(
                UiStatus.NO_INTERNET_CONNECTION,
                "" , null))
        }
    }

    fun loadGiftCards() {
        subscription = giftCardRemoteUseCase.checkInternet()
            .subscribe(Consumer(::onNetworkForLoad))
    }

    private fun onNetworkForLoad(isNetworkAvailable: Boolean) {
        if (isNetworkAvailable) {
            val disposable = giftCardRemoteUseCase.getGiftCards()
            ?.subscribeOn(SchedulerProvider.io())
            ?.observeOn(MainThreadSchedulers.mainThread())
            ?.doOnSubscribe(Consumer(::onRequestStart))
            ?.subscribe(Consumer(::onListSuccess), Consumer(::onListError))
            // getGiftCards must return non-null here, because a null chain makes !! throw
            // NullPointerException.
            disposables.add(disposable!!)
        } else {
            serviceLiveData.setValue(Result2(
                UiStatus.NO_INTERNET_CONNECTION,
                "" , null))
        }
    }

    private fun onRequestStart(disposable: Disposable) {

    }

    private fun onListSuccess(result: Result2?) {
        handleListResponse(result?.status, result)
    }

    /**
     * Any error from the list call posts FAIL with an empty message; the throwable is not passed
     * on.
     */
    private fun onListError(throwable: Throwable) {
        serviceLiveData.setValue(Result2(
            UiStatus.FAIL,
            "",
            null))
    }

    fun getErrorVisibility(): MutableLiveData<Int> {
        return errorVisibility
    }

    fun getProgressVisibility(): MutableLiveData<Int> {
        return progressVisibility
    }

    /**
     * Reuses the failWithData builder with MY_GIFT_CARD, so the event reaches the same observer as
     * list results.
     */
    fun postMyGiftCard() {
        serviceLiveData.setValue(Result2.failWithData(UiStatus.MY_GIFT_CARD, ""))
    }

    // ======================= UI HANDLE SECTION FOR LIST API CALLING RESULT========================== //

    private fun handleListResponse(uiStatus: UiStatus?, result: Result2?) {
        // Statuses not listed, including null and FAILED, reach the empty else branch and post
        // nothing.
        when(uiStatus) {
            UiStatus.SUCCESS -> {
                // Re-tags the payload as ALL_STORE_LIST, so the view can tell the list apart from
                // other serviceLiveData events.
                serviceLiveData.setValue(Result2(
                    UiStatus.ALL_STORE_LIST,
                    result?.data,
                    null))
            }

            UiStatus.FAIL_403, UiStatus.FAIL_400, UiStatus.FAIL -> {
                postStatus(UiStatus.FAIL, "")
            }

            else -> {
            }
        }
    }

    private fun postStatus(status: UiStatus, data: Any) {
        serviceLiveData.setValue(Result2.failWithData(status, data))
    }

    override fun onCleared() {
        // Disposes the bag only if it is not already disposed, ending any list request still
        // running as the ViewModel is cleared.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onCleared()
    }
}
