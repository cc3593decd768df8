/*
 * Holds a points-balance reply as Gson maps it. The outer object carries a currency, a total
 * balance, its worth and a store count, plus a list of per-year brand balances. Each brand balance
 * in turn holds a list of single balance entries, each with its own worth and expiry string. Gson
 * writes the fields named in @SerializedName directly, and the getters and setters only read or
 * replace the stored references without computing anything. Both nested types are non-static inner
 * classes, so building one by hand needs an enclosing instance, as in outer.new
 * BrandPointBalance().
 */
package com.lanvilor.clubapparel.rewards.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PointBalanceResponseModel {

    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * Boxed, so a reply without this key leaves null rather than 0, and unboxing it into an int
     * then throws NullPointerException.
     */
    @SerializedName("pointBalance")
    @Expose
    private Integer pointBalance;
    @SerializedName("pointBalanceWorth")
    @Expose
    private Double pointBalanceWorth;
    @SerializedName("redeemableStores")
    @Expose
    private Integer redeemableStores;
    @SerializedName("brandPointBalance")
    @Expose
    private List<BrandPointBalance> brandPointBalance = null;

    public List<BrandPointBalance> getBrandPointBalance() {
        return brandPointBalance;
    }

    public String getCurrency() {
        return currency;
    }

    public Integer getPointBalance() {
        return pointBalance;
    }

    public Double getPointBalanceWorth() {
        return pointBalanceWorth;
    }

    public Integer getRedeemableStores() {
        return redeemableStores;
    }

    public void setBrandPointBalance(List<BrandPointBalance> brandPointBalance) {
        this.brandPointBalance = brandPointBalance;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPointBalance(Integer pointBalance) {
        this.pointBalance = pointBalance;
    }

    public void setPointBalanceWorth(Double pointBalanceWorth) {
        this.pointBalanceWorth = pointBalanceWorth;
    }

    public void setRedeemableStores(Integer redeemableStores) {
        this.redeemableStores = redeemableStores;
    }

    public class BrandPointBalance {

        @SerializedName("pointBalance")
        @Expose
        private List<PointBalance> pointBalance = null;
        private Double pointBalanceBrand;
        private String ponintsExpiryDate;
        @SerializedName("year")
        @Expose
        private Integer year;

        public List<PointBalance> getPointBalance() {
            return pointBalance;
        }

        public Double getPointBalanceBrand() {
            return pointBalanceBrand;
        }

        public String getPonintsExpiryDate() {
            return ponintsExpiryDate;
        }

        public Integer getYear() {
            return year;
        }

        public void setPointBalance(List<PointBalance> pointBalance) {
            this.pointBalance = pointBalance;
        }

        public void setPointBalanceBrand(Double pointBalanceBrand) {
            this.pointBalanceBrand = pointBalanceBrand;
        }

        public void setPonintsExpiryDate(String ponintsExpiryDate) {
            this.ponintsExpiryDate = ponintsExpiryDate;
        }

        public void setYear(Integer year) {
            this.year = year;
        }

        /**
         * One balance entry inside a brand balance; creating it by hand needs a BrandPointBalance
         * instance, as in brandBalance.new PointBalance().
         */
        public class PointBalance {

            /**
             * Uses the same JSON key as the enclosing list field, but each nesting level is read
             * on its own, so at this level the key holds a single integer rather than a list.
             */
            @SerializedName("pointBalance")
            @Expose
            private Integer pointBalance;
            @SerializedName("pointBalanceWorth")
            @Expose
            private Double pointBalanceWorth;
            @SerializedName("ponintsExpiryDate")
            @Expose
            private String ponintsExpiryDate;

            /**
             * Gson reads the field itself, not this getter, so the getter's name differing from
             * the key does not change the mapping.
             */
            public Integer getPointBalanceField() {
                return pointBalance;
            }

            public Double getPointBalanceWorth() {
                return pointBalanceWorth;
            }

            public String getPonintsExpiryDate() {
                return ponintsExpiryDate;
            }

            public void setPointBalanceField(Integer pointBalance) {
                this.pointBalance = pointBalance;
            }

            public void setPointBalanceWorth(Double pointBalanceWorth) {
                this.pointBalanceWorth = pointBalanceWorth;
            }

            public void setPonintsExpiryDate(String ponintsExpiryDate) {
                this.ponintsExpiryDate = ponintsExpiryDate;
            }

        }

    }

}
