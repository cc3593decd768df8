/*
 * Gson-mapped response holding a country's code, id and name, a rateUs string, and two brand
 * lists: recent brands and sorted brands. Each field is bound to the JSON key named in its
 * @SerializedName. Because the class implements Serializable, Java serialization of an instance
 * also needs RecentBrand and SortedBrand to be serializable.
 */
package com.lanvilor.clubapparel.brand.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AllBrandModelBean implements Serializable {

    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("countryId")
    @Expose
    private Integer countryId;
    @SerializedName("countryName")
    @Expose
    private String countryName;
    @SerializedName("rateUs")
    @Expose
    private String rateUs;

    public List<RecentBrand> getRecentBrands() {
        return recentBrands;
    }

    /**
     * Starts as null and stays null when the response lacks this key, so callers get null rather
     * than an empty list.
     */
    @SerializedName("recentBrands")
    @Expose
    private List<RecentBrand> recentBrands = null;
    /**
     * Like recentBrands, this is null when the key is absent.
     */
    @SerializedName("sortedBrands")
    @Expose
    private List<SortedBrand> sortedBrands = null;

    public String getCountryCode() {
        return countryCode;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public List<SortedBrand> getSortedBrands() {
        return sortedBrands;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * Returns the raw rateUs string rather than a boolean, so callers must interpret the text
     * themselves.
     */
    public String isRateUs() {
        return rateUs;
    }

    public void setRateUs(String rateUs) {
        this.rateUs = rateUs;
    }


}
