/*
 * Drives a past-orders screen: it checks connectivity, fetches pages of orders through the
 * repository, enriches and sorts them, and submits ratings. Results reach the view through two
 * LiveData channels: list, loading and error events go to orderState as ApiResult values, while
 * rating outcomes go to ratingState. Repository calls run on a background scheduler and deliver on
 * the main thread, and their disposables collect in a lazily created bag. The searchQuery field
 * carries the current query from fetchOrders to requestOrders, so it must be set before each
 * request.
 */
package app.pastorder;

import com.lanvilor.clubapparel.R;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.network.AuthRefreshCallback;
import com.tt.reciproci.order.past_order.data.model.PastOrderModel;
import com.tt.reciproci.order.past_order.data.model.SaveRatingRequest;
import com.tt.reciproci.order.past_order.data.model.TransactionModel;

import app.di.ApiResult;
import disposables.DisposableBag;
import rx.android.MainThreadSchedulers;
import app.order.handlers.OrderResponseHandler;
import app.order.handlers.PastOrderHelper;
import app.order.handlers.StoreSaver;
import schedulers.SchedulerProvider;
import app.util.AppEvent;
import app.util.AppUtils2;
import app.util.AuthRefreshManager;
import app.util.PrefsManager;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class PastOrderViewModel extends ViewModel {

    OrderResponseHandler repository;
    StoreSaver sessionManager;
    PastOrderHelper orderListener;
    /**
     * orderState carries list, loading and error events. ratingState carries rating results,
     * although rating progress is still posted to orderState.
     */
    public MutableLiveData<ApiResult> orderState = new MutableLiveData<>();
    public MutableLiveData<ApiResult> ratingState = new MutableLiveData<>();
    String searchQuery = "";

    public MutableLiveData<Integer> noDataVisibility = new MutableLiveData<>();

    public MutableLiveData<Integer> errorVisibility = new MutableLiveData<>();

    public MutableLiveData<Integer> shimmerVisibility = new MutableLiveData<>();

    public MutableLiveData<Integer> progressVisibility = new MutableLiveData<>();

    public MutableLiveData<Integer> contentVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> retryVisibility = new MutableLiveData<>();
    public MutableLiveData<String> messageState = new MutableLiveData<>();
    public MutableLiveData<Integer> messageVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> actionVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> footerVisibility = new MutableLiveData<>();
    public MutableLiveData<Boolean> swipeRefreshing = new MutableLiveData<>();
    /**
     * Holds only the latest connectivity subscription. Fetching and rating both overwrite it, so
     * cancelSubscription disposes whichever started last.
     */
    Disposable subscription;
    public MutableLiveData<Boolean> internetAvailable = new MutableLiveData<>();

    public MutableLiveData<Boolean> pageLoading;
    DisposableBag disposables;
    /**
     * Record the transaction id and rating from the most recent saveRating call.
     */
    long txnId;
    Integer ratingValue;

    public PastOrderViewModel(OrderResponseHandler repository, StoreSaver sessionManager, PastOrderHelper pastOrderListener) {
        this.pageLoading = new MutableLiveData<>();
        this.repository = repository;
        this.sessionManager = sessionManager;
        this.orderListener = pastOrderListener;

        // Only pageLoading, swipeRefreshing and internetAvailable get starting values here; the
        // other LiveData fields stay null until something sets them.
        this.pageLoading.setValue(true);
        swipeRefreshing.setValue(false);
        internetAvailable.setValue(false);


    }

    /**
     * Posts to ratingState, unlike dispatchState and postStateWithData, which both post to
     * orderState.
     */
    private void postState(AppEvent state, String message) {

        ratingState.setValue(ApiResult.withStatus(state, message));
    }

    /**
     * Reports a generic failure as a FAILED event on orderState.
     */
    private void postGenericError() {
        dispatchState(AppEvent.FAILED, ReciprociApp.getAppContext().getString(R.string.genericError));
    }

    /**
     * Creates the bag on first use so order and rating requests share it.
     */
    private DisposableBag getCompositeDisposable() {
        if (disposables == null) {
            disposables = new DisposableBag();
        }
        return disposables;
    }



    /**
     * The connectivity check subscribes without changing schedulers, so the callback runs on
     * whatever thread isAvailInternet emits on.
     */
    private void fetchOrdersWithConnectivityCheck(int page, PastOrderModel request, String query) {
        subscription = repository.isAvailInternet().subscribe(isOnline ->
                onConnectivityForOrders(page, request, query, isOnline)
        );
    }

    /**
     * Declared to throw Exception so it fits RxJava's Consumer, whose accept may throw. Online, a
     * shimmer event is dispatched before fetching. Offline, NO_INTERNET_CONNECTION is posted with
     * a localized message and no request is made.
     */
    private void onConnectivityForOrders(int page, PastOrderModel request, String query, Boolean isOnline)
            throws Exception {
        if (isOnline) {
            dispatchState(AppEvent.SHIMMER_ENABLE, "");
            fetchOrders(page, request, query);
        } else {
            dispatchState(AppEvent.NO_INTERNET_CONNECTION,
                    ReciprociApp.getAppContext().getString(R.string.noInternetConnection));
        }
    }

    /**
     * Posts LOADING, fixes the page size at 10 and sends the request; the request object itself
     * carries the page to fetch.
     */
    private void loadFirstPage(int page, PastOrderModel request) {
        postStateWithData(AppEvent.LOADING, "");
        request.setPageSize(10);
        requestOrders(request);
    }

    /**
     * The rating is saved only when online. When offline, the failure goes to ratingState rather
     * than orderState.
     */
    private void onConnectivityForRating(long txnId, Integer rating, Boolean isOnline)
            throws Exception {
        if (isOnline) {
            saveRating(txnId, rating);
        } else {
            postState(AppEvent.NO_INTERNET_CONNECTION,
                    ReciprociApp.getAppContext().getString(R.string.noInternetConnection));
        }
    }

    private void onRatingSaved(ApiResult response) throws Exception {
        handleRatingResponse(response);
    }

    /**
     * An error in the save stream clears progress on orderState and reports a generic FAIL on
     * ratingState.
     */
    private void onRatingError(Throwable t) throws Exception {
        postStateWithData(AppEvent.HIDE_PROGRESS, "");
        postState(AppEvent.FAIL, ReciprociApp.getInstance().getString(R.string.genericError));
    }

    /**
     * Page 0 or a null request starts a new search: the listener builds a fresh request, and a
     * non-empty query first posts LOADING. Otherwise the given request is loaded as the next page.
     * query must be non-null because isEmpty is called on it. For example, searchOrdersByQuery
     * passes page -1 with a null request, which counts as a new search.
     */
    private void fetchOrders(int page, PastOrderModel request, String query) {
        // Stored before any request, because requestOrders reads this field rather than a
        // parameter.
        searchQuery = query;
        boolean isNewSearch = page == 0 || request == null;
        if (isNewSearch) {
            if (!query.isEmpty()) dispatchState(AppEvent.LOADING, "");
            requestOrders(orderListener.createPastOrderRequest());
        } else {
            loadPage(request);
        }
    }

    private void refreshAuth(PastOrderModel requestForRetry) {
        new AuthRefreshManager(ReciprociApp.getAppContext(), disposables, new AuthRefreshCallback() {
        });
    }

    /**
     * On SUCCESS only a TransactionModel payload is handled. Any other payload posts nothing,
     * leaving the screen in its current state.
     */
    private void handleOrdersResponse(ApiResult response, PastOrderModel requestForRetry) {
        switch (response.status) {
            case SUCCESS:
                Object payload = response.data;
                if (payload instanceof TransactionModel) {
                    TransactionModel transactionResponse = (TransactionModel) payload;
                    String userPhone = PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code");

                    if (transactionResponse != null) {
                        List<PastOrderModel> transactions = transactionResponse.getTransactions();
                        if (transactions != null && !transactions.isEmpty()) {
                            // Each order is stamped with the response's timestamp, paging data and
                            // total count, plus the stored phone number and current language code,
                            // before the listener sorts the list.
                            for (PastOrderModel txn : transactionResponse.getTransactions()) {
                                txn.setLastModifiedTime(String.valueOf(transactionResponse.getTimeStamp()));
                                txn.setPage(transactionResponse.getPage());
                                txn.setPageSize(transactionResponse.getPageSize());
                                txn.setUserId(userPhone);
                                txn.setLocale(AppUtils2.getLanguageCode());
                                txn.setTotalCount(transactionResponse.getTotalCount());
                            }
                            orderListener.sortPastOrders(transactionResponse.getTransactions());
                            // Progress is hidden before the list is posted, so the loading state
                            // ends before the rows arrive.
                            dispatchState(AppEvent.HIDE_PROGRESS, 0);
                            dispatchState(AppEvent.PAST_ORDER_LIST, transactionResponse.getTransactions());

                        } else {
                            // An empty result on page 0 posts the no-orders message. On a later
                            // page it only hides progress, which ends paging quietly.
                            if (requestForRetry.getPage() == 0) {
                                dispatchState(AppEvent.HIDE_PROGRESS, 0);
                                dispatchState(AppEvent.FAILED, ReciprociApp.getAppContext().getString(R.string.noOrdersFound));
                            } else {
                                dispatchState(AppEvent.HIDE_PROGRESS, 0);
                            }
                        }
                    }
                }
                break;
            case AUTH_FAIL:
                // AUTH_FAIL is handed to refreshAuth instead of being reported as an error.
                refreshAuth(requestForRetry);
                break;
            case FAIL:
                dispatchState(AppEvent.HIDE_PROGRESS, 0);
                // FAIL carries the server message as its data, which is cast to String.
                dispatchState(AppEvent.FAILED, (String) response.data);
                break;
            default:
                dispatchState(AppEvent.HIDE_PROGRESS, 0);
                postGenericError();
                break;
        }
    }

    private void handleRatingResponse(ApiResult response) {

        switch (response.status) {
            case SUCCESS:
                // Success clears progress on orderState and forwards the raw response to
                // ratingState.
                postStateWithData(AppEvent.HIDE_PROGRESS, "");
                ratingState.setValue(response);
                break;
            case AUTH_FAIL:
                // reported below like a failure; resending with the same session would fail again
            case FAIL:
                postState(AppEvent.HIDE_PROGRESS, "");
                // The response status is reposted as it is, so observers see FAIL or AUTH_FAIL
                // together with the message data.
                postState(response.status, (String) response.data);
                break;
            default:
                postState(AppEvent.HIDE_PROGRESS, "");
                postState(AppEvent.FAIL, ReciprociApp.getInstance().getString(R.string.genericError));
                break;
        }
    }

    /**
     * Subscribes on the background scheduler and observes on the main thread, so
     * handleOrdersResponse may call setValue. Any stream error becomes the generic FAILED event.
     */
    private void requestOrders(PastOrderModel request) {
        getCompositeDisposable().add(repository.getPastOrders(request, searchQuery)
                .subscribeOn(SchedulerProvider.background())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(
                        response -> {
                            handleOrdersResponse(response, request);
                        }, throwable -> {
                            postGenericError();
                        }));

    }

    /**
     * Uses setValue, so callers must be on the main thread.
     */
    private void postStateWithData(AppEvent appEvent, Object data) {
        orderState.setValue(ApiResult.withStatus(appEvent, data));
    }


    public void setProgressVisibility(int progressVisibility) {
        this.progressVisibility.setValue(progressVisibility);


    }


    public void showMessageIfPresent(String message) {
        if (message != null) {
            showMessage(message);
        }
    }

    /**
     * The message view is set GONE for every message while the text is still stored. message must
     * be non-null, which showMessageIfPresent ensures.
     */
    public void showMessage(String message) {
        if (message.equals(ReciprociApp.getAppContext().getString(R.string.noOrdersFound))) {
            messageVisibility.setValue(View.GONE);
        } else {
            messageVisibility.setValue(View.GONE);
        }
        messageState.setValue(message);

    }

    public void showMessageOnly(String message) {
        if (message != null) {
            messageState.setValue(message);
            messageVisibility.setValue(View.GONE);

        }

    }


    public void setShimmerVisibility(int visibility) {
        shimmerVisibility.setValue(visibility);


    }


    public void setContentVisibility(int visibility) {
        contentVisibility.setValue(visibility);
    }


    public void setErrorVisibility(int visibility) {
        errorVisibility.setValue(visibility);
    }


    public void setNoDataVisibility(int visibility) {
        noDataVisibility.setValue(visibility);
    }


    /**
     * Maps events onto orderState. HIDE_PROGRESS expects an Integer: 0 means hide, and anything
     * else, such as 1, posts LOADING. PAST_ORDER_LIST expects a List and turns a null or empty one
     * into FAILED with the no-orders text. Events with no case here, such as SHIMMER_ENABLE, post
     * nothing.
     */
    public void dispatchState(AppEvent state, Object message) {
        switch (state) {
            case PAST_ORDER_LIST:
                List<PastOrderModel> orders = (List<PastOrderModel>) message;
                if (orders != null && !orders.isEmpty()) {
                    postStateWithData(AppEvent.PAST_ORDER_LIST, orders);
                } else {
                    postStateWithData(AppEvent.FAILED, ReciprociApp.getAppContext().getString(R.string.noOrdersFound));
                }
                break;

            case HIDE_PROGRESS:
                if ((int) message == 0) {
                    postStateWithData(AppEvent.HIDE_PROGRESS, "");
                } else {
                    postStateWithData(AppEvent.LOADING, "");
                }
                break;
            case FAILED:

                postStateWithData(AppEvent.FAILED, (String) message);
                break;

            case NO_INTERNET_CONNECTION:
                postStateWithData(AppEvent.NO_INTERNET_CONNECTION, (String) message);
                break;

            case SNACK_BAR:
                postStateWithData(AppEvent.SNACK_BAR, (String) message);
                break;
            case LOADING:
                postStateWithData(AppEvent.LOADING, "");
                break;

        }
    }

    public void searchOrders(String query) {
        searchOrdersByQuery(query);
    }

    /**
     * Checks connectivity first; the new subscription replaces whatever subscription held before.
     */
    public void submitRating(long txnId, Integer rating) {
        subscription = repository.isAvailInternet().subscribe(isOnline ->
                onConnectivityForRating(txnId, rating, isOnline)
        );
    }
    public void cancelSubscription() {
        if (subscription != null) {
            subscription.dispose();
        }
    }

    public void searchOrdersByQuery(String query) {
        // Page -1 with no request forces a new search built on the listener's fresh request.
        fetchOrdersWithConnectivityCheck(-1, null, query);
    }


    /**
     * Continues paging with a request built by the caller, which must be non-null and carry the
     * page to fetch.
     */
    public void loadPage(PastOrderModel pastOrderRequest) {
        loadFirstPage(pastOrderRequest.getPage(), pastOrderRequest);
    }

    public LiveData<ApiResult> getOrderState() {
        return orderState;
    }


    /**
     * Can also be called directly, which skips the connectivity check. LOADING goes to orderState,
     * while the outcome goes to ratingState through onRatingSaved or onRatingError.
     */
    public void saveRating(long txnId, Integer rateMe) {
        this.txnId = txnId;
        this.ratingValue = rateMe;
        SaveRatingRequest request = new SaveRatingRequest();
        request.setTxnOid(txnId);
        request.setRating(rateMe);
        postStateWithData(AppEvent.LOADING, "");

        getCompositeDisposable().add(repository.saveRating(request)
                .subscribeOn(SchedulerProvider.background())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(
                        this::onRatingSaved,
                        this::onRatingError
                ));

    }


}
