package com.lanvilor.clubapparel.store.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of CityMalls.json: the cities of the member's country, each with its malls. A mall has
 * the fields of the brand module's Mall.
 */
public class CityMallsModel {

    @SerializedName("cities")
    @Expose
    private List<City> cities = null;

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    public static class City {

        @SerializedName("cityId")
        @Expose
        private Integer cityId;
        @SerializedName("cityName")
        @Expose
        private String cityName;
        @SerializedName("malls")
        @Expose
        private List<Mall> malls = null;

        public Integer getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public List<Mall> getMalls() {
            return malls;
        }
    }

    public static class Mall extends com.lanvilor.clubapparel.brand.model.response.Mall {
    }
}
