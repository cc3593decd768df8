/*
 * Holds a brand id plus logo, logo name and logo timestamp strings, and can travel between Android
 * components as a Parcelable. writeToParcel writes the int and then the three strings, and CREATOR
 * reads them back in that same order into a fresh instance. getName/setName map to logoNameEn, and
 * getLogo/setLogo map to logoEn.
 */
package com.lanvilor.clubapparel.properties;

import android.os.Parcel;
import android.os.Parcelable;

public class FeatureLogoProp implements Parcelable {
	private String logoEn,logoNameEn,logoTimeStamp;
	private int brandID;	

	public FeatureLogoProp() {

	}

	public int getBrandID() {
		return brandID;
	}

	public void setBrandID(int brandID) {
		this.brandID = brandID;
	}

	public String getName() {
		return logoNameEn;
	}
	public void setName(String logoNameEn) {
		this.logoNameEn = logoNameEn;
	}
	public String getLogo() {
		return logoEn;
	}
	public void setLogo(String logoEn) {
		this.logoEn = logoEn;
	}
	public String getLogoTimeStamp() {
		return logoTimeStamp;
	}
	public void setLogoTimeStamp(String logoTimeStamp) {
		this.logoTimeStamp = logoTimeStamp;
	}

	@Override
	public int describeContents() {
		// Zero means the parcel holds no special objects such as file descriptors.
		return 0;
	}

	// Write order must match the read order in CREATOR
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(brandID);
		parcel.writeString(logoEn);
		parcel.writeString(logoNameEn);
		parcel.writeString(logoTimeStamp);

	}

	public static final Parcelable.Creator<FeatureLogoProp> CREATOR = new Parcelable.Creator<FeatureLogoProp>() {

		public FeatureLogoProp createFromParcel(Parcel source) {

			// The fields are set directly, not through the setters, because CREATOR sits inside
			// the class.
			FeatureLogoProp flp = new FeatureLogoProp();
			flp.brandID = source.readInt();
			flp.logoEn = source.readString();
			flp.logoNameEn = source.readString();
			flp.logoTimeStamp  = source.readString();
			return flp;
		}

		// The framework fills this array; its slots start out null.
		public FeatureLogoProp[] newArray(int size) {
			return new FeatureLogoProp[size];
		}

	};

}
