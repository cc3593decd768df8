/*
 * Gson request body that carries the server id of one address to remove.
 */
package com.tt.reciproci.address.data.datamodel;

import com.google.gson.annotations.SerializedName;

public class RemoveAddressReqModel {

    /**
     * Sent as deliveryAddressOid, although the accessors use the name deliveryAddressId.
     */
    @SerializedName("deliveryAddressOid")
    int deliveryAddressOid;

    public int getDeliveryAddressId() {
        return deliveryAddressOid;
    }

    public void setDeliveryAddressId(int deliveryAddressId) {
        this.deliveryAddressOid = deliveryAddressId;
    }
}
