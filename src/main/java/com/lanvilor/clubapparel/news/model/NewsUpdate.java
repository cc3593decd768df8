/*
 * Carries one news item that Gson fills from JSON; Serializable lets the details screen receive it
 * from an Intent bundle under FILTER_DATA, where it supplies the titles, HTML body, video and
 * image pages.
 */
package com.lanvilor.clubapparel.news.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewsUpdate implements Serializable {

    @SerializedName("newsUpdateId")
    @Expose
    private Integer newsUpdateId;
    @SerializedName("brandName")
    @Expose
    private String brandName;
    @SerializedName("newsTitle")
    @Expose
    private String newsTitle;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("videoUrl")
    @Expose
    private String videoUrl;
    /**
     * The details screen loads this as HTML into a WebView and, for Arabic, rewrites its literal
     * <body> tag to add right-to-left direction.
     */
    @SerializedName("newsContent")
    @Expose
    private String newsContent;
    @SerializedName("brandIconUrl")
    @Expose
    private String brandIconUrl;

    public String getBrandIconUrl() {
        return brandIconUrl;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public Integer getNewsUpdateId() {
        return newsUpdateId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setBrandIconUrl(String brandIconUrl) {
        this.brandIconUrl = brandIconUrl;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
