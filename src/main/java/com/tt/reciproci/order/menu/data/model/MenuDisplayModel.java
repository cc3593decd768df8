/*
 * Holds one menu display row as an int type tag, a JSON payload string and a shimmerStatus int,
 * and supports parcelling and cloning. Two constructors differ only in whether shimmerStatus is
 * set; the first leaves it at 0. The parcel carries modelType then jsondata, read back in that
 * order by the Parcel constructor.
 */
package com.tt.reciproci.order.menu.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuDisplayModel implements Parcelable,Cloneable {

    int modelType;
    int shimmerStatus;
    String jsondata;

    /**
     * shimmerStatus is left at its default of 0 here.
     */
    public MenuDisplayModel(int modelType, String jsondata) {
        this.jsondata=jsondata;
        this.modelType = modelType;
    }

    /**
     * Note the argument order: shimmerStatus comes first, then modelType, then jsondata, so
     * swapping the two ints compiles but stores the wrong values.
     */
    public MenuDisplayModel(int shimmerStatus,int modelType, String jsondata) {
        this.modelType = modelType;
        this.jsondata=jsondata;
        this.shimmerStatus=shimmerStatus;
    }


    /**
     * Reads only the int and the string that writeToParcel writes, in the same order;
     * shimmerStatus keeps its default 0.
     */
    public MenuDisplayModel(Parcel in) {
        modelType = in.readInt();
        jsondata = in.readString();
    }

    public static final Creator<MenuDisplayModel> CREATOR = new Creator<MenuDisplayModel>() {
        @Override
        public MenuDisplayModel createFromParcel(Parcel in) {
            return new MenuDisplayModel(in);
        }

        @Override
        public MenuDisplayModel[] newArray(int size) {
            return new MenuDisplayModel[size];
        }
    };

    public String getJsondata() {
        return jsondata;
    }

    public int getModelType() {
        return modelType;
    }

    public int getShimmerStatus() {
        return shimmerStatus;
    }

    public void setJsondata(String jsondata) {
        this.jsondata = jsondata;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public void setShimmerStatus(int shimmerStatus) {
        this.shimmerStatus = shimmerStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(modelType);
        parcel.writeString(jsondata);
    }

    /**
     * Object.clone makes a field-by-field copy; since the fields are two ints and an immutable
     * String, changing a field on the copy does not affect the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();

    }
}
