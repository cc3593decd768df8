/*
 * Helpers that prepare store lists for display and decide whether the user has moved far enough
 * since the last saved position. A non-empty list is sorted by distance and given view type 108
 * before it is wrapped as an ALL_STORE result, while a null or empty list becomes a snack-bar
 * message.
 */
package stores;

import com.lanvilor.clubapparel.R;

import android.location.Location;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.stores.data.model.Store;

import app.util.AppUtils;
import app.util.Constants;
import app.util.AppEvent;
import app.util.PrefsManager;

import java.util.List;


import app.di.ApiResult;

public class StoreUtils {

    private List<Store> filterStores(List<Store> stores) {
        // Sorting comes first, and the view type is then applied to the sorted list.
        stores = OrderUseCase.sortStoresByDistance(stores);
        stores = OrderUseCase.setStoreViewType(stores, 108);
        return stores;
    }


    public String orEmpty(String value) {
        if (value == null || value.isEmpty()) {
            return "";
        }
        return value;
    }

    public ApiResult buildStoreResult(List<Store> stores) {
        return stores == null || stores.isEmpty()
                ? ApiResult.withStatus(AppEvent.SNACK_BAR, ReciprociApp.getAppContext().getResources().getString(R.string.noStoresMessage))
                : ApiResult.withStatus(AppEvent.ALL_STORE, filterStores(stores));
    }

    // 0: no significant move, 1: moved and no store given, 2: moved with a store given
    public int classifyDistance(Store nearestStore, Location location) {
        // -1.0 is the default when no position has been saved yet, and the check below treats it
        // as having no previous fix.
        Double lastLat  = PrefsManager.getInstance(ReciprociApp.getAppContext()).getDouble("latitude",-1.0);
        Double lastLng = PrefsManager.getInstance(ReciprociApp.getAppContext()).getDouble("longitude",-1.0);

        // The new position is saved before the comparison, so the next call measures from this
        // one.
        PrefsManager.getInstance(ReciprociApp.getAppContext()).putDouble("latitude",location.getLatitude());
        PrefsManager.getInstance(ReciprociApp.getAppContext()).putDouble("longitude",location.getLongitude());
        boolean isNearById = nearestStore == null;
        if (lastLat != -1.0 && lastLng!= -1.0) {
            float distance = AppUtils.distanceMeters(lastLat, lastLng, location.getLatitude(), location.getLongitude());
            if (distance >= Constants.STEP_SIZE) {
                // Distance is already at least STEP_SIZE in this branch, so the result is 1 when
                // nearestStore is null and 2 otherwise.
                return isNearById || distance < Constants.STEP_SIZE ? 1 : 2;
            } else {
                return 0;
            }
        } else {
            return 0;
        }

    }


}
