/*
 * Holds user session and profile values (login flags, location, contact details, token fields,
 * loyalty points and profile image paths), with Gson annotations giving each field its JSON key.
 * It is also a Parcelable: writeToParcel and the Parcel constructor walk the same field list in
 * the same order, and CREATOR rebuilds instances from that stream. Two helper methods build fresh
 * header maps for network calls from AppPrefs and AppUtils; neither reads the model's own fields.
 */
package com.rp.giftcard.core.database;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.rp.giftcard.core.application.GiftCardApp;
import com.tt.util.others.AppUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.prefs.AppPrefs;

public class PrefModel implements Parcelable {

    @Expose
    @SerializedName("isLogin")
    private boolean isLogin;
    @Expose
    @SerializedName("userLoginId")
    private String userLoginId;
    @Expose
    @SerializedName("userCity")
    private String userCity;
    @Expose
    @SerializedName("userCountry")
    private String userCountry;
    @Expose
    @SerializedName("countryNameCode")
    private String countryNameCode;
    @Expose
    @SerializedName("countryPhoneCode")
    private String countryPhoneCode;
    @Expose
    @SerializedName("currentLatitude")
    private String currentLatitude;
    @Expose
    @SerializedName("currentLongitude")
    private String currentLongitude;
    @Expose
    @SerializedName("isEmail")
    private boolean isEmail;
    @Expose
    @SerializedName("signupPrefilledData")
    private String signupPrefilledData;
    @Expose
    @SerializedName("emailId")
    private String emailId;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("deviceToken")
    private String deviceToken;
    @Expose
    @SerializedName("updateCountryNameCode")
    private String updateCountryNameCode;
    @Expose
    @SerializedName("updateMobileNum")
    private String updateMobileNum;
    @Expose
    @SerializedName("updateEmailId")
    private String updateEmailId;
    @Expose
    @SerializedName("accessToken")
    private String accessToken;
    @Expose
    @SerializedName("tokenType")
    private String tokenType;
    @Expose
    @SerializedName("refreshToken")
    private String refreshToken;
    @Expose
    @SerializedName("expiresIn")
    private int expiresIn;
    @Expose
    @SerializedName("scope")
    private String scope;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("profileTimestamp")
    private String profileTimestamp;
    @Expose
    @SerializedName("count")
    private int count;
    @Expose
    @SerializedName("customerStatus")
    private boolean customerStatus;
    @Expose
    @SerializedName("profilePathLocal")
    private String profilePathLocal;
    @Expose
    @SerializedName("profileComplpetePath")
    private String profileComplpetePath;
    @Expose
    @SerializedName("profileHalfPath")
    private String profileHalfPath;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    @Expose
    @SerializedName("profileCompleted")
    private String profileCompleted;
    @Expose
    @SerializedName("isRefreshApiCalled")
    private boolean isRefreshApiCalled;
    @Expose
    @SerializedName("memberid")
    private long memberid;
    @Expose
    @SerializedName("tier")
    private String tier;
    @Expose
    @SerializedName("points")
    private String points;
    @Expose
    @SerializedName("pointBalance")
    private long pointBalance;
    @Expose
    @SerializedName("pointBalanceWorth")
    private double pointBalanceWorth;
    @Expose
    @SerializedName("currencyCode")
    private String currencyCode;
    @Expose
    @SerializedName("notificationCount")
    private String notificationCount;
    @Expose
    @SerializedName("isComeFromCameraSetting")
    private boolean isComeFromCameraSetting;
    /**
     * Unlike the other fields, loginflow is public, so callers set it directly; it is parceled as
     * the last byte flag.
     */
    @Expose
    @SerializedName("loginflow")
    public boolean loginflow;
    /**
     * imageFile is exposed to Gson but never written to or read from the Parcel, so an instance
     * rebuilt from a Parcel has imageFile null.
     */
    @Expose
    @SerializedName("imageFile")
    private File imageFile;
    @Expose
    @SerializedName("isFromCart")
    private boolean isFromCart;
    /**
     * The JSON key is spelled "loactionAccess" while the field is locationAccess; only the key has
     * to match the JSON.
     */
    @Expose
    @SerializedName("loactionAccess")
    private String locationAccess;
    @Expose
    @SerializedName("CountryName")
    private String countryName;
    @Expose
    @SerializedName("referenceId")
    private String referenceId;


    /**
     * Leaves reference fields null, numbers zero and flags false; Gson can use it when building
     * instances from JSON.
     */
    public PrefModel() {
    }

    /**
     * Builds a new HashMap on each call and fetches every value at call time, so a changed token
     * or language shows up on the next call. Device id goes under both "DEVICE_ID" and "deviceId",
     * and the auth token under both "AUTH_TOKEN" and "Authorization", so requests carry both
     * spellings.
     */
    public Map<String, String> getJsonHeaders() {
        Map<String, String> headerMap = new HashMap<String, String>();
        // Content-Type is the only key here that getRequestHeaders lacks.
        headerMap.put("Content-Type", "application/json");
        // COUNTRY and CITY both come from AppPrefs.getAuthToken, keyed by the header name.
        headerMap.put("COUNTRY", AppPrefs.INSTANCE.getAuthToken("COUNTRY"));
        headerMap.put("CITY", AppPrefs.INSTANCE.getAuthToken("CITY"));
        headerMap.put("DEVICE_ID", AppUtils.getDeviceId());
        headerMap.put("deviceId", AppUtils.getDeviceId());
        headerMap.put("Language", AppUtils.getLanguage());
        headerMap.put("APP_VERSION", AppUtils.getAppVersion(GiftCardApp.mainAppContext));
        headerMap.put("AUTH_TOKEN", AppUtils.getAuthToken(GiftCardApp.mainAppContext));
        headerMap.put("Authorization", AppUtils.getAuthToken(GiftCardApp.mainAppContext));
        return headerMap;
    }

    /**
     * Holds the same eight entries as getJsonHeaders minus Content-Type; a header added to one
     * method is not added to the other.
     */
    public Map<String, String> getRequestHeaders() {
        Map<String, String> headerMap = new HashMap<String, String>();

        headerMap.put("COUNTRY", AppPrefs.INSTANCE.getAuthToken("COUNTRY"));
        headerMap.put("CITY", AppPrefs.INSTANCE.getAuthToken("CITY"));
        headerMap.put("DEVICE_ID", AppUtils.getDeviceId());
        headerMap.put("deviceId", AppUtils.getDeviceId());
        headerMap.put("Language", AppUtils.getLanguage());
        headerMap.put("APP_VERSION", AppUtils.getAppVersion(GiftCardApp.mainAppContext));
        headerMap.put("AUTH_TOKEN", AppUtils.getAuthToken(GiftCardApp.mainAppContext));
        headerMap.put("Authorization", AppUtils.getAuthToken(GiftCardApp.mainAppContext));

        return headerMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel carries no field names, so the Parcel constructor must read in exactly this order;
     * adding, removing or reordering one write without its matching read shifts every later value.
     * Booleans go out as one byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (isLogin ? 1 : 0));
        parcel.writeString(userLoginId);
        parcel.writeString(userCity);
        parcel.writeString(userCountry);
        parcel.writeString(countryNameCode);
        parcel.writeString(countryPhoneCode);
        parcel.writeString(currentLatitude);
        parcel.writeString(currentLongitude);
        parcel.writeByte((byte) (isEmail ? 1 : 0));
        parcel.writeString(signupPrefilledData);
        parcel.writeString(emailId);
        parcel.writeString(gender);
        parcel.writeString(deviceToken);
        parcel.writeString(updateCountryNameCode);
        parcel.writeString(updateMobileNum);
        parcel.writeString(updateEmailId);
        parcel.writeString(accessToken);
        parcel.writeString(tokenType);
        parcel.writeString(refreshToken);
        // expiresIn and count are ints, memberid and pointBalance longs, and pointBalanceWorth a
        // double; each must be read back with the same width.
        parcel.writeInt(expiresIn);
        parcel.writeString(scope);
        parcel.writeString(message);
        parcel.writeString(profileTimestamp);
        parcel.writeInt(count);
        parcel.writeByte((byte) (customerStatus ? 1 : 0));
        parcel.writeString(profilePathLocal);
        parcel.writeString(profileComplpetePath);
        parcel.writeString(profileHalfPath);
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        parcel.writeString(profileCompleted);
        parcel.writeByte((byte) (isRefreshApiCalled ? 1 : 0));
        parcel.writeLong(memberid);
        parcel.writeString(tier);
        parcel.writeString(points);
        parcel.writeLong(pointBalance);
        parcel.writeDouble(pointBalanceWorth);
        parcel.writeString(currencyCode);
        parcel.writeString(notificationCount);
        parcel.writeByte((byte) (isComeFromCameraSetting ? 1 : 0));
        parcel.writeByte((byte) (loginflow ? 1 : 0));
        parcel.writeString(locationAccess);
        parcel.writeString(countryName);
        parcel.writeString(referenceId);
    }

    /**
     * Reads in writeToParcel's order. Any nonzero byte counts as true, so a written 1 reads back
     * true and a 0 reads back false; strings written as null come back null.
     */
    protected PrefModel(Parcel in) {
        isLogin = in.readByte() != 0;
        userLoginId = in.readString();
        userCity = in.readString();
        userCountry = in.readString();
        countryNameCode = in.readString();
        countryPhoneCode = in.readString();
        currentLatitude = in.readString();
        currentLongitude = in.readString();
        isEmail = in.readByte() != 0;
        signupPrefilledData = in.readString();
        emailId = in.readString();
        gender = in.readString();
        deviceToken = in.readString();
        updateCountryNameCode = in.readString();
        updateMobileNum = in.readString();
        updateEmailId = in.readString();
        accessToken = in.readString();
        tokenType = in.readString();
        refreshToken = in.readString();
        expiresIn = in.readInt();
        scope = in.readString();
        message = in.readString();
        profileTimestamp = in.readString();
        count = in.readInt();
        customerStatus = in.readByte() != 0;
        profilePathLocal = in.readString();
        profileComplpetePath = in.readString();
        profileHalfPath = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        profileCompleted = in.readString();
        isRefreshApiCalled = in.readByte() != 0;
        memberid = in.readLong();
        tier = in.readString();
        points = in.readString();
        pointBalance = in.readLong();
        pointBalanceWorth = in.readDouble();
        currencyCode = in.readString();
        notificationCount = in.readString();
        isComeFromCameraSetting = in.readByte() != 0;
        loginflow = in.readByte() != 0;
        locationAccess = in.readString();
        countryName = in.readString();
        referenceId = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild PrefModel objects from a Parcel;
     * newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<PrefModel> CREATOR = new Creator<PrefModel>() {
        @Override
        public PrefModel createFromParcel(Parcel source) {
            return new PrefModel(source);
        }

        @Override
        public PrefModel[] newArray(int size) {
            return new PrefModel[size];
        }
    };
}
