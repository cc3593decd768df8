/*
 * Models a points-summary reply for Gson with four parts: a currency, a list of brands, the
 * available regions and the region selected from them. Each brand holds its identity and image
 * links, a point balance and its worth, and a free-product count and worth. Each brand also holds
 * a per-type breakdown list of free products. Gson fills each field from the key in its
 * @SerializedName, and the accessors only pass references through, so nothing here derives or
 * checks one value from another. Brand and FreeProducts are non-static inner classes, so direct
 * construction needs outer.new Brand() and then brand.new FreeProducts().
 */
package com.lanvilor.clubapparel.rewards.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PointSummaryResponsModel {

    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * Null when the key is missing, and an empty list when the reply sends an empty array, so both
     * cases must be handled before reading brands.
     */
    @SerializedName("brands")
    @Expose
    private List<Brand> brands = null;

    /**
     * Public as well as reachable through getRegions and setRegions, so code may read or replace
     * it directly, and both paths share the same list reference.
     */
    @SerializedName("regions")
    @Expose
    public List<String> regions = null;
    /**
     * Kept as a plain string; nothing here checks that it is one of the values in regions.
     */
    @SerializedName("selectedRegion")
    @Expose
    public String selectedRegion;

    public List<Brand> getBrands() {
        return brands;
    }

    public String getCurrency() {
        return currency;
    }

    public List<String> getRegions() {
        return regions;
    }

    public String getSelectedRegion() {
        return selectedRegion;
    }

    public void setBrands(List<Brand> brands) {
        this.brands = brands;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setRegions(List<String> regions) {
        this.regions = regions;
    }

    public void setSelectedRegion(String selectedRegion) {
        this.selectedRegion = selectedRegion;
    }

    /**
     * Shares its simple name with RewardsResponseModel.ExpiringPoint.Brand but is a separate type,
     * so code that uses both must qualify one, for example PointSummaryResponsModel.Brand.
     */
    public class Brand {

        @SerializedName("brandCode")
        @Expose
        private String brandCode;
        @SerializedName("brandIconUrl")
        @Expose
        private String brandIconUrl;
        /**
         * Boxed, so an absent id reads as null. Comparing two ids with == compares Integer
         * references, so two boxed values of 1000 can differ under == while matching under equals.
         */
        @SerializedName("brandId")
        @Expose
        private Integer brandId;
        @SerializedName("brandImageUrl")
        @Expose
        private String brandImageUrl;
        @SerializedName("brandName")
        @Expose
        private String brandName;
        /**
         * The count and worth are stored exactly as sent and are not derived from the freeProducts
         * list below, so the two can disagree without anything here noticing.
         */
        @SerializedName("freeProductsCount")
        @Expose
        private Integer freeProductsCount;
        /**
         * A Double, so a whole number such as 25 in the reply reads as 25.0, and an absent key
         * leaves null.
         */
        @SerializedName("freeProductsWorth")
        @Expose
        private Double freeProductsWorth;
        @SerializedName("pointBalance")
        @Expose
        private Integer pointBalance;
        @SerializedName("pointBalanceWorth")
        @Expose
        private Double pointBalanceWorth;
        /**
         * Null when absent; each element is an inner FreeProducts object that belongs to this
         * brand instance.
         */
        @SerializedName("freeProducts")
        @Expose
        private List<FreeProducts> freeProducts = null;

        public String getBrandCode() {
            return brandCode;
        }

        public String getBrandIconUrl() {
            return brandIconUrl;
        }

        public Integer getBrandId() {
            return brandId;
        }

        public String getBrandImageUrl() {
            return brandImageUrl;
        }

        public String getBrandName() {
            return brandName;
        }

        public List<FreeProducts> getFreeProducts() {
            return freeProducts;
        }

        public Integer getFreeProductsCount() {
            return freeProductsCount;
        }

        public Double getFreeProductsWorth() {
            return freeProductsWorth;
        }

        public Integer getPointBalance() {
            return pointBalance;
        }

        public Double getPointBalanceWorth() {
            return pointBalanceWorth;
        }

        public void setBrandCode(String brandCode) {
            this.brandCode = brandCode;
        }

        public void setBrandIconUrl(String brandIconUrl) {
            this.brandIconUrl = brandIconUrl;
        }

        public void setBrandId(Integer brandId) {
            this.brandId = brandId;
        }

        public void setBrandImageUrl(String brandImageUrl) {
            this.brandImageUrl = brandImageUrl;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setFreeProducts(List<FreeProducts> freeProducts) {
            this.freeProducts = freeProducts;
        }

        public void setFreeProductsCount(Integer freeProductsCount) {
            this.freeProductsCount = freeProductsCount;
        }

        public void setFreeProductsWorth(Double freeProductsWorth) {
            this.freeProductsWorth = freeProductsWorth;
        }

        public void setPointBalance(Integer pointBalance) {
            this.pointBalance = pointBalance;
        }

        public void setPointBalanceWorth(Double pointBalanceWorth) {
            this.pointBalanceWorth = pointBalanceWorth;
        }

        /**
         * One free-product type within a brand, with its own count, worth and image string.
         */
        public class FreeProducts {

            @SerializedName("freeProductCount")
            @Expose
            private Integer freeProductCount;
            @SerializedName("freeProductType")
            @Expose
            private String freeProductType;
            @SerializedName("freeProductWorth")
            @Expose
            private Double freeProductWorth;
            @SerializedName("productImage")
            @Expose
            private String productImage;

            public Integer getFreeProductCount() {
                return freeProductCount;
            }

            public String getFreeProductType() {
                return freeProductType;
            }

            public Double getFreeProductWorth() {
                return freeProductWorth;
            }

            public String getProductImage() {
                return productImage;
            }

            public void setFreeProductCount(Integer freeProductCount) {
                this.freeProductCount = freeProductCount;
            }

            public void setFreeProductType(String freeProductType) {
                this.freeProductType = freeProductType;
            }

            public void setFreeProductWorth(Double freeProductWorth) {
                this.freeProductWorth = freeProductWorth;
            }

            public void setProductImage(String productImage) {
                this.productImage = productImage;
            }

        }

    }

}
