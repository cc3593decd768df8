/*
 * Carries one menu category as Gson maps it from JSON keys of the same names, and lets it cross
 * Android process or component boundaries as a Parcelable. Every field is an object type, so a key
 * absent from the JSON stays null rather than becoming 0 or an empty string. The Parcel
 * constructor and writeToParcel must list the nine fields in the same order, because a Parcel is
 * read back strictly in the order it was written.
 */
package com.tt.reciproci.order.menu.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryListResponseModel implements Parcelable {

    /**
     * The Integer wrapper, not int, lets a missing or null categoryId stay null after Gson parsing
     * and after a parcel round trip.
     */
    @SerializedName("categoryId")
    @Expose
    private Integer categoryId;
    @SerializedName("parentProductCategoryId")
    @Expose
    private Integer parentProductCategoryId;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    @SerializedName("direction")
    @Expose
    private String direction;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("sortOrder")
    @Expose
    private Integer sortOrder;
    @SerializedName("availableFrom")
    @Expose
    private String availableFrom;
    @SerializedName("availableTo")
    @Expose
    private String availableTo;
    @SerializedName("imgPath")
    @Expose
    private String imgPath;

    /**
     * Rebuilds the object from a Parcel produced by writeToParcel, reading fields in exactly the
     * write order: categoryId, parentProductCategoryId, categoryName, direction, status,
     * sortOrder, availableFrom, availableTo, imgPath.
     */
    protected CategoryListResponseModel(Parcel in) {
        // readValue reads the type tag that writeValue stored, so a null written for categoryId
        // comes back as null and the cast to Integer succeeds; the class loader argument is only
        // needed for tagged custom types.
        this.categoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.parentProductCategoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.categoryName = (String) in.readValue(String.class.getClassLoader());
        this.direction = (String) in.readValue(String.class.getClassLoader());
        this.status = (String) in.readValue(String.class.getClassLoader());
        this.sortOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        this.availableFrom = (String) in.readValue(String.class.getClassLoader());
        this.availableTo = (String) in.readValue(String.class.getClassLoader());
        this.imgPath = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays from a Parcel, for example when
     * the object is passed through an Intent or Bundle.
     */
    public static final Creator<CategoryListResponseModel> CREATOR = new Creator<CategoryListResponseModel>() {
        @Override
        public CategoryListResponseModel createFromParcel(Parcel in) {
            return new CategoryListResponseModel(in);
        }

        @Override
        public CategoryListResponseModel[] newArray(int size) {
            return new CategoryListResponseModel[size];
        }
    };

    public String getAvailableFrom() {
        return availableFrom;
    }

    public String getAvailableTo() {
        return availableTo;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDirection() {
        return direction;
    }

    public String getImgPath() {
        return imgPath;
    }

    public Integer getParentProductCategoryId() {
        return parentProductCategoryId;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public String getStatus() {
        return status;
    }

    public void setAvailableFrom(String availableFrom) {
        this.availableFrom = availableFrom;
    }

    public void setAvailableTo(String availableTo) {
        this.availableTo = availableTo;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setParentProductCategoryId(Integer parentProductCategoryId) {
        this.parentProductCategoryId = parentProductCategoryId;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Builds an empty instance with every field null, to be filled through the setters.
     */
    public CategoryListResponseModel() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue tags each value with its type, so nulls are written safely; adding, removing
        // or reordering a line here needs the same change in the Parcel constructor or every later
        // field is misread.
        parcel.writeValue(categoryId);
        parcel.writeValue(parentProductCategoryId);
        parcel.writeValue(categoryName);
        parcel.writeValue(direction);
        parcel.writeValue(status);
        parcel.writeValue(sortOrder);
        parcel.writeValue(availableFrom);
        parcel.writeValue(availableTo);
        parcel.writeValue(imgPath);

    }
}
