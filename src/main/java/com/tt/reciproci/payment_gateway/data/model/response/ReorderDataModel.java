/*
 * Holds one order record parsed by Gson from the JSON keys in @SerializedName: money totals,
 * loyalty point and stamp figures, store, brand, delivery address, line items, tenders and status
 * tracking. It moves between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel form one hand-built format and must read and write the same fields in the same
 * order. Each boxed number is preceded by a 0/1 presence byte, Parcelable element lists use typed
 * lists, and store and lineItems travel as Gson JSON strings. getBillAmount and getSubTotal return
 * values passed through AppUtils.roundTo, while the fields and the Parcel keep the raw values.
 */
package com.tt.reciproci.payment_gateway.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.tt.reciproci.address.data.datamodel.DeliveryAddressModel;
import com.tt.reciproci.order.menu.data.model.ProductAddOns;

import app.util.AppUtils;

import java.util.List;

/**
 * Cloneable is satisfied by Object.clone, which copies field references only, so a clone shares
 * its lists, store, brand and address objects with the source. Changing a shared list through one
 * instance changes it for both.
 */
public class ReorderDataModel implements Parcelable,Cloneable {

    /**
     * Numeric fields use wrapper types so a missing or null JSON value stays null instead of 0.
     * The Parcel code keeps that distinction with a presence byte per field.
     */
    @SerializedName("txnOid")
    @Expose
    private Integer txnOid;
    @SerializedName("txnDate")
    @Expose
    private String txnDate;
    @SerializedName("deliveryType")
    @Expose
    private String deliveryType;
    @SerializedName("customerOid")
    @Expose
    private Integer customerOid;
    @SerializedName("earnedStamps")
    @Expose
    private EarnedStamps earnedStamps;
    @SerializedName("deliveryAddress")
    @Expose
    private DeliveryAddressModel deliveryAddress;
    @SerializedName("transactionId")
    @Expose
    private String transactionId;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    /**
     * Kept as text. getSubTotal parses it with Double.parseDouble on every call, so a non-numeric
     * value makes that getter throw NumberFormatException.
     */
    @SerializedName("subTotal")
    @Expose
    private String subTotal;
    @SerializedName("noOfProduct")
    @Expose
    private Integer noOfProduct;
    /**
     * Stored unrounded: setBillAmount and writeToParcel use this raw value, and only getBillAmount
     * applies rounding.
     */
    @SerializedName("billAmount")
    @Expose
    private Double billAmount;
    @SerializedName("paidAmount")
    @Expose
    private Double paidAmount;
    @SerializedName("totalTax")
    @Expose
    private Double totalTax;
    @SerializedName("totalDiscount")
    @Expose
    private Double totalDiscount;
    @SerializedName("couponDiscountAmount")
    @Expose
    private Double couponDiscountAmount;
    @SerializedName("totalDeliveryCharge")
    @Expose
    private Double totalDeliveryCharge;
    @SerializedName("totalPackageCharge")
    @Expose
    private Double totalPackageCharge;
    @SerializedName("store")
    @Expose
    private ReorderStoreDataModel store;
    /**
     * The lists start as null, and Gson leaves them null when the key is absent. Callers must
     * therefore handle null as well as an empty list, and the Parcel round trip keeps null as
     * null.
     */
    @SerializedName("lineItems")
    @Expose
    private List<ReorderLineItem> lineItems = null;
    @SerializedName("freeProductsList")
    @Expose
    private List<FreeProduct> freeProducts = null;
    @SerializedName("earnedStampsList")
    @Expose
    private List<EarnedStamps> earnedStampsList = null;
    @SerializedName("earnedFreeProductsList")
    @Expose
    private List<EarnedStamps> earnedFreeProductsList = null;
    @SerializedName("tenderDetails")
    @Expose
    private List<TenderDetailModel> tenderDetails = null;
    @SerializedName("txnStatus")
    @Expose
    private String txnStatus;
    @SerializedName("currentAppStatus")
    @Expose
    private String currentAppStatus;
    @SerializedName("addon")
    @Expose
    private List<ProductAddOns> addon = null;
    @SerializedName("transactionStatusDetails")
    @Expose
    private List<TrackingStatusModel> trackingDetails = null;
    @SerializedName("feedbackRating")
    @Expose
    private String feedbackRating;
    @SerializedName("feedbackUrl")
    @Expose
    private String feedbackUrl;
    @SerializedName("baseBurnPoints")
    @Expose
    private Double baseBurnPoints;
    @SerializedName("freeProductWorth")
    @Expose
    private Double freeProductWorth;
    @SerializedName("brandOid")
    @Expose
    private Integer brandOid;
    @SerializedName("brandImage")
    @Expose
    private String brandImage;
    @SerializedName("brand")
    @Expose
    private Brand brand;
    /**
     * Primitive boolean, so an absent key reads as false. It is written to the Parcel as a single
     * byte with no presence flag.
     */
    @SerializedName("isComplete")
    @Expose
    private boolean isComplete;
    @SerializedName("brandBurnPointsWorth")
    @Expose
    private Double brandBurnPointsWorth;
    @SerializedName("brandEarnPoints")
    @Expose
    private Double brandEarnPoints;
    @SerializedName("baseEarnPoints")
    @Expose
    private Double baseEarnPoints;
    @SerializedName("baseBurnPointsWorth")
    @Expose
    private Double baseBurnPointsWorth;

    /**
     * Rebuilds the object by reading fields in the exact sequence writeToParcel produced them. For
     * each boxed number a leading byte of 0 means null and no payload follows, while any other
     * byte means an int or double comes next.
     */
    protected ReorderDataModel(Parcel in) {
        // Example: a parcel holding byte 1 then int 42 sets txnOid to 42. Byte 0 sets it to null
        // and moves straight on to reading txnDate.
        if (in.readByte() == 0) {
            txnOid = null;
        } else {
            txnOid = in.readInt();
        }
        txnDate = in.readString();
        deliveryType = in.readString();
        if (in.readByte() == 0) {
            customerOid = null;
        } else {
            customerOid = in.readInt();
        }
        // readParcelable reads the class name that writeParcelable stored and uses the given
        // loader to find that class. A null written on the other side comes back as null.
        earnedStamps = in.readParcelable(EarnedStamps.class.getClassLoader());
        deliveryAddress = in.readParcelable(DeliveryAddressModel.class.getClassLoader());
        transactionId = in.readString();
        currencyCode = in.readString();
        subTotal = in.readString();
        if (in.readByte() == 0) {
            noOfProduct = null;
        } else {
            noOfProduct = in.readInt();
        }
        if (in.readByte() == 0) {
            billAmount = null;
        } else {
            billAmount = in.readDouble();
        }
        if (in.readByte() == 0) {
            paidAmount = null;
        } else {
            paidAmount = in.readDouble();
        }
        if (in.readByte() == 0) {
            totalTax = null;
        } else {
            totalTax = in.readDouble();
        }
        if (in.readByte() == 0) {
            totalDiscount = null;
        } else {
            totalDiscount = in.readDouble();
        }
        if (in.readByte() == 0) {
            couponDiscountAmount = null;
        } else {
            couponDiscountAmount = in.readDouble();
        }
        if (in.readByte() == 0) {
            totalDeliveryCharge = null;
        } else {
            totalDeliveryCharge = in.readDouble();
        }
        if (in.readByte() == 0) {
            totalPackageCharge = null;
        } else {
            totalPackageCharge = in.readDouble();
        }
        // store and lineItems are not Parcelable; they travel as their Gson text, and "null"
        // reads back as null.
        store = new Gson().fromJson(in.readString(), ReorderStoreDataModel.class);
        // A TypeToken is needed because List<ReorderLineItem> loses its element type at runtime.
        // Without it Gson would build generic maps instead of ReorderLineItem objects.
        lineItems = new Gson().fromJson(in.readString(), new TypeToken<List<ReorderLineItem>>() {}.getType());
        // createTypedArrayList returns null when writeTypedList was given a null list, and an
        // empty list for an empty one, so the null-versus-empty state of each list is preserved.
        freeProducts = in.createTypedArrayList(FreeProduct.CREATOR);
        earnedStampsList = in.createTypedArrayList(EarnedStamps.CREATOR);
        earnedFreeProductsList = in.createTypedArrayList(EarnedStamps.CREATOR);
        tenderDetails = in.createTypedArrayList(TenderDetailModel.CREATOR);
        txnStatus = in.readString();
        currentAppStatus = in.readString();
        addon = in.createTypedArrayList(ProductAddOns.CREATOR);
        trackingDetails = in.createTypedArrayList(TrackingStatusModel.CREATOR);
        feedbackRating = in.readString();
        feedbackUrl = in.readString();
        if (in.readByte() == 0) {
            baseBurnPoints = null;
        } else {
            baseBurnPoints = in.readDouble();
        }
        if (in.readByte() == 0) {
            freeProductWorth = null;
        } else {
            freeProductWorth = in.readDouble();
        }
        if (in.readByte() == 0) {
            brandOid = null;
        } else {
            brandOid = in.readInt();
        }
        brandImage = in.readString();
        brand = in.readParcelable(Brand.class.getClassLoader());
        // Any nonzero byte counts as true. writeToParcel only ever writes 1 or 0 here.
        isComplete = in.readByte() != 0;
        if (in.readByte() == 0) {
            brandBurnPointsWorth = null;
        } else {
            brandBurnPointsWorth = in.readDouble();
        }
        if (in.readByte() == 0) {
            brandEarnPoints = null;
        } else {
            brandEarnPoints = in.readDouble();
        }
        if (in.readByte() == 0) {
            baseEarnPoints = null;
        } else {
            baseEarnPoints = in.readDouble();
        }
        if (in.readByte() == 0) {
            baseBurnPointsWorth = null;
        } else {
            baseBurnPointsWorth = in.readDouble();
        }
    }

    /**
     * Calls Object.clone, which succeeds because the class implements Cloneable. The copy is
     * shallow as described on the class.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    public List<ProductAddOns> getAddon() {
        return addon;
    }

    public Double getBaseBurnPoints() {
        return baseBurnPoints;
    }

    public Double getBaseBurnPointsWorth() {
        return baseBurnPointsWorth;
    }

    public Double getBaseEarnPoints() {
        return baseEarnPoints;
    }

    /**
     * Returns billAmount passed through AppUtils.roundTo with 2 as the second argument. The stored
     * field is left unchanged, so the value a caller sees can differ from what setBillAmount
     * stored and from what is parcelled.
     */
    public Double getBillAmount() {
        return AppUtils.roundTo(billAmount, 2);
    }

    public Brand getBrand() {
        return brand;
    }

    public Double getBrandBurnPointsWorth() {
        return brandBurnPointsWorth;
    }

    public Double getBrandEarnPoints() {
        return brandEarnPoints;
    }

    public String getBrandImage() {
        return brandImage;
    }

    public Integer getBrandOid() {
        return brandOid;
    }

    public Double getCouponDiscountAmount() {
        return couponDiscountAmount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrentAppStatus() {
        return currentAppStatus;
    }

    public Integer getCustomerOid() {
        return customerOid;
    }

    public DeliveryAddressModel getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public List<EarnedStamps> getEarnedFreeProductsList() {
        return earnedFreeProductsList;
    }

    public EarnedStamps getEarnedStamps() {
        return earnedStamps;
    }

    public List<EarnedStamps> getEarnedStampsList() {
        return earnedStampsList;
    }

    public String getFeedbackRating() {
        return feedbackRating;
    }

    public String getFeedbackUrl() {
        return feedbackUrl;
    }

    public Double getFreeProductWorth() {
        return freeProductWorth;
    }

    public List<FreeProduct> getFreeProducts() {
        return freeProducts;
    }

    public List<ReorderLineItem> getLineItems() {
        return lineItems;
    }

    public Integer getNoOfProduct() {
        return noOfProduct;
    }

    public Double getPaidAmount() {
        return paidAmount;
    }

    public ReorderStoreDataModel getStore() {
        return store;
    }

    /**
     * Gives an empty string when subTotal is null. Otherwise it parses the text, for example
     * "12.5" becomes 12.5, passes it to AppUtils.roundTo with 2, and returns String.valueOf of
     * that result. The field itself keeps the original text.
     */
    public String getSubTotal() {
        return subTotal != null ? String.valueOf(AppUtils.roundTo(Double.parseDouble(subTotal), 2)) : "";
    }

    public List<TenderDetailModel> getTenderDetails() {
        return tenderDetails;
    }

    public Double getTotalDeliveryCharge() {
        return totalDeliveryCharge;
    }

    public Double getTotalDiscount() {
        return totalDiscount;
    }

    public Double getTotalPackageCharge() {
        return totalPackageCharge;
    }

    public Double getTotalTax() {
        return totalTax;
    }

    public List<TrackingStatusModel> getTrackingDetails() {
        return trackingDetails;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public Integer getTxnOid() {
        return txnOid;
    }

    public String getTxnStatus() {
        return txnStatus;
    }

    /**
     * Named isComplete rather than getIsComplete, with setComplete as its pair below. Any
     * reflection or binding code must use these names.
     */
    public boolean isComplete() {
        return isComplete;
    }

    public void setAddon(List<ProductAddOns> addon) {
        this.addon = addon;
    }

    public void setBaseBurnPoints(Double baseBurnPoints) {
        this.baseBurnPoints = baseBurnPoints;
    }

    public void setBaseBurnPointsWorth(Double baseBurnPointsWorth) {
        this.baseBurnPointsWorth = baseBurnPointsWorth;
    }

    public void setBaseEarnPoints(Double baseEarnPoints) {
        this.baseEarnPoints = baseEarnPoints;
    }

    public void setBillAmount(Double billAmount) {
        this.billAmount = billAmount;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public void setBrandBurnPointsWorth(Double brandBurnPointsWorth) {
        this.brandBurnPointsWorth = brandBurnPointsWorth;
    }

    public void setBrandEarnPoints(Double brandEarnPoints) {
        this.brandEarnPoints = brandEarnPoints;
    }

    public void setBrandImage(String brandImage) {
        this.brandImage = brandImage;
    }

    public void setBrandOid(Integer brandOid) {
        this.brandOid = brandOid;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setCouponDiscountAmount(Double couponDiscountAmount) {
        this.couponDiscountAmount = couponDiscountAmount;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrentAppStatus(String currentAppStatus) {
        this.currentAppStatus = currentAppStatus;
    }

    public void setCustomerOid(Integer customerOid) {
        this.customerOid = customerOid;
    }

    public void setDeliveryAddress(DeliveryAddressModel deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setEarnedFreeProductsList(List<EarnedStamps> earnedFreeProductsList) {
        this.earnedFreeProductsList = earnedFreeProductsList;
    }

    public void setEarnedStamps(EarnedStamps earnedStamps) {
        this.earnedStamps = earnedStamps;
    }

    public void setEarnedStampsList(List<EarnedStamps> earnedStampsList) {
        this.earnedStampsList = earnedStampsList;
    }

    public void setFeedbackRating(String feedbackRating) {
        this.feedbackRating = feedbackRating;
    }

    public void setFeedbackUrl(String feedbackUrl) {
        this.feedbackUrl = feedbackUrl;
    }

    public void setFreeProductWorth(Double freeProductWorth) {
        this.freeProductWorth = freeProductWorth;
    }

    public void setFreeProducts(List<FreeProduct> freeProducts) {
        this.freeProducts = freeProducts;
    }

    public void setLineItems(List<ReorderLineItem> lineItems) {
        this.lineItems = lineItems;
    }

    public void setNoOfProduct(Integer noOfProduct) {
        this.noOfProduct = noOfProduct;
    }

    public void setPaidAmount(Double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setStore(ReorderStoreDataModel store) {
        this.store = store;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public void setTenderDetails(List<TenderDetailModel> tenderDetails) {
        this.tenderDetails = tenderDetails;
    }

    public void setTotalDeliveryCharge(Double totalDeliveryCharge) {
        this.totalDeliveryCharge = totalDeliveryCharge;
    }

    public void setTotalDiscount(Double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public void setTotalPackageCharge(Double totalPackageCharge) {
        this.totalPackageCharge = totalPackageCharge;
    }

    public void setTotalTax(Double totalTax) {
        this.totalTax = totalTax;
    }

    public void setTrackingDetails(List<TrackingStatusModel> trackingDetails) {
        this.trackingDetails = trackingDetails;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTxnDate(String txnDate) {
        this.txnDate = txnDate;
    }

    public void setTxnOid(Integer txnOid) {
        this.txnOid = txnOid;
    }

    public void setTxnStatus(String txnStatus) {
        this.txnStatus = txnStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: txnOid = 42 writes byte 1 then int 42, and txnOid = null writes only byte 0.
        // The same pattern is used for each boxed Integer and Double below.
        if (txnOid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(txnOid);
        }
        dest.writeString(txnDate);
        dest.writeString(deliveryType);
        if (customerOid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(customerOid);
        }
        // writeParcelable stores the object's class name before its contents and accepts null. The
        // reader must pass a class loader that can find that class.
        dest.writeParcelable(earnedStamps, flags);
        dest.writeParcelable(deliveryAddress, flags);
        dest.writeString(transactionId);
        dest.writeString(currencyCode);
        dest.writeString(subTotal);
        if (noOfProduct == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(noOfProduct);
        }
        if (billAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(billAmount);
        }
        if (paidAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(paidAmount);
        }
        if (totalTax == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(totalTax);
        }
        if (totalDiscount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(totalDiscount);
        }
        if (couponDiscountAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(couponDiscountAmount);
        }
        if (totalDeliveryCharge == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(totalDeliveryCharge);
        }
        if (totalPackageCharge == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(totalPackageCharge);
        }
        // A fresh Gson instance serializes store and lineItems to strings here. The read side
        // parses them back at the same position, right after totalPackageCharge and before the
        // typed lists.
        dest.writeString(new Gson().toJson(store));
        dest.writeString(new Gson().toJson(lineItems));
        // writeTypedList writes a length followed by each element's own writeToParcel output. A
        // null list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(freeProducts);
        dest.writeTypedList(earnedStampsList);
        dest.writeTypedList(earnedFreeProductsList);
        dest.writeTypedList(tenderDetails);
        dest.writeString(txnStatus);
        dest.writeString(currentAppStatus);
        dest.writeTypedList(addon);
        dest.writeTypedList(trackingDetails);
        dest.writeString(feedbackRating);
        dest.writeString(feedbackUrl);
        if (baseBurnPoints == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(baseBurnPoints);
        }
        if (freeProductWorth == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(freeProductWorth);
        }
        if (brandOid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(brandOid);
        }
        dest.writeString(brandImage);
        dest.writeParcelable(brand, flags);
        // A single byte of 1 or 0. Because the field is primitive, no presence byte precedes it,
        // unlike the boxed numbers around it.
        dest.writeByte((byte) (isComplete ? 1 : 0));
        if (brandBurnPointsWorth == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(brandBurnPointsWorth);
        }
        if (brandEarnPoints == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(brandEarnPoints);
        }
        if (baseEarnPoints == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(baseEarnPoints);
        }
        // The last field in the format. The Parcel constructor also ends by reading
        // baseBurnPointsWorth, so the two methods consume the same number of bytes.
        if (baseBurnPointsWorth == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(baseBurnPointsWorth);
        }
    }

    /**
     * Required by Parcelable: createFromParcel hands the parcel to the protected constructor,
     * which reads it in writeToParcel order, and newArray supplies typed arrays of the requested
     * size.
     */
    public static final Parcelable.Creator<ReorderDataModel> CREATOR = new Parcelable.Creator<ReorderDataModel>() {

        @Override
        public ReorderDataModel createFromParcel(Parcel in) {
            return new ReorderDataModel(in);
        }

        @Override
        public ReorderDataModel[] newArray(int size) {
            return new ReorderDataModel[size];
        }
    };

}
