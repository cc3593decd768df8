/*
 * Gson-mapped country with a code, an id and a name, plus a cities value whose shape is left open.
 * Each field has a plain getter and setter.
 */
package com.lanvilor.clubapparel.brand.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Country {

    /**
     * Typed as Object, so Gson fills it with whatever the JSON holds: a LinkedTreeMap for an
     * object, an ArrayList for an array, a Double for a number, a String, a Boolean or null.
     * Callers must check the type and cast it themselves.
     */
    @SerializedName("cities")
    @Expose
    private Object cities;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("countryId")
    @Expose
    private Integer countryId;
    @SerializedName("countryName")
    @Expose
    private String countryName;

    public Object getCities() {
        return cities;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCities(Object cities) {
        this.cities = cities;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
