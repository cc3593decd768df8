/*
 * Gson model for one amenity: its id, title and image path. Store keeps a list of these in one
 * Room column and, because this class is not Parcelable, sends it through Parcels as converter
 * text. The id is an Integer, so an absent key stays null.
 */
package com.tt.reciproci.order.stores.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AmenityModel {

    @SerializedName("amenityOid")
    @Expose
    private Integer amenityOid;

    @SerializedName("amenityTitle")
    @Expose
    private String amenityTitle;

    @SerializedName("imagePath")
    @Expose
    private String imagePath;

    public Integer getAmenityOid() {
        return amenityOid;
    }

    public void setAmenityOid(Integer amenityOid) {
        this.amenityOid = amenityOid;
    }

    public String getAmenityTitle() {
        return amenityTitle;
    }

    public void setAmenityTitle(String amenityTitle) {
        this.amenityTitle = amenityTitle;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }


}
