/*
 * Plain mutable holder for one mall: its id, name and image, the city and country it sits in, a
 * distance with a separate unit string, and two nested lists of brands and stores. It has no
 * annotations and implements neither Serializable nor Parcelable, so nothing here renames a field
 * or prepares it for parceling.
 */
package com.lanvilor.clubapparel.brand.model.response;

import java.util.List;

public class Mall {
    private Integer cityId;
    private String cityName;
    private Integer countryId;
    private String countryName;
    /**
     * Kept as text and never parsed here, so comparing or sorting malls by distance needs a
     * conversion that copes with null and non-numeric values.
     */
    private String distance;
    private String distanceUnit;
    private String locataion;
    /**
     * Both lists start null, not empty; callers iterating them must check for null first.
     */
    private List<MallBrandList> mallBrandList = null;
    private Integer mallId;
    private String mallImageUrl;
    private String mallName;
    private List<MallStoreList> mallStoreList = null;

    public Integer getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getDistance() {
        return distance;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public String getLocataion() {
        return locataion;
    }

    public List<MallBrandList> getMallBrandList() {
        return mallBrandList;
    }

    public Integer getMallId() {
        return mallId;
    }

    public String getMallImageUrl() {
        return mallImageUrl;
    }

    public String getMallName() {
        return mallName;
    }

    public List<MallStoreList> getMallStoreList() {
        return mallStoreList;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public void setLocataion(String locataion) {
        this.locataion = locataion;
    }

    public void setMallBrandList(List<MallBrandList> mallBrandList) {
        this.mallBrandList = mallBrandList;
    }

    public void setMallId(Integer mallId) {
        this.mallId = mallId;
    }

    public void setMallImageUrl(String mallImageUrl) {
        this.mallImageUrl = mallImageUrl;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    public void setMallStoreList(List<MallStoreList> mallStoreList) {
        this.mallStoreList = mallStoreList;
    }


    /**
     * Non-static inner class: each instance is tied to an enclosing Mall, so code outside this
     * class must create it as mall.new MallBrandList().
     */
    public class MallBrandList {

        private Integer brandId;
        private String brandName;
        private String keywords;

        public Integer getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setBrandId(Integer brandId) {
            this.brandId = brandId;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

    }

    /**
     * Also a non-static inner class bound to a Mall instance, holding store id and name where
     * MallBrandList holds brand ones.
     */
    public class MallStoreList {

        private String keywords;
        private Integer storeId;
        private String storeName;

        public String getKeywords() {
            return keywords;
        }

        public Integer getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public void setStoreId(Integer storeId) {
            this.storeId = storeId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

    }
}
