/*
 * Groups the ProductVariant objects that Gson reads from one productVariants JSON array under the
 * variant id and name they share. Unlike ProductVariant, it has no parcel support.
 */
package com.tt.reciproci.order.menu.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductVarientsModel {
    @Expose
    @SerializedName("variantOid")
    private Integer variantOid;
    @Expose
    @SerializedName("variantName")
    private String variantName;
    /**
     * Stays null, not empty, when the JSON has no productVariants key, so callers must check it
     * before iterating.
     */
    @Expose
    @SerializedName("productVariants")
    private List<ProductVariant> productVariants = null;

    public List<ProductVariant> getProductVariants() {
        return productVariants;
    }

    public String getVariantName() {
        return variantName;
    }

    public Integer getVariantOid() {
        return variantOid;
    }

    public void setProductVariants(List<ProductVariant> productVariants) {
        this.productVariants = productVariants;
    }

    public void setVariantName(String variantName) {
        this.variantName = variantName;
    }

    public void setVariantOid(Integer variantOid) {
        this.variantOid = variantOid;
    }
}
