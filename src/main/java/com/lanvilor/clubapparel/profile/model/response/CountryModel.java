/*
 * Gson fills this from the JSON answer, reading the exposed fields under their SerializedName
 * keys. Each Country maps one entry of the countries array, and the list stays null when the key
 * is absent.
 */
package com.lanvilor.clubapparel.profile.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of Countries.json: the countries offered for nationality and residence.
 */
public class CountryModel {

    @Expose
    @SerializedName("countries")
    private List<Country> countries;

    public List<Country> getCountries() {
        return countries;
    }

    /**
     * countryId is a boxed Integer, so an entry without an id yields null rather than 0, and
     * callers must check it before unboxing.
     */
    public static class Country {
        @Expose
        @SerializedName("countryId")
        private Integer countryId;
        @Expose
        @SerializedName("countryName")
        private String countryName;

        public Integer getCountryId() {
            return countryId;
        }

        public String getCountryName() {
            return countryName;
        }
    }
}
