/*
 * Gson model of one brand store, filled from the JSON keys named in each annotation. Every field
 * is boxed or a reference, so any key missing from the response leaves that getter returning null.
 */
package com.lanvilor.clubapparel.brand.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One store of a brand in a mall, as listed by MallStores.json and StoreDetail.json. Serializable,
 * so the whole store travels to the details screen in a Bundle ("store_data").
 */
public class Store implements Serializable {

    @SerializedName("storeId")
    @Expose
    private Integer storeId;
    @SerializedName("storeName")
    @Expose
    private String storeName;
    @SerializedName("brandId")
    @Expose
    private Integer brandId;
    /**
     * Kept beside brandId as its own value; the two ids are not interchangeable.
     */
    @SerializedName("mrBrandId")
    @Expose
    private Integer mrBrandId;
    @SerializedName("brandName")
    @Expose
    private String brandName;
    @SerializedName("brandCode")
    @Expose
    private String brandCode;
    @SerializedName("brandIconUrl")
    @Expose
    private String brandIconUrl;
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
    @SerializedName("contactNumber")
    @Expose
    private String contactNumber;
    @SerializedName("storeImageUrl")
    @Expose
    private String storeImageUrl;
    /**
     * Null, not empty, when the response has no storeImages key.
     */
    @SerializedName("storeImages")
    @Expose
    private List<String> storeImages = null;
    @SerializedName("videoUrl")
    @Expose
    private String videoUrl;
    /**
     * The annotation fixes the JSON key to this exact spelling, so the field and key must change
     * together.
     */
    @SerializedName("locataion")
    @Expose
    private String locataion;
    /**
     * Boxed Boolean: null when absent, and unboxing it in an if throws, so test with
     * Boolean.TRUE.equals.
     */
    @SerializedName("storeWall")
    @Expose
    private Boolean storeWall;
    /**
     * Same null rule as storeWall. When true, lifeStyleProductsImagePath is the companion value.
     */
    @SerializedName("lifeStyleProducts")
    @Expose
    private Boolean lifeStyleProducts;
    @SerializedName("lifeStyleProductsImagePath")
    @Expose
    private String lifeStyleProductsImagePath;

    public Integer getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public Integer getMrBrandId() {
        return mrBrandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getBrandIconUrl() {
        return brandIconUrl;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public Integer getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public Integer getMallId() {
        return mallId;
    }

    public String getMallName() {
        return mallName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getStoreImageUrl() {
        return storeImageUrl;
    }

    public List<String> getStoreImages() {
        return storeImages;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getLocataion() {
        return locataion;
    }

    public Boolean getStoreWall() {
        // Can return null; callers must not unbox it directly.
        return storeWall;
    }

    public Boolean getLifeStyleProducts() {
        return lifeStyleProducts;
    }

    public String getLifeStyleProductsImagePath() {
        return lifeStyleProductsImagePath;
    }
}
