/*
 * Gson-mapped category with an id, an image URL and a display name. Each is read from the JSON key
 * named in its @SerializedName and has a plain getter and setter.
 */
package com.lanvilor.clubapparel.brand.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {

    /**
     * Boxed, so a missing categoryId is null, and assigning it to an int would throw
     * NullPointerException.
     */
    @SerializedName("categoryId")
    @Expose
    private Integer categoryId;
    @SerializedName("categoryImageUrl")
    @Expose
    private String categoryImageUrl;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getCategoryImageUrl() {
        return categoryImageUrl;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryImageUrl(String categoryImageUrl) {
        this.categoryImageUrl = categoryImageUrl;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
