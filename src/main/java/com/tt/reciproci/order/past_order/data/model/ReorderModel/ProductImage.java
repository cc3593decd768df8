/*
 * Pairs one product image path with its isDefault flag as Gson reads them; isDefault is a nullable
 * Boolean that stays null when its key is missing.
 */
package com.tt.reciproci.order.past_order.data.model.ReorderModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductImage
{

    @SerializedName("imgPath")
    @Expose
    private String imgPath;
    @SerializedName("isDefault")
    @Expose
    private Boolean isDefault;

    public String getImgPath()
    {
        return imgPath;
    }

    public Boolean getIsDefault()
    {
        return isDefault;
    }

    public void setImgPath(String imgPath)
    {
        this.imgPath = imgPath;
    }

    public void setIsDefault(Boolean isDefault)
    {
        this.isDefault = isDefault;
    }
}
