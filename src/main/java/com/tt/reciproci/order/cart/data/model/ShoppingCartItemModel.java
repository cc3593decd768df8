/*
 * Models one shopping-cart line item that is stored as a Room row, read from and written to JSON
 * with Gson, and passed between Android components as a Parcelable. Fields with @Expose and
 * @SerializedName map to JSON keys, and the rest are local only. Every field not marked @Ignore
 * becomes a table column. writeToParcel and the Parcel constructor share one strict field order
 * that both must keep. Nullable boxed numbers travel behind a presence byte, the variant model
 * travels as a Gson JSON string, and the add-on object and add-on list use Parcel's own writers.
 */
package com.tt.reciproci.order.cart.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tt.reciproci.order.menu.data.model.ProductAddOns;
import com.tt.reciproci.order.menu.data.model.ProductVarientsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Room names the table after the class, since no tableName is given, and maps each non-ignored
 * field to a column of the same name.
 */
@Entity
public class ShoppingCartItemModel implements Parcelable {

    @PrimaryKey
    private long id;
    @Expose
    @SerializedName("productId")
    @ColumnInfo
    private Integer productId;
    @Expose
    @SerializedName("productSku")
    @ColumnInfo
    private String productSku;
    @Expose
    @SerializedName("productName")
    @ColumnInfo
    private String productName;
    @Expose
    @SerializedName("productType")
    @ColumnInfo
    private String productType;
    @ColumnInfo
    private String couponCode;
    @Expose
    @SerializedName("languageDirection")
    @ColumnInfo
    private String languageDirection;
    @Expose
    @SerializedName("quantity")
    @ColumnInfo
    private Integer quantity;
    /**
     * A primitive double, so an unset price reads as 0.0 rather than null, unlike the boxed
     * totalPrice below.
     */
    @Expose
    @SerializedName("displayPrice")
    @ColumnInfo
    private double displayPrice;
    /**
     * Ignored by Room, so an item loaded from the database has 0.0 here whatever was set before
     * saving. It is still written to and read from the Parcel.
     */
    @Expose
    @SerializedName("grossPrice")
    @Ignore
    private double grossPrice;
    @Expose
    @SerializedName("discount")
    @ColumnInfo
    private double discount;
    /**
     * Boxed so that "no total" (null) can be told apart from a total of 0.0. The Parcel code keeps
     * that difference with a presence byte.
     */
    @Expose
    @SerializedName("totalPrice")
    @ColumnInfo
    private Double totalPrice;
    @ColumnInfo
    private Long timeStamp;
    @ColumnInfo
    private Integer storeId;
    @Expose
    @SerializedName("shoppingCartItemOid")
    @ColumnInfo
    private Integer shoppingCartItemOid;
    /**
     * Ignored by Room, so it is null on items read back from the table. Only JSON mapping by field
     * name and the Parcel carry it.
     */
    @Ignore
    private String storeCode;
    @ColumnInfo
    private String locale;
    @ColumnInfo
    private String product;
    @ColumnInfo
    private String userAddress;
    @ColumnInfo
    private String latitude;
    @ColumnInfo
    private String longtitude;
    @ColumnInfo
    private String scheduletime;
    @ColumnInfo
    private String addNote;
    @ColumnInfo
    private String currencyCode;
    @ColumnInfo
    private String addressCode;
    @ColumnInfo
    private String deliveryPickupStatus;

    @Expose
    @SerializedName("totalPackageCost")
    @ColumnInfo
    private Double totalPackageCost;
    @ColumnInfo
    private String source;
    @ColumnInfo
    private String storeDeliveryPickup;
    @ColumnInfo
    private String userId;
    /**
     * An object-typed column; Room can only store it through a type converter for ProductAddOns.
     */
    @ColumnInfo
    @TypeConverters
    private ProductAddOns addon;
    @SerializedName("addonsIndentifiedID")
    @ColumnInfo
    private String addonsIndentifiedID;
    /**
     * A boxed Boolean, so three states are possible: true, false and null (never set).
     * writeValue/readValue in the Parcel code keep all three.
     */
    @ColumnInfo
    private Boolean isCouponApplied;
    @Expose
    @SerializedName("isFreeProduct")
    @ColumnInfo
    private Boolean isFreeProduct;
    @Expose
    @SerializedName("freeProductAvailed")
    @ColumnInfo
    private Integer freeProductAvailed;
    @Expose
    @SerializedName("freeProductCount")
    @ColumnInfo
    private Integer freeProductCount;
    @Expose
    @SerializedName("freeProductType")
    @ColumnInfo
    private String freeProductType;
    @Expose
    @SerializedName("type")
    @ColumnInfo
    private String type;
    @ColumnInfo
    private String skuType;
    @ColumnInfo
    private String brandName;
    @Expose
    @SerializedName("variantName")
    @ColumnInfo
    private String variantName;
    @ColumnInfo
    @TypeConverters
    private ProductVarientsModel productVarientsModel;
    @Expose
    @SerializedName("categoryOid")
    @ColumnInfo
    private String categoryOid;
    @Expose
    @SerializedName("status")
    @ColumnInfo
    private String status;
    @ColumnInfo
    private String isFrom;
    @Expose
    @SerializedName("imgPath")
    private String imgPath;
    /**
     * A list column, which Room can only persist through a converter for
     * List<ShoppingCartCustomizedAddons>.
     */
    @Expose
    @SerializedName("shoppingCartItemAddons")
    @ColumnInfo
    @TypeConverters
    private List<ShoppingCartCustomizedAddons> shoppingCartItemAddons;

    /**
     * Room and Gson build instances through this public no-argument constructor and then fill
     * fields. It leaves every boxed field null and every primitive at zero.
     */
    public ShoppingCartItemModel() {}

    public String getAddNote() {
        return addNote;
    }

    public void setAddNote(String addNote) {
        this.addNote = addNote;
    }

    @TypeConverters
    public ProductAddOns getAddon() {
        return addon;
    }

    @TypeConverters
    public void setAddon(ProductAddOns addon) {
        this.addon = addon;
    }

    public String getAddonsIndentifiedID() {
        return addonsIndentifiedID;
    }

    public void setAddonsIndentifiedID(String addonsIndentifiedID) {
        this.addonsIndentifiedID = addonsIndentifiedID;
    }

    public String getAddressCode() {
        return addressCode;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCategoryOid() {
        return categoryOid;
    }

    public void setCategoryOid(String categoryOid) {
        this.categoryOid = categoryOid;
    }

    /**
     * Reads the boxed isCouponApplied flag, so callers must handle null as well as true and false
     * before unboxing.
     */
    public Boolean getCouponApplied() {
        return isCouponApplied;
    }

    public void setCouponApplied(Boolean couponApplied) {
        isCouponApplied = couponApplied;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getDeliveryPickupStatus() {
        return deliveryPickupStatus;
    }

    public void setDeliveryPickupStatus(String deliveryPickupStatus) {
        this.deliveryPickupStatus = deliveryPickupStatus;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getDisplayPrice() {
        return displayPrice;
    }

    public void setDisplayPrice(double displayPrice) {
        this.displayPrice = displayPrice;
    }

    /**
     * Returns the boxed flag as is; unboxing it directly into a boolean throws when it was never
     * set.
     */
    public Boolean getFreeProduct() {
        return isFreeProduct;
    }

    public void setFreeProduct(Boolean freeProduct) {
        isFreeProduct = freeProduct;
    }

    public Integer getFreeProductAvailed() {
        return freeProductAvailed;
    }

    public void setFreeProductAvailed(Integer freeProductAvailed) {
        this.freeProductAvailed = freeProductAvailed;
    }

    public Integer getFreeProductCount() {
        return freeProductCount;
    }

    public void setFreeProductCount(Integer freeProductCount) {
        this.freeProductCount = freeProductCount;
    }

    public String getFreeProductType() {
        return freeProductType;
    }

    public void setFreeProductType(String freeProductType) {
        this.freeProductType = freeProductType;
    }

    public double getGrossPrice() {
        return grossPrice;
    }

    public void setGrossPrice(double grossPrice) {
        this.grossPrice = grossPrice;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getIsFrom() {
        return isFrom;
    }

    public void setIsFrom(String isFrom) {
        this.isFrom = isFrom;
    }

    public String getLanguageDirection() {
        return languageDirection;
    }

    public void setLanguageDirection(String languageDirection) {
        this.languageDirection = languageDirection;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(String longtitude) {
        this.longtitude = longtitude;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductSku() {
        return productSku;
    }

    public void setProductSku(String productSku) {
        this.productSku = productSku;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    @TypeConverters
    public ProductVarientsModel getProductVarientsModel() {
        return productVarientsModel;
    }

    @TypeConverters
    public void setProductVarientsModel(ProductVarientsModel productVarientsModel) {
        this.productVarientsModel = productVarientsModel;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getScheduletime() {
        return scheduletime;
    }

    public void setScheduletime(String scheduletime) {
        this.scheduletime = scheduletime;
    }

    public List<ShoppingCartCustomizedAddons> getShoppingCartItemAddons() {
        return shoppingCartItemAddons;
    }

    public void setShoppingCartItemAddons(List<ShoppingCartCustomizedAddons> shoppingCartItemAddons) {
        this.shoppingCartItemAddons = shoppingCartItemAddons;
    }

    public Integer getShoppingCartItemOid() {
        return shoppingCartItemOid;
    }

    public void setShoppingCartItemOid(Integer shoppingCartItemOid) {
        this.shoppingCartItemOid = shoppingCartItemOid;
    }

    public String getSkuType() {
        return skuType;
    }

    public void setSkuType(String skuType) {
        this.skuType = skuType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }


    public String getStoreDeliveryPickup() {
        return storeDeliveryPickup;
    }

    public void setStoreDeliveryPickup(String storeDeliveryPickup) {
        this.storeDeliveryPickup = storeDeliveryPickup;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Double getTotalPackageCost() {
        return totalPackageCost;
    }

    public void setTotalPackageCost(Double totalPackageCost) {
        this.totalPackageCost = totalPackageCost;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVariantName() {
        return variantName;
    }

    public void setVariantName(String variantName) {
        this.variantName = variantName;
    }

    /**
     * Android finds this public static CREATOR by name to rebuild items. createFromParcel hands
     * the whole Parcel to the protected constructor, which must read exactly what writeToParcel
     * wrote.
     */
    public static final Creator<ShoppingCartItemModel> CREATOR = new Creator<ShoppingCartItemModel>() {
        @Override
        public ShoppingCartItemModel createFromParcel(Parcel in) {
            return new ShoppingCartItemModel(in);
        }

        @Override
        public ShoppingCartItemModel[] newArray(int size) {
            // Only allocates the array; every slot starts as null until the framework fills it.
            return new ShoppingCartItemModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order from here to the end is the wire format. The constructor reads the same
        // sequence, so any field added, removed or reordered here must change there at the same
        // position.
        dest.writeLong(id);
        // A nullable Integer is sent as a flag byte and then the value only when present. For
        // example, null writes just byte 0, while 42 writes byte 1 then int 42. The reader takes
        // the int only after seeing a non-zero byte.
        if (productId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(productId);
        }
        dest.writeString(productSku);
        dest.writeString(productName);
        dest.writeString(productType);
        dest.writeString(couponCode);
        dest.writeString(languageDirection);
        if (quantity == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(quantity);
        }
        // These three are primitives, so they are written straight with no presence byte.
        // grossPrice is carried here even though Room does not store it.
        dest.writeDouble(displayPrice);
        dest.writeDouble(grossPrice);
        dest.writeDouble(discount);
        if (totalPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(totalPrice);
        }
        // Uses the same flag-byte scheme but writes a long, and the reader must call readLong at
        // the matching step.
        if (timeStamp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(timeStamp);
        }
        if (storeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(storeId);
        }
        if (shoppingCartItemOid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(shoppingCartItemOid);
        }
        // storeCode is sent even though it never reaches the database, so it survives passing
        // between components.
        dest.writeString(storeCode);
        dest.writeString(locale);
        dest.writeString(product);
        dest.writeString(userAddress);
        dest.writeString(latitude);
        dest.writeString(longtitude);
        dest.writeString(scheduletime);
        dest.writeString(addNote);
        dest.writeString(currencyCode);
        dest.writeString(addressCode);
        dest.writeString(deliveryPickupStatus);
        // Written at this point so that it sits between the address strings and source, matching
        // the read order.
        if (totalPackageCost == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(totalPackageCost);
        }
        dest.writeString(source);
        dest.writeString(storeDeliveryPickup);
        dest.writeString(userId);
        // Relies on ProductAddOns being Parcelable. A null addon is written as a null marker,
        // which readParcelable turns back into null.
        dest.writeParcelable(addon, flags);
        dest.writeString(addonsIndentifiedID);
        // writeValue tags the value with its type, so null, true and false all round-trip through
        // readValue with the Boolean cast.
        dest.writeValue(isCouponApplied);
        dest.writeValue(isFreeProduct);
        if (freeProductAvailed == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(freeProductAvailed);
        }
        if (freeProductCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(freeProductCount);
        }
        dest.writeString(freeProductType);
        dest.writeString(type);
        dest.writeString(skuType);
        dest.writeString(brandName);
        // writeList sends each element with writeValue, so every add-on must be a type Parcel can
        // write, such as a Parcelable. A null list is written as length -1, and the reader then
        // leaves its fresh list empty, so null comes back as an empty list.
        dest.writeList(shoppingCartItemAddons);
        dest.writeString(variantName);
        // The variant model crosses as a JSON string, not as a Parcelable. Gson turns null into
        // the text "null", which fromJson reads back as null, so an absent variant survives the
        // trip.
        dest.writeString(new Gson().toJson(productVarientsModel));
        dest.writeString(categoryOid);
        dest.writeString(status);
        dest.writeString(isFrom);
    }

    /**
     * Rebuilds an item field by field in exactly the order writeToParcel used. Reading one value
     * too many or too few shifts every later field and corrupts or breaks the rest of the read.
     */
    protected ShoppingCartItemModel(Parcel in) {
        id = in.readLong();
        // Reads the presence byte first: 0 means the writer sent no int, so nothing more is read
        // for this field.
        if (in.readByte() == 0) {
            productId = null;
        } else {
            productId = in.readInt();
        }
        productSku = in.readString();
        productName = in.readString();
        productType = in.readString();
        couponCode = in.readString();
        languageDirection = in.readString();
        if (in.readByte() == 0) {
            quantity = null;
        } else {
            quantity = in.readInt();
        }
        // The three primitive prices are read without flags, mirroring the unconditional writes.
        displayPrice = in.readDouble();
        grossPrice = in.readDouble();
        discount = in.readDouble();
        if (in.readByte() == 0) {
            totalPrice = null;
        } else {
            totalPrice = in.readDouble();
        }
        if (in.readByte() == 0) {
            timeStamp = null;
        } else {
            timeStamp = in.readLong();
        }
        if (in.readByte() == 0) {
            storeId = null;
        } else {
            storeId = in.readInt();
        }
        if (in.readByte() == 0) {
            shoppingCartItemOid = null;
        } else {
            shoppingCartItemOid = in.readInt();
        }
        storeCode = in.readString();
        locale = in.readString();
        product = in.readString();
        userAddress = in.readString();
        latitude = in.readString();
        longtitude = in.readString();
        scheduletime = in.readString();
        addNote = in.readString();
        currencyCode = in.readString();
        addressCode = in.readString();
        deliveryPickupStatus = in.readString();
        if (in.readByte() == 0) {
            totalPackageCost = null;
        } else {
            totalPackageCost = in.readDouble();
        }
        source = in.readString();
        storeDeliveryPickup = in.readString();
        userId = in.readString();
        // The ProductAddOns class loader lets the Parcel find and instantiate the concrete
        // Parcelable class named in the stream.
        addon = in.readParcelable(ProductAddOns.class.getClassLoader());
        addonsIndentifiedID = in.readString();
        // readValue returns a null or Boolean object, and the cast keeps null instead of unboxing
        // it.
        isCouponApplied = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isFreeProduct = (Boolean) in.readValue(Boolean.class.getClassLoader());
        if (in.readByte() == 0) {
            freeProductAvailed = null;
        } else {
            freeProductAvailed = in.readInt();
        }
        if (in.readByte() == 0) {
            freeProductCount = null;
        } else {
            freeProductCount = in.readInt();
        }
        freeProductType = in.readString();
        type = in.readString();
        skuType = in.readString();
        brandName = in.readString();
        // readList appends into an existing list, so a new empty one must be in place first. That
        // same empty list stays when the writer sent a null list.
        shoppingCartItemAddons = new ArrayList<>();
        in.readList(shoppingCartItemAddons, ShoppingCartCustomizedAddons.class.getClassLoader());
        variantName = in.readString();
        // Parses the JSON text written by writeToParcel. The text "null" gives a null model, and
        // any text that is not valid JSON for ProductVarientsModel makes Gson throw here.
        productVarientsModel = new Gson().fromJson(in.readString(), ProductVarientsModel.class);
        categoryOid = in.readString();
        status = in.readString();
        // This is the last value read and must stay matched to the last value written. New fields
        // go at the same point at the end of both methods.
        isFrom = in.readString();
    }
}
