/*
 * Carries the four values Gson writes into the verify-address body. The JSON keys come from the
 * SerializedName annotations, so address_id goes out as deliveryAddressOid.
 */
package com.tt.reciproci.order.cart.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of the verify-address call: the store and the delivery point to check against
 * its delivery area.
 */
public class ChangeAddressRequestModel {
    /**
     * Integer, so the store can be null. The coordinates and the address id are primitives and go
     * out as 0 when they are never set.
     */
    @SerializedName("storeOid")
    @Expose
    private Integer storeOid;
    @SerializedName("latitude")
    @Expose
    private double latitude;
    @SerializedName("longitude")
    @Expose
    private double longitude;
    /**
     * Renaming this field leaves the JSON unchanged, because the key comes from the annotation.
     */
    @SerializedName("deliveryAddressOid")
    @Expose
    private int address_id;

    public Integer getStoreOid() {
        return storeOid;
    }

    public void setStoreOid(Integer storeOid) {
        this.storeOid = storeOid;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }
}
