/*
 * Represents one brand that Gson reads from JSON, Room stores as an entity, and Android components
 * pass to each other as a Parcelable. The fields marked @Expose come from the server, while _id,
 * userId, locale and modifiedTime are local columns. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, because a Parcel stores values by position and not by
 * name.
 */
package com.tt.reciproci.loyalty.data.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tt.reciproci.order.cart.data.model.CustomerWalletModel;

import java.util.List;

@Entity
public class BrandsModel implements Parcelable
{

    /**
     * Parcel calls this to rebuild a brand; newArray only allocates an empty array of the
     * requested size.
     */
    public final static Parcelable.Creator<BrandsModel> CREATOR = new Creator<BrandsModel>() {


        @SuppressWarnings({
                "unchecked"
        })
        public BrandsModel createFromParcel(Parcel in) {
            return new BrandsModel(in);
        }

        public BrandsModel[] newArray(int size) {
            return (new BrandsModel[size]);
        }

    }
            ;
    /**
     * The whole wallet list sits in one column, so Room can store it only through a type converter
     * for List<CustomerWalletModel>.
     */
    @Expose
    @SerializedName("customerWalletBean")
    @TypeConverters
    @ColumnInfo
    private List<CustomerWalletModel> customerWalletModel;

    /**
     * Room primary key; writeToParcel never writes it, so a brand rebuilt from a parcel has a null
     * _id.
     */
    @PrimaryKey
    private Long _id;
    @ColumnInfo
    private String userId;
    @ColumnInfo
    private String locale;
    @Expose
    @SerializedName("brandOid")
    public Integer brandOid;
    @Expose
    @SerializedName("brandName")
    public String brandName;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    @Expose
    @SerializedName("brandImageUrl")
    public String brandImageUrl;
    @SerializedName("deliveryDuration")
    @Expose
    public String deliveryDuration;
    @SerializedName("currency")
    @Expose
    public String currency;

    @ColumnInfo
    private Long modifiedTime;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reading them in a different
     * order would put values into the wrong fields.
     */
    protected BrandsModel(Parcel in) {
        this.brandOid = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.brandName = ((String) in.readValue((String.class.getClassLoader())));
        this.brandImageUrl = ((String) in.readValue((String.class.getClassLoader())));
        // A flag byte comes before modifiedTime: 0 means null, and any other value means a long
        // follows, e.g. byte 1 then 1500 gives 1500.
        if (in.readByte() == 0) {
            modifiedTime = null;
        } else {
            modifiedTime = in.readLong();
        }
        this.userId = in.readString();
        this.locale = in.readString();
        this.deliveryDuration = in.readString();
        // A list written as null comes back as null; otherwise a new list is built, with each
        // element read through its CREATOR.
        this.customerWalletModel = in.createTypedArrayList(CustomerWalletModel.CREATOR);
        this.currency = in.readString();
    }

    public BrandsModel() {
    }

    public Integer getBrandOid() {
        return brandOid;
    }

    public void setBrandOid(Integer brandOid) {
        this.brandOid = brandOid;
    }



    public String getBrandImageUrl() {
        return brandImageUrl;
    }

    public void setBrandImageUrl(String brandImageUrl) {
        this.brandImageUrl = brandImageUrl;
    }

    public String getDeliveryDuration() {
        return deliveryDuration;
    }

    public void setDeliveryDuration(String deliveryDuration) {
        this.deliveryDuration = deliveryDuration;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }




    public String getUserId() {
        return userId;
    }

    public String getLocale() {
        return locale;
    }

    public Long getModifiedTime() {
        return modifiedTime;
    }

    public Long get_id() {
        return _id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setModifiedTime(Long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public List<CustomerWalletModel> getCustomerWalletModel() {
        return customerWalletModel;
    }

    public void setCustomerWalletModel(List<CustomerWalletModel> customerWalletModel) {
        this.customerWalletModel = customerWalletModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records each value's type with it, so a null Integer or String round-trips
        // without a separate flag byte.
        dest.writeValue(brandOid);
        dest.writeValue(brandName);
        dest.writeValue(brandImageUrl);
        // A Long cannot go to writeLong when it is null, so a flag byte marks whether a value
        // follows.
        if (modifiedTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(modifiedTime);
        }
        dest.writeString(userId);
        dest.writeString(locale);
        dest.writeString(deliveryDuration);
        // Each wallet entry writes itself, so CustomerWalletModel's own parcel order has to match
        // its CREATOR as well.
        dest.writeTypedList(customerWalletModel);
        dest.writeString(currency);
    }
}
