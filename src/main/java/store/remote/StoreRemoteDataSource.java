package store.remote;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.stores.data.datasource.remote.StoreRemoteApi;
import com.tt.reciproci.order.stores.data.repository.StoreRepo;

import app.util.AppUtils2;
import app.util.PrefsManager;

import io.reactivex.Single;

import retrofit2.Response;

/**
 * Network side of the store data: sends the language and the stored credentials (TOKEN_TYPE, a
 * space, then AUTH_TOKEN) with each call, read when the call is made.
 */
public class StoreRemoteDataSource implements StoreRepo.RemoteStore {

    private final StoreRemoteApi storeRemoteApi;

    public StoreRemoteDataSource(StoreRemoteApi storeRemoteApi) {
        this.storeRemoteApi = storeRemoteApi;
    }

    private static String authorization() {
        PrefsManager prefs = PrefsManager.getInstance(ReciprociApp.getAppContext());
        return prefs.getString("TOKEN_TYPE") + " " + prefs.getString("AUTH_TOKEN");
    }

    @Override
    public Single<Response<JsonObject>> getStoreDetailsRemote(String modifiedTime) {
        return storeRemoteApi.getStoreDetail(AppUtils2.getLanguageCode(), authorization(), modifiedTime);
    }

    /**
     * An empty brand id is left out of the query, so every brand's stores come back.
     */
    @Override
    public Single<Response<JsonObject>> getNearbyStoresRemote(double latitude, double longitude, String brandOid) {
        return storeRemoteApi.getStoreAndBrandDetails(AppUtils2.getLanguageCode(), authorization(),
                latitude, longitude, TextUtils.isEmpty(brandOid) ? null : brandOid);
    }
}
