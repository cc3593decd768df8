/*
 * Holds an int result code and an arbitrary data object for callbacks. As a Parcelable it writes
 * and reads only the code, so a copy rebuilt from a Parcel has null data.
 */
package com.rp.giftcard.core.common;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonDataModel implements Parcelable {

    private Object data;
    private int code;

    public CommonDataModel()
    {}
    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(code);
    }

    /**
     * Reads the single int that writeToParcel wrote; the two must stay matched in order and count.
     */
    protected CommonDataModel(Parcel in) {
        code = in.readInt();
    }

    public static final Creator<CommonDataModel> CREATOR = new Creator<CommonDataModel>() {
        @Override
        public CommonDataModel createFromParcel(Parcel source) {
            return new CommonDataModel(source);
        }

        @Override
        public CommonDataModel[] newArray(int size) {
            return new CommonDataModel[size];
        }
    };
}
