/*
 * Gson fills this from the JSON answer, reading the fields marked Expose under their
 * SerializedName keys. Each City maps one entry of the cities array, and the list stays null when
 * the key is absent.
 */
package com.lanvilor.clubapparel.profile.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of Cities.json/{countryId}: the cities of one country.
 */
public class CitiesResponseModel {

    @Expose
    @SerializedName("cities")
    private List<City> cities;

    public List<City> getCities() {
        return cities;
    }

    /**
     * cityId is a boxed Integer, so an entry without an id yields null rather than 0.
     */
    public static class City {
        @Expose
        @SerializedName("cityId")
        private Integer cityId;
        @Expose
        @SerializedName("cityName")
        private String cityName;

        public Integer getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }
    }
}
