/*
 * Serializable Gson model that keeps a size string and a region string for each of shirt, shoe and
 * trouser, read from JSON keys of the same names. It has getters but no setters, so values arrive
 * only through deserialization.
 */
package com.lanvilor.clubapparel.profile.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BodyType implements Serializable {

    @SerializedName("shirt")
    @Expose
    private String shirt;
    /**
     * Each size and its region are separate strings; nothing here checks that both are present or
     * that the size suits the region.
     */
    @SerializedName("shirtRegion")
    @Expose
    private String shirtRegion;
    @SerializedName("shoe")
    @Expose
    private String shoe;
    @SerializedName("shoeRegion")
    @Expose
    private String shoeRegion;
    @SerializedName("trouser")
    @Expose
    private String trouser;
    @SerializedName("trouserRegion")
    @Expose
    private String trouserRegion;

    /**
     * @return The shirt
     */
    public String getShirt() {
        return shirt;
    }

    /**
     * @return The shirtRegion
     */
    public String getShirtRegion() {
        return shirtRegion;
    }

    /**
     * @return The shoe
     */
    public String getShoe() {
        return shoe;
    }

    /**
     * @return The shoeRegion
     */
    public String getShoeRegion() {
        return shoeRegion;
    }

    /**
     * @return The trouser
     */
    public String getTrouser() {
        return trouser;
    }

    /**
     * @return The trouserRegion
     */
    public String getTrouserRegion() {
        return trouserRegion;
    }


}
