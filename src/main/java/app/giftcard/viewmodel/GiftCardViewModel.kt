/*
 * Checks connectivity through the remote source, then fetches the gift card list and publishes
 * outcomes as a Result2 on serviceLiveData: no internet connection, the list tagged
 * MY_GIFT_CARD_LIST, FAIL on error, or a back-click event. Each Rx subscription goes into one
 * DisposableBag that onCleared disposes, even after networkSubscription has been overwritten.
 */
package app.giftcard.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.giftcard.AmountValidator
import app.giftcard.GiftCardRemoteSource
import app.giftcard.model.Result2
import app.giftcard.model.UiStatus
import disposables.DisposableBag
import io.reactivex.disposables.Disposable
import rx.android.MainThreadSchedulers
import schedulers.SchedulerProvider

class GiftCardViewModel(
    private val useCase: AmountValidator,
    private val remoteUseCase: GiftCardRemoteSource,
) : ViewModel() {

    private val subscriptions = DisposableBag()

    /**
     * Only the latest connectivity subscription is kept; each call replaces this reference, and each
     * one is also added to subscriptions.
     */
    private var networkSubscription: Disposable? = null
    val serviceLiveData = MutableLiveData<Result2?>()
    val progressVisibility = MutableLiveData<Int>()
    val contentVisibility = MutableLiveData(View.GONE)

    fun checkNetworkAndLoad() {
        // A true emission reaches loadGiftCards, which subscribes to checkInternet a second time
        // before it fetches.
        networkSubscription = remoteUseCase.checkInternet()
            .subscribe { hasInternet ->
                handleNetworkState(hasInternet)
            }.also { subscriptions.add(it) }
    }


    private fun handleNetworkState(hasInternet: Boolean) {
        if (hasInternet) {
            loadGiftCards()
        } else {
            serviceLiveData.value = Result2(UiStatus.NO_INTERNET_CONNECTION, "", null)
        }
    }

    fun loadGiftCards() {
        networkSubscription = remoteUseCase.checkInternet()
            .subscribe { hasInternet ->
                if (hasInternet) {
                    // The request runs on the IO scheduler, but results arrive on the main thread,
                    // where the callbacks set LiveData.value.
                    val subscription = remoteUseCase.getGiftCardList()!!
                        .subscribeOn(SchedulerProvider.io())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .doOnSubscribe(this::onSubscribe)
                        .subscribe(this::onCardsLoaded, this::onLoadError)
                    // Held in the bag so that an in-flight request is disposed in onCleared.
                    subscriptions.add(subscription)
                } else {
                    serviceLiveData.value = Result2(UiStatus.NO_INTERNET_CONNECTION, "", null)
                }
            }.also { subscriptions.add(it) }
    }

    private fun onSubscribe(disposable: Disposable) {
    }

    private fun onCardsLoaded(giftCards: Result2?) {
        // The status comes from the result itself, so a null result gives a null status and ends
        // as FAIL.
        postResult(giftCards?.status, giftCards)
    }

    private fun onLoadError(error: Throwable) {
        serviceLiveData.value = Result2(UiStatus.FAIL, "", null)
    }

    private fun postResult(status: UiStatus?, result: Result2?) {
            when (status) {
                // Only SUCCESS passes data on, re-tagged as MY_GIFT_CARD_LIST.
                UiStatus.SUCCESS -> serviceLiveData.value =
                    Result2(UiStatus.MY_GIFT_CARD_LIST, result?.data, null)

                // Every failure status, including the specific 400 and 403 codes, reaches
                // observers as plain FAIL with no data.
                UiStatus.FAIL_400, UiStatus.FAIL_403, UiStatus.FAIL -> serviceLiveData.value =
                    Result2.failWithData(UiStatus.FAIL, "")

                else -> serviceLiveData.value = Result2.failWithData(UiStatus.FAIL, "")
            }
    }

    fun onBackClicked() {
        serviceLiveData.value = Result2(UiStatus.ON_CLICK_BACK, null, null)
    }


    override fun onCleared() {
        if (!subscriptions.isDisposed) {
            subscriptions.dispose()
        }
        super.onCleared()
    }
}
