/*
 * Describes a category level with its display text, image, ordering and status strings and the
 * products it contains. Gson fills it from JSON, and it passes between Android components as a
 * Parcelable. writeToParcel and the protected Parcel constructor must walk the fields in the same
 * order. The product list is written as a typed list, so each Product is flattened through its own
 * parcel code. Sort order and status are kept as strings, and nothing here compares or sorts them.
 */
package com.tt.reciproci.order.menu.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCategory implements Parcelable {
    /**
     * The JSON key is cateoeyId, spelled the same as the field, and must match the server exactly.
     */
    @Expose
    @SerializedName("cateoeyId")
    private Integer cateoeyId;
    @Expose
    @SerializedName("categoryName")
    private String categoryName;
    @Expose
    @SerializedName("categoryDiscription")
    private String categoryDiscription;
    @Expose
    @SerializedName("categoryImage")
    private String categoryImage;
    @Expose
    @SerializedName("sortOrder")
    private String sortOrder;
    @Expose
    @SerializedName("categoryMetaTag")
    private String categoryMetaTag;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("products")
    private List<Product> products;

    /**
     * Used by Gson, which sets fields directly; every field starts null.
     */
    public SubCategory() {}

    public String getCategoryDiscription() {
        return categoryDiscription;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public String getCategoryMetaTag() {
        return categoryMetaTag;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Integer getCateoeyId() {
        return cateoeyId;
    }

    public List<Product> getProducts() {
        return products;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public String getStatus() {
        return status;
    }

    public void setCategoryDiscription(String categoryDiscription) {
        this.categoryDiscription = categoryDiscription;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }

    public void setCategoryMetaTag(String categoryMetaTag) {
        this.categoryMetaTag = categoryMetaTag;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCateoeyId(Integer cateoeyId) {
        this.cateoeyId = cateoeyId;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (cateoeyId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(cateoeyId);
        }
        dest.writeString(categoryName);
        dest.writeString(categoryDiscription);
        dest.writeString(categoryImage);
        dest.writeString(sortOrder);
        dest.writeString(categoryMetaTag);
        dest.writeString(status);
        dest.writeTypedList(products);
    }

    /**
     * Reads back in writeToParcel's order. createTypedArrayList uses Product.CREATOR to rebuild
     * each element into an ArrayList, and returns null when a null list was written.
     */
    protected SubCategory(Parcel in) {
        if (in.readByte() == 0) {
            cateoeyId = null;
        } else {
            cateoeyId = in.readInt();
        }
        categoryName = in.readString();
        categoryDiscription = in.readString();
        categoryImage = in.readString();
        sortOrder = in.readString();
        categoryMetaTag = in.readString();
        status = in.readString();
        products = in.createTypedArrayList(Product.CREATOR);
    }

    public static final Creator<SubCategory> CREATOR = new Creator<SubCategory>() {
        @Override
        public SubCategory createFromParcel(Parcel in) {
            return new SubCategory(in);
        }

        @Override
        public SubCategory[] newArray(int size) {
            return new SubCategory[size];
        }
    };
}
