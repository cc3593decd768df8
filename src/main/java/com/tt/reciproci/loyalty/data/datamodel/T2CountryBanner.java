/*
 * Holds one banner record that Gson fills from the JSON keys named in @SerializedName and that
 * Android can pass between components as a Parcelable. writeToParcel and the Parcel constructor
 * walk the same ten fields in the same order, starting with id, and CREATOR rebuilds instances
 * through that constructor. Gson and callers can also build an instance field by field through the
 * public no-argument constructor and the setters.
 */
package com.tt.reciproci.loyalty.data.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class T2CountryBanner implements Parcelable {

    /**
     * Android finds this object by the static name CREATOR. It calls createFromParcel to rebuild a
     * banner from a parcel written by writeToParcel, and newArray to allocate typed arrays.
     */
    public final static Parcelable.Creator<T2CountryBanner> CREATOR = new Creator<T2CountryBanner>() {


        public T2CountryBanner createFromParcel(Parcel in) {
            return new T2CountryBanner(in);
        }

        public T2CountryBanner[] newArray(int size) {
            return (new T2CountryBanner[size]);
        }

    };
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
     * Boxed Boolean and Integer fields stay null when their JSON key is missing, so callers of the
     * getters must handle null.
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
    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * Reads values strictly in the order writeToParcel wrote them. A new field must go at the same
     * position in both methods, or every later field is read into the wrong slot.
     */
    protected T2CountryBanner(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.bannerImageUrl = (String) in.readValue(String.class.getClassLoader());
        this.bannerDetailImageUrl = (String) in.readValue(String.class.getClassLoader());
        this.linkTo = (String) in.readValue(String.class.getClassLoader());
        this.linkToUrl = (String) in.readValue(String.class.getClassLoader());
        this.content = (String) in.readValue(String.class.getClassLoader());
        this.title = (String) in.readValue(String.class.getClassLoader());
        // readValue returns the type-tagged object that writeValue stored, so a null field comes
        // back as null and each result is cast back to its boxed type.
        this.available = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.bannerId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.bannerOid = (Integer) in.readValue(Integer.class.getClassLoader());

    }

    /**
     * No args constructor for use in serialization
     */
    public T2CountryBanner() {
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

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // same order as the Parcel constructor reads the values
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
