/*
 * Holds the store details of a reorder response, filled by Gson from the keyed fields. getAddress
 * and getStoreName turn null into "" so they can be shown directly. The other getters, including
 * the coordinates kept as strings, return whatever was stored, null included.
 */
package com.tt.reciproci.payment_gateway.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReorderStoreDataModel {
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("callCenterContact")
    @Expose
    private String callCenterContact;
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("storeId")
    @Expose
    private String storeId;
    @SerializedName("storeName")
    @Expose
    private String storeName;
    @SerializedName("storeOid")
    @Expose
    private Integer storeOid;

    public String getAddress() {
        // Gives "" when the JSON had no address, so display code need not check for null.
        return address == null ? "" : address;
    }

    public String getCallCenterContact() {
        // May return null, unlike getAddress and getStoreName.
        return callCenterContact;
    }

    public String getLatitude() {
        // Latitude is kept as text. Any numeric use needs parsing and a null check, since this
        // getter does not default.
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        // Same null-to-"" rule as getAddress.
        return storeName == null ? "" : storeName;
    }

    public Integer getStoreOid() {
        return storeOid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCallCenterContact(String callCenterContact) {
        this.callCenterContact = callCenterContact;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreOid(Integer storeOid) {
        this.storeOid = storeOid;
    }
}
