/*
 * Member profile decoded from JSON by Gson, with each private field matched to the key in its
 * @SerializedName. @Expose on every field keeps the mapping intact even when the Gson instance is
 * built to skip unannotated fields. Scalars are held as boxed Integer, Boolean and Double or as
 * String, so a key that is missing or null in the JSON leaves its field null rather than 0 or
 * false. Id/value objects such as city, country and nationality decode into small inner classes,
 * sizes into BodyType, and per-brand counters into a list of FreeProductDetail. The class,
 * BodyType and every nested class implement Serializable, so the profile and its nested objects
 * can be written with Java serialization. Getters and setters only read and assign, with no
 * validation and no copying.
 */
package com.lanvilor.clubapparel.profile.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A field whose runtime type is not Serializable would make ObjectOutputStream.writeObject throw
 * NotSerializableException for the whole profile, so any new nested type must implement
 * Serializable too.
 */
public class ProfileResponse implements Serializable {

    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Boxed Integer: a missing key leaves null, and unboxing it, as in int n = getBeverageCount(),
     * throws NullPointerException. JSON 2 or 2.0 reads as 2, but 2.5 is not an exact int, so Gson
     * throws JsonSyntaxException for the whole profile.
     */
    @SerializedName("beverageCount")
    @Expose
    private Integer beverageCount;
    /**
     * Kept exactly as the JSON string; nothing in this class loads, resolves or checks it.
     */
    @SerializedName("beverageIcon")
    @Expose
    private String beverageIcon;
    /**
     * Nested JSON object decoded into BodyType; if the key is absent this is null, so
     * getBodyType().getShirt() needs a null check first.
     */
    @SerializedName("bodyType")
    @Expose
    private BodyType bodyType;
    /**
     * Decoded into the inner City class from an object with id and value keys; a missing object
     * leaves null.
     */
    @SerializedName("city")
    @Expose
    private City city;
    @SerializedName("country")
    @Expose
    private Country country;
    /**
     * Stored as sent; no field or method in this class combines it with totalPointBalanceWorth.
     */
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * Kept as a String, so no fixed set of values is enforced; an unexpected value is stored like
     * any other.
     */
    @SerializedName("customerTier")
    @Expose
    private String customerTier;
    /**
     * Kept as a raw string with no date parsing or format check here, so a malformed date only
     * surfaces in code that parses it later.
     */
    @SerializedName("dateOfBirth")
    @Expose
    private String dateOfBirth;
    /**
     * Boxed Boolean that is null when the key is absent. if (getDineEnabled()) then throws
     * NullPointerException, while Boolean.TRUE.equals(getDineEnabled()) treats null as false.
     */
    @SerializedName("dineEnabled")
    @Expose
    private Boolean dineEnabled;
    /**
     * The same null rule as dineEnabled applies to this Boolean.
     */
    @SerializedName("dobUpdate")
    @Expose
    private Boolean dobUpdate;
    /**
     * Taken as a plain string; no email format check is made here.
     */
    @SerializedName("emailId")
    @Expose
    private String emailId;
    /**
     * Declared String rather than Boolean, so Gson turns a JSON true into the string "true" and a
     * number 1 into "1". Compare the content with equals, not ==.
     */
    @SerializedName("emailPromotionNotification")
    @Expose
    private String emailPromotionNotification;
    @SerializedName("familySize")
    @Expose
    private Integer familySize;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    /**
     * Stays null, not an empty list, when the JSON has no such key; element order follows the JSON
     * array and duplicates are kept.
     */
    @SerializedName("freeProductDetails")
    @Expose
    private List<FreeProductDetail> freeProductDetails = null;
    /**
     * Free String, so any value the JSON holds is kept; no fixed set is checked.
     */
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * String like the other notification fields, so it holds whatever text the JSON gives, with
     * booleans and numbers turned into their string form.
     */
    @SerializedName("geoNotification")
    @Expose
    private String geoNotification;
    /**
     * Null when absent, like dineEnabled.
     */
    @SerializedName("giftCardEnabled")
    @Expose
    private Boolean giftCardEnabled;
    /**
     * Boxed like beverageCount, so the same null and whole-number rules apply.
     */
    @SerializedName("icecreamCount")
    @Expose
    private Integer icecreamCount;
    @SerializedName("icecreamIcon")
    @Expose
    private String icecreamIcon;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    /**
     * Flag carried as a String, not a Boolean; any test on it is a string comparison made by
     * callers.
     */
    @SerializedName("meterFlag")
    @Expose
    private String meterFlag;
    /**
     * Held as a String so leading zeros and a leading plus sign survive; a numeric type would drop
     * them.
     */
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    /**
     * Decoded into the inner Nationality id/value class; null when absent.
     */
    @SerializedName("nationality")
    @Expose
    private Nationality nationality;
    /**
     * Boxed count that is null when absent; no upper or lower bound is enforced, so a negative
     * value from the JSON is kept as is.
     */
    @SerializedName("notificationCount")
    @Expose
    private Integer notificationCount;
    @SerializedName("offerNotification")
    @Expose
    private String offerNotification;
    /**
     * Text as sent; this class maps it to no locale.
     */
    @SerializedName("preferredLanguage")
    @Expose
    private String preferredLanguage;
    /**
     * Integer with no range check; whatever whole number the JSON holds is stored unchanged.
     */
    @SerializedName("profileCompleted")
    @Expose
    private Integer profileCompleted;
    /**
     * Stored as text only; nothing here checks that it is a well-formed URL.
     */
    @SerializedName("profileImageUrl")
    @Expose
    private String profileImageUrl;
    @SerializedName("sandwichCount")
    @Expose
    private Integer sandwichCount;
    @SerializedName("sandwichIcon")
    @Expose
    private String sandwichIcon;
    /**
     * Separate from firstName; no method falls back from one name pair to the other when either is
     * null.
     */
    @SerializedName("secondaryFirstName")
    @Expose
    private String secondaryFirstName;
    @SerializedName("secondaryLastName")
    @Expose
    private String secondaryLastName;
    @SerializedName("smsPromotionNotification")
    @Expose
    private String smsPromotionNotification;
    /**
     * Must fit an int: a JSON value of 3000000000 exceeds Integer.MAX_VALUE (2147483647), so Gson
     * throws JsonSyntaxException and no part of the profile is returned.
     */
    @SerializedName("totalPointBalance")
    @Expose
    private Integer totalPointBalance;
    /**
     * Double, so a decimal such as 0.1 is held as the nearest binary value. Nothing here derives
     * it from totalPointBalance; both come straight from the JSON.
     */
    @SerializedName("totalPointBalanceWorth")
    @Expose
    private Double totalPointBalanceWorth;
    /**
     * Same string handling as the other notification fields.
     */
    @SerializedName("whatsAppPromotionNotification")
    @Expose
    private String whatsAppPromotionNotification;

    /**
     * @return The address
     */
    public String getAddress() {
        return address;
    }

    /**
     * @return The beverageCount
     */
    public Integer getBeverageCount() {
        return beverageCount;
    }

    /**
     * @return The beverageIcon
     */
    public String getBeverageIcon() {
        return beverageIcon;
    }

    /**
     * @return The bodyType
     */
    public BodyType getBodyType() {
        return bodyType;
    }

    /**
     * @return The city
     */
    public City getCity() {
        return city;
    }

    /**
     * @return The country
     */
    public Country getCountry() {
        return country;
    }

    /**
     * @return The currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * @return The customerTier
     */
    public String getCustomerTier() {
        return customerTier;
    }

    /**
     * @return The dateOfBirth
     */
    public String getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * @return The dineEnabled
     */
    public Boolean getDineEnabled() {
        return dineEnabled;
    }

    /**
     * @return The dobUpdate
     */
    public Boolean getDobUpdate() {
        return dobUpdate;
    }

    /**
     * @return The emailId
     */
    public String getEmailId() {
        return emailId;
    }

    /**
     * @return The emailPromotionNotification
     */
    public String getEmailPromotionNotification() {
        return emailPromotionNotification;
    }

    /**
     * @return The familySize
     */
    public Integer getFamilySize() {
        return familySize;
    }

    /**
     * @return The firstName
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * @return The freeProductDetails
     */
    public List<FreeProductDetail> getFreeProductDetails() {
        // Returns the held list itself, so a caller that adds or removes items changes this
        // profile.
        return freeProductDetails;
    }

    /**
     * @return The gender
     */
    public String getGender() {
        return gender;
    }

    /**
     * @return The geoNotification
     */
    public String getGeoNotification() {
        return geoNotification;
    }

    /**
     * @return The giftCardEnabled
     */
    public Boolean getGiftCardEnabled() {
        return giftCardEnabled;
    }

    /**
     * @return The icecreamCount
     */
    public Integer getIcecreamCount() {
        return icecreamCount;
    }

    /**
     * @return The icecreamIcon
     */
    public String getIcecreamIcon() {
        return icecreamIcon;
    }

    /**
     * @return The lastName
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * @return The meterFlag
     */
    public String getMeterFlag() {
        return meterFlag;
    }

    /**
     * @return The mobileNumber
     */
    public String getMobileNumber() {
        return mobileNumber;
    }

    /**
     * @return The nationality
     */
    public Nationality getNationality() {
        return nationality;
    }

    /**
     * @return The notificationCount
     */
    public Integer getNotificationCount() {
        return notificationCount;
    }

    /**
     * @return The offerNotification
     */
    public String getOfferNotification() {
        return offerNotification;
    }

    /**
     * @return The preferredLanguage
     */
    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    /**
     * @return The profileCompleted
     */
    public Integer getProfileCompleted() {
        return profileCompleted;
    }

    /**
     * @return The profileImageUrl
     */
    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    /**
     * @return The sandwichCount
     */
    public Integer getSandwichCount() {
        return sandwichCount;
    }

    /**
     * @return The sandwichIcon
     */
    public String getSandwichIcon() {
        return sandwichIcon;
    }

    /**
     * @return The secondaryFirstName
     */
    public String getSecondaryFirstName() {
        return secondaryFirstName;
    }

    /**
     * @return The secondaryLastName
     */
    public String getSecondaryLastName() {
        return secondaryLastName;
    }

    /**
     * @return The smsPromotionNotification
     */
    public String getSmsPromotionNotification() {
        return smsPromotionNotification;
    }

    /**
     * @return The totalPointBalance
     */
    public Integer getTotalPointBalance() {
        return totalPointBalance;
    }

    /**
     * @return The totalPointBalanceWorth
     */
    public Double getTotalPointBalanceWorth() {
        return totalPointBalanceWorth;
    }

    /**
     * @return The whatsAppPromotionNotification
     */
    public String getWhatsAppPromotionNotification() {
        return whatsAppPromotionNotification;
    }

    /**
     * @param address The address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * @param beverageCount The beverageCount
     */
    public void setBeverageCount(Integer beverageCount) {
        this.beverageCount = beverageCount;
    }

    /**
     * @param beverageIcon The beverageIcon
     */
    public void setBeverageIcon(String beverageIcon) {
        this.beverageIcon = beverageIcon;
    }

    /**
     * @param bodyType The bodyType
     */
    public void setBodyType(BodyType bodyType) {
        // No null check: passing null clears the sizes, and later getBodyType() callers see null.
        this.bodyType = bodyType;
    }

    /**
     * @param city The city
     */
    public void setCity(City city) {
        this.city = city;
    }

    /**
     * @param country The country
     */
    public void setCountry(Country country) {
        this.country = country;
    }

    /**
     * @param currency The currency
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * @param customerTier The customerTier
     */
    public void setCustomerTier(String customerTier) {
        this.customerTier = customerTier;
    }

    /**
     * @param dateOfBirth The dateOfBirth
     */
    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * @param dineEnabled The dineEnabled
     */
    public void setDineEnabled(Boolean dineEnabled) {
        this.dineEnabled = dineEnabled;
    }

    /**
     * @param dobUpdate The dobUpdate
     */
    public void setDobUpdate(Boolean dobUpdate) {
        this.dobUpdate = dobUpdate;
    }

    /**
     * @param emailId The emailId
     */
    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    /**
     * @param emailPromotionNotification The emailPromotionNotification
     */
    public void setEmailPromotionNotification(String emailPromotionNotification) {
        this.emailPromotionNotification = emailPromotionNotification;
    }

    /**
     * @param familySize The familySize
     */
    public void setFamilySize(Integer familySize) {
        this.familySize = familySize;
    }

    /**
     * @param firstName The firstName
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * @param freeProductDetails The freeProductDetails
     */
    public void setFreeProductDetails(List<FreeProductDetail> freeProductDetails) {
        // Stores the caller's list without copying, so later edits to that list show through
        // getFreeProductDetails.
        this.freeProductDetails = freeProductDetails;
    }

    /**
     * @param gender The gender
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * @param geoNotification The geoNotification
     */
    public void setGeoNotification(String geoNotification) {
        this.geoNotification = geoNotification;
    }

    /**
     * @param giftCardEnabled The giftCardEnabled
     */
    public void setGiftCardEnabled(Boolean giftCardEnabled) {
        this.giftCardEnabled = giftCardEnabled;
    }

    /**
     * @param icecreamCount The icecreamCount
     */
    public void setIcecreamCount(Integer icecreamCount) {
        this.icecreamCount = icecreamCount;
    }

    /**
     * @param icecreamIcon The icecreamIcon
     */
    public void setIcecreamIcon(String icecreamIcon) {
        this.icecreamIcon = icecreamIcon;
    }

    /**
     * @param lastName The lastName
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * @param meterFlag The meterFlag
     */
    public void setMeterFlag(String meterFlag) {
        this.meterFlag = meterFlag;
    }

    /**
     * @param mobileNumber The mobileNumber
     */
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * @param nationality The nationality
     */
    public void setNationality(Nationality nationality) {
        this.nationality = nationality;
    }

    /**
     * @param notificationCount The notificationCount
     */
    public void setNotificationCount(Integer notificationCount) {
        this.notificationCount = notificationCount;
    }

    /**
     * @param offerNotification The offerNotification
     */
    public void setOfferNotification(String offerNotification) {
        this.offerNotification = offerNotification;
    }

    /**
     * @param preferredLanguage The preferredLanguage
     */
    public void setPreferredLanguage(String preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    /**
     * @param profileCompleted The profileCompleted
     */
    public void setProfileCompleted(Integer profileCompleted) {
        this.profileCompleted = profileCompleted;
    }

    /**
     * @param profileImageUrl The profileImageUrl
     */
    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    /**
     * @param sandwichCount The sandwichCount
     */
    public void setSandwichCount(Integer sandwichCount) {
        this.sandwichCount = sandwichCount;
    }

    /**
     * @param sandwichIcon The sandwichIcon
     */
    public void setSandwichIcon(String sandwichIcon) {
        this.sandwichIcon = sandwichIcon;
    }

    /**
     * @param secondaryFirstName The secondaryFirstName
     */
    public void setSecondaryFirstName(String secondaryFirstName) {
        this.secondaryFirstName = secondaryFirstName;
    }

    /**
     * @param secondaryLastName The secondaryLastName
     */
    public void setSecondaryLastName(String secondaryLastName) {
        this.secondaryLastName = secondaryLastName;
    }

    /**
     * @param smsPromotionNotification The smsPromotionNotification
     */
    public void setSmsPromotionNotification(String smsPromotionNotification) {
        this.smsPromotionNotification = smsPromotionNotification;
    }

    /**
     * @param totalPointBalance The totalPointBalance
     */
    public void setTotalPointBalance(Integer totalPointBalance) {
        this.totalPointBalance = totalPointBalance;
    }

    /**
     * @param totalPointBalanceWorth The totalPointBalanceWorth
     */
    public void setTotalPointBalanceWorth(Double totalPointBalanceWorth) {
        this.totalPointBalanceWorth = totalPointBalanceWorth;
    }

    /**
     * @param whatsAppPromotionNotification The whatsAppPromotionNotification
     */
    public void setWhatsAppPromotionNotification(String whatsAppPromotionNotification) {
        this.whatsAppPromotionNotification = whatsAppPromotionNotification;
    }


    /**
     * Inner (non-static) class, so new City() needs an enclosing ProfileResponse. Java
     * serialization of a City also writes that enclosing profile through its hidden outer
     * reference.
     */
    public class City implements Serializable {

        /**
         * Id and value arrive together in the JSON object but are stored independently, and either
         * may be null.
         */
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("value")
        @Expose
        private String value;

        public Integer getId() {
            return id;
        }

        public String getValue() {
            return value;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Same id/value shape and inner-class rules as City.
     */
    public class Country implements Serializable {

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("value")
        @Expose
        private String value;

        public Integer getId() {
            return id;
        }

        public String getValue() {
            return value;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * One entry of freeProductDetails, decoded from each object in the JSON array. It is an inner
     * class like City, with the same serialization effect on the enclosing profile.
     */
    public class FreeProductDetail implements Serializable {

        /**
         * Fixes the class's serialization identity; changing this number makes previously
         * serialized instances fail to read back with InvalidClassException.
         */
        private static final long serialVersionUID = 1386617542637821110L;
        /**
         * Integer id read as sent; nothing in this class looks it up or checks that it is unique
         * within the list.
         */
        @SerializedName("brandId")
        @Expose
        private Integer brandId;
        /**
         * The integer counters here (this one, freeProductBalance, freeProductOnNumberOfItems,
         * noOfItem and remainingBalance) are stored exactly as sent. No method derives one from
         * another or checks that they agree, and each is null when its key is missing.
         */
        @SerializedName("currentPurchase")
        @Expose
        private Integer currentPurchase;
        @SerializedName("freeProductBalance")
        @Expose
        private Integer freeProductBalance;
        @SerializedName("freeProductIcon")
        @Expose
        private String freeProductIcon;
        @SerializedName("freeProductOnNumberOfItems")
        @Expose
        private Integer freeProductOnNumberOfItems;
        @SerializedName("freeProductType")
        @Expose
        private String freeProductType;
        @SerializedName("noOfItem")
        @Expose
        private Integer noOfItem;
        /**
         * Path and message strings pass through unchanged; this class does not resolve the path or
         * format the message.
         */
        @SerializedName("purchaseMeterImagePath")
        @Expose
        private String purchaseMeterImagePath;
        @SerializedName("purchaseMeterMessage")
        @Expose
        private String purchaseMeterMessage;
        @SerializedName("remainingBalance")
        @Expose
        private Integer remainingBalance;

        public Integer getBrandId() {
            return brandId;
        }

        public Integer getCurrentPurchase() {
            return currentPurchase;
        }

        public Integer getFreeProductBalance() {
            return freeProductBalance;
        }

        public String getFreeProductIcon() {
            return freeProductIcon;
        }

        public Integer getFreeProductOnNumberOfItems() {
            return freeProductOnNumberOfItems;
        }

        public String getFreeProductType() {
            return freeProductType;
        }

        public Integer getNoOfItem() {
            return noOfItem;
        }

        public String getPurchaseMeterImagePath() {
            return purchaseMeterImagePath;
        }

        public String getPurchaseMeterMessage() {
            return purchaseMeterMessage;
        }

        public Integer getRemainingBalance() {
            return remainingBalance;
        }

        public void setBrandId(Integer brandId) {
            this.brandId = brandId;
        }

        public void setCurrentPurchase(Integer currentPurchase) {
            this.currentPurchase = currentPurchase;
        }

        public void setFreeProductBalance(Integer freeProductBalance) {
            this.freeProductBalance = freeProductBalance;
        }

        public void setFreeProductIcon(String freeProductIcon) {
            this.freeProductIcon = freeProductIcon;
        }

        public void setFreeProductOnNumberOfItems(Integer freeProductOnNumberOfItems) {
            this.freeProductOnNumberOfItems = freeProductOnNumberOfItems;
        }

        public void setFreeProductType(String freeProductType) {
            this.freeProductType = freeProductType;
        }

        public void setNoOfItem(Integer noOfItem) {
            this.noOfItem = noOfItem;
        }

        public void setPurchaseMeterImagePath(String purchaseMeterImagePath) {
            this.purchaseMeterImagePath = purchaseMeterImagePath;
        }

        public void setPurchaseMeterMessage(String purchaseMeterMessage) {
            this.purchaseMeterMessage = purchaseMeterMessage;
        }

        public void setRemainingBalance(Integer remainingBalance) {
            this.remainingBalance = remainingBalance;
        }
    }

    /**
     * Id/value pair decoded from the nationality object, built like City.
     */
    public class Nationality implements Serializable {

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("value")
        @Expose
        private String value;

        public Integer getId() {
            return id;
        }

        public String getValue() {
            return value;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Another id/value pair with the same keys and inner-class rules as City.
     */
    public class Religion implements Serializable {

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("value")
        @Expose
        private String value;

        public Integer getId() {
            return id;
        }

        public String getValue() {
            return value;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
