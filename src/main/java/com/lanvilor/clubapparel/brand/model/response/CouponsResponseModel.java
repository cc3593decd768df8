/*
 * Holds a decoded coupon response: a coupon list, two banner lists and one image string, with Gson
 * annotations naming each JSON key. The whole tree can cross Android component boundaries as a
 * Parcel. The outer writeToParcel writes each list with writeList, which writes every element
 * through that element's own writeToParcel. The Parcel constructor reads the lists back through
 * each element type's CREATOR, found with that type's class loader. Each nested type writes its
 * fields with writeValue and reads them with readValue in one fixed sequence, so both methods of a
 * type must change together.
 */
package com.lanvilor.clubapparel.brand.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Outer container; instances come either from the no-arg constructor plus field setting (as Gson
 * does) or from CREATOR when a Parcel is read back.
 */
public class CouponsResponseModel  implements Parcelable{


    /**
     * This list and both banner lists stay null, not empty, when the JSON lacks the key or the
     * no-arg constructor is used. A null list written by writeList comes back from the Parcel
     * constructor as an empty list, because readList adds nothing for the -1 length marker.
     */
    @SerializedName("coupons")
    @Expose
    private List<Coupon> coupons = null;
    /**
     * Written with writeString, which keeps null, so a missing image survives a parcel round trip
     * as null.
     */
    @SerializedName("viewAllCouponImage")
    @Expose
    private String viewAllCouponImage;
    @SerializedName("cityBanner")
    @Expose
    private List<CityBanner> cityBanner = null;
    @SerializedName("countryBanner")
    @Expose
    private List<CountryBanner> countryBanner = null;


    /**
     * Each element type's class loader is passed so readList can resolve the nested Parcelable
     * classes by the names written into the parcel.
     */
    protected CouponsResponseModel(Parcel in) {
        // readList fills an existing list, so the targets must not be null
        coupons = new ArrayList<>();
        cityBanner = new ArrayList<>();
        countryBanner = new ArrayList<>();
        in.readList(coupons, Coupon.class.getClassLoader());
        in.readList(cityBanner, CityBanner.class.getClassLoader());
        in.readList(countryBanner, CountryBanner.class.getClassLoader());
        viewAllCouponImage = in.readString();
    }

    public CouponsResponseModel() {
    }

    /**
     * Android looks up this public static field by name when unparceling; newArray lets it build
     * typed arrays of this class.
     */
    public static final Creator<CouponsResponseModel> CREATOR = new Creator<CouponsResponseModel>() {
        @Override
        public CouponsResponseModel createFromParcel(Parcel in) {
            return new CouponsResponseModel(in);
        }

        @Override
        public CouponsResponseModel[] newArray(int size) {
            return new CouponsResponseModel[size];
        }
    };

    /**
     * Getters hand back the stored list itself, so changes made through it show up in this model
     * and in any later parcel.
     */
    public List<CityBanner> getCityBanner() {
        return cityBanner;
    }

    public List<CountryBanner> getCountryBanner() {
        return countryBanner;
    }

    public List<Coupon> getCoupons() {
        return coupons;
    }

    public String getViewAllCouponImage() {
        return viewAllCouponImage;
    }

    /**
     * Setters store the argument as given, null included; whatever is set here is what
     * writeToParcel will write.
     */
    public void setCityBanner(List<CityBanner> cityBanner) {
        this.cityBanner = cityBanner;
    }

    public void setCountryBanner(List<CountryBanner> countryBanner) {
        this.countryBanner = countryBanner;
    }

    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
    }

    public void setViewAllCouponImage(String viewAllCouponImage) {
        this.viewAllCouponImage = viewAllCouponImage;
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the constructor exactly: coupons, then cityBanner, then
        // countryBanner, then viewAllCouponImage.
        dest.writeList(coupons);
        dest.writeList(cityBanner);
        dest.writeList(countryBanner);
        dest.writeString(viewAllCouponImage);
    }
    /**
     * One coupon. Its numeric and flag fields are boxed, so a missing JSON key leaves null, and
     * writeValue tags each value's type so those nulls survive parceling.
     */
    public static class Coupon implements  Parcelable{

        @SerializedName("couponId")
        @Expose
        private Integer couponId;
        @SerializedName("couponTitle")
        @Expose
        private String couponTitle;
        @SerializedName("startDate")
        @Expose
        private String startDate;
        @SerializedName("endDate")
        @Expose
        private String endDate;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("couponImageUrl")
        @Expose
        private String couponImageUrl;
        @SerializedName("mallId")
        @Expose
        private Integer mallId;
        @SerializedName("mallName")
        @Expose
        private String mallName;
        @SerializedName("brandId")
        @Expose
        private Integer brandId;
        @SerializedName("brandName")
        @Expose
        private String brandName;
        @SerializedName("termsAndConditions")
        @Expose
        private String termsAndConditions;
        @SerializedName("valroVo")
        @Expose
        private String valroVo;
        @SerializedName("couponCode")
        @Expose
        private String couponCode;
        /**
         * Boxed, so it is null when absent; using it directly in a condition unboxes it and throws
         * NullPointerException.
         */
        @SerializedName("locationFlag")
        @Expose
        private Boolean locationFlag;


        /**
         * Reads follow writeToParcel's order, where brandId and brandName come before mallId and
         * mallName, unlike the field declarations. Reading in field order would not fail: the
         * types line up (Integer, String, Integer, String), so brand and mall values would
         * silently swap.
         */
        protected Coupon(Parcel in) {
            couponId = (Integer) in.readValue(Integer.class.getClassLoader());
            couponTitle = (String) in.readValue(String.class.getClassLoader());
            startDate = (String) in.readValue(String.class.getClassLoader());
            endDate = (String) in.readValue(String.class.getClassLoader());
            description = (String) in.readValue(String.class.getClassLoader());
            couponImageUrl = (String) in.readValue(String.class.getClassLoader());
            brandId = (Integer) in.readValue(Integer.class.getClassLoader());
            brandName = (String) in.readValue(String.class.getClassLoader());
            mallId = (Integer) in.readValue(Integer.class.getClassLoader());
            mallName = (String) in.readValue(String.class.getClassLoader());
            termsAndConditions = (String) in.readValue(String.class.getClassLoader());
            valroVo = (String) in.readValue(String.class.getClassLoader());
            couponCode = (String) in.readValue(String.class.getClassLoader());
            locationFlag = (Boolean) in.readValue(Boolean.class.getClassLoader());
        }

        /**
         * Leaves every field null until setters or reflection fill them.
         */
        public Coupon() {
        }

        /**
         * Also used by the outer class's readList to rebuild each element of the coupon list.
         */
        public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
            @Override
            public Coupon createFromParcel(Parcel in) {
                return new Coupon(in);
            }

            @Override
            public Coupon[] newArray(int size) {
                return new Coupon[size];
            }
        };

        public Integer getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getValroVo() {
            return valroVo;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public Integer getCouponId() {
            return couponId;
        }

        public String getCouponImageUrl() {
            return couponImageUrl;
        }

        public String getCouponTitle() {
            return couponTitle;
        }

        public String getDescription() {
            return description;
        }

        public String getEndDate() {
            return endDate;
        }

        public Boolean getLocationFlag() {
            return locationFlag;
        }

        public Integer getMallId() {
            return mallId;
        }

        public String getMallName() {
            return mallName;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getTermsAndConditions() {
            return termsAndConditions;
        }

        public void setBrandId(Integer brandId) {
            this.brandId = brandId;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setValroVo(String valroVo) {
            this.valroVo = valroVo;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public void setCouponId(Integer couponId) {
            this.couponId = couponId;
        }

        public void setCouponImageUrl(String couponImageUrl) {
            this.couponImageUrl = couponImageUrl;
        }

        public void setCouponTitle(String couponTitle) {
            this.couponTitle = couponTitle;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setLocationFlag(Boolean locationFlag) {
            this.locationFlag = locationFlag;
        }

        public void setMallId(Integer mallId) {
            this.mallId = mallId;
        }

        public void setMallName(String mallName) {
            this.mallName = mallName;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setTermsAndConditions(String termsAndConditions) {
            this.termsAndConditions = termsAndConditions;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Each writeValue prefixes a type tag, which is what lets null and boxed values
         * round-trip. This sequence is the contract the Parcel constructor reads back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(couponId);
            dest.writeValue(couponTitle);
            dest.writeValue(startDate);
            dest.writeValue(endDate);
            dest.writeValue(description);
            dest.writeValue(couponImageUrl);
            dest.writeValue(brandId);
            dest.writeValue(brandName);
            dest.writeValue(mallId);
            dest.writeValue(mallName);
            dest.writeValue(termsAndConditions);
            dest.writeValue(valroVo);
            dest.writeValue(couponCode);
            dest.writeValue(locationFlag);
        }
    }

    /**
     * Banner entry parceled the same way as Coupon, with seven fields written and read in one
     * shared order.
     */
    public static class CityBanner  implements  Parcelable{

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("bannerImageUrl")
        @Expose
        private String bannerImageUrl;
        @SerializedName("linkTo")
        @Expose
        private String linkTo;
        @SerializedName("linkToUrl")
        @Expose
        private String linkToUrl;
        @SerializedName("available")
        @Expose
        private Boolean available;
        @SerializedName("bannerId")
        @Expose
        private Integer bannerId;
        /**
         * Maps a different JSON key from bannerId above, so whichever key a response carries fills
         * one field and the other stays null; both are parceled.
         */
        @SerializedName("banner_id")
        @Expose
        private Integer bannerId1;

        /**
         * id, bannerId and bannerId1 are all Integers, so a reordering among them here would swap
         * values silently rather than raise a cast error.
         */
        protected CityBanner(Parcel in) {
            id = (Integer) in.readValue(Integer.class.getClassLoader());
            bannerImageUrl = (String) in.readValue(String.class.getClassLoader());
            linkTo = (String) in.readValue(String.class.getClassLoader());
            linkToUrl = (String) in.readValue(String.class.getClassLoader());
            available = (Boolean) in.readValue(Boolean.class.getClassLoader());
            bannerId = (Integer) in.readValue(Integer.class.getClassLoader());
            bannerId1 = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        public CityBanner() {
        }

        public static final Creator<CityBanner> CREATOR = new Creator<CityBanner>() {
            @Override
            public CityBanner createFromParcel(Parcel in) {
                return new CityBanner(in);
            }

            @Override
            public CityBanner[] newArray(int size) {
                return new CityBanner[size];
            }
        };

        public Boolean getAvailable() {
            return available;
        }

        public Integer getBannerId() {
            return bannerId;
        }

        public Integer getBannerId1() {
            return bannerId1;
        }

        public String getBannerImageUrl() {
            return bannerImageUrl;
        }

        public Integer getId() {
            return id;
        }

        public String getLinkTo() {
            return linkTo;
        }

        public String getLinkToUrl() {
            return linkToUrl;
        }

        public void setAvailable(Boolean available) {
            this.available = available;
        }

        public void setBannerId(Integer bannerId) {
            this.bannerId = bannerId;
        }

        public void setBannerId1(Integer bannerId1) {
            this.bannerId1 = bannerId1;
        }

        public void setBannerImageUrl(String bannerImageUrl) {
            this.bannerImageUrl = bannerImageUrl;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setLinkTo(String linkTo) {
            this.linkTo = linkTo;
        }

        public void setLinkToUrl(String linkToUrl) {
            this.linkToUrl = linkToUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(id);
            dest.writeValue(bannerImageUrl);
            dest.writeValue(linkTo);
            dest.writeValue(linkToUrl);
            dest.writeValue(available);
            dest.writeValue(bannerId);
            dest.writeValue(bannerId1);
        }
    }


    /**
     * Same fields, keys and parcel order as CityBanner but a separate type, so the outer readList
     * gets CountryBanner objects back for countryBanner. A change to one banner class does not
     * carry over to the other.
     */
    public static class CountryBanner  implements  Parcelable{

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("bannerImageUrl")
        @Expose
        private String bannerImageUrl;
        @SerializedName("linkTo")
        @Expose
        private String linkTo;
        @SerializedName("linkToUrl")
        @Expose
        private String linkToUrl;
        @SerializedName("available")
        @Expose
        private Boolean available;
        @SerializedName("bannerId")
        @Expose
        private Integer bannerId;
        @SerializedName("banner_id")
        @Expose
        private Integer bannerId1;

        /**
         * Order mirrors writeToParcel below and currently matches CityBanner's, though nothing
         * ties the two classes together.
         */
        protected CountryBanner(Parcel in) {
            id = (Integer) in.readValue(Integer.class.getClassLoader());
            bannerImageUrl = (String) in.readValue(String.class.getClassLoader());
            linkTo = (String) in.readValue(String.class.getClassLoader());
            linkToUrl = (String) in.readValue(String.class.getClassLoader());
            available = (Boolean) in.readValue(Boolean.class.getClassLoader());
            bannerId = (Integer) in.readValue(Integer.class.getClassLoader());
            bannerId1 = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        public CountryBanner() {
        }

        public static final Creator<CountryBanner> CREATOR = new Creator<CountryBanner>() {
            @Override
            public CountryBanner createFromParcel(Parcel in) {
                return new CountryBanner(in);
            }

            @Override
            public CountryBanner[] newArray(int size) {
                return new CountryBanner[size];
            }
        };

        public Boolean getAvailable() {
            return available;
        }

        public Integer getBannerId() {
            return bannerId;
        }

        public Integer getBannerId1() {
            return bannerId1;
        }

        public String getBannerImageUrl() {
            return bannerImageUrl;
        }

        public Integer getId() {
            return id;
        }

        public String getLinkTo() {
            return linkTo;
        }

        public String getLinkToUrl() {
            return linkToUrl;
        }

        public void setAvailable(Boolean available) {
            this.available = available;
        }

        public void setBannerId(Integer bannerId) {
            this.bannerId = bannerId;
        }

        public void setBannerId1(Integer bannerId1) {
            this.bannerId1 = bannerId1;
        }

        public void setBannerImageUrl(String bannerImageUrl) {
            this.bannerImageUrl = bannerImageUrl;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setLinkTo(String linkTo) {
            this.linkTo = linkTo;
        }

        public void setLinkToUrl(String linkToUrl) {
            this.linkToUrl = linkToUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writing a field here without a matching read in the constructor shifts every later read
         * by one value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(id);
            dest.writeValue(bannerImageUrl);
            dest.writeValue(linkTo);
            dest.writeValue(linkToUrl);
            dest.writeValue(available);
            dest.writeValue(bannerId);
            dest.writeValue(bannerId1);
        }
    }
}
