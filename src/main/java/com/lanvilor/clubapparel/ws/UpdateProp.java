/*
 * Holds nine string values under the JSON keys company through faq, for Gson mapping and Java
 * serialization. The fields are public, so Gson, the constructor, the setters and any caller can
 * all change them directly.
 */
package com.lanvilor.clubapparel.ws;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateProp implements Serializable {

    /**
     * A fixed version id keeps serialized copies readable while the field set is unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each JSON key matches its field name exactly, so a renamed field must keep its annotation to
     * preserve the JSON format.
     */
    @SerializedName("company")
    public String company;

    @SerializedName("region")
    public String region;

    @SerializedName("category")
    public String category;

    @SerializedName("brand")
    public String brand;

    @SerializedName("branch")
    public String branch;

    @SerializedName("news")
    public String news;

    @SerializedName("promotion")
    public String promotion;

    @SerializedName("scrollbanner")
    public String scrollbanner;

    @SerializedName("faq")
    public String faq;

    /**
     * Parameters follow field order, and all nine are strings, so two arguments passed in swapped
     * positions still compile and store their values under the wrong keys.
     */
    public UpdateProp(String company, String region, String category, String brand, String branch, String news, String promotion, String scrollbanner, String faq) {
        this.company = company;
        this.region = region;
        this.category = category;
        this.brand = brand;
        this.branch = branch;
        this.news = news;
        this.promotion = promotion;
        this.scrollbanner = scrollbanner;
        this.faq = faq;
    }

    /**
     * The getters and setters only read and replace the public fields and add no checks, so null
     * or empty values pass through unchanged.
     */
    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getNews() {
        return news;
    }

    public void setNews(String news) {
        this.news = news;
    }

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public String getScrollbanner() {
        return scrollbanner;
    }

    public void setScrollbanner(String scrollbanner) {
        this.scrollbanner = scrollbanner;
    }

    public String getFaq() {
        return faq;
    }

    public void setFaq(String faq) {
        this.faq = faq;
    }
}
