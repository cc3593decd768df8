package transactionremote;

import com.google.gson.JsonObject;
import com.rp.core.model.request.RewardWorthModel;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.past_order.data.datasource.remote.TransactionRemoteApi;
import com.tt.reciproci.order.past_order.data.model.PastOrderModel;
import com.tt.reciproci.order.past_order.data.model.ReorderRequestModel;
import com.tt.reciproci.order.past_order.data.model.SaveRatingRequest;
import com.tt.reciproci.order.past_order.data.repository.TransactionRepo;

import app.util.AppUtils2;
import app.util.PrefsManager;

import io.reactivex.Single;

import retrofit2.Response;

/**
 * Network side of past orders. Each call carries the language and the stored credentials
 * (TOKEN_TYPE, a space, then AUTH_TOKEN), read when the call is made.
 */
public class TransactionRemoteDataImpl implements TransactionRepo.TransactionRemoteData {

    private final TransactionRemoteApi remoteApi;

    public TransactionRemoteDataImpl(TransactionRemoteApi remoteApi) {
        this.remoteApi = remoteApi;
    }

    private static String authorization() {
        PrefsManager prefs = PrefsManager.getInstance(ReciprociApp.getAppContext());
        return prefs.getString("TOKEN_TYPE") + " " + prefs.getString("AUTH_TOKEN");
    }

    /**
     * The store the order was placed at (the handler reads the answer as a store list).
     */
    @Override
    public Single<Response<JsonObject>> fetchOrderDetails(int storeId) {
        return remoteApi.getStoreDetail(AppUtils2.getLanguageCode(), authorization(), storeId);
    }

    /**
     * A page of past orders: page and size come from the request model, the text to search for
     * from the caller.
     */
    @Override
    public Single<Response<JsonObject>> reorderPastOrder(PastOrderModel pastOrderModel, String searchValue) {
        return remoteApi.pastOrder(AppUtils2.getLanguageCode(), authorization(),
                pastOrderModel.getPage(), pastOrderModel.getPageSize(), searchValue);
    }

    /**
     * One order's details (the handler reads the answer as the order).
     */
    @Override
    public Single<Response<JsonObject>> fetchRewardWorth(RewardWorthModel rewardWorthModel) {
        return remoteApi.viewOrderDetail(AppUtils2.getLanguageCode(), authorization(), rewardWorthModel);
    }

    @Override
    public Single<Response<JsonObject>> saveRating(SaveRatingRequest saveRatingRequest) {
        return remoteApi.saveRating(AppUtils2.getLanguageCode(), authorization(), saveRatingRequest);
    }

    @Override
    public Single<Response<JsonObject>> submitReorder(ReorderRequestModel request) {
        return remoteApi.reorder(AppUtils2.getLanguageCode(), authorization(), request);
    }
}
