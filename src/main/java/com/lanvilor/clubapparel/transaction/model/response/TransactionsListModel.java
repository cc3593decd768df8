/*
 * Holds the object tree that Gson builds from a JSON payload of account-level summary values plus
 * a list of per-entry transaction records. Each record can in turn nest related records,
 * free-product and stamp entries, and rating details. Gson fills the fields by reflection through
 * the @SerializedName keys, so the Java field names need not match the JSON. The getters and
 * setters only read and write one field each, with no validation, copying or derived values. Every
 * numeric field is boxed, so a key that is absent or null in the payload leaves null behind. The
 * two ExperienceDetails classes also implement Parcelable, and each writes and reads the same
 * three values in the same order.
 */
package com.lanvilor.clubapparel.transaction.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Root object for the whole payload. It declares no constructor, so the implicit no-arg one runs
 * first and leaves every field at its initial value. Gson then overwrites only the fields whose
 * keys are present, and keys missing from the JSON keep null.
 */
public class TransactionsListModel {


    @SerializedName("selectedRegion")
    @Expose
    public String selectedRegion;
    /**
     * Stays null, not an empty list, when the payload has no regions key, so iterate only after a
     * null check. An empty JSON array gives an empty list instead, and that is how the two cases
     * can be told apart.
     */
    @SerializedName("regions")
    @Expose
    public List<String> regions = null;
    /**
     * totalDiscounts and lifeTimeSavings are Double, so a missing value is null. Auto-unboxing, as
     * in double d = getTotalDiscounts(), then throws NullPointerException.
     */
    @SerializedName("totalDiscounts")
    @Expose
    private Double totalDiscounts;
    @SerializedName("lifeTimeSavings")
    @Expose
    private Double lifeTimeSavings;
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * Holds the per-entry records in the same order as the JSON array, each built as a
     * Transaction. It is null when the key is absent and an empty list when the payload sends an
     * empty array.
     */
    @SerializedName("transactions")
    @Expose
    private List<Transaction> transactions = null;

    /**
     * customerTier and tierIdentifier are two separate string keys. Nothing in this class relates
     * one to the other or checks their values against a fixed set.
     */
    @SerializedName("customerTier")
    @Expose
    private String customerTier;
    @SerializedName("pointsWorth")
    @Expose
    private Double pointsWorth;
    @SerializedName("pointsEarnedInCurrency")
    @Expose
    private Double pointsEarnedInCurrency;
    /**
     * Gson matches this key string exactly, spelling included, so the field and its accessors keep
     * the same spelling. Changing the key here would leave the value null on every parse.
     */
    @SerializedName("pointsBalananceWorth")
    @Expose
    private Double pointsBalananceWorth;
    @SerializedName("tierIdentifier")
    @Expose
    private String tierIdentifier;
    /**
     * Like the other Double amounts, this holds whatever number the JSON carries. No rounding or
     * formatting is applied in this class, so display formatting has to be done by the caller.
     */
    @SerializedName("discountsUsedInCurrency")
    @Expose
    private Double discountsUsedInCurrency;

    /**
     * @return currency
     */
    public String getCurrency() {
        // Returns the top-level currency. Each Transaction carries its own currency field read
        // through Transaction.getCurrency, and nothing here keeps the two in step.
        return currency;
    }

    public String getCustomerTier() {
        return customerTier;
    }

    public Double getDiscountsUsedInCurrency() {
        return discountsUsedInCurrency;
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

    public Double getPointsWorth() {
        return pointsWorth;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through it
     * changes this model for every later reader.
     */
    public List<String> getRegions() {
        return regions;
    }

    public String getSelectedRegion() {
        return selectedRegion;
    }

    public String getTierIdentifier() {
        return tierIdentifier;
    }

    public Double getTotalDiscounts() {
        return totalDiscounts;
    }

    /**
     * @return transactions
     */
    public List<Transaction> getTransactions() {
        // Gives back the same list object Gson filled, or null. Callers that sort or filter it in
        // place change what the next call returns.
        return transactions;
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

    public void setLifeTimeSavings(Double lifeTimeSavings) {
        this.lifeTimeSavings = lifeTimeSavings;
    }

    public void setPointsBalananceWorth(Double pointsBalananceWorth) {
        this.pointsBalananceWorth = pointsBalananceWorth;
    }

    public void setPointsEarnedInCurrency(Double pointsEarnedInCurrency) {
        this.pointsEarnedInCurrency = pointsEarnedInCurrency;
    }

    public void setPointsWorth(Double pointsWorth) {
        this.pointsWorth = pointsWorth;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show up in this model too.
     */
    public void setRegions(List<String> regions) {
        this.regions = regions;
    }

    public void setSelectedRegion(String selectedRegion) {
        this.selectedRegion = selectedRegion;
    }

    public void setTierIdentifier(String tierIdentifier) {
        this.tierIdentifier = tierIdentifier;
    }

    public void setTotalDiscounts(Double totalDiscounts) {
        this.totalDiscounts = totalDiscounts;
    }

    /**
     * Replaces the whole list. Passing null puts the model back into the state of a payload that
     * had no transactions key.
     */
    public void setTransactions(List<Transaction> transactions) {
        this.transactions = transactions;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing TransactionsListModel, and
     * outside code must create one with outer.new StampsCollectedDetail(). Each instance maps one
     * entry of a transaction's stampsCollectedDetails array: a free-product type string and a
     * stamp count.
     */
    public class StampsCollectedDetail  {

        @SerializedName("freeProductType")
        @Expose
        private String freeProductType;
        /**
         * Integer rather than int, so an entry without stampsCount reads back as null instead of
         * 0. Compare it only after a null check.
         */
        @SerializedName("stampsCount")
        @Expose
        private Integer stampsCount;

        /**
         * @return The freeProductType
         */
        public String getFreeProductType() {
            return freeProductType;
        }

        /**
         * @param freeProductType The freeProductType
         */
        public void setFreeProductType(String freeProductType) {
            this.freeProductType = freeProductType;
        }

        /**
         * @return The stampsCount
         */
        public Integer getStampsCount() {
            return stampsCount;
        }

        /**
         * @param stampsCount The stampsCount
         */
        public void setStampsCount(Integer stampsCount) {
            this.stampsCount = stampsCount;
        }

    }

    /**
     * Static nested class, so records can be created without any outer TransactionsListModel
     * instance. One flat record declares every key an entry may carry, and which keys are filled
     * varies from entry to entry. Unset fields stay null, except freeProductFlag, which stays
     * false.
     */
    public static class Transaction {

        /**
         * A list of string ids, separate from the single txnId (Integer) and transactionId
         * (String) fields below. The model links none of these ids to one another.
         */
        @SerializedName("originalTransactionIds")
        @Expose
        private List<String> originalTransactionIds = null;
        @SerializedName("mallName")
        @Expose
        private String mallName;
        @SerializedName("brandImageUrl")
        @Expose
        private String brandImageUrl;
        @SerializedName("brandId")
        @Expose
        private Integer brandId;
        @SerializedName("mallId")
        @Expose
        private Integer mallId;
        /**
         * Amount fields are Double, so a value such as 10.1 is held as the nearest binary
         * fraction. Adding many of them can drift in the last digits.
         */
        @SerializedName("transactionAmount")
        @Expose
        private Double transactionAmount;
        @SerializedName("discount")
        @Expose
        private Double discount;
        /**
         * Conversion rates are Double and point counts are Integer. Any arithmetic that combines
         * them, such as multiplying caPointsAccrued by caPointConversionRate, has to check both
         * for null first.
         */
        @SerializedName("caPointConversionRate")
        @Expose
        private Double caPointConversionRate;
        @SerializedName("caPointsAccrued")
        @Expose
        private Integer caPointsAccrued;
        @SerializedName("valueOfRewards")
        @Expose
        private Double valueOfRewards;
        @SerializedName("txnId")
        @Expose
        private Integer txnId;
        @SerializedName("paidBalanceExcludingVAT")
        @Expose
        private Double paidBalanceExcludingVAT;
        @SerializedName("storeImageUrl")
        @Expose
        private String storeImageUrl;
        @SerializedName("freeProductCollected")
        @Expose
        private List<FreeProductCollected> freeProductCollected = null;
        /**
         * The only primitive field in the record. When the key is missing it stays false, so a
         * false value cannot tell an absent key from an explicit false.
         */
        @SerializedName("freeProductFlag")
        @Expose
        private boolean freeProductFlag;
        @SerializedName("brandPointsAccrued")
        @Expose
        private Integer brandPointsAccrued;
        @SerializedName("brandPointsRedeemed")
        @Expose
        private Integer brandPointsRedeemed;
        @SerializedName("brandPointConversionRate")
        @Expose
        private Double brandPointConversionRate;
        @SerializedName("stampCollected")
        @Expose
        private Integer stampCollected;
        /**
         * Elements are TransactionsListModel.StampsCollectedDetail, the inner class of the outer
         * model, even though Transaction itself is static. stampCollected above is a separate
         * Integer, and the model does not check it against this list's size.
         */
        @SerializedName("stampsCollectedDetails")
        @Expose
        private List<StampsCollectedDetail> stampsCollectedDetails = null;
        /**
         * String id held beside the Integer txnId. Gson sets each only from its own key, so a
         * record may have either, both or neither filled.
         */
        @SerializedName("transactionId")
        @Expose
        private String transactionId;
        @SerializedName("brandName")
        @Expose
        private String brandName;
        /**
         * FreeProductCollected and FreeProductRedeemed have the same two keys but are separate
         * types. A list of one cannot be assigned to the field of the other.
         */
        @SerializedName("freeProductRedeemed")
        @Expose
        private List<FreeProductRedeemed> freeProductRedeemed = null;
        @SerializedName("transactionDate")
        @Expose
        private String transactionDate;
        @SerializedName("storeId")
        @Expose
        private Integer storeId;
        @SerializedName("storeName")
        @Expose
        private String storeName;
        @SerializedName("transMessage")
        @Expose
        private String transMessage;
        /**
         * Kept as the raw string from the payload; it is not parsed into a colour value here. The
         * same holds for transMessage and transDescription, which are stored exactly as sent.
         */
        @SerializedName("transColor")
        @Expose
        private String transColor;
        @SerializedName("transDescription")
        @Expose
        private String transDescription;
        @SerializedName("linkTo")
        @Expose
        private String linkTo;
        @SerializedName("caPointsRedeemed")
        @Expose
        private Integer caPointsRedeemed;
        @SerializedName("brandCode")
        @Expose
        private String brandCode;
        /**
         * activityType, type and transactionType are three independent string keys. The model
         * checks none of them against a fixed set, so an unexpected value is stored as is.
         */
        @SerializedName("activityType")
        @Expose
        private String activityType;
        @SerializedName("profileImageUrl")
        @Expose
        private String profileImageUrl;
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("question")
        @Expose
        private Question question;
        /**
         * Stored as a string, not a number, so any numeric use needs parsing that can fail on
         * non-numeric text or on null.
         */
        @SerializedName("rating")
        @Expose
        private String rating;
        @SerializedName("statusMessage")
        @Expose
        private String statusMessage;
        @SerializedName("name")
        @Expose
        private String name;
        /**
         * The key keeps this spelling for the match to work. The list holds RelatedTransaction
         * records, which can themselves hold further relatedTrasnactions, so only the payload sets
         * the nesting depth.
         */
        @SerializedName("relatedTrasnactions")
        @Expose
        private List<RelatedTransaction> relatedTrasnactions = null;
        @SerializedName("currency")
        @Expose
        private String currency;
        /**
         * This is Transaction.ExperienceDetails, the Parcelable declared inside Transaction, not
         * the same-named class declared inside RelatedTransaction.
         */
        @SerializedName("experienceDetails")
        @Expose
        private ExperienceDetails experienceDetails;
        @SerializedName("brandIconUrl")
        @Expose
        private String brandIconUrl;
        @SerializedName("productCount")
        @Expose
        private Integer productCount;
        @SerializedName("productType")
        @Expose
        private String productType;
        @SerializedName("totalPoints")
        @Expose
        private Integer totalPoints;
        @SerializedName("paidBalance")
        @Expose
        private Double paidBalance;
        @SerializedName("giftCardName")
        @Expose
        private String giftCardName;
        @SerializedName("experienceRatingId")
        @Expose
        private Integer experienceRatingId;
        @SerializedName("transactionType")
        @Expose
        private String transactionType;
        @SerializedName("redeemedPointWorth")
        @Expose
        private Double redeemedPointWorth;
        @SerializedName("points")
        @Expose
        private Integer points;
        @SerializedName("transactionBonusDetails")
        @Expose
        private List<TransactionBonusDetails> transactionBonusDetails = null;

        /**
         * A plain string under its own key, separate from the experienceDetails object above. The
         * model stores both without relating them.
         */
        @SerializedName("experience")
        @Expose
        private String experience;


        /**
         * From here on each accessor reads or writes a single field. None checks for null,
         * converts values or copies lists, so every null rule on the fields carries straight
         * through to callers.
         */
        public String getActivityType() {
            return activityType;
        }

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

        public Double getBrandPointConversionRate() {
            return brandPointConversionRate;
        }

        public Integer getBrandPointsAccrued() {
            return brandPointsAccrued;
        }

        public Integer getBrandPointsRedeemed() {
            return brandPointsRedeemed;
        }

        public Double getCaPointConversionRate() {
            return caPointConversionRate;
        }

        public Integer getCaPointsAccrued() {
            return caPointsAccrued;
        }

        public Integer getCaPointsRedeemed() {
            return caPointsRedeemed;
        }

        public String getCurrency() {
            return currency;
        }

        public Double getDiscount() {
            return discount;
        }

        public String getExperience() {
            return experience;
        }

        public ExperienceDetails getExperienceDetails() {
            return experienceDetails;
        }

        public Integer getExperienceRatingId() {
            return experienceRatingId;
        }

        public List<FreeProductCollected> getFreeProductCollected() {
            return freeProductCollected;
        }

        public List<FreeProductRedeemed> getFreeProductRedeemed() {
            return freeProductRedeemed;
        }

        public String getGiftCardName() {
            return giftCardName;
        }

        public String getLinkTo() {
            return linkTo;
        }

        public Integer getMallId() {
            return mallId;
        }

        public String getMallName() {
            return mallName;
        }

        public String getName() {
            return name;
        }

        public List<String> getOriginalTransactionIds() {
            return originalTransactionIds;
        }

        public Double getPaidBalance() {
            return paidBalance;
        }

        public Double getPaidBalanceExcludingVAT() {
            return paidBalanceExcludingVAT;
        }

        public Integer getPoints() {
            return points;
        }

        public Integer getProductCount() {
            return productCount;
        }

        public String getProductType() {
            return productType;
        }

        public String getProfileImageUrl() {
            return profileImageUrl;
        }

        public Question getQuestion() {
            return question;
        }

        public String getRating() {
            return rating;
        }

        public Double getRedeemedPointWorth() {
            return redeemedPointWorth;
        }

        /**
         * Returns the same list object that parsing produced, so trimming or reordering it in
         * place changes what later callers of this getter see.
         */
        public List<RelatedTransaction> getRelatedTrasnactions() {
            return relatedTrasnactions;
        }

        public Integer getStampCollected() {
            return stampCollected;
        }

        public List<StampsCollectedDetail> getStampsCollectedDetails() {
            return stampsCollectedDetails;
        }

        public String getStatusMessage() {
            return statusMessage;
        }

        public Integer getStoreId() {
            return storeId;
        }

        public String getStoreImageUrl() {
            return storeImageUrl;
        }

        public String getStoreName() {
            return storeName;
        }

        public Integer getTotalPoints() {
            return totalPoints;
        }

        public String getTransColor() {
            return transColor;
        }

        public String getTransDescription() {
            return transDescription;
        }

        public String getTransMessage() {
            return transMessage;
        }

        public Double getTransactionAmount() {
            return transactionAmount;
        }

        public List<TransactionBonusDetails> getTransactionBonusDetails() {
            return transactionBonusDetails;
        }

        public String getTransactionDate() {
            return transactionDate;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public Integer getTxnId() {
            return txnId;
        }

        public String getType() {
            return type;
        }

        public Double getValueOfRewards() {
            return valueOfRewards;
        }

        /**
         * Uses the is prefix because the field is a primitive boolean. It returns false both for
         * an explicit false and for a missing key.
         */
        public boolean isFreeProductFlag() {
            return freeProductFlag;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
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

        public void setBrandPointConversionRate(Double brandPointConversionRate) {
            this.brandPointConversionRate = brandPointConversionRate;
        }

        public void setBrandPointsAccrued(Integer brandPointsAccrued) {
            this.brandPointsAccrued = brandPointsAccrued;
        }

        public void setBrandPointsRedeemed(Integer brandPointsRedeemed) {
            this.brandPointsRedeemed = brandPointsRedeemed;
        }

        public void setCaPointConversionRate(Double caPointConversionRate) {
            this.caPointConversionRate = caPointConversionRate;
        }

        public void setCaPointsAccrued(Integer caPointsAccrued) {
            this.caPointsAccrued = caPointsAccrued;
        }

        public void setCaPointsRedeemed(Integer caPointsRedeemed) {
            this.caPointsRedeemed = caPointsRedeemed;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDiscount(Double discount) {
            this.discount = discount;
        }

        public void setExperience(String experience) {
            this.experience = experience;
        }

        public void setExperienceDetails(ExperienceDetails experienceDetails) {
            this.experienceDetails = experienceDetails;
        }

        public void setExperienceRatingId(Integer experienceRatingId) {
            this.experienceRatingId = experienceRatingId;
        }

        public void setFreeProductCollected(List<FreeProductCollected> freeProductCollected) {
            this.freeProductCollected = freeProductCollected;
        }

        public void setFreeProductFlag(boolean freeProductFlag) {
            this.freeProductFlag = freeProductFlag;
        }

        public void setFreeProductRedeemed(List<FreeProductRedeemed> freeProductRedeemed) {
            this.freeProductRedeemed = freeProductRedeemed;
        }

        public void setGiftCardName(String giftCardName) {
            this.giftCardName = giftCardName;
        }

        public void setLinkTo(String linkTo) {
            this.linkTo = linkTo;
        }

        public void setMallId(Integer mallId) {
            this.mallId = mallId;
        }

        public void setMallName(String mallName) {
            this.mallName = mallName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOriginalTransactionIds(List<String> originalTransactionIds) {
            this.originalTransactionIds = originalTransactionIds;
        }

        public void setPaidBalance(Double paidBalance) {
            this.paidBalance = paidBalance;
        }

        public void setPaidBalanceExcludingVAT(Double paidBalanceExcludingVAT) {
            this.paidBalanceExcludingVAT = paidBalanceExcludingVAT;
        }

        public void setPoints(Integer points) {
            this.points = points;
        }

        public void setProductCount(Integer productCount) {
            this.productCount = productCount;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setProfileImageUrl(String profileImageUrl) {
            this.profileImageUrl = profileImageUrl;
        }

        public void setQuestion(Question question) {
            this.question = question;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public void setRedeemedPointWorth(Double redeemedPointWorth) {
            this.redeemedPointWorth = redeemedPointWorth;
        }

        public void setRelatedTrasnactions(List<RelatedTransaction> relatedTrasnactions) {
            this.relatedTrasnactions = relatedTrasnactions;
        }

        public void setStampCollected(Integer stampCollected) {
            this.stampCollected = stampCollected;
        }

        public void setStampsCollectedDetails(List<StampsCollectedDetail> stampsCollectedDetails) {
            this.stampsCollectedDetails = stampsCollectedDetails;
        }

        public void setStatusMessage(String statusMessage) {
            this.statusMessage = statusMessage;
        }

        public void setStoreId(Integer storeId) {
            this.storeId = storeId;
        }

        public void setStoreImageUrl(String storeImageUrl) {
            this.storeImageUrl = storeImageUrl;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setTotalPoints(Integer totalPoints) {
            this.totalPoints = totalPoints;
        }

        public void setTransColor(String transColor) {
            this.transColor = transColor;
        }

        public void setTransDescription(String transDescription) {
            this.transDescription = transDescription;
        }

        public void setTransMessage(String transMessage) {
            this.transMessage = transMessage;
        }

        public void setTransactionAmount(Double transactionAmount) {
            this.transactionAmount = transactionAmount;
        }

        public void setTransactionBonusDetails(List<TransactionBonusDetails> transactionBonusDetails) {
            this.transactionBonusDetails = transactionBonusDetails;
        }

        public void setTransactionDate(String transactionDate) {
            this.transactionDate = transactionDate;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }

        public void setTxnId(Integer txnId) {
            this.txnId = txnId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValueOfRewards(Double valueOfRewards) {
            this.valueOfRewards = valueOfRewards;
        }


        /**
         * Non-static inner class of Transaction, so each instance holds a reference to a
         * Transaction, and outside code creates one through aTransaction.new
         * FreeProductCollected(). It pairs a free-product type string with a count.
         */
        public class FreeProductCollected  {

            @SerializedName("freeProductType")
            @Expose
            private String freeProductType;
            /**
             * Integer count that is null when the key is absent. Check it before comparing it with
             * a number or unboxing it.
             */
            @SerializedName("freeProductCount")
            @Expose
            private Integer freeProductCount;

            /**
             * @return The freeProductType
             */
            public String getFreeProductType() {
                return freeProductType;
            }

            /**
             * @param freeProductType The freeProductType
             */
            public void setFreeProductType(String freeProductType) {
                this.freeProductType = freeProductType;
            }

            /**
             * @return The freeProductCount
             */
            public Integer getFreeProductCount() {
                return freeProductCount;
            }

            /**
             * @param freeProductCount The freeProductCount
             */
            public void setFreeProductCount(Integer freeProductCount) {
                this.freeProductCount = freeProductCount;
            }

        }

        /**
         * Same two keys and accessor shape as FreeProductCollected. Because it is a separate type,
         * collected and redeemed entries cannot be mixed within one list.
         */
        public class FreeProductRedeemed  {

            @SerializedName("freeProductType")
            @Expose
            private String freeProductType;
            @SerializedName("freeProductCount")
            @Expose
            private Integer freeProductCount;

            /**
             * @return The freeProductType
             */
            public String getFreeProductType() {
                return freeProductType;
            }

            /**
             * @param freeProductType The freeProductType
             */
            public void setFreeProductType(String freeProductType) {
                this.freeProductType = freeProductType;
            }

            /**
             * @return The freeProductCount
             */
            public Integer getFreeProductCount() {
                return freeProductCount;
            }

            /**
             * @param freeProductCount The freeProductCount
             */
            public void setFreeProductCount(Integer freeProductCount) {
                this.freeProductCount = freeProductCount;
            }

        }


        /**
         * Rating detail object that Gson fills from JSON and that can also be flattened into an
         * Android Parcel, so it can travel in a Bundle or Intent extra. The Parcel form holds
         * percentage, quesetion and answers in that order. The Parcel constructor and
         * writeToParcel must keep that same order, or values are read into the wrong fields.
         */
        public static class ExperienceDetails implements Parcelable {


            @SerializedName("percentage")
            @Expose
            private Integer percentage;
            /**
             * The key is matched literally, so it must keep this spelling. The getter and setter
             * names follow it.
             */
            @SerializedName("quesetion")
            @Expose
            private String quesetion;
            /**
             * After JSON parsing this is null when the key is absent. After the Parcel constructor
             * it is never null, because that constructor always starts from a new ArrayList.
             */
            @SerializedName("answers")
            @Expose
            private List<Answer> answers = null;

            /**
             * No args constructor for use in serialization
             *
             */
            public ExperienceDetails() {
            }

            /**
             * Rebuilds an instance from a Parcel written by writeToParcel, reading values in
             * exactly the order they were written. CREATOR.createFromParcel calls it; because it
             * is public, other code can call it too, but only with a Parcel positioned at the
             * start of this object's data.
             */
            public ExperienceDetails(Parcel in) {
                // Integer and String are loaded by the bootstrap loader, so getClassLoader()
                // returns null here and Parcel falls back to its default loader, which handles
                // these boxed types. readValue returns null when null was written, so a missing
                // percentage survives the round trip as null.
                percentage = (Integer) in.readValue(Integer.class.getClassLoader());
                quesetion = (String) in.readValue(String.class.getClassLoader());
                // readList adds into an existing list
                answers = new ArrayList<>();
                // Appends each element read from the Parcel to the list just created, passing
                // Answer's loader so that elements of that class can be recreated. If
                // writeToParcel wrote a null list, nothing is appended and answers ends up empty
                // rather than null.
                in.readList(answers, Answer.class.getClassLoader());
            }

            /**
             * Android looks up this static field by the exact name CREATOR when it reads the class
             * from a Parcel, so it must stay public, static and named this way. Creator resolves
             * to Parcelable.Creator, a member type inherited through implements Parcelable.
             */
            public static final Creator<ExperienceDetails> CREATOR = new Creator<ExperienceDetails>() {
                @Override
                public ExperienceDetails createFromParcel(Parcel in) {
                    return new ExperienceDetails(in);
                }

                @Override
                public ExperienceDetails[] newArray(int size) {
                    // Returns an array of the requested length in which every slot starts as null.
                    // For example, a size of 3 gives three null entries.
                    return new ExperienceDetails[size];
                }
            };

            /**
             *
             * @return
             * The percentage
             */
            public Integer getPercentage() {
                return percentage;
            }

            /**
             *
             * @param percentage
             * The percentage
             */
            public void setPercentage(Integer percentage) {
                this.percentage = percentage;
            }

            /**
             *
             * @return
             * The quesetion
             */
            public String getQuesetion() {
                return quesetion;
            }

            /**
             *
             * @param quesetion
             * The quesetion
             */
            public void setQuesetion(String quesetion) {
                this.quesetion = quesetion;
            }

            /**
             *
             * @return
             * The answers
             */
            public List<Answer> getAnswers() {
                return answers;
            }

            /**
             *
             * @param answers
             * The answers
             */
            public void setAnswers(List<Answer> answers) {
                this.answers = answers;
            }


            @Override
            public int describeContents() {
                // Zero declares that the flattened content contains no file descriptors, so the
                // CONTENTS_FILE_DESCRIPTOR bit is not set.
                return 0;
            }

            /**
             * Writes percentage, quesetion and answers in the order the Parcel constructor reads
             * them. The flags argument is not consulted.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeValue stores a type tag before the value, so a null percentage or quesetion
                // is written as a null marker and read back as null instead of failing.
                dest.writeValue(percentage);
                dest.writeValue(quesetion);
                // writeList writes the size and then each element through writeValue. Every list
                // element must therefore be a type Parcel can write, or the write throws a
                // RuntimeException.
                dest.writeList(answers);
            }
        }

        /**
         * Static nested record for the relatedTrasnactions lists. Every JSON key it maps also
         * appears in Transaction, but it maps fewer of them, and its experienceDetails uses its
         * own nested ExperienceDetails class. A RelatedTransaction therefore cannot stand in for a
         * Transaction or be turned into one by assignment.
         */
        public static class RelatedTransaction {

            @SerializedName("originalTransactionIds")
            @Expose
            private List<String> originalTransactionIds = null;
            @SerializedName("mallName")
            @Expose
            private String mallName;
            @SerializedName("brandImageUrl")
            @Expose
            private String brandImageUrl;
            @SerializedName("brandId")
            @Expose
            private Integer brandId;
            @SerializedName("mallId")
            @Expose
            private Integer mallId;
            @SerializedName("transactionAmount")
            @Expose
            private Double transactionAmount;
            @SerializedName("discount")
            @Expose
            private Double discount;
            @SerializedName("caPointConversionRate")
            @Expose
            private Double caPointConversionRate;
            @SerializedName("caPointsAccrued")
            @Expose
            private Integer caPointsAccrued;
            @SerializedName("txnId")
            @Expose
            private Integer txnId;
            @SerializedName("paidBalanceExcludingVAT")
            @Expose
            private Double paidBalanceExcludingVAT;
            @SerializedName("storeImageUrl")
            @Expose
            private String storeImageUrl;
            @SerializedName("brandPointsAccrued")
            @Expose
            private Integer brandPointsAccrued;
            @SerializedName("brandPointsRedeemed")
            @Expose
            private Integer brandPointsRedeemed;
            @SerializedName("brandPointConversionRate")
            @Expose
            private Double brandPointConversionRate;
            @SerializedName("transactionId")
            @Expose
            private String transactionId;
            @SerializedName("brandName")
            @Expose
            private String brandName;
            @SerializedName("transactionDate")
            @Expose
            private String transactionDate;
            @SerializedName("storeId")
            @Expose
            private Integer storeId;
            @SerializedName("storeName")
            @Expose
            private String storeName;
            @SerializedName("transMessage")
            @Expose
            private String transMessage;
            @SerializedName("transDescription")
            @Expose
            private String transDescription;
            @SerializedName("caPointsRedeemed")
            @Expose
            private Integer caPointsRedeemed;
            @SerializedName("activityType")
            @Expose
            private String activityType;
            @SerializedName("profileImageUrl")
            @Expose
            private String profileImageUrl;
            @SerializedName("type")
            @Expose
            private String type;
            @SerializedName("rating")
            @Expose
            private String rating;
            @SerializedName("name")
            @Expose
            private String name;
            @SerializedName("currency")
            @Expose
            private String currency;
            /**
             * Inside RelatedTransaction the name ExperienceDetails resolves to the class declared
             * within RelatedTransaction, which hides Transaction.ExperienceDetails. Objects of one
             * cannot be assigned to fields of the other.
             */
            @SerializedName("experienceDetails")
            @Expose
            private ExperienceDetails experienceDetails;
            @SerializedName("brandIconUrl")
            @Expose
            private String brandIconUrl;
            @SerializedName("totalPoints")
            @Expose
            private Integer totalPoints;
            @SerializedName("paidBalance")
            @Expose
            private Double paidBalance;
            @SerializedName("transactionType")
            @Expose
            private String transactionType;
            @SerializedName("redeemedPointWorth")
            @Expose
            private Double redeemedPointWorth;
            @SerializedName("points")
            @Expose
            private Integer points;
            @SerializedName("experience")
            @Expose
            private String experience;
            /**
             * A list of this same type, so related records can contain related records in turn.
             * Gson descends into each level while parsing, and it is null wherever a level has no
             * such key.
             */
            @SerializedName("relatedTrasnactions")
            @Expose
            private List<RelatedTransaction> relatedTrasnactions = null;
            /**
             * No args constructor for use in serialization
             *
             */
            public RelatedTransaction() {
            }

            /**
             *
             * @return
             * The originalTransactionIds
             */
            public List<String> getOriginalTransactionIds() {
                return originalTransactionIds;
            }

            /**
             *
             * @param originalTransactionIds
             * The originalTransactionIds
             */
            public void setOriginalTransactionIds(List<String> originalTransactionIds) {
                this.originalTransactionIds = originalTransactionIds;
            }

            /**
             *
             * @return
             * The mallName
             */
            public String getMallName() {
                return mallName;
            }

            /**
             *
             * @param mallName
             * The mallName
             */
            public void setMallName(String mallName) {
                this.mallName = mallName;
            }

            /**
             *
             * @return
             * The brandImageUrl
             */
            public String getBrandImageUrl() {
                return brandImageUrl;
            }

            /**
             *
             * @param brandImageUrl
             * The brandImageUrl
             */
            public void setBrandImageUrl(String brandImageUrl) {
                this.brandImageUrl = brandImageUrl;
            }

            /**
             *
             * @return
             * The brandId
             */
            public Integer getBrandId() {
                return brandId;
            }

            /**
             *
             * @param brandId
             * The brandId
             */
            public void setBrandId(Integer brandId) {
                this.brandId = brandId;
            }

            /**
             *
             * @return
             * The mallId
             */
            public Integer getMallId() {
                return mallId;
            }

            /**
             *
             * @param mallId
             * The mallId
             */
            public void setMallId(Integer mallId) {
                this.mallId = mallId;
            }

            /**
             *
             * @return
             * The transactionAmount
             */
            public Double getTransactionAmount() {
                return transactionAmount;
            }

            /**
             *
             * @param transactionAmount
             * The transactionAmount
             */
            public void setTransactionAmount(Double transactionAmount) {
                this.transactionAmount = transactionAmount;
            }

            /**
             *
             * @return
             * The discount
             */
            public Double getDiscount() {
                return discount;
            }

            /**
             *
             * @param discount
             * The discount
             */
            public void setDiscount(Double discount) {
                this.discount = discount;
            }

            /**
             *
             * @return
             * The caPointConversionRate
             */
            public Double getCaPointConversionRate() {
                return caPointConversionRate;
            }

            /**
             *
             * @param caPointConversionRate
             * The caPointConversionRate
             */
            public void setCaPointConversionRate(Double caPointConversionRate) {
                this.caPointConversionRate = caPointConversionRate;
            }

            /**
             *
             * @return
             * The caPointsAccrued
             */
            public Integer getCaPointsAccrued() {
                return caPointsAccrued;
            }

            /**
             *
             * @param caPointsAccrued
             * The caPointsAccrued
             */
            public void setCaPointsAccrued(Integer caPointsAccrued) {
                this.caPointsAccrued = caPointsAccrued;
            }

            /**
             *
             * @return
             * The txnId
             */
            public Integer getTxnId() {
                return txnId;
            }

            /**
             *
             * @param txnId
             * The txnId
             */
            public void setTxnId(Integer txnId) {
                this.txnId = txnId;
            }

            /**
             *
             * @return
             * The paidBalanceExcludingVAT
             */
            public Double getPaidBalanceExcludingVAT() {
                return paidBalanceExcludingVAT;
            }

            /**
             *
             * @param paidBalanceExcludingVAT
             * The paidBalanceExcludingVAT
             */
            public void setPaidBalanceExcludingVAT(Double paidBalanceExcludingVAT) {
                this.paidBalanceExcludingVAT = paidBalanceExcludingVAT;
            }

            /**
             *
             * @return
             * The storeImageUrl
             */
            public String getStoreImageUrl() {
                return storeImageUrl;
            }

            /**
             *
             * @param storeImageUrl
             * The storeImageUrl
             */
            public void setStoreImageUrl(String storeImageUrl) {
                this.storeImageUrl = storeImageUrl;
            }

            /**
             *
             * @return
             * The brandPointsAccrued
             */
            public Integer getBrandPointsAccrued() {
                return brandPointsAccrued;
            }

            /**
             *
             * @param brandPointsAccrued
             * The brandPointsAccrued
             */
            public void setBrandPointsAccrued(Integer brandPointsAccrued) {
                this.brandPointsAccrued = brandPointsAccrued;
            }

            /**
             *
             * @return
             * The brandPointsRedeemed
             */
            public Integer getBrandPointsRedeemed() {
                return brandPointsRedeemed;
            }

            /**
             *
             * @param brandPointsRedeemed
             * The brandPointsRedeemed
             */
            public void setBrandPointsRedeemed(Integer brandPointsRedeemed) {
                this.brandPointsRedeemed = brandPointsRedeemed;
            }

            /**
             *
             * @return
             * The brandPointConversionRate
             */
            public Double getBrandPointConversionRate() {
                return brandPointConversionRate;
            }

            /**
             *
             * @param brandPointConversionRate
             * The brandPointConversionRate
             */
            public void setBrandPointConversionRate(Double brandPointConversionRate) {
                this.brandPointConversionRate = brandPointConversionRate;
            }

            /**
             *
             * @return
             * The transactionId
             */
            public String getTransactionId() {
                return transactionId;
            }

            /**
             *
             * @param transactionId
             * The transactionId
             */
            public void setTransactionId(String transactionId) {
                this.transactionId = transactionId;
            }

            /**
             *
             * @return
             * The brandName
             */
            public String getBrandName() {
                return brandName;
            }

            /**
             *
             * @param brandName
             * The brandName
             */
            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            /**
             *
             * @return
             * The transactionDate
             */
            public String getTransactionDate() {
                return transactionDate;
            }

            /**
             *
             * @param transactionDate
             * The transactionDate
             */
            public void setTransactionDate(String transactionDate) {
                this.transactionDate = transactionDate;
            }

            /**
             *
             * @return
             * The storeId
             */
            public Integer getStoreId() {
                return storeId;
            }

            /**
             *
             * @param storeId
             * The storeId
             */
            public void setStoreId(Integer storeId) {
                this.storeId = storeId;
            }

            /**
             *
             * @return
             * The storeName
             */
            public String getStoreName() {
                return storeName;
            }

            /**
             *
             * @param storeName
             * The storeName
             */
            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            /**
             *
             * @return
             * The transMessage
             */
            public String getTransMessage() {
                return transMessage;
            }

            /**
             *
             * @param transMessage
             * The transMessage
             */
            public void setTransMessage(String transMessage) {
                this.transMessage = transMessage;
            }

            /**
             *
             * @return
             * The transDescription
             */
            public String getTransDescription() {
                return transDescription;
            }

            /**
             *
             * @param transDescription
             * The transDescription
             */
            public void setTransDescription(String transDescription) {
                this.transDescription = transDescription;
            }

            /**
             *
             * @return
             * The caPointsRedeemed
             */
            public Integer getCaPointsRedeemed() {
                return caPointsRedeemed;
            }

            /**
             *
             * @param caPointsRedeemed
             * The caPointsRedeemed
             */
            public void setCaPointsRedeemed(Integer caPointsRedeemed) {
                this.caPointsRedeemed = caPointsRedeemed;
            }

            /**
             *
             * @return
             * The activityType
             */
            public String getActivityType() {
                return activityType;
            }

            /**
             *
             * @param activityType
             * The activityType
             */
            public void setActivityType(String activityType) {
                this.activityType = activityType;
            }

            /**
             *
             * @return
             * The profileImageUrl
             */
            public String getProfileImageUrl() {
                return profileImageUrl;
            }

            /**
             *
             * @param profileImageUrl
             * The profileImageUrl
             */
            public void setProfileImageUrl(String profileImageUrl) {
                this.profileImageUrl = profileImageUrl;
            }

            /**
             *
             * @return
             * The type
             */
            public String getType() {
                return type;
            }

            /**
             *
             * @param type
             * The type
             */
            public void setType(String type) {
                this.type = type;
            }

            /**
             *
             * @return
             * The rating
             */
            public String getRating() {
                return rating;
            }

            /**
             *
             * @param rating
             * The rating
             */
            public void setRating(String rating) {
                this.rating = rating;
            }

            /**
             *
             * @return
             * The name
             */
            public String getName() {
                return name;
            }

            /**
             *
             * @param name
             * The name
             */
            public void setName(String name) {
                this.name = name;
            }


            /**
             *
             * @return
             * The currency
             */
            public String getCurrency() {
                return currency;
            }

            /**
             *
             * @param currency
             * The currency
             */
            public void setCurrency(String currency) {
                this.currency = currency;
            }

            /**
             *
             * @return
             * The experienceDetails
             */
            public ExperienceDetails getExperienceDetails() {
                return experienceDetails;
            }

            /**
             *
             * @param experienceDetails
             * The experienceDetails
             */
            public void setExperienceDetails(ExperienceDetails experienceDetails) {
                // Takes RelatedTransaction.ExperienceDetails, so passing a
                // Transaction.ExperienceDetails does not compile even though both classes declare
                // the same fields.
                this.experienceDetails = experienceDetails;
            }

            /**
             *
             * @return
             * The brandIconUrl
             */
            public String getBrandIconUrl() {
                return brandIconUrl;
            }

            /**
             *
             * @param brandIconUrl
             * The brandIconUrl
             */
            public void setBrandIconUrl(String brandIconUrl) {
                this.brandIconUrl = brandIconUrl;
            }

            /**
             *
             * @return
             * The totalPoints
             */
            public Integer getTotalPoints() {
                return totalPoints;
            }

            /**
             *
             * @param totalPoints
             * The totalPoints
             */
            public void setTotalPoints(Integer totalPoints) {
                this.totalPoints = totalPoints;
            }

            /**
             *
             * @return
             * The paidBalance
             */
            public Double getPaidBalance() {
                return paidBalance;
            }

            /**
             *
             * @param paidBalance
             * The paidBalance
             */
            public void setPaidBalance(Double paidBalance) {
                this.paidBalance = paidBalance;
            }

            /**
             *
             * @return
             * The transactionType
             */
            public String getTransactionType() {
                return transactionType;
            }

            /**
             *
             * @param transactionType
             * The transactionType
             */
            public void setTransactionType(String transactionType) {
                this.transactionType = transactionType;
            }

            /**
             *
             * @return
             * The redeemedPointWorth
             */
            public Double getRedeemedPointWorth() {
                return redeemedPointWorth;
            }

            /**
             *
             * @param redeemedPointWorth
             * The redeemedPointWorth
             */
            public void setRedeemedPointWorth(Double redeemedPointWorth) {
                this.redeemedPointWorth = redeemedPointWorth;
            }

            /**
             *
             * @return
             * The points
             */
            public Integer getPoints() {
                return points;
            }

            /**
             *
             * @param points
             * The points
             */
            public void setPoints(Integer points) {
                this.points = points;
            }

            /**
             *
             * @return
             * The experience
             */
            public String getExperience() {
                return experience;
            }

            /**
             *
             * @param experience
             * The experience
             */
            public void setExperience(String experience) {
                this.experience = experience;
            }

            /**
             *
             * @return
             * The relatedTrasnactions
             */
            public List<RelatedTransaction> getRelatedTrasnactions() {
                return relatedTrasnactions;
            }

            /**
             *
             * @param relatedTrasnactions
             * The relatedTrasnactions
             */
            public void setRelatedTrasnactions(List<RelatedTransaction> relatedTrasnactions) {
                this.relatedTrasnactions = relatedTrasnactions;
            }

            /**
             * Second Parcelable class with the same keys and the same Parcel layout as
             * Transaction.ExperienceDetails, but a separate type with its own CREATOR. The two
             * share no code, so any change to the field list or the Parcel order has to be made in
             * both classes separately.
             */
            public static class ExperienceDetails implements Parcelable {

                @SerializedName("percentage")
                @Expose
                private Integer percentage;
                @SerializedName("quesetion")
                @Expose
                private String quesetion;
                @SerializedName("answers")
                @Expose
                private List<Answer> answers = null;

                /**
                 * No args constructor for use in serialization
                 *
                 */
                public ExperienceDetails() {
                }

                /**
                 * Reads the Parcel in the order writeToParcel below writes it: percentage, then
                 * quesetion, then the answers list.
                 */
                public ExperienceDetails(Parcel in) {
                    percentage = (Integer) in.readValue(Integer.class.getClassLoader());
                    quesetion = (String) in.readValue(String.class.getClassLoader());
                    // readList adds into an existing list
                    answers = new ArrayList<>();
                    // Fills the freshly created list, so after unparceling answers is non-null
                    // even when a null list was written. Elements are recreated with Answer's
                    // class loader.
                    in.readList(answers, Answer.class.getClassLoader());
                }

                /**
                 * Must keep the name CREATOR to be found when an instance of this class is read
                 * from a Parcel. Its newArray returns an array of nulls of the given size.
                 */
                public static final Creator<ExperienceDetails> CREATOR = new Creator<ExperienceDetails>() {
                    @Override
                    public ExperienceDetails createFromParcel(Parcel in) {
                        return new ExperienceDetails(in);
                    }

                    @Override
                    public ExperienceDetails[] newArray(int size) {
                        return new ExperienceDetails[size];
                    }
                };

                public Integer getPercentage() {
                    return percentage;
                }

                public void setPercentage(Integer percentage) {
                    this.percentage = percentage;
                }

                public String getQuesetion() {
                    return quesetion;
                }

                public void setQuesetion(String quesetion) {
                    this.quesetion = quesetion;
                }

                public List<Answer> getAnswers() {
                    return answers;
                }

                public void setAnswers(List<Answer> answers) {
                    this.answers = answers;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Kept in step with the Parcel constructor above, and the flags argument is
                 * ignored. Null percentage and quesetion values are written as null markers by
                 * writeValue.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeValue(percentage);
                    dest.writeValue(quesetion);
                    // Each element goes through Parcel.writeValue, so list entries must be types
                    // that method can write, or the write throws.
                    dest.writeList(answers);
                }
            }

        }
    }

}
