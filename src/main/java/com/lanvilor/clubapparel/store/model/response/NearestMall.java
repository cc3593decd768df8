/*
 * Holds one mall entry as Gson reads it from a JSON response. Each field is bound to the JSON key
 * named in its @SerializedName, and @Expose marks it for a Gson instance that serialises only
 * exposed fields. Every field is a boxed type, so a key missing from the JSON leaves the field
 * null rather than zero. The class has only getters and setters; it does not implement Parcelable,
 * so it cannot be put into a Parcel as it stands.
 */
package com.lanvilor.clubapparel.store.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NearestMall {

    /**
     * The id fields are Integer, not int, so an absent key stays null; callers must check for null
     * before unboxing.
     */
    @SerializedName("cityId")
    @Expose
    private Integer cityId;
    @SerializedName("cityName")
    @Expose
    private String cityName;
    @SerializedName("countryId")
    @Expose
    private Integer countryId;
    @SerializedName("countryName")
    @Expose
    private String countryName;
    /**
     * The distance holds no unit of its own; the unit comes separately in distanceUnit.
     */
    @SerializedName("distance")
    @Expose
    private Double distance;
    @SerializedName("distanceUnit")
    @Expose
    private String distanceUnit;
    @SerializedName("locataion")
    @Expose
    private String locataion;
    @SerializedName("mallId")
    @Expose
    private Integer mallId;
    @SerializedName("mallImageUrl")
    @Expose
    private String mallImageUrl;
    @SerializedName("mallName")
    @Expose
    private String mallName;

    /**
     * 
     * @return
     *     The cityId
     */
    public Integer getCityId() {
        return cityId;
    }

    /**
     * 
     * @param cityId
     *     The cityId
     */
    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    /**
     * 
     * @return
     *     The cityName
     */
    public String getCityName() {
        return cityName;
    }

    /**
     * 
     * @param cityName
     *     The cityName
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * 
     * @return
     *     The countryId
     */
    public Integer getCountryId() {
        return countryId;
    }

    /**
     * 
     * @param countryId
     *     The countryId
     */
    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    /**
     * 
     * @return
     *     The countryName
     */
    public String getCountryName() {
        return countryName;
    }

    /**
     * 
     * @param countryName
     *     The countryName
     */
    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * 
     * @return
     *     The distance
     */
    public Double getDistance() {
        // Returns null when the response had no distance; assigning it straight to a double would
        // throw NullPointerException on unboxing.
        return distance;
    }

    /**
     * 
     * @param distance
     *     The distance
     */
    public void setDistance(Double distance) {
        this.distance = distance;
    }

    /**
     * 
     * @return
     *     The distanceUnit
     */
    public String getDistanceUnit() {
        return distanceUnit;
    }

    /**
     * 
     * @param distanceUnit
     *     The distanceUnit
     */
    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    /**
     * 
     * @return
     *     The locataion
     */
    public String getLocataion() {
        return locataion;
    }

    /**
     * 
     * @param locataion
     *     The locataion
     */
    public void setLocataion(String locataion) {
        this.locataion = locataion;
    }

    /**
     * 
     * @return
     *     The mallId
     */
    public Integer getMallId() {
        return mallId;
    }

    /**
     * 
     * @param mallId
     *     The mallId
     */
    public void setMallId(Integer mallId) {
        this.mallId = mallId;
    }

    /**
     * 
     * @return
     *     The mallImageUrl
     */
    public String getMallImageUrl() {
        return mallImageUrl;
    }

    /**
     * 
     * @param mallImageUrl
     *     The mallImageUrl
     */
    public void setMallImageUrl(String mallImageUrl) {
        this.mallImageUrl = mallImageUrl;
    }

    /**
     * 
     * @return
     *     The mallName
     */
    public String getMallName() {
        return mallName;
    }

    /**
     * 
     * @param mallName
     *     The mallName
     */
    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

}
