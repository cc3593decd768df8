/*
 * Holds one past order in three forms at once: fields mapped from JSON keys through Gson
 * annotations, a Room entity row, and a Parcelable that can travel between Android components.
 * Most fields come from the server response. The fields without a serialized name are filled in by
 * callers through setters. writeToParcel and the Parcel constructor are a matched pair: they must
 * keep the same field order and the same null-marker convention, or every value after the first
 * mismatch is read from the wrong position.
 */
package com.tt.reciproci.order.past_order.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Entity
public class PastOrderModel implements  Parcelable{
    @PrimaryKey
    private  long pastOrderId;
    /**
     * The same "txnOid" key is what the ReorderRequestModel and SaveRatingRequest bodies send.
     */
    @Expose
    @ColumnInfo
    @SerializedName("txnOid")
    private long txnOid;
    @Expose
    @ColumnInfo
    @SerializedName("txnDate")
    private String txnDate;
    /**
     * The point and count totals are boxed, so a missing JSON value stays null rather than 0, and
     * the Parcel code keeps that null through a presence byte.
     */
    @Expose
    @ColumnInfo
    @SerializedName("totalBurnPoints")
    private Integer totalBurnPoints;
    @Expose
    @ColumnInfo
    @SerializedName("totalEarnPoints")
    private Integer totalEarnPoints;
    @Expose
    @ColumnInfo
    @SerializedName("totalFreeProducts")
    private Integer totalFreeProducts;
    @Expose
    @ColumnInfo
    @SerializedName("totalEarnStamps")
    private Integer totalEarnStamps;
    @Expose
    @ColumnInfo
    @SerializedName("billAmount")
    private Double billAmount;
    @Expose
    @ColumnInfo
    @SerializedName("store")
    @TypeConverters
    private StoreTransactionModel store;
    /**
     * Starts null and stays null when the JSON omits the key; a null list also survives the Parcel
     * round trip, because writeTypedList records it as length -1.
     */
    @Expose
    @ColumnInfo
    @TypeConverters
    @SerializedName("transactionRatings")
    private List<TransactionRating> transactionRatings = null;
    @Expose
    @ColumnInfo
    @SerializedName("txnId")
    private String transactionId;
    @ColumnInfo
    private String locale;
    @ColumnInfo
    private String lastModifiedTime;
    @ColumnInfo
    private String userId;
    @ColumnInfo
    private int pageSize;
    @ColumnInfo
    private int page;
    /**
     * The empty-string default holds when the key is absent, because Gson builds the object
     * through the public no-arg constructor; an explicit JSON null still overwrites it.
     */
    @Expose
    @ColumnInfo
    @SerializedName("currencyCode")
    private String currencyCode = "";
    @Expose
    @ColumnInfo
    @SerializedName("orderStatus")
    private String orderStatus;
    @Expose
    @ColumnInfo
    @SerializedName("channelType")
    private String channelType;
    @Expose
    @ColumnInfo
    @SerializedName("brandImage")
    private String brandImage;
    @Expose
    @SerializedName("feedbackUrl")
    private String feedbackUrl;
    @Expose
    @SerializedName("currentAppStatus")
    private String currentAppStatus;
    @Expose
    @SerializedName("brandOid")
    private Integer brandOid;
    @Expose
    @SerializedName("brandName")
    private String brandName;
    /**
     * Primitive, so an absent key leaves it false; its accessors are isComplete() and
     * setComplete().
     */
    @Expose
    @SerializedName("isComplete")
    private boolean isComplete;
    @Expose
    @SerializedName("feedbackRating")
    private String feedbackRating;

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    private Integer totalCount;

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    /**
     * Reads fields in exactly the sequence writeToParcel writes them. Parcel stores no field
     * names, so position alone decides which value lands in which field.
     */
    protected PastOrderModel(Parcel in) {
        pastOrderId = in.readLong();
        txnOid = in.readLong();
        txnDate = in.readString();
        // A 0 byte means the writer had null and no int follows; any other byte means an int
        // follows. For example, totalBurnPoints of 120 arrives as 1 then 120, while null arrives
        // as a lone 0.
        if (in.readByte() == 0) {
            totalBurnPoints = null;
        } else {
            totalBurnPoints = in.readInt();
        }
        if (in.readByte() == 0) {
            totalEarnPoints = null;
        } else {
            totalEarnPoints = in.readInt();
        }
        if (in.readByte() == 0) {
            totalFreeProducts = null;
        } else {
            totalFreeProducts = in.readInt();
        }
        if (in.readByte() == 0) {
            totalEarnStamps = null;
        } else {
            totalEarnStamps = in.readInt();
        }
        if (in.readByte() == 0) {
            billAmount = null;
        } else {
            billAmount = in.readDouble();
        }
        // The class loader lets Parcel locate StoreTransactionModel's CREATOR; a store written as
        // null comes back as null.
        store = in.readParcelable(StoreTransactionModel.class.getClassLoader());
        // Returns null when the list was written as null; otherwise it returns a new list whose
        // entries are built by TransactionRating.CREATOR.
        transactionRatings = in.createTypedArrayList(TransactionRating.CREATOR);
        transactionId = in.readString();
        locale = in.readString();
        lastModifiedTime = in.readString();
        userId = in.readString();
        pageSize = in.readInt();
        page = in.readInt();
        currencyCode = in.readString();
        orderStatus = in.readString();
        channelType = in.readString();
        brandImage = in.readString();
        feedbackUrl = in.readString();
        currentAppStatus = in.readString();
        if (in.readByte() == 0) {
            brandOid = null;
        } else {
            brandOid = in.readInt();
        }
        brandName = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel stores for
        // isComplete.
        isComplete = in.readByte() != 0;
        if (in.readByte() == 0) {
            totalCount = null;
        } else {
            totalCount = in.readInt();
        }
    }

    /**
     * Gson uses this no-arg constructor, which is what gives currencyCode its empty-string
     * default. Room needs it too, because the Parcel constructor's parameter matches no column.
     */
    public PastOrderModel() {

    }

    /**
     * Android calls createFromParcel to rebuild one order and newArray to allocate the array when
     * a list of orders is unparceled.
     */
    public static final Creator<PastOrderModel> CREATOR = new Creator<PastOrderModel>() {
        @Override
        public PastOrderModel createFromParcel(Parcel in) {
            return new PastOrderModel(in);
        }

        @Override
        public PastOrderModel[] newArray(int size) {
            return new PastOrderModel[size];
        }
    };

    public Double getBillAmount() {
        return billAmount;
    }

    public String getBrandImage() {
        return brandImage;
    }

    public String getBrandName() {
        return brandName;
    }

    public Integer getBrandOid() {
        return brandOid;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrentAppStatus() {
        return currentAppStatus;
    }

    public String getFeedbackRating() {
        return feedbackRating;
    }

    public String getFeedbackUrl() {
        return feedbackUrl;
    }

    public String getLastModifiedTime() {
        return lastModifiedTime;
    }

    public String getLocale() {
        return locale;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getPastOrderId() {
        return pastOrderId;
    }

    public StoreTransactionModel getStore() {
        return store;
    }

    public Integer getTotalBurnPoints() {
        return totalBurnPoints;
    }

    public Integer getTotalEarnPoints() {
        return totalEarnPoints;
    }

    public Integer getTotalEarnStamps() {
        return totalEarnStamps;
    }

    public Integer getTotalFreeProducts() {
        return totalFreeProducts;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public List<TransactionRating> getTransactionRatings() {
        return transactionRatings;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public long getTxnOid() {
        return txnOid;
    }

    public String getUserId() {
        return userId;
    }

    public void setBillAmount(Double billAmount) {
        this.billAmount = billAmount;
    }

    public void setBrandImage(String brandImage) {
        this.brandImage = brandImage;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBrandOid(Integer brandOid) {
        this.brandOid = brandOid;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrentAppStatus(String currentAppStatus) {
        this.currentAppStatus = currentAppStatus;
    }

    public void setFeedbackRating(String feedbackRating) {
        this.feedbackRating = feedbackRating;
    }

    public void setFeedbackUrl(String feedbackUrl) {
        this.feedbackUrl = feedbackUrl;
    }

    public void setLastModifiedTime(String lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPastOrderId(long pastOrderId) {
        this.pastOrderId = pastOrderId;
    }

    public void setStore(StoreTransactionModel store) {
        this.store = store;
    }

    public void setTotalBurnPoints(Integer totalBurnPoints) {
        this.totalBurnPoints = totalBurnPoints;
    }

    public void setTotalEarnPoints(Integer totalEarnPoints) {
        this.totalEarnPoints = totalEarnPoints;
    }

    public void setTotalEarnStamps(Integer totalEarnStamps) {
        this.totalEarnStamps = totalEarnStamps;
    }

    public void setTotalFreeProducts(Integer totalFreeProducts) {
        this.totalFreeProducts = totalFreeProducts;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionRatings(List<TransactionRating> transactionRatings) {
        this.transactionRatings = transactionRatings;
    }

    public void setTxnDate(String txnDate) {
        this.txnDate = txnDate;
    }

    public void setTxnOid(long txnOid) {
        this.txnOid = txnOid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the layout the Parcel constructor reads back; a field added here must also be read at
     * the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(pastOrderId);
        dest.writeLong(txnOid);
        dest.writeString(txnDate);
        // Each boxed number is preceded by a marker byte, 0 for null and 1 for present, because
        // writeInt and writeDouble cannot carry null.
        if (totalBurnPoints == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalBurnPoints);
        }
        if (totalEarnPoints == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalEarnPoints);
        }
        if (totalFreeProducts == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalFreeProducts);
        }
        if (totalEarnStamps == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalEarnStamps);
        }
        if (billAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(billAmount);
        }
        // Flags are passed through, so the nested store is written under the same write context as
        // the order.
        dest.writeParcelable(store, flags);
        // Writes -1 for a null list; otherwise it writes the size, followed by each rating through
        // its own writeToParcel.
        dest.writeTypedList(transactionRatings);
        dest.writeString(transactionId);
        dest.writeString(locale);
        dest.writeString(lastModifiedTime);
        dest.writeString(userId);
        dest.writeInt(pageSize);
        dest.writeInt(page);
        dest.writeString(currencyCode);
        dest.writeString(orderStatus);
        dest.writeString(channelType);
        dest.writeString(brandImage);
        dest.writeString(feedbackUrl);
        dest.writeString(currentAppStatus);
        if (brandOid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(brandOid);
        }
        dest.writeString(brandName);
        dest.writeByte((byte) (isComplete ? 1 : 0));
        if (totalCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalCount);
        }
    }
}
