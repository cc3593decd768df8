package ordertrackingdata;

import com.google.gson.JsonObject;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order_confirmation.data.datasource.remote.OrderTrackingRemoteApi;
import com.tt.reciproci.order_confirmation.data.repository.OrderTrackingRepo;

import app.util.AppUtils2;
import app.util.PrefsManager;

import io.reactivex.Single;

import retrofit2.Response;

/**
 * Network side of the order-help screen: the order FAQ of a region.
 */
public class OrderTrackingRemoteDataImpl implements OrderTrackingRepo.OrderTrackingRemoteData {

    private final OrderTrackingRemoteApi remoteApi;

    public OrderTrackingRemoteDataImpl(OrderTrackingRemoteApi remoteApi) {
        this.remoteApi = remoteApi;
    }

    /**
     * The use case passes the FAQ version it holds (sent as modifiedTime) and the region code.
     * The credentials are the stored TOKEN_TYPE, a space, then AUTH_TOKEN.
     */
    @Override
    public Single<Response<JsonObject>> trackOrder(String modifiedTime, String region) {
        PrefsManager prefs = PrefsManager.getInstance(ReciprociApp.getAppContext());
        return remoteApi.getFaqTransaction(AppUtils2.getLanguageCode(),
                prefs.getString("TOKEN_TYPE") + " " + prefs.getString("AUTH_TOKEN"),
                modifiedTime, region);
    }
}
