/*
 * Represents one delivery address in three forms at once: a Room entity row, a Gson-mapped server
 * object, and a Parcelable passed between Android components. The server field deliveryAddressOid
 * goes into deliveryAddressId, while _id is the local Room primary key that AddressDao uses to
 * find and delete rows. writeToParcel and the Parcel constructor must handle the fields in exactly
 * the same order and with matching read and write calls, or every later field is read from the
 * wrong place.
 */
package com.tt.reciproci.address.data.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class DeliveryAddressModel implements Parcelable {

    /**
     * This is a nullable boxed key, but writeToParcel sends a null value as 0, so it comes back as
     * 0L after a parcel round trip.
     */
    @PrimaryKey
    @SerializedName("_id")
    private Long _id;

    /**
     * Defaults to false, so a new address is not a cart address unless it is set. Room stores it
     * as 0 or 1, which is why AddressDao filters it with an int.
     */
    @SerializedName("isCartAddress")
    @ColumnInfo
    private Boolean isCartAddress=false;

    @SerializedName("userId")
    @ColumnInfo
    private String userId;

    @Expose
    @SerializedName("deliveryAddressOid")
    private int deliveryAddressId;

    @Expose
    @SerializedName("houseNo")
    private String houseNo;

    @Expose
    @SerializedName("landMark")
    private String landMark;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("addressType")
    private String addressType;

    @Expose
    @SerializedName("deliveryNote")
    private String deliveryNote;

    @Expose
    @SerializedName("latitude")
    private String latitude;

    @Expose
    @SerializedName("longitude")
    private String longitude;

    @Expose
    @SerializedName("deliveryAreaName")
    private String deliveryAreaName;

    @Expose
    @SerializedName("cityName")
    private String cityName;

    @Expose
    @SerializedName("countryName")
    private String countryName;

    @Expose
    @SerializedName("pinCode")
    private Integer pinCode;

    @Expose
    @SerializedName("cityOid")
    private Long cityOid;

    @Expose
    @SerializedName("expectedDeliveryTime")
    private String expectedDeliveryTime;

    @Expose
    @SerializedName("otherAddressDetails")
    private String otherAddressDetails;

    @Expose
    @SerializedName("location")
    private String location;

    @SerializedName("deliveryType")
    @Ignore
    private String deliveryType;

    /**
     * Room and Gson can create an empty instance through this constructor and then fill in its
     * fields.
     */
    public DeliveryAddressModel() {
    }

    /**
     * Reads the values in the same sequence that writeToParcel writes them. readValue lets a null
     * isCartAddress or pinCode come back as null.
     */
    protected DeliveryAddressModel(Parcel in) {
        _id = (Long) in.readValue(Long.class.getClassLoader());
        deliveryAddressId = in.readInt();
        addressType = in.readString();
        houseNo = in.readString();
        landMark = in.readString();
        location = in.readString();
        deliveryNote = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        userId = in.readString();
        isCartAddress = (Boolean) in.readValue(Boolean.class.getClassLoader());
        deliveryType = in.readString();
        pinCode = (Integer) in.readValue(Integer.class.getClassLoader());
        expectedDeliveryTime = in.readString();
        address = in.readString();
        deliveryAreaName = in.readString();
        // readLong returns a primitive, so cityOid is never null after unparcelling, and a null
        // that was written as 0L arrives as 0.
        cityOid = in.readLong();
        countryName = in.readString();
        cityName = in.readString();
        otherAddressDetails = in.readString();
    }

    /**
     * Parcelable requires this so Android can rebuild instances and arrays of this class from a
     * Parcel.
     */
    public static final Creator<DeliveryAddressModel> CREATOR = new Creator<DeliveryAddressModel>() {
        @Override
        public DeliveryAddressModel createFromParcel(Parcel in) {
            return new DeliveryAddressModel(in);
        }

        @Override
        public DeliveryAddressModel[] newArray(int size) {
            return new DeliveryAddressModel[size];
        }
    };

    public int getDeliveryAddressId() {
        return deliveryAddressId;
    }

    public void setDeliveryAddressId(int deliveryAddressId) {
        this.deliveryAddressId = deliveryAddressId;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getLandMark() {
        return landMark;
    }

    public void setLandMark(String landMark) {
        this.landMark = landMark;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Returns an empty string instead of null, so callers can show or append the note without
     * checking for null.
     */
    public String getDeliveryNote() {
        return deliveryNote == null ? "" : deliveryNote;
    }

    public void setDeliveryNote(String deliveryNote) {
        this.deliveryNote = deliveryNote;
    }

    /**
     * The value is boxed, so it can be null if it was set to null or unparcelled from a null.
     */
    public Boolean getCartAddress() {
        return isCartAddress;
    }

    public void setCartAddress(Boolean cartAddress) {
        isCartAddress = cartAddress;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDeliveryAreaName() {
        return deliveryAreaName;
    }

    public void setDeliveryAreaName(String deliveryAreaName) {
        this.deliveryAreaName = deliveryAreaName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public Integer getPinCode() {
        return pinCode;
    }

    public void setPinCode(Integer pinCode) {
        this.pinCode = pinCode;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Long getCityOid() {
        return cityOid;
    }

    public void setCityOid(Long cityOid) {
        this.cityOid = cityOid;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getOtherAddressDetails() {
        return otherAddressDetails;
    }

    public void setOtherAddressDetails(String otherAddressDetails) {
        this.otherAddressDetails = otherAddressDetails;
    }

    public String getExpectedDeliveryTime() {
        return expectedDeliveryTime;
    }

    public void setExpectedDeliveryTime(String expectedDeliveryTime) {
        this.expectedDeliveryTime = expectedDeliveryTime;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The ternary unboxes _id to a long, so a null _id is written as 0L rather than null and
        // is read back as Long 0.
        parcel.writeValue(_id != null ? _id : 0);
        parcel.writeInt(deliveryAddressId);
        parcel.writeString(addressType);
        parcel.writeString(houseNo);
        parcel.writeString(landMark);
        parcel.writeString(location);
        parcel.writeString(deliveryNote);
        parcel.writeString(latitude);
        parcel.writeString(longitude);
        parcel.writeString(userId);
        // writeValue keeps a null for the boxed isCartAddress and pinCode, which matches the
        // readValue calls in the constructor.
        parcel.writeValue(isCartAddress);
        parcel.writeString(deliveryType);
        parcel.writeValue(pinCode);
        parcel.writeString(expectedDeliveryTime);
        parcel.writeString(address);
        parcel.writeString(deliveryAreaName);
        if (cityOid != null) {
            parcel.writeLong(cityOid);
        } else {
            // the parcel constructor always reads a long here
            parcel.writeLong(0L);
        }
        parcel.writeString(countryName);
        parcel.writeString(cityName);
        parcel.writeString(otherAddressDetails);
    }
}
