/*
 * Holds one store record that Gson fills from JSON, each field bound to the key named in its
 * SerializedName annotation; the Expose marks matter only to a Gson instance built to skip
 * unmarked fields. Getters read the fields, but setters exist for only part of them, so the rest
 * get values solely through deserialization. Implementing Serializable lets an instance travel in
 * a Bundle or Intent extra.
 */
package com.lanvilor.clubapparel.news.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewStore implements Serializable {

    /**
     * Numeric and flag fields use Integer and Boolean, so a key missing from the JSON leaves them
     * null; callers must check before unboxing, or assigning to an int or boolean throws a
     * NullPointerException.
     */
    @SerializedName("storeId")
    @Expose
    private Integer storeId;
    /**
     * String fields stay null, not empty, when their key is absent or JSON null.
     */
    @SerializedName("storeName")
    @Expose
    private String storeName;
    @SerializedName("brandId")
    @Expose
    private Integer brandId;
    @SerializedName("brandName")
    @Expose
    String brandName;
    @SerializedName("brandCode")
    @Expose
    private String brandCode;
    @SerializedName("countryId")
    @Expose
    private Integer countryId;
    @SerializedName("countryName")
    @Expose
    private String countryName;
    @SerializedName("cityId")
    @Expose
    private Integer cityId;
    @SerializedName("cityName")
    @Expose
    private String cityName;
    @SerializedName("mallId")
    @Expose
    private Integer mallId;
    @SerializedName("mallName")
    @Expose
    private String mallName;
    @SerializedName("storeAddress")
    @Expose
    private String storeAddress;
    @SerializedName("contactPerson")
    @Expose
    private String contactPerson;
    @SerializedName("contactNumber")
    @Expose
    private String contactNumber;
    @SerializedName("storeImageUrl")
    @Expose
    private String storeImageUrl;
    @SerializedName("mrBrandId")
    @Expose
    private Integer mrBrandId;
    @SerializedName("storeWall")
    @Expose
    private Boolean storeWall;
    @SerializedName("videoUrl")
    @Expose
    private String videoUrl;
    /**
     * The JSON key is spelled locataion; the annotation string must match the server's key
     * exactly, so renaming the field is harmless but changing this string leaves the value null.
     */
    @SerializedName("locataion")
    @Expose
    private String locataion;
    @SerializedName("lifeStyleProducts")
    @Expose
    private Boolean lifeStyleProducts;
    @SerializedName("lifeStyleProductsImagePath")
    @Expose
    private String lifeStyleProductsImagePath;

    public String getBrandCode() {
        return brandCode;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public Integer getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public Boolean getLifeStyleProducts() {
        return lifeStyleProducts;
    }

    public String getLifeStyleProductsImagePath() {
        return lifeStyleProductsImagePath;
    }

    public String getLocataion() {
        return locataion;
    }

    public Integer getMallId() {
        return mallId;
    }

    public String getMallName() {
        return mallName;
    }

    public Integer getMrBrandId() {
        return mrBrandId;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public String getStoreImageUrl() {
        return storeImageUrl;
    }

    public String getStoreName() {
        return storeName;
    }

    /**
     * Returns the boxed value, so a missing storeWall key yields null rather than false, and a
     * check such as if (store.getStoreWall()) then throws.
     */
    public Boolean getStoreWall() {
        return storeWall;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Setters cover fourteen of the fields; contactNumber, storeImageUrl, videoUrl, locataion,
     * lifeStyleProducts and lifeStyleProductsImagePath can be read here but set only by Gson.
     */
    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setMallId(Integer mallId) {
        this.mallId = mallId;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    public void setMrBrandId(Integer mrBrandId) {
        this.mrBrandId = mrBrandId;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreWall(Boolean storeWall) {
        this.storeWall = storeWall;
    }
}
