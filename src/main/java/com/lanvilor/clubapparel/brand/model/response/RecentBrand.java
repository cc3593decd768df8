/*
 * Mutable record of one brand's details as decoded from JSON, with Gson annotations naming each
 * key. It holds text and image links, two ids, feature flags with their image paths, and a
 * location-icon switch. It implements Serializable so whole instances can be written as Java
 * serialized objects, for instance into Android Intent extras.
 */
package com.lanvilor.clubapparel.brand.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field makes bytes serialized before the change fail to deserialize.
 */
public class RecentBrand implements Serializable {


    @SerializedName("aboutBrand")
    @Expose
    private String aboutBrand;
    /**
     * The three feature flags are boxed Booleans, so each is null when its key is missing. A plain
     * if on getAmazingDeals() then throws NullPointerException, while Boolean.TRUE.equals(...)
     * treats null as false.
     */
    @SerializedName("amazingDeals")
    @Expose
    private Boolean amazingDeals;
    @SerializedName("amazingDealsImagePath")
    @Expose
    private String amazingDealsImagePath;
    @SerializedName("brandCode")
    @Expose
    private String brandCode;
    @SerializedName("brandIconUrl")
    @Expose
    private String brandIconUrl;
    @SerializedName("brandId")
    @Expose
    private Integer brandId;
    @SerializedName("brandImageUrl")
    @Expose
    private String brandImageUrl;
    @SerializedName("brandName")
    @Expose
    private String brandName;
    @SerializedName("keywords")
    @Expose
    private String keywords;
    @SerializedName("latestCollection")
    @Expose
    private Boolean latestCollection;
    @SerializedName("latestCollectionImagePath")
    @Expose
    private String latestCollectionImagePath;
    @SerializedName("lifeStyleProducts")
    @Expose
    private Boolean lifeStyleProducts;
    @SerializedName("linkTo")
    @Expose
    private String linkTo;
    @SerializedName("mrBrandId")
    @Expose
    private Integer mrBrandId;
    @SerializedName("videoUrl")
    @Expose
    private String videoUrl;

    /**
     * Primitive, unlike the other flags: it can never be null and stays false when the JSON omits
     * the key, so absent and false cannot be told apart.
     */
    @SerializedName("showLocationIcon")
    @Expose
    private boolean showLocationIcon;


    public String getAboutBrand() {
        return aboutBrand;
    }

    public Boolean getAmazingDeals() {
        return amazingDeals;
    }

    public String getAmazingDealsImagePath() {
        return amazingDealsImagePath;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getBrandIconUrl() {
        return brandIconUrl;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public String getBrandImageUrl() {
        return brandImageUrl;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getKeywords() {
        return keywords;
    }

    public Boolean getLatestCollection() {
        return latestCollection;
    }

    public String getLatestCollectionImagePath() {
        return latestCollectionImagePath;
    }

    public Boolean getLifeStyleProducts() {
        return lifeStyleProducts;
    }

    public String getLinkTo() {
        return linkTo;
    }

    public Integer getMrBrandId() {
        return mrBrandId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean; the boxed flags use get.
     */
    public boolean isShowLocationIcon() {
        return showLocationIcon;
    }

    /**
     * Setters store values as given and nothing keeps a flag consistent with its image path. For
     * example, amazingDeals true with a null amazingDealsImagePath is accepted.
     */
    public void setAboutBrand(String aboutBrand) {
        this.aboutBrand = aboutBrand;
    }

    public void setAmazingDeals(Boolean amazingDeals) {
        this.amazingDeals = amazingDeals;
    }

    public void setAmazingDealsImagePath(String amazingDealsImagePath) {
        this.amazingDealsImagePath = amazingDealsImagePath;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setBrandIconUrl(String brandIconUrl) {
        this.brandIconUrl = brandIconUrl;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public void setBrandImageUrl(String brandImageUrl) {
        this.brandImageUrl = brandImageUrl;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLatestCollection(Boolean latestCollection) {
        this.latestCollection = latestCollection;
    }

    public void setLatestCollectionImagePath(String latestCollectionImagePath) {
        this.latestCollectionImagePath = latestCollectionImagePath;
    }

    public void setLifeStyleProducts(Boolean lifeStyleProducts) {
        this.lifeStyleProducts = lifeStyleProducts;
    }

    public void setLinkTo(String linkTo) {
        this.linkTo = linkTo;
    }

    public void setMrBrandId(Integer mrBrandId) {
        this.mrBrandId = mrBrandId;
    }

    public void setShowLocationIcon(boolean showLocationIcon) {
        this.showLocationIcon = showLocationIcon;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
