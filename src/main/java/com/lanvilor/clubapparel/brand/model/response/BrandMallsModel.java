package com.lanvilor.clubapparel.brand.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The malls answered by BrandMalls.json and RedeemableStores.json, with the position the malls were
 * looked up around (latitude and longitude as text, empty when unknown).
 */
public class BrandMallsModel {

    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("malls")
    @Expose
    private List<Mall> malls = null;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public List<Mall> getMalls() {
        return malls;
    }
}
