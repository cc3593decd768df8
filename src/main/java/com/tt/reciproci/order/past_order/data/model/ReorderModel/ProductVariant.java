/*
 * Names one variant group of a product by variantName and variantOid and carries its list of
 * ProductVariant_ entries, all filled by Gson from the matching JSON keys.
 */
package com.tt.reciproci.order.past_order.data.model.ReorderModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductVariant
{

    @SerializedName("variantName")
    @Expose
    private String variantName;
    @SerializedName("variantOid")
    @Expose
    private Integer variantOid;
    /**
     * Starts null and stays null when the JSON omits the key, so callers check it before
     * iterating; the setter stores the given list itself rather than a copy.
     */
    @SerializedName("productVariants")
    @Expose
    private List<ProductVariant_> productVariants = null;

    public List<ProductVariant_> getProductVariants()
    {
        return productVariants;
    }

    public String getVariantName()
    {
        return variantName;
    }

    public Integer getVariantOid()
    {
        return variantOid;
    }

    public void setProductVariants(List<ProductVariant_> productVariants)
    {
        this.productVariants = productVariants;
    }

    public void setVariantName(String variantName)
    {
        this.variantName = variantName;
    }

    public void setVariantOid(Integer variantOid)
    {
        this.variantOid = variantOid;
    }

}
