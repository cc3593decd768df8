/*
 * Models one banner from JSON, read by Gson through its @SerializedName keys, and passes it
 * between Android components as a Parcel. Every field is boxed and goes through writeValue and
 * readValue, which tag each value with its type, so null survives the round trip. For example, a
 * null title is written as null and read back as null, not as an empty string. The constructor
 * must read the fields in the order writeToParcel writes them.
 */
package com.tt.reciproci.loyalty.data.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class T2CityBanner implements Parcelable {
    /**
     * id, bannerId and bannerOid are separate JSON keys, and this class keeps each one as given
     * without linking them.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("bannerImageUrl")
    @Expose
    private String bannerImageUrl;
    @SerializedName("bannerDetailImageUrl")
    @Expose
    private String bannerDetailImageUrl;
    @SerializedName("linkTo")
    @Expose
    private String linkTo;
    @SerializedName("linkToUrl")
    @Expose
    private String linkToUrl;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * A boxed Boolean has three states: true, false, or null when the key is absent. Test it with
     * Boolean.TRUE.equals to avoid unboxing null.
     */
    @SerializedName("available")
    @Expose
    private Boolean available;
    @SerializedName("bannerId")
    @Expose
    private Integer bannerId;
    @SerializedName("bannerOid")
    @Expose
    private Integer bannerOid;

    /**
     * Each read is cast to the type written at that position. Swapping two lines, such as id and
     * bannerImageUrl, would cast a String to Integer and throw ClassCastException.
     */
    protected T2CityBanner(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        bannerImageUrl = (String) in.readValue(String.class.getClassLoader());
        bannerDetailImageUrl = (String) in.readValue(String.class.getClassLoader());
        linkTo = (String) in.readValue(String.class.getClassLoader());
        linkToUrl = (String) in.readValue(String.class.getClassLoader());
        content = (String) in.readValue(String.class.getClassLoader());
        title = (String) in.readValue(String.class.getClassLoader());
        available = (Boolean) in.readValue(Boolean.class.getClassLoader());
        bannerId = (Integer) in.readValue(Integer.class.getClassLoader());
        bannerOid = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android finds this public static CREATOR to rebuild banners: createFromParcel delegates to
     * the constructor above, and newArray returns an array of nulls.
     */
    public static final Creator<T2CityBanner> CREATOR = new Creator<T2CityBanner>() {
        @Override
        public T2CityBanner createFromParcel(Parcel in) {
            return new T2CityBanner(in);
        }

        @Override
        public T2CityBanner[] newArray(int size) {
            return new T2CityBanner[size];
        }
    };

    /**
     * Gives Gson and callers an empty banner whose fields all start null.
     */
    public T2CityBanner() {
    }

    public Boolean getAvailable() {
        return available;
    }

    public String getBannerDetailImageUrl() {
        return bannerDetailImageUrl;
    }

    public Integer getBannerId() {
        return bannerId;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public Integer getBannerOid() {
        return bannerOid;
    }

    public String getContent() {
        return content;
    }

    public Integer getId() {
        return id;
    }

    public String getLinkTo() {
        return linkTo;
    }

    public String getLinkToUrl() {
        return linkToUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public void setBannerDetailImageUrl(String bannerDetailImageUrl) {
        this.bannerDetailImageUrl = bannerDetailImageUrl;
    }

    public void setBannerId(Integer bannerId) {
        this.bannerId = bannerId;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public void setBannerOid(Integer bannerOid) {
        this.bannerOid = bannerOid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLinkTo(String linkTo) {
        this.linkTo = linkTo;
    }

    public void setLinkToUrl(String linkToUrl) {
        this.linkToUrl = linkToUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns 0 because no file descriptors are in the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; all ten fields are written and none is skipped.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads
        dest.writeValue(id);
        dest.writeValue(bannerImageUrl);
        dest.writeValue(bannerDetailImageUrl);
        dest.writeValue(linkTo);
        dest.writeValue(linkToUrl);
        dest.writeValue(content);
        dest.writeValue(title);
        dest.writeValue(available);
        dest.writeValue(bannerId);
        dest.writeValue(bannerOid);
    }

}
