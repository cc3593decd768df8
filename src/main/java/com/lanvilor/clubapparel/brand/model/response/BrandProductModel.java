/*
 * Gson-mapped response wrapping a list of LatestProduct entries, each holding a barcode, id, image
 * URL, name and SKU. The list starts as null and stays null if the JSON lacks the latestProducts
 * key. LatestProduct is an inner, non-static class, so each entry is tied to an enclosing
 * BrandProductModel.
 */
package com.lanvilor.clubapparel.brand.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BrandProductModel implements Serializable{

    public List<LatestProduct> getLatestProducts() {
        return latestProducts;
    }

    public void setLatestProducts(List<LatestProduct> latestProducts) {
        this.latestProducts = latestProducts;
    }

    @SerializedName("latestProducts")
    @Expose
    private List<LatestProduct> latestProducts = null;


    /**
     * Because this class is non-static, each instance keeps a hidden reference to its enclosing
     * BrandProductModel. Java-serializing one LatestProduct therefore also writes that outer
     * object and its whole latestProducts list.
     */
    public class LatestProduct implements Serializable{

        /**
         * The JSON key is productBarcode with a lowercase c, while the field and accessors use
         * BarCode. Changing the annotation value would stop Gson from reading the barcode.
         */
        @SerializedName("productBarcode")
        @Expose
        private String productBarCode;

        @SerializedName("productId")
        @Expose
        private Integer productId;
        @SerializedName("productImageUrl")
        @Expose
        private String productImageUrl;
        @SerializedName("productName")
        @Expose
        private String productName;

        @SerializedName("productSKU")
        @Expose
        private String productSKU;

        public String getProductBarCode() {
            return productBarCode;
        }

        public Integer getProductId() {
            return productId;
        }

        public String getProductImageUrl() {
            return productImageUrl;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductSKU() {
            return productSKU;
        }

        public void setProductBarCode(String productBarCode) {
            this.productBarCode = productBarCode;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public void setProductImageUrl(String productImageUrl) {
            this.productImageUrl = productImageUrl;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductSKU(String productSKU) {
            this.productSKU = productSKU;
        }
    }


}
