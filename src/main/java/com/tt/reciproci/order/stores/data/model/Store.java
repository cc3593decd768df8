/*
 * Describes one store as it arrives in server JSON, as a row in the Room Store table and as a
 * Parcelable passed between Android components. Gson fills the annotated fields, and Room stores
 * every @ColumnInfo field, turning nested objects and lists into single columns through
 * DataConverters. The @Ignore fields live only in memory and in Parcels. writeToParcel and the
 * Parcel constructor share one fixed field order, so a field added to one must go at the same
 * position in the other, or every later field reads shifted.
 */
package com.tt.reciproci.order.stores.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tt.reciproci.order.menu.data.model.ContactPersonalDetails;

import app.database.DataConverters;

import java.util.List;

@Entity
public class Store implements Parcelable {

    /**
     * Stored as one column through DataConverters and parceled as converter text rather than as an
     * object.
     */
    @Expose
    @SerializedName("storeService")
    @ColumnInfo
    @TypeConverters(DataConverters.class)
    private StoreServiceModel storeServiceModel;
    /**
     * Primary key without auto-generation: it defaults to 0, so a caller inserting several new
     * rows must assign distinct ids first.
     */
    @PrimaryKey()
    private long id;
    /**
     * JSON key storeOid maps here; boxed so an absent key stays null, which the Parcel code marks
     * with a leading 0 byte.
     */
    @Expose
    @SerializedName("storeOid")
    @ColumnInfo
    private Integer storeId;
    /**
     * The DAO looks rows up, counts them and deletes them by this code; nothing here makes it
     * unique, so several rows may share it.
     */
    @Expose
    @SerializedName("storeCode")
    @ColumnInfo
    private String storeCode;
    @Expose
    @SerializedName("storeName")
    @ColumnInfo
    private String storeName;
    /**
     * The DAO compares this text with 'Active' and 'Deleted' in its count queries, so those exact
     * strings matter.
     */
    @Expose
    @SerializedName("status")
    @ColumnInfo
    private String status;
    /**
     * Coordinates stay strings as received; nothing in this class parses them.
     */
    @Expose
    @SerializedName("latitude")
    @ColumnInfo
    private String latitude;
    @Expose
    @SerializedName("longitude")
    @ColumnInfo
    private String longitude;
    /**
     * The DAO's count queries compare this address with SQL equality, so spelling and spacing must
     * match exactly.
     */
    @Expose
    @SerializedName("storeAddress")
    @ColumnInfo
    private String storeAddress;
    @Expose
    @SerializedName("storeImagePath")
    @ColumnInfo
    private String storeImagePath;
    /**
     * Sent through Parcels with writeParcelable, so ContactPersonalDetails must be Parcelable; in
     * Room it goes through DataConverters as one column.
     */
    @Expose
    @SerializedName("contactPerson")
    @ColumnInfo
    @TypeConverters(DataConverters.class)
    private ContactPersonalDetails contactPerson;
    /**
     * JSON key businessHours maps to this list, and Room stores the whole list in a single column.
     */
    @Expose
    @SerializedName("businessHours")
    @ColumnInfo
    @TypeConverters(DataConverters.class)
    private List<BusinessHourModel> businessHourModels = null;
    /**
     * Unlike businessHours, these elements are Parcelable and are written with writeTypedList.
     */
    @Expose
    @SerializedName("deliveryHours")
    @ColumnInfo
    @TypeConverters(DataConverters.class)
    private List<DeliveryHourModel> deliveryHourModels = null;
    @Expose
    @SerializedName("amenities")
    @ColumnInfo
    @TypeConverters(DataConverters.class)
    private List<AmenityModel> amenities = null;
    /**
     * lastModifiedTime, locale and region have no Gson annotations; locale and region are the
     * columns getCache and updateTimeStamp filter on, so rows need them set before insert for
     * those queries to find them.
     */
    @ColumnInfo
    private String lastModifiedTime;
    @ColumnInfo
    private String locale;
    @ColumnInfo
    private String region;
    /**
     * Primitive booleans read as false when the JSON key is absent and take one byte each in a
     * Parcel.
     */
    @Expose
    @SerializedName("deliveryAvailable")
    @ColumnInfo
    private boolean deliveryAvailable;
    @Expose
    @SerializedName("pickupAvailable")
    @ColumnInfo
    private boolean pickupAvailable;
    /**
     * Boxed so absence stays null; parceled behind a presence byte like storeId and brandOid.
     */
    @Expose
    @SerializedName("deliveryRadius")
    @ColumnInfo
    private Integer deliveryRadius;

    @Ignore
    private float distance;
    @Ignore
    private int shimmerStatus;
    @Ignore
    private int viewType;
    @Ignore
    private int menuFragmentUi;
    @Ignore
    private String estimationTime;

    @ColumnInfo
    private String deliveryPickupStatus;
    @Ignore
    private int source;

    /**
     * Boxed brand id that the DAO filters on; in a Parcel it follows source, behind a presence
     * byte.
     */
    @Expose
    @SerializedName("brandOid")
    @ColumnInfo
    private Integer brandOid;

    @Expose
    @SerializedName("brandName")
    @ColumnInfo
    private String brandName;

    @Expose
    @SerializedName("brandType")
    @ColumnInfo
    private String brandType;

    @Expose
    @SerializedName("countryName")
    @ColumnInfo
    private String countryName;

    @Expose
    @SerializedName("cityName")
    @ColumnInfo
    private String cityName;

    @Expose
    @SerializedName("mallName")
    @ColumnInfo
    private String mallName;

    /**
     * JSON key isFrom, stored as a column; the DAO's getStoresByType and deleteCache take a
     * parameter of this name but match it against region and storeCode, not this column.
     */
    @Expose
    @SerializedName("isFrom")
    @ColumnInfo
    private String isFrom;


    /**
     * Room and Gson can create instances through this no-arg constructor and then fill the fields.
     */
    public Store() {
    }

    /**
     * Rebuilds a Store from what writeToParcel wrote, reading each value in the same order.
     */
    protected Store(Parcel in) {
        id = in.readLong();
        // Presence byte: 0 means storeId was null and no int follows; otherwise the next int is
        // the value.
        if (in.readByte() == 0) {
            storeId = null;
        } else {
            storeId = in.readInt();
        }
        storeCode = in.readString();
        storeName = in.readString();
        status = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        storeAddress = in.readString();
        storeImagePath = in.readString();
        // Needs the class loader of ContactPersonalDetails so the Parcel can find its CREATOR from
        // the class name written before it.
        contactPerson = in.readParcelable(ContactPersonalDetails.class.getClassLoader());
        // storeServiceModel, businessHourModels and amenities are not Parcelable; they travel as
        // the JSON text of their Room converters, so an empty list comes back null.
        deliveryHourModels = in.createTypedArrayList(DeliveryHourModel.CREATOR);
        businessHourModels = new DataConverters().stringToBusinessHours(in.readString());
        amenities = new DataConverters().stringToAmenities(in.readString());
        storeServiceModel = new DataConverters().stringToStoreService(in.readString());
        lastModifiedTime = in.readString();
        locale = in.readString();
        region = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        deliveryAvailable = in.readByte() != 0;
        pickupAvailable = in.readByte() != 0;
        if (in.readByte() == 0) {
            deliveryRadius = null;
        } else {
            deliveryRadius = in.readInt();
        }
        // The ignored UI fields come back with the sender's values, even though Room never stores
        // them.
        distance = in.readFloat();
        shimmerStatus = in.readInt();
        viewType = in.readInt();
        menuFragmentUi = in.readInt();
        estimationTime = in.readString();
        deliveryPickupStatus = in.readString();
        source = in.readInt();
        if (in.readByte() == 0) {
            brandOid = null;
        } else {
            brandOid = in.readInt();
        }
        brandName = in.readString();
        brandType = in.readString();
        countryName = in.readString();
        cityName = in.readString();
        mallName = in.readString();
        isFrom = in.readString();
    }

    /**
     * Lets Intents, Bundles and typed lists rebuild Store objects from a Parcel.
     */
    public static final Creator<Store> CREATOR = new Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel in) {
            return new Store(in);
        }

        @Override
        public Store[] newArray(int size) {
            return new Store[size];
        }
    };

    @TypeConverters(DataConverters.class)
    public List<AmenityModel> getAmenities() {
        return amenities;
    }

    @TypeConverters(DataConverters.class)
    public void setAmenities(List<AmenityModel> amenities) {
        this.amenities = amenities;
    }

    public String getLastModifiedTime() {
        return lastModifiedTime;
    }

    public void setLastModifiedTime(String lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    @TypeConverters(DataConverters.class)
    public StoreServiceModel getStoreServiceModel() {
        return storeServiceModel;
    }

    @TypeConverters(DataConverters.class)
    public void setStoreServiceModel(StoreServiceModel storeServiceModel) {
        this.storeServiceModel = storeServiceModel;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    @TypeConverters(DataConverters.class)
    public List<DeliveryHourModel> getDeliveryHourModels() {
        return deliveryHourModels;
    }

    @TypeConverters(DataConverters.class)
    public void setDeliveryHourModels(List<DeliveryHourModel> deliveryHourModels) {
        this.deliveryHourModels = deliveryHourModels;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStoreImagePath() {
        return storeImagePath;
    }

    public void setStoreImagePath(String storeImagePath) {
        this.storeImagePath = storeImagePath;
    }

    @TypeConverters(DataConverters.class)
    public ContactPersonalDetails getContactPerson() {
        return contactPerson;
    }

    @TypeConverters(DataConverters.class)
    public void setContactPerson(ContactPersonalDetails contactPerson) {
        this.contactPerson = contactPerson;
    }

    @TypeConverters(DataConverters.class)
    public List<BusinessHourModel> getBusinessHourModels() {
        return businessHourModels;
    }

    @TypeConverters(DataConverters.class)
    public void setBusinessHourModels(List<BusinessHourModel> businessHourModels) {
        this.businessHourModels = businessHourModels;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public int getShimmerStatus() {
        return shimmerStatus;
    }

    public void setShimmerStatus(int shimmerStatus) {
        this.shimmerStatus = shimmerStatus;
    }

    public boolean isDeliveryAvailable() {
        return deliveryAvailable;
    }

    public void setDeliveryAvailable(boolean deliveryAvailable) {
        this.deliveryAvailable = deliveryAvailable;
    }

    public boolean isPickupAvailable() {
        return pickupAvailable;
    }

    public void setPickupAvailable(boolean pickupAvailable) {
        this.pickupAvailable = pickupAvailable;
    }

    public Integer getDeliveryRadius() {
        return deliveryRadius;
    }

    public void setDeliveryRadius(Integer deliveryRadius) {
        this.deliveryRadius = deliveryRadius;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getMenuFragmentUi() {
        return menuFragmentUi;
    }

    public void setMenuFragmentUi(int menuFragmentUi) {
        this.menuFragmentUi = menuFragmentUi;
    }

    public String getEstimationTime() {
        return estimationTime;
    }

    public void setEstimationTime(String estimationTime) {
        this.estimationTime = estimationTime;
    }

    public String getDeliveryPickupStatus() {
        return deliveryPickupStatus;
    }

    public void setDeliveryPickupStatus(String deliveryPickupStatus) {
        this.deliveryPickupStatus = deliveryPickupStatus;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public Integer getBrandOid() {
        return brandOid;
    }

    public void setBrandOid(Integer brandOid) {
        this.brandOid = brandOid;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandType() {
        return brandType;
    }

    public void setBrandType(String brandType) {
        this.brandType = brandType;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getMallName() {
        return mallName;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    public String getIsFrom() {
        return isFrom;
    }

    public void setIsFrom(String isFrom) {
        this.isFrom = isFrom;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in the order the Parcel constructor reads them; changing one side alone
        // shifts every later read.
        dest.writeLong(id);
        // For example, storeId 42 writes byte 1 then int 42, while null writes only byte 0, so the
        // reader checks the byte before reading an int.
        if (storeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(storeId);
        }
        dest.writeString(storeCode);
        dest.writeString(storeName);
        dest.writeString(status);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(storeAddress);
        dest.writeString(storeImagePath);
        // writeParcelable writes the class name before the object, which is why the reader needs a
        // class loader; a null contactPerson is allowed.
        dest.writeParcelable(contactPerson, flags);
        dest.writeTypedList(deliveryHourModels);
        // A new DataConverters is built for each call; the text written here is what the
        // constructor's stringTo methods parse back.
        dest.writeString(new DataConverters().businessHoursToString(businessHourModels));
        dest.writeString(new DataConverters().amenitiesToString(amenities));
        dest.writeString(new DataConverters().storeServiceToString(storeServiceModel));
        dest.writeString(lastModifiedTime);
        dest.writeString(locale);
        dest.writeString(region);
        dest.writeByte((byte) (deliveryAvailable ? 1 : 0));
        dest.writeByte((byte) (pickupAvailable ? 1 : 0));
        if (deliveryRadius == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(deliveryRadius);
        }
        // distance through source are written even though Room ignores them, so UI state survives
        // passing through a Parcel.
        dest.writeFloat(distance);
        dest.writeInt(shimmerStatus);
        dest.writeInt(viewType);
        dest.writeInt(menuFragmentUi);
        dest.writeString(estimationTime);
        dest.writeString(deliveryPickupStatus);
        dest.writeInt(source);
        if (brandOid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(brandOid);
        }
        dest.writeString(brandName);
        dest.writeString(brandType);
        dest.writeString(countryName);
        dest.writeString(cityName);
        dest.writeString(mallName);
        dest.writeString(isFrom);
    }
}
