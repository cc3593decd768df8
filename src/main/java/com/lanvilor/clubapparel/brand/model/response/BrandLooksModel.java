package com.lanvilor.clubapparel.brand.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Response of LifestyleProducts.json (a brand's looks) and LifestyleProductsByStoreId.json (a
 * store's looks). The list stays null when the key is missing.
 */
public class BrandLooksModel {

    @SerializedName("lifestyleProducts")
    @Expose
    private List<LifestyleProduct> lifestyleProducts = null;

    public List<LifestyleProduct> getLifestyleProducts() {
        return lifestyleProducts;
    }

    public void setLifestyleProducts(List<LifestyleProduct> lifestyleProducts) {
        this.lifestyleProducts = lifestyleProducts;
    }

    /**
     * One look. Serializable, because each pager page keeps its look in the fragment arguments.
     */
    public static class LifestyleProduct implements Serializable {

        @SerializedName("productId")
        @Expose
        private Integer productId;
        @SerializedName("productImageUrl")
        @Expose
        private String productImageUrl;

        public Integer getProductId() {
            return productId;
        }

        public String getProductImageUrl() {
            return productImageUrl;
        }
    }
}
