/*
 * Wraps a row of customisation data as an int type tag plus a JSON string, and makes the pair
 * Parcelable. Only these two values are written, int first then string, and the Parcel constructor
 * reads them back in the same order.
 */
package com.tt.reciproci.order.menu.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuCustomizableDataModel implements Parcelable {

    /**
     * Package-private, so classes in this package may read or set it directly as well as through
     * the accessors.
     */
    int modelType;
    String jsondata;

    public MenuCustomizableDataModel(int modelType, String jsondata) {
        this.modelType = modelType;
        this.jsondata=jsondata;
    }

    /**
     * Reads modelType before jsondata because writeToParcel writes the int first; swapping them
     * would misread the stream.
     */
    protected MenuCustomizableDataModel(Parcel in) {
        modelType = in.readInt();
        jsondata = in.readString();
    }

    public static final Creator<MenuCustomizableDataModel> CREATOR = new Creator<MenuCustomizableDataModel>() {
        @Override
        public MenuCustomizableDataModel createFromParcel(Parcel in) {
            return new MenuCustomizableDataModel(in);
        }

        @Override
        public MenuCustomizableDataModel[] newArray(int size) {
            return new MenuCustomizableDataModel[size];
        }
    };

    public String getJsondata() {
        return jsondata;
    }

    public int getModelType() {
        return modelType;
    }

    public void setJsondata(String jsondata) {
        this.jsondata = jsondata;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
// A null jsondata is written as a null string and reads back as null.
parcel.writeInt(modelType);
parcel.writeString(jsondata);
    }
}
