/*
 * Gson-mapped brand record with two ids (brandId and mrBrandId), a code, a name, image and video
 * URLs, descriptive text, keywords and several display flags. Gson fills each field from the JSON
 * key named in its @SerializedName. Only a subset of fields has setters, so the rest change only
 * through deserialization. Every field is a String, a boxed number, a Boolean or a primitive, so
 * Java serialization needs nothing beyond implementing Serializable.
 */
package com.lanvilor.clubapparel.brand.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Brand implements Serializable {

    @SerializedName("aboutBrand")
    @Expose
    private String aboutBrand;
    @SerializedName("aestheticBrandLogo")
    @Expose
    private String aestheticBrandLogo;
    /**
     * A boxed Boolean stays null when the key is missing, so unboxing it in a condition throws
     * NullPointerException. Comparing with Boolean.TRUE treats a missing value as false.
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

    /**
     * A second brand identifier, kept apart from brandId. Each is read and written independently,
     * and nothing here links the two.
     */
    @SerializedName("mrBrandId")
    @Expose
    private Integer mrBrandId;
    @SerializedName("brandImageUrl")
    @Expose
    private String brandImageUrl;
    @SerializedName("brandName")
    @Expose
    private String brandName;

    @SerializedName("videoUrl")
    @Expose
    private String videoUrl;


    @SerializedName("keywords")
    @Expose
    private String keywords;
    /**
     * Like amazingDeals, this is a boxed flag that may be null, and it has a matching image path
     * field.
     */
    @SerializedName("latestCollection")
    @Expose
    private Boolean latestCollection;
    @SerializedName("latestCollectionImagePath")
    @Expose
    private String latestCollectionImagePath;
    /**
     * A boxed flag with no paired image path. It stays null if absent.
     */
    @SerializedName("lifeStyleProducts")
    @Expose
    private Boolean lifeStyleProducts;
    @SerializedName("linkTo")
    @Expose
    private String linkTo;
    /**
     * A primitive boolean, unlike the other flags, so a missing key leaves it false instead of
     * null.
     */
    @SerializedName("showLocationIcon")
    @Expose
    private boolean showLocationIcon;

    public String getAboutBrand() {
        return aboutBrand;
    }

    public String getAestheticBrandLogo() {
        return aestheticBrandLogo;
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

    public boolean isShowLocationIcon() {
        return showLocationIcon;
    }

    /**
     * Setters exist for only some fields. aboutBrand, keywords, the image paths, amazingDeals,
     * lifeStyleProducts and videoUrl can be filled only by deserialization.
     */
    public void setAestheticBrandLogo(String aestheticBrandLogo) {
        this.aestheticBrandLogo = aestheticBrandLogo;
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

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setLatestCollection(Boolean latestCollection) {
        this.latestCollection = latestCollection;
    }

    public void setLinkTo(String linkTo) {
        this.linkTo = linkTo;
    }

    public Integer getMrBrandId() {
        return mrBrandId;
    }

    public void setMrBrandId(Integer mrBrandId) {
        this.mrBrandId = mrBrandId;
    }

    /**
     * videoUrl has a getter but no setter, so only Gson deserialization sets it.
     */
    public String getVideoUrl() {
        return videoUrl;

    }
}
