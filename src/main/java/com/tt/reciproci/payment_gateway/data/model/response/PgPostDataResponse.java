/*
 * Carries the payment-gateway values Gson maps from the JSON keys named in @SerializedName: an
 * encoded request, post data, a transaction URL, a numeric status, a key and an error description.
 * It can also travel between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel share one fixed field order, and CREATOR is the entry point the platform uses to
 * rebuild an instance.
 */
package com.tt.reciproci.payment_gateway.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PgPostDataResponse implements Parcelable {

    @SerializedName("encReq")
    @Expose
    public String encReq;
    @SerializedName("postData")
    @Expose
    public String postData;
    @SerializedName("transURL")
    @Expose
    public String transURL;
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("key")
    @Expose
    public String key;
    @SerializedName("error_desc")
    @Expose
    public String errorDescription;

    /**
     * Reads the six values in exactly the order writeToParcel writes them, because a Parcel stores
     * no field names. readValue first reads the type tag that writeValue stored, so a null field
     * comes back as null, and status comes back as an Integer. Swapping two reads would put a
     * value in the wrong field or fail the cast.
     */
    protected PgPostDataResponse(Parcel in) {
        encReq = (String) in.readValue(String.class.getClassLoader());
        postData = (String) in.readValue(String.class.getClassLoader());
        transURL = (String) in.readValue(String.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        key = (String) in.readValue(String.class.getClassLoader());
        errorDescription = (String) in.readValue(String.class.getClassLoader());
    }

    public PgPostDataResponse() {
    }

    public String getEncReq() {
        return encReq;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getKey() {
        return key;
    }

    public String getPostData() {
        return postData;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTransURL() {
        return transURL;
    }

    public void setEncReq(String encReq) {
        this.encReq = encReq;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPostData(String postData) {
        this.postData = postData;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTransURL(String transURL) {
        this.transURL = transURL;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * writeValue records a type tag before each value, so null strings and a null status need no
     * separate presence byte. flags is not consulted because every field is a String or an
     * Integer.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(encReq);
        dest.writeValue(postData);
        dest.writeValue(transURL);
        dest.writeValue(status);
        dest.writeValue(key);
        dest.writeValue(errorDescription);
    }

    /**
     * Required by Parcelable: createFromParcel delegates to the protected Parcel constructor, and
     * newArray sizes typed arrays for the platform.
     */
    public static final Parcelable.Creator<PgPostDataResponse> CREATOR = new Parcelable.Creator<PgPostDataResponse>() {

        @Override
        public PgPostDataResponse createFromParcel(Parcel in) {
            return new PgPostDataResponse(in);
        }

        @Override
        public PgPostDataResponse[] newArray(int size) {
            return new PgPostDataResponse[size];
        }
    };

}
