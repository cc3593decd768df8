/*
 * Holds one menu product: it is filled from JSON through the Gson annotations, stored as a Room
 * entity, and passed between Android components as a Parcelable. Fields marked @Ignore are not
 * Room columns; prices, quantity, category and display flags live there, and only their setters
 * fill them. Rows are keyed by exclusive_PId rather than the JSON productOid, and storeId and
 * locale are columns with no JSON annotation. writeToParcel and the Parcel constructor must handle
 * every field in the same order, and the image list and the variant model travel through the
 * Parcel as Gson JSON strings.
 */
package com.tt.reciproci.order.menu.data.model;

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
import com.google.gson.reflect.TypeToken;

import java.util.List;

@Entity
public class Product implements Parcelable {
    /**
     * JSON key productOid; nothing here makes it unique, because Room keys rows by exclusive_PId.
     */
    @Expose
    @SerializedName("productOid")
    private Integer productId;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("sortOrder")
    private String sortOrder;
    /**
     * These flags are nullable Booleans, so a missing JSON key stays null, distinct from false;
     * the Parcel code keeps that third state.
     */
    @Expose
    @SerializedName("isExclusive")
    private Boolean isExclusive;
    @Expose
    @SerializedName("isLimitedTimeCategory")
    private Boolean isLimitedTimeCategory;
    @Expose
    @SerializedName("isHealthy")
    private Boolean isHealthy;
    @Expose
    @SerializedName("isHotSeller")
    private Boolean isHotSeller;
    /**
     * Nullable, so the Parcel code writes a presence byte before the int.
     */
    @Expose
    @SerializedName("quantityThreshold")
    private Integer quantityThreshold;
    @Expose
    @SerializedName("availableFrom")
    private String availableFrom;
    @Expose
    @SerializedName("availableTo")
    private String availableTo;
    @Expose
    @SerializedName("productType")
    private String productType;
    @Expose
    @SerializedName("productName")
    private String productName;
    @Expose
    @SerializedName("metaTag")
    private String metaTag;
    @Expose
    @SerializedName("productDesc")
    private String productDesc;
    @Expose
    @SerializedName("ingredients")
    private String productIngredients;
    /**
     * Parcelled as a typed list with the element CREATOR, so the element type must stay
     * Parcelable.
     */
    @Expose
    @SerializedName("productDieatry")
    @TypeConverters
    private List<ProductDieatry> productDieatry;
    @Expose
    @SerializedName("productAlergion")
    @TypeConverters
    private List<ProductAlergion> productAlergion;
    /**
     * Nested object written with writeParcelable, which records its class so the reader can
     * rebuild it.
     */
    @Expose
    @SerializedName("addon")
    @TypeConverters
    private ProductAddOns addon;
    @Ignore
    private String isServedBy;
    @Ignore
    private String productCategory;
    @Ignore
    private String productCategoryOid;
    @Ignore
    private Integer showAddButton;
    @Ignore
    private Integer showUnaviable;
    @Expose
    @SerializedName("isFrom")
    private String isFrom;

    /**
     * The element type is not Parcelable, so writeToParcel sends this list as a Gson JSON string.
     */
    @Expose
    @SerializedName("productImages")
    @TypeConverters
    private List<ProductImage> productImages;
    /**
     * JSON key productVariant; it also crosses the Parcel as a Gson JSON string.
     */
    @Expose
    @SerializedName("productVariant")
    @TypeConverters
    private ProductVarientsModel productVarientsModel;

    public ProductAddOns getAddon() {
        return addon;
    }

    @Ignore
    private String productQuantity;

    @Ignore
    private Integer menuFragmentUi;

    @Ignore
    private String currencyCode;

    public void setAddonsIndentifiedID(String addonsIndentifiedID) {
        this.addonsIndentifiedID = addonsIndentifiedID;
    }

    public String getAddonsIndentifiedID() {
        return addonsIndentifiedID;
    }

    @Ignore

    private String displayPrice;

    @Ignore

    private String storePrice;


    @Ignore

    private Long timestamp;

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    @Ignore
    private String addonsIndentifiedID;

    @Ignore
    private String skuCode;

    @PrimaryKey
    private Long exclusive_PId;

    @ColumnInfo
    private Long storeId;

    @ColumnInfo
    private String locale;

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getLocale() {
        return locale;
    }

    public String getIsFrom() {
        return isFrom;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setIsFrom(String isFrom) {
        this.isFrom = isFrom;
    }

    public String getIsServedBy() {
        return isServedBy;
    }

    public void setIsServedBy(String isServedBy) {
        this.isServedBy = isServedBy;
    }

    public String getProductQuantity() {
        return productQuantity;
    }

    public void setProductQuantity(String productQuantity) {
        this.productQuantity = productQuantity;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getDisplayPrice() {
        return displayPrice;
    }

    public void setDisplayPrice(String displayPrice) {
        this.displayPrice = displayPrice;
    }

    public String getStorePrice() {
        return storePrice;
    }

    public void setStorePrice(String storePrice) {
        this.storePrice = storePrice;
    }

    public Boolean getExclusive() {
        return isExclusive;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public String getProductCategoryOid() {
        return productCategoryOid;
    }

    public void setProductCategoryOid(String productCategoryOid) {
        this.productCategoryOid = productCategoryOid;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    /**
     * Unboxes the Integer field, so calling this before setMenuFragmentUi throws
     * NullPointerException.
     */
    public int getMenuFragmentUi() {
        return menuFragmentUi;
    }

    public void setMenuFragmentUi(int menuFragmentUi) {
        this.menuFragmentUi = menuFragmentUi;
    }


    /**
     * Same unboxing rule as getMenuFragmentUi: a null showAddButton throws NullPointerException
     * here.
     */
    public int getShowAddButton() {
        return showAddButton;
    }

    public void setShowAddButton(int showAddButton) {
        this.showAddButton = showAddButton;
    }

    /**
     * Returns the boxed Integer, so unlike getShowAddButton a null value passes through to the
     * caller.
     */
    public Integer getShowUnaviable() {
        return showUnaviable;
    }

    public void setShowUnaviable(Integer showUnaviable) {
        this.showUnaviable = showUnaviable;
    }

    public Boolean getHealthy() {
        return isHealthy;
    }

    public Boolean getHotSeller() {
        return isHotSeller;
    }

    public Boolean getLimitedTimeCategory() {
        return isLimitedTimeCategory;
    }

    public String getAvailableFrom() {
        return availableFrom;
    }

    public String getAvailableTo() {
        return availableTo;
    }

    public void setAvailableFrom(String availableFrom) {
        this.availableFrom = availableFrom;
    }

    public void setAvailableTo(String availableTo) {
        this.availableTo = availableTo;
    }

    public void setProductImages(List<ProductImage> productImages) {
        this.productImages = productImages;
    }

    public List<ProductImage> getProductImages() {
        return productImages;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }


    public Long getExclusive_PId() {
        return exclusive_PId;
    }

    public void setExclusive_PId(Long exclusive_PId) {
        this.exclusive_PId = exclusive_PId;
    }


    public String getProductType() {
        return productType;
    }

    public String getProductName() {
        return productName;
    }

    public List<ProductDieatry> getProductDieatry() {
        return productDieatry;
    }

    public List<ProductAlergion> getProductAlergion() {
        return productAlergion;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getProductIngredients() {
        return productIngredients;
    }

    public void setProductIngredients(String productIngredients) {
        this.productIngredients = productIngredients;
    }

    public void setProductDieatry(List<ProductDieatry> productDieatry) {
        this.productDieatry = productDieatry;
    }

    public void setProductAlergion(List<ProductAlergion> productAlergion) {
        this.productAlergion = productAlergion;
    }

    public void setAddon(ProductAddOns addon) {
        this.addon = addon;
    }



    public String getProductDesc() {
        return productDesc;
    }

    public void setMetaTag(String metaTag) {
        this.metaTag = metaTag;
    }

    public String getMetaTag() {
        return metaTag;
    }

    public Integer getQuantityThreshold() {
        return quantityThreshold;
    }

    public void setQuantityThreshold(Integer quantityThreshold) {
        this.quantityThreshold = quantityThreshold;
    }

    public void setExclusive(Boolean exclusive) {
        isExclusive = exclusive;
    }

    public void setLimitedTimeCategory(Boolean limitedTimeCategory) {
        isLimitedTimeCategory = limitedTimeCategory;
    }

    public void setHealthy(Boolean healthy) {
        isHealthy = healthy;
    }

    public void setHotSeller(Boolean headSeller) {
        isHotSeller = headSeller;
    }

    public ProductVarientsModel getProductVarientsModel() {
        return productVarientsModel;
    }

    public void setProductVarientsModel(ProductVarientsModel productVarientsModel) {
        this.productVarientsModel = productVarientsModel;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Gson and Room can build an instance through this no-argument constructor; the Parcel
     * constructor is reserved for CREATOR.
     */
    public Product() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed numbers use a presence byte: 0 means null and nothing follows, 1 means the value
        // follows. For example, exclusive_PId 42 is written as byte 1 then long 42.
        if (exclusive_PId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(exclusive_PId);
        }
        if (productId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(productId);
        }
        // writeString accepts null and readString returns it, so Strings need no presence byte.
        dest.writeString(status);
        dest.writeString(sortOrder);
        // Three-state encoding: null becomes 0, true 1, false 2. For example, isExclusive false
        // writes 2, and the reader sees 2, which is not 0 and not 1, so it restores false.
        dest.writeByte((byte) (isExclusive == null ? 0 : isExclusive ? 1 : 2));
        dest.writeByte((byte) (isLimitedTimeCategory == null ? 0 : isLimitedTimeCategory ? 1 : 2));
        dest.writeByte((byte) (isHealthy == null ? 0 : isHealthy ? 1 : 2));
        dest.writeByte((byte) (isHotSeller == null ? 0 : isHotSeller ? 1 : 2));
        if (quantityThreshold == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(quantityThreshold);
        }
        dest.writeString(availableFrom);
        dest.writeString(availableTo);
        dest.writeString(productType);
        dest.writeString(productName);
        dest.writeString(metaTag);
        dest.writeString(productDesc);
        dest.writeString(productIngredients);
        // A null list is written as length -1, and createTypedArrayList turns that back into null.
        dest.writeTypedList(productDieatry);
        dest.writeTypedList(productAlergion);
        // The flags are passed on so the nested object is written under the same Parcel context.
        dest.writeParcelable(addon, flags);
        dest.writeString(isServedBy);
        dest.writeString(productCategory);
        dest.writeString(productCategoryOid);
        if (showAddButton == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(showAddButton);
        }
        dest.writeString(productQuantity);
        if (menuFragmentUi == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(menuFragmentUi);
        }
        dest.writeString(currencyCode);
        dest.writeString(displayPrice);
        dest.writeString(storePrice);
        if (timestamp == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(timestamp);
        }
        dest.writeString(addonsIndentifiedID);
        dest.writeString(skuCode);
        if (storeId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(storeId);
        }
        dest.writeString(locale);
        dest.writeString(isFrom);
        if (showUnaviable == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(showUnaviable);
        }
        // Gson writes a null list or model as the text null, and fromJson of that text gives back
        // null, so null survives the round trip.
        dest.writeString(new Gson().toJson(productImages));
        dest.writeString(new Gson().toJson(productVarientsModel));
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; any field added to one method
     * must be added at the same position in the other, or every later read is shifted.
     */
    protected Product(Parcel in) {
        if (in.readByte() == 0) {
            exclusive_PId = null;
        } else {
            exclusive_PId = in.readLong();
        }
        if (in.readByte() == 0) {
            productId = null;
        } else {
            productId = in.readInt();
        }
        status = in.readString();
        sortOrder = in.readString();
        byte tmpIsExclusive = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value gives
        // false.
        isExclusive = tmpIsExclusive == 0 ? null : tmpIsExclusive == 1;
        byte tmpIsLimitedTimeCategory = in.readByte();
        isLimitedTimeCategory = tmpIsLimitedTimeCategory == 0 ? null : tmpIsLimitedTimeCategory == 1;
        byte tmpIsHealthy = in.readByte();
        isHealthy = tmpIsHealthy == 0 ? null : tmpIsHealthy == 1;
        byte tmpIsHotSeller = in.readByte();
        isHotSeller = tmpIsHotSeller == 0 ? null : tmpIsHotSeller == 1;
        if (in.readByte() == 0) {
            quantityThreshold = null;
        } else {
            quantityThreshold = in.readInt();
        }
        availableFrom = in.readString();
        availableTo = in.readString();
        productType = in.readString();
        productName = in.readString();
        metaTag = in.readString();
        productDesc = in.readString();
        productIngredients = in.readString();
        // Each list is rebuilt with its element CREATOR, matching the writeTypedList calls.
        productDieatry = in.createTypedArrayList(ProductDieatry.CREATOR);
        productAlergion = in.createTypedArrayList(ProductAlergion.CREATOR);
        // Uses the ProductAddOns class loader to resolve the class name written by
        // writeParcelable.
        addon = in.readParcelable(ProductAddOns.class.getClassLoader());
        isServedBy = in.readString();
        productCategory = in.readString();
        productCategoryOid = in.readString();
        if (in.readByte() == 0) {
            showAddButton = null;
        } else {
            showAddButton = in.readInt();
        }
        productQuantity = in.readString();
        if (in.readByte() == 0) {
            menuFragmentUi = null;
        } else {
            menuFragmentUi = in.readInt();
        }
        currencyCode = in.readString();
        displayPrice = in.readString();
        storePrice = in.readString();
        if (in.readByte() == 0) {
            timestamp = null;
        } else {
            timestamp = in.readLong();
        }
        addonsIndentifiedID = in.readString();
        skuCode = in.readString();
        if (in.readByte() == 0) {
            storeId = null;
        } else {
            storeId = in.readLong();
        }
        locale = in.readString();
        isFrom = in.readString();
        if (in.readByte() == 0) {
            showUnaviable = null;
        } else {
            showUnaviable = in.readInt();
        }
        // The anonymous TypeToken subclass keeps the generic type List<ProductImage>, which
        // erasure would otherwise lose, so Gson builds ProductImage elements instead of maps.
        productImages = new Gson().fromJson(in.readString(), new TypeToken<List<ProductImage>>() {}.getType());
        productVarientsModel = new Gson().fromJson(in.readString(), ProductVarientsModel.class);
    }

    /**
     * Android calls this when unpacking a Product from a Parcel, for example from Intent extras or
     * a Bundle.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new Product[size];
        }
    };
}
