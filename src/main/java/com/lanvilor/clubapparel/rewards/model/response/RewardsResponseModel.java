/*
 * Carries a rewards-dashboard reply decoded by Gson. It holds account-level data such as currency,
 * tier, profile completion, lifetime money totals, and free sandwich, beverage and ice-cream
 * counts with their icon strings. It also holds the region choices and a list of expiring point
 * batches. Each ExpiringPoint holds a date, balances and worth, a program type, a message string
 * and a list of per-brand entries with their own balance, expiry date and store count. Gson fills
 * fields by their @SerializedName keys, and the accessors only hand stored values back, so no
 * total is computed or checked here. The inner types are non-static, so creating one by hand needs
 * an enclosing instance.
 */
package com.lanvilor.clubapparel.rewards.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RewardsResponseModel {

    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * The icon strings are stored as received; nothing in this class loads, checks or links them
     * to the counts below.
     */
    @SerializedName("sandwichIcon")
    @Expose
    private String sandwichIcon;
    @SerializedName("beverageIcon")
    @Expose
    private String beverageIcon;
    @SerializedName("icecreamIcon")
    @Expose
    private String iceCreamIcon;
    @SerializedName("rewardsType")
    @Expose
    private String rewardsType;
    /**
     * Held as a string and read back through isRateUs, which returns the string itself rather than
     * a boolean.
     */
    @SerializedName("rateUs")
    @Expose
    private String rateUs;

    /**
     * A primitive boolean, so a reply without this key, or with it set to null, leaves false, and
     * false alone cannot tell "not completed" from "not sent".
     */
    @SerializedName("profileCompleted")
    @Expose
    private boolean profileCompleted;

    /**
     * A primitive long that defaults to 0 when absent. Gson reads 80 or 80.0 as 80, but a
     * fractional value such as 80.5 makes the whole fromJson call fail.
     */
    @SerializedName("profileCompletionPercentage")
    @Expose
    private long profileCompletionPercentage;

    /**
     * The tier name and the identifier on the next field are separate keys, and neither is checked
     * against the other here.
     */
    @SerializedName("customerTier")
    @Expose
    private String customerTier;
    @SerializedName("tierIdentifier")
    @Expose
    private String tierIdentifier;
    /**
     * This money amount and the ones below are boxed Doubles, so an absent key leaves null, and
     * unboxing that null into a double throws NullPointerException.
     */
    @SerializedName("pointsEarnedInCurrency")
    @Expose
    private Double pointsEarnedInCurrency;
    @SerializedName("lifeTimeSavings")
    @Expose
    private Double lifeTimeSavings;
    @SerializedName("discountsUsedInCurrency")
    @Expose
    private Double discountsUsedInCurrency;
    /**
     * The key must be spelled exactly as the reply sends it. Renaming the Java field alone keeps
     * the mapping, but editing this string stops the value from being read.
     */
    @SerializedName("pointsBalananceWorth")
    @Expose
    private Double pointsBalananceWorth;
    /**
     * These Integer counts accept 3 or 3.0, but a fractional count such as 2.5 makes the whole
     * parse fail, and an absent key leaves null.
     */
    @SerializedName("totalFreeSandwichCount")
    @Expose
    private Integer totalFreeSandwichCount;
    @SerializedName("totalFreeBeverageCount")
    @Expose
    private Integer totalFreeBeverageCount;
    @SerializedName("totalFreeIceCreamCount")
    @Expose
    private Integer totalFreeIceCreamCount;
    /**
     * Null rather than empty when the key is absent. Elements keep the order of the JSON array,
     * and each one holds its own brand list.
     */
    @SerializedName("expiringPoints")
    @Expose
    private List<ExpiringPoint> expiringPoints = null;
    /**
     * Kept as raw text; this class does not turn it into a flag or interpret it.
     */
    @SerializedName("displayFoodAndBeverageRewards")
    @Expose
    private String displayFoodAndBeverageRewards;
    /**
     * This field and selectedRegion are public and also have accessors, so direct access and the
     * getters and setters see the same value.
     */
    @SerializedName("regions")
    @Expose
    public List<String> regions = null;
    @SerializedName("selectedRegion")
    @Expose
    public String selectedRegion;

    public String getBeverageIcon() {
        return beverageIcon;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustomerTier() {
        return customerTier;
    }

    public Double getDiscountsUsedInCurrency() {
        return discountsUsedInCurrency;
    }

    public String getDisplayFoodAndBeverageRewards() {
        return displayFoodAndBeverageRewards;
    }

    public List<ExpiringPoint> getExpiringPoints() {
        return expiringPoints;
    }

    public String getIceCreamIcon() {
        return iceCreamIcon;
    }

    public Double getLifeTimeSavings() {
        return lifeTimeSavings;
    }

    public Double getPointsBalananceWorth() {
        return pointsBalananceWorth;
    }

    public Double getPointsEarnedInCurrency() {
        return pointsEarnedInCurrency;
    }

    /**
     * Returns the primitive, so unlike the boxed getters in this class it never throws on
     * unboxing; it gives false when the key was missing.
     */
    public boolean getProfileCompleted() {
        return profileCompleted;
    }

    /**
     * Returns 0 both when the reply sends 0 and when the key is missing.
     */
    public long getProfileCompletionPercentage() {
        return profileCompletionPercentage;
    }

    public List<String> getRegions() {
        return regions;
    }

    public String getRewardsType() {
        return rewardsType;
    }

    public String getSandwichIcon() {
        return sandwichIcon;
    }

    public String getSelectedRegion() {
        return selectedRegion;
    }

    public String getTierIdentifier() {
        return tierIdentifier;
    }

    public Integer getTotalFreeBeverageCount() {
        return totalFreeBeverageCount;
    }

    public Integer getTotalFreeIceCreamCount() {
        return totalFreeIceCreamCount;
    }

    public Integer getTotalFreeSandwichCount() {
        return totalFreeSandwichCount;
    }

    /**
     * Named like a boolean getter, but it returns the stored string unchanged, or null if the key
     * was absent.
     */
    public String isRateUs() {
        return rateUs;
    }

    public void setBeverageIcon(String beverageIcon) {
        this.beverageIcon = beverageIcon;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomerTier(String customerTier) {
        this.customerTier = customerTier;
    }

    public void setDiscountsUsedInCurrency(Double discountsUsedInCurrency) {
        this.discountsUsedInCurrency = discountsUsedInCurrency;
    }

    public void setDisplayFoodAndBeverageRewards(String displayFoodAndBeverageRewards) {
        this.displayFoodAndBeverageRewards = displayFoodAndBeverageRewards;
    }

    public void setExpiringPoints(List<ExpiringPoint> expiringPoints) {
        this.expiringPoints = expiringPoints;
    }

    public void setIceCreamIcon(String iceCreamIcon) {
        this.iceCreamIcon = iceCreamIcon;
    }

    public void setLifeTimeSavings(Double lifeTimeSavings) {
        this.lifeTimeSavings = lifeTimeSavings;
    }

    public void setPointsBalananceWorth(Double pointsBalananceWorth) {
        this.pointsBalananceWorth = pointsBalananceWorth;
    }

    public void setPointsEarnedInCurrency(Double pointsEarnedInCurrency) {
        this.pointsEarnedInCurrency = pointsEarnedInCurrency;
    }

    public void setProfileCompleted(boolean profileCompleted) {
        this.profileCompleted = profileCompleted;
    }

    public void setProfileCompletionPercentage(long profileCompletionPercentage) {
        this.profileCompletionPercentage = profileCompletionPercentage;
    }

    public void setRateUs(String rateUs) {
        this.rateUs = rateUs;
    }

    public void setRegions(List<String> regions) {
        this.regions = regions;
    }

    public void setRewardsType(String rewardsType) {
        this.rewardsType = rewardsType;
    }

    public void setSandwichIcon(String sandwichIcon) {
        this.sandwichIcon = sandwichIcon;
    }

    public void setSelectedRegion(String selectedRegion) {
        this.selectedRegion = selectedRegion;
    }

    public void setTierIdentifier(String tierIdentifier) {
        this.tierIdentifier = tierIdentifier;
    }

    public void setTotalFreeBeverageCount(Integer totalFreeBeverageCount) {
        this.totalFreeBeverageCount = totalFreeBeverageCount;
    }

    public void setTotalFreeIceCreamCount(Integer totalFreeIceCreamCount) {
        this.totalFreeIceCreamCount = totalFreeIceCreamCount;
    }

    public void setTotalFreeSandwichCount(Integer totalFreeSandwichCount) {
        this.totalFreeSandwichCount = totalFreeSandwichCount;
    }

    /**
     * One batch of points with a shared expiry, holding its own balances and the brands those
     * points belong to.
     */
    public class ExpiringPoint {

        /**
         * Dates stay as unparsed strings in whatever format the reply uses; nothing here parses,
         * validates or orders them.
         */
        @SerializedName("expiryDate")
        @Expose
        private String expiryDate;
        @SerializedName("freeProductsBalance")
        @Expose
        private Integer freeProductsBalance;
        @SerializedName("freeProductsWorth")
        @Expose
        private Double freeProductsWorth;
        /**
         * Stored as sent; this class does not decide when the message applies.
         */
        @SerializedName("negativeMessage")
        @Expose
        private String negativeMessage;
        /**
         * A Double here, while each brand entry below holds totalPointBalance as an Integer, so a
         * fractional value like 12.5 parses here but would fail the whole parse if sent in
         * totalPointBalance.
         */
        @SerializedName("pointBalance")
        @Expose
        private Double pointBalance;
        @SerializedName("pointBalanceWorth")
        @Expose
        private Double pointBalanceWorth;
        @SerializedName("programType")
        @Expose
        private String programType;
        /**
         * Each element is ExpiringPoint.Brand, a different type from
         * PointSummaryResponsModel.Brand despite the shared simple name; null when the key is
         * absent.
         */
        @SerializedName("brands")
        @Expose
        private List<Brand> brands = null;

        public List<Brand> getBrands() {
            return brands;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public Integer getFreeProductsBalance() {
            return freeProductsBalance;
        }

        public Double getFreeProductsWorth() {
            return freeProductsWorth;
        }

        public String getNegativeMessage() {
            return negativeMessage;
        }

        public Double getPointBalance() {
            return pointBalance;
        }

        public Double getPointBalanceWorth() {
            return pointBalanceWorth;
        }

        public String getProgramType() {
            return programType;
        }

        public void setBrands(List<Brand> brands) {
            this.brands = brands;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public void setFreeProductsBalance(Integer freeProductsBalance) {
            this.freeProductsBalance = freeProductsBalance;
        }

        public void setFreeProductsWorth(Double freeProductsWorth) {
            this.freeProductsWorth = freeProductsWorth;
        }

        public void setNegativeMessage(String negativeMessage) {
            this.negativeMessage = negativeMessage;
        }

        public void setPointBalance(Double pointBalance) {
            this.pointBalance = pointBalance;
        }

        public void setPointBalanceWorth(Double pointBalanceWorth) {
            this.pointBalanceWorth = pointBalanceWorth;
        }

        public void setProgramType(String programType) {
            this.programType = programType;
        }

        /**
         * A per-brand part of one expiring batch. As an inner class of an inner class, building it
         * by hand needs an ExpiringPoint instance, as in point.new Brand().
         */
        public class Brand {

            @SerializedName("brandIconUrl")
            @Expose
            private String brandIconUrl;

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
             * The key is expDate, not the batch's expiryDate. Both are plain strings stored
             * separately, so nothing here keeps a brand's date equal to its batch's.
             */
            @SerializedName("expDate")
            @Expose
            private String expDate;
            @SerializedName("freeProductType")
            @Expose
            private String freeProductType;
            /**
             * Boxed, so it is null when absent, and it is stored per brand with no link to the
             * store count in any other model.
             */
            @SerializedName("redeemableStores")
            @Expose
            private Integer redeemableStores;
            /**
             * An Integer total with a Double worth beside it, each taken as sent; the worth is not
             * computed from the balance in this class.
             */
            @SerializedName("totalPointBalance")
            @Expose
            private Integer totalPointBalance;
            @SerializedName("totalPointBalanceWorth")
            @Expose
            private Double totalPointBalanceWorth;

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

            public String getExpDate() {
                return expDate;
            }

            public String getFreeProductType() {
                return freeProductType;
            }

            public Integer getRedeemableStores() {
                return redeemableStores;
            }

            public Integer getTotalPointBalance() {
                return totalPointBalance;
            }

            public Double getTotalPointBalanceWorth() {
                return totalPointBalanceWorth;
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

            public void setExpDate(String expDate) {
                this.expDate = expDate;
            }

            public void setFreeProductType(String freeProductType) {
                this.freeProductType = freeProductType;
            }

            public void setRedeemableStores(Integer redeemableStores) {
                this.redeemableStores = redeemableStores;
            }

            public void setTotalPointBalance(Integer totalPointBalance) {
                this.totalPointBalance = totalPointBalance;
            }

            public void setTotalPointBalanceWorth(Double totalPointBalanceWorth) {
                this.totalPointBalanceWorth = totalPointBalanceWorth;
            }

        }

    }
}
