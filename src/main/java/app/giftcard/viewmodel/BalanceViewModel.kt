/*
 * Fetches a gift card's balance and its transaction history. Each request runs only after a
 * connectivity check, and an offline result posts NO_INTERNET_CONNECTION with an empty message.
 * Both remote calls run on a background scheduler and are observed on the main thread. Their
 * results pass through handleResult, which maps the service status and tag onto a single status
 * value in serviceResult. getBalance checks connectivity twice in turn, first through
 * checkBalanceConnectivity and then through fetchBalance, so a connection lost between the two
 * checks still posts the offline status.
 */
package app.giftcard.viewmodel

import com.lanvilor.clubapparel.R

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rp.giftcard.core.application.GiftCardApp
import com.rp.giftcard.data.model.request.GetBalanceRequest
import com.rp.giftcard.data.model.request.TransactionHistoryRequest
import disposables.DisposableBag
import io.reactivex.disposables.Disposable
import rx.android.MainThreadSchedulers
import app.giftcard.model.Result2
import app.giftcard.model.StatusData
import app.giftcard.model.UiStatus
import schedulers.SchedulerProvider
import app.giftcard.AmountValidator
import app.giftcard.GiftCardRemoteSource

/**
 * Balance and history results share one Result2 stream, and observers tell them apart by
 * status.
 */
class BalanceViewModel(
    private val giftCardUseCase: AmountValidator,
    private val giftCardRemoteUseCase: GiftCardRemoteSource
) : ViewModel() {
    /**
     * Each connectivity check overwrites this field, so it holds only the latest one.
     */
    private var subscription: Disposable? = null
    private val compositeDisposable = DisposableBag()
    private val serviceResult = MutableLiveData<Result2>()
    private val eventLiveData = MutableLiveData<StatusData>()
    /**
     * Both start at 8. requestTransactionHistory does not read them and sends its own fixed page 0
     * with 10 records.
     */
    private val pageSizeLiveData = MutableLiveData(8)
    private val maxRecordsLiveData = MutableLiveData(8)

    fun serviceLiveData(): LiveData<Result2> = serviceResult
    val pageSize: MutableLiveData<Int> get() = pageSizeLiveData
    val maxRecords: MutableLiveData<Int> get() = maxRecordsLiveData

    fun getBalance(gencode: String?, cardNumber: String?) {
        subscription = giftCardRemoteUseCase.checkInternet()
            .subscribe { isConnected ->
                checkBalanceConnectivity(
                    this,
                    gencode,
                    cardNumber,
                    isConnected
                )
            }
    }

    private fun checkBalanceConnectivity(
        viewModel: BalanceViewModel,
        gencode: String?,
        cardNumber: String?,
        isConnected: Boolean
    ) {
        if (isConnected) {
            viewModel.fetchBalance(gencode, cardNumber)
        } else if (!isConnected) {
            viewModel.serviceResult.setValue(Result2(UiStatus.NO_INTERNET_CONNECTION, "", null))
        }
    }

    /**
     * A second connectivity check runs here even though checkBalanceConnectivity has already
     * confirmed a connection.
     */
    private fun fetchBalance(gencode: String?, cardNumber: String?) {
        subscription = giftCardRemoteUseCase.checkInternet()
            .subscribe { isConnected ->
                requestBalance(
                    gencode,
                    cardNumber,
                    this,
                    isConnected
                )
            }
    }

    private fun requestBalance(
        gencode: String?,
        cardNumber: String?,
        viewModel: BalanceViewModel,
        connected: Boolean
    ) {
        // If getBalance returns null, the trailing !! throws NullPointerException inside the
        // connectivity callback instead of skipping the call.
        if (connected) {
            val request = GetBalanceRequest().apply {
                this.gencode = gencode
                this.cardNumber = cardNumber
            }
            compositeDisposable.add(
                giftCardRemoteUseCase.getBalance(request)
                    ?.subscribeOn(SchedulerProvider.background())
                    ?.observeOn(MainThreadSchedulers.mainThread())
                    ?.doOnSubscribe { onBalanceSubscribe(it) }
                    ?.subscribe(
                        { onBalanceResponse(viewModel, it) },
                        { onBalanceError(viewModel, it) }
                    )!!
            )
        } else if (!connected) {
            viewModel.serviceResult.setValue(Result2(UiStatus.NO_INTERNET_CONNECTION, "", null))
        }
    }

    private fun onBalanceSubscribe(disposable: Disposable) {
    }

    /**
     * A null response is dropped without posting anything.
     */
    private fun onBalanceResponse(viewModel: BalanceViewModel, it: Result2?) {
        it?.let {
            viewModel.handleResult(it)
        }
    }

    /**
     * Any thrown error becomes FAIL with the localized default error text as data.
     */
    private fun onBalanceError(viewModel: BalanceViewModel, it: Throwable) {
        viewModel.serviceResult.setValue(
            Result2(UiStatus.FAIL, GiftCardApp.mainAppContext.getString(R.string.default_error), null)
        )
    }

    fun getTransactionHistory(gencode: String?) {
        subscription = giftCardRemoteUseCase.checkInternet()
            .subscribe { isConnected ->
                requestTransactionHistory(
                    gencode,
                    this,
                    isConnected
                )
            }
    }

    private fun requestTransactionHistory(
        gencode: String?,
        viewModel: BalanceViewModel,
        connected: Boolean
    ) {
        if (connected) {
            val request = TransactionHistoryRequest().apply {
                // The card number field of the history request is filled from the gencode
                // argument.
                cardNumber = gencode
                pageNo = 0
                numberOfRecords = 10
            }
            compositeDisposable.add(
                giftCardRemoteUseCase.getTransactionHistory(request)
                    ?.subscribeOn(SchedulerProvider.background())
                    ?.observeOn(MainThreadSchedulers.mainThread())
                    ?.doOnSubscribe { onTransactionsSubscribe(it) }
                    ?.subscribe(
                        { onTransactionsResponse(viewModel, it) },
                        { onTransactionsError(viewModel, it) }
                    )!!
            )
        } else if (!connected) {
            viewModel.serviceResult.setValue(Result2(UiStatus.NO_INTERNET_CONNECTION, "", null))
        }
    }

    private fun onTransactionsSubscribe(disposable: Disposable) {
    }

    private fun onTransactionsResponse(viewModel: BalanceViewModel, it: Result2?) {
        it?.let(viewModel::handleResult)
    }

    private fun onTransactionsError(viewModel: BalanceViewModel, it: Throwable) {
        viewModel.serviceResult.setValue(
            Result2(UiStatus.FAIL, GiftCardApp.mainAppContext.getString(R.string.default_error), null)
        )
    }

    /**
     * On SUCCESS the errorStatus tag becomes the outgoing status. For example, SUCCESS tagged
     * PAST_TRANSACTIONS posts Result2(PAST_TRANSACTIONS, data, null), and SUCCESS with any other
     * tag posts nothing. FAIL and FAIL_400 both post FAIL with the original data, FAIL_403 posts
     * the default message, and all other statuses are ignored.
     */
    private fun handleResult(it: Result2) {
        when (it.status) {
            UiStatus.SUCCESS -> {
                when (it.errorStatus) {
                    UiStatus.GIFT_CARD_BALANCE ->
                        serviceResult.setValue(
                            Result2(UiStatus.GIFT_CARD_BALANCE, it.data, null)
                        )

                    UiStatus.PAST_TRANSACTIONS ->
                        serviceResult.setValue(
                            Result2(UiStatus.PAST_TRANSACTIONS, it.data, null)
                        )

                    else -> {

                    }
                }
            }

            UiStatus.FAIL, UiStatus.FAIL_400 -> serviceResult.setValue(
                Result2(UiStatus.FAIL, it.data, null)
            )

            UiStatus.FAIL_403 -> showDefaultError()

            else -> {

            }
        }
    }

    private fun showDefaultError() {
        serviceResult.setValue(
            Result2.fail(GiftCardApp.mainAppContext.getString(R.string.default_error), UiStatus.DEFAULT_MSG)
        )
    }

    /**
     * Disposes the pending balance and history requests before clearing.
     */
    override fun onCleared() {
        if (!compositeDisposable.isDisposed())
            compositeDisposable.dispose()
        super.onCleared()
    }
}
