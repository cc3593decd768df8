/*
 * Carries one news or promotion entry: an id, a brand id, and title, image, start date, end date
 * and timestamp strings. The "Common" accessors map to title, image, startDate and endDate. As a
 * Parcelable it writes seven values in a fixed order: id, endDate, image, timeStamp, title,
 * brandId, startDate. CREATOR reads them back in exactly that order. A new field must be added at
 * the same position on both sides.
 */
package com.lanvilor.clubapparel.properties;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsPromoProperties implements Parcelable {
	private String title,image,startDate,endDate,timeStamp;
	private int id,brandId;

	public NewsPromoProperties(){

	}

	public int getBrandId() {
		return brandId;
	}

	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}

	/**
	 * The dates are kept as the strings given, and this class never parses them.
	 */
	public String getCommonStartDate() {
		return startDate;
	}

	public void setCommonStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCommonTitle() {
		return title;
	}

	public void setCommonTitle(String promoTitle) {
		this.title = promoTitle;
	}

	public String getCommonEndDate() {
		return endDate;
	}

	/**
	 * The parameter promoDate is stored in endDate; setCommonStartDate sets the separate startDate
	 * field.
	 */
	public void setCommonEndDate(String promoDate) {
		this.endDate = promoDate;
	}

	public String getCommonImage() {
		return image;
	}

	public void setCommonImage(String promoImage) {
		this.image = promoImage;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	// Write order must match the read order in CREATOR
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// brandId and startDate are written last, after title.
		parcel.writeInt(id);
		parcel.writeString(endDate);
		parcel.writeString(image);
		parcel.writeString(timeStamp);
		parcel.writeString(title);
		parcel.writeInt(brandId);
		parcel.writeString(startDate);

	}

	public static final Parcelable.Creator<NewsPromoProperties> CREATOR = new Parcelable.Creator<NewsPromoProperties>() {

		public NewsPromoProperties createFromParcel(Parcel source) {

			NewsPromoProperties promo = new NewsPromoProperties();
			// A read that falls out of step, such as reading a string where an int was written,
			// shifts every field after it.
			promo.id = source.readInt();
			promo.endDate = source.readString();
			promo.image = source.readString();
			promo.timeStamp = source.readString();
			promo.title = source.readString();
			promo.brandId = source.readInt();
			promo.startDate = source.readString();
			return promo;
		}

		public NewsPromoProperties[] newArray(int size) {
			return new NewsPromoProperties[size];
		}

	};

}
