/*
 * Holds a brand list response as Gson reads it: the brands list and a timestamp, each left null
 * when its key is missing from the JSON.
 */
package com.tt.reciproci.loyalty.data.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrandModel
{

    /**
     * The elements are BrandsModel objects, so each brand also carries that class's Room and
     * Parcel mapping.
     */
    @SerializedName("brands")
    @Expose
    public List<BrandsModel> brands = null;
    @SerializedName("timeStamp")
    @Expose
    public Long timeStamp;

    public BrandModel() {
    }

    public List<BrandsModel> getBrands() {
        return brands;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setBrands(List<BrandsModel> brands) {
        this.brands = brands;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int describeContents() {
        return 0;
    }


}
