package menu2;

import com.google.gson.JsonObject;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.menu.data.datasource.remote.MenuRemoteApi;
import com.tt.reciproci.order.menu.data.repository.MenuRepo;

import app.util.AppUtils2;
import app.util.PrefsManager;

import io.reactivex.Single;

import retrofit2.Response;

/**
 * Network side of the menu data. Each call carries the language and the stored credentials
 * (TOKEN_TYPE, a space, then AUTH_TOKEN), read when the call is made.
 */
public class MenuRemoteDataImpl implements MenuRepo.RemoteMenuData {

    private final MenuRemoteApi menuRemoteApi;

    public MenuRemoteDataImpl(MenuRemoteApi menuRemoteApi) {
        this.menuRemoteApi = menuRemoteApi;
    }

    private static String authorization() {
        PrefsManager prefs = PrefsManager.getInstance(ReciprociApp.getAppContext());
        return prefs.getString("TOKEN_TYPE") + " " + prefs.getString("AUTH_TOKEN");
    }

    /**
     * Stores and brands around a point; the third value is the brand to filter by (0: all
     * brands), as the menu screens pass it.
     */
    @Override
    public Single<Response<JsonObject>> fetchNearbyStores(double lat, double lng, int brandOid) {
        return menuRemoteApi.getStoreAndBrandDetails(AppUtils2.getLanguageCode(), authorization(), lat, lng, brandOid);
    }

    /**
     * The store menu. The callers hand over, in order, the menu version they hold (sent as
     * modifiedTime), the store id, the country and city of the delivery point, and the order type.
     */
    @Override
    public Single<Response<JsonObject>> fetchStoreMenu(String modifiedTime, String storeId, String country, String city, String orderType) {
        return menuRemoteApi.getMenus(AppUtils2.getLanguageCode(), authorization(), country, city, modifiedTime, storeId, orderType);
    }

    /**
     * The store's food and beverage coupons (callers read the answer as coupons).
     */
    @Override
    public Single<Response<JsonObject>> fetchStoreBrands(String modifiedTime, String storeId) {
        return menuRemoteApi.getCoupon(AppUtils2.getLanguageCode(), authorization(), modifiedTime, storeId);
    }
}
