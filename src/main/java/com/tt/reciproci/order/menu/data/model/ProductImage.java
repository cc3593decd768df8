/*
 * One product image: an image path and an isDefault flag, filled by Gson from JSON. It does not
 * implement Parcelable, so Product sends lists of it as JSON text.
 */
package com.tt.reciproci.order.menu.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductImage {

    @Expose
    @SerializedName("imgPath")
    private String imgPath;

    @Expose
    @SerializedName("isDefault")
    private Boolean isDefault;

    public String getImgPath() {
        return imgPath;
    }

    public Boolean getIsDefault() {
        return isDefault;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setIsDefault(Boolean aDefault) {
        isDefault = aDefault;
    }
}
