/*
 * Models a menu category that is at once a Room table row, a Gson-mapped JSON object and a
 * Parcelable. Exposed fields come from the server, including nested product and subcategory lists.
 * storeOId, modifiedTime, locale, exclusiveProduct and userId carry no @Expose and are set through
 * setters; storeOId, locale and userId among them scope the rows MenuCategoryDao reads.
 * writeToParcel and the Parcel constructor must keep one field order, with a presence byte before
 * each nullable number.
 */
package com.tt.reciproci.order.menu.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Room names the table after the class; SQLite ignores case in table names, so queries on category
 * reach it.
 */
@Entity
public class Category implements Parcelable {


    /**
     * Parcel looks this field up by name, including when it rebuilds Category elements of a typed
     * list.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    /**
     * A categoryPId of 42 is written as byte 1 then long 42, while a null sortOrder is a single 0
     * byte. Each list goes out length first, and a null list goes out as length -1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (categoryPId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(categoryPId);
        }
        dest.writeString(categoryName);
        dest.writeString(categoryId);
        dest.writeString(status);
        dest.writeString(categoryDiscription);
        dest.writeString(categoryImage);
        if (sortOrder == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sortOrder);
        }
        dest.writeString(categoryMetaTag);
        dest.writeTypedList(products);
        dest.writeTypedList(subCategories);
        dest.writeString(availableFrom);
        dest.writeString(availableTo);
        if (storeOId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(storeOId);
        }
        dest.writeString(modifiedTime);
        dest.writeString(locale);
        dest.writeString(exclusiveProduct);
        dest.writeString(userId);
    }

    /**
     * Reads in writeToParcel order; each list element is rebuilt by Product.CREATOR or
     * SubCategory.CREATOR, and a length of -1 gives back null rather than an empty list.
     */
    protected Category(Parcel in) {
        if (in.readByte() == 0) {
            categoryPId = null;
        } else {
            categoryPId = in.readLong();
        }
        categoryName = in.readString();
        categoryId = in.readString();
        status = in.readString();
        categoryDiscription = in.readString();
        categoryImage = in.readString();
        if (in.readByte() == 0) {
            sortOrder = null;
        } else {
            sortOrder = in.readInt();
        }
        categoryMetaTag = in.readString();
        products = in.createTypedArrayList(Product.CREATOR);
        subCategories = in.createTypedArrayList(SubCategory.CREATOR);
        availableFrom = in.readString();
        availableTo = in.readString();
        if (in.readByte() == 0) {
            storeOId = null;
        } else {
            storeOId = in.readInt();
        }
        modifiedTime = in.readString();
        locale = in.readString();
        exclusiveProduct = in.readString();
        userId = in.readString();
    }

    public String getAvailableFrom() {
        return availableFrom;
    }

    public void setAvailableFrom(String availableFrom) {
        this.availableFrom = availableFrom;
    }

    public String getAvailableTo() {
        return availableTo;
    }

    public void setAvailableTo(String availableTo) {
        this.availableTo = availableTo;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public Integer getStoreOId() {
        return storeOId;
    }

    /**
     * Stores the given store id in storeOId, the column that the DAO's store filters compare.
     */
    public void setStoreOId(Integer storeId) {
        this.storeOId = storeId;
    }

    public String getExclusiveProduct() {
        return exclusiveProduct;
    }

    public void setExclusiveProduct(String exclusiveProduct) {
        this.exclusiveProduct = exclusiveProduct;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * No-arg constructor that leaves every field null, for Room and Gson to fill.
     */
    public Category() {
    }

    @Expose
    @SerializedName("categoryName")
    private String categoryName;

    /**
     * The JSON key categoryOid fills this field, stored as text; MenuCategoryDao.getModifiedTime
     * reads this column.
     */
    @Expose
    @SerializedName(value = "categoryOid")
    private String categoryId;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("categoryDiscription")
    private String categoryDiscription;
    @Expose
    @SerializedName("categoryImage")
    private String categoryImage;
    /**
     * getCategories sorts by this in ascending order, so rows whose sortOrder is null come first.
     */
    @Expose
    @SerializedName("sortOrder")
    private Integer sortOrder;
    @Expose
    @SerializedName("categoryMetaTag")
    private String categoryMetaTag;

    /**
     * Nested items from the response; they are parcelled with the category as typed lists.
     */
    @Expose
    @SerializedName("products")
    @TypeConverters
    private List<Product> products;
    @Expose
    @SerializedName("subCategories")
    @TypeConverters
    private List<SubCategory> subCategories;

    /**
     * Boxed, so a new Category with a null key gets a generated value from Room on insert;
     * updateCategory finds its row by this key.
     */
    @PrimaryKey(autoGenerate = true)
    private Long categoryPId;
    @Expose
    @SerializedName("availableFrom")
    private String availableFrom;
    @Expose
    @SerializedName("availableTo")
    private String availableTo;
    @ColumnInfo
    private Integer storeOId;
    @ColumnInfo
    private String modifiedTime;
    /**
     * Locale the row was saved under; each MenuCategoryDao query but clearAll filters on it.
     */
    @ColumnInfo
    private String locale;
    @ColumnInfo
    private String exclusiveProduct;
    /**
     * Compared with the userId argument in most MenuCategoryDao queries, which keeps the rows of
     * different users apart.
     */
    @ColumnInfo
    private String userId;


    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCategoryDiscription() {
        return categoryDiscription;
    }

    public void setCategoryDiscription(String categoryDiscription) {
        this.categoryDiscription = categoryDiscription;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getCategoryMetaTag() {
        return categoryMetaTag;
    }

    public void setCategoryMetaTag(String categoryMetaTag) {
        this.categoryMetaTag = categoryMetaTag;
    }

    /**
     * Returns the field as it is: null when the JSON had no products or a parcelled null list was
     * read.
     */
    @TypeConverters
    public List<Product> getProducts() {
        return products;
    }

    @TypeConverters
    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public Long getCategoryPId() {
        return categoryPId;
    }

    public void setCategoryPId(Long categoryPId) {
        this.categoryPId = categoryPId;
    }

    @TypeConverters
    public List<SubCategory> getSubCategories() {
        return subCategories;
    }

    @TypeConverters
    public void setSubCategories(List<SubCategory> subCategories) {
        this.subCategories = subCategories;
    }
}
