/*
 * Gson-bound record for one About Us section, holding its label, sort key, list and detail image
 * URLs, video URL and description. Every field except description is read-only after parsing. It
 * is Serializable so a single entry can travel in an intent bundle to the detail screen, while the
 * list screen orders entries by the sort key.
 */
package com.lanvilor.clubapparel.about_us.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AboutUs implements Serializable {
    @SerializedName("aboutUsFor")
    @Expose
    private String aboutUsFor;
    @SerializedName("detailImageUrl")
    @Expose
    private String detailImageUrl;
    @SerializedName("videoUrl")
    @Expose
    private String videoUrl;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("description")
    @Expose
    private String description;


    public String getDetailImageUrl() {
        return detailImageUrl;
    }


    public String getAboutUsFor() {
        return aboutUsFor;
    }


    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }


    public String getVideoUrl() {
        return videoUrl;
    }


    /**
     * Key that AboutUsActivity.sortByPriority matches case-insensitively against its fixed section
     * labels.
     */
    @SerializedName("aboutUsForSort")
    @Expose
    private String aboutUsForSort;

    public String getAboutUsForSort() {
        return aboutUsForSort;
    }
    public void setDescription(String description) {
        this.description = description;
    }
}
