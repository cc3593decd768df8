package com.tt.reciproci.order.menu.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs an int modelType with a list of MenuDisplayModel items and can be passed through a Parcel
 * as one value. modelType is written first and the list second, and the Parcel constructor reads
 * them back in that order.
 */
public class ProductMenuDisplayModel implements Parcelable {
    List<MenuDisplayModel> menuDisplayModels;
    int modelType;

    public ProductMenuDisplayModel(int modelType, List<MenuDisplayModel> menuDisplayModel) {
        this.menuDisplayModels = menuDisplayModel;
        this.modelType = modelType;
    }

    public List<MenuDisplayModel> getMenuDisplayModels() {
        return menuDisplayModels;
    }

    public int getModelType() {
        return modelType;
    }

    public void setMenuDisplayModels(List<MenuDisplayModel> menuDisplayModels) {
        this.menuDisplayModels = menuDisplayModels;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // modelType must come first, because the reader consumes the int before the list.
        dest.writeInt(this.modelType);
        // writeList writes each element with its type, so the elements must be values a Parcel can
        // write; a null list is written as length -1.
        dest.writeList(this.menuDisplayModels);
    }

    public ProductMenuDisplayModel(Parcel in) {
        this.modelType = in.readInt();
        // readList fills an existing list, so it must not be null
        this.menuDisplayModels = new ArrayList<>();
        // A length of -1 adds nothing, so a null list written above is read back as this empty
        // list.
        in.readList(this.menuDisplayModels, MenuDisplayModel.class.getClassLoader());
    }

    public static final Creator<ProductMenuDisplayModel> CREATOR = new Creator<ProductMenuDisplayModel>() {
        @Override
        public ProductMenuDisplayModel createFromParcel(Parcel source) {
            return new ProductMenuDisplayModel(source);
        }

        @Override
        public ProductMenuDisplayModel[] newArray(int size) {
            return new ProductMenuDisplayModel[size];
        }
    };
}
