/*
 * Gson fills these fields, and each region links to its parent only through the numeric parent_id,
 * so building the tree is left to the caller.
 */
package com.lanvilor.clubapparel.ws;

import com.google.gson.annotations.SerializedName;

/**
 * One region of the CMS region tree (country, city or mall); parent_id points one level up.
 */
public class RegionProp {

	@SerializedName("id")
	private int id;

	@SerializedName("name_en")
	private String name_en;

	@SerializedName("name_ar")
	private String name_ar;

	/**
	 * Primitive doubles, so a region without coordinates reads 0.0 rather than null.
	 */
	@SerializedName("latitude")
	private double latitude;

	@SerializedName("longitude")
	private double longitude;

	/**
	 * A primitive int, so an absent parent_id reads 0.
	 */
	@SerializedName("parent_id")
	private int parent_id;

	@SerializedName("position")
	private int position;

	@SerializedName("geofenced")
	private int geofenced;

	/**
	 * A string here, unlike the int publish of the news items, and its getter isPublish returns
	 * that string rather than a boolean.
	 */
	@SerializedName("publish")
	private String publish;

	public int getId() {
		return id;
	}

	public String getName_en() {
		return name_en;
	}

	public String getName_ar() {
		return name_ar;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public int getParent_id() {
		return parent_id;
	}

	public int getPosition() {
		return position;
	}

	public int getGeofenced() {
		return geofenced;
	}

	public String isPublish() {
		return publish;
	}
}
