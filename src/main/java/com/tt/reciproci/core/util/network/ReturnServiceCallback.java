/*
 * Callback delivering a location lookup result paired with an order id.
 */
package com.tt.reciproci.core.util.network;

import com.tt.reciproci.order.stores.data.model.LocationListModel;

public interface ReturnServiceCallback {
    void onLocationResult(String orderId, LocationListModel locationListModel);
}
