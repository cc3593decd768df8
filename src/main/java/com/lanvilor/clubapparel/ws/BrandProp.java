/*
 * Gson model of one brand record. Each field is filled from the JSON key named in its
 * @SerializedName, and the getters only read the parsed values.
 */
package com.lanvilor.clubapparel.ws;

import com.google.gson.annotations.SerializedName;

/**
 * One brand of the CMS brand list; category holds the ids of its categories.
 */
public class BrandProp {

	@SerializedName("id")
	private int id;

	@SerializedName("name_en")
	private String name_en;

	@SerializedName("name_ar")
	private String name_ar;

	@SerializedName("name_sort")
	private String name_sort;

	@SerializedName("logo_en")
	private String logo_en;

	@SerializedName("logo_ar")
	private String logo_ar;

	/**
	 * An int, so a missing key leaves 0.
	 */
	@SerializedName("featured")
	private int featured;

	/**
	 * Category ids held as strings; null when the key is absent.
	 */
	@SerializedName("category")
	private String[] category;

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

	public String getName_sort() {
		return name_sort;
	}

	public String getLogo_en() {
		return logo_en;
	}

	public String getLogo_ar() {
		return logo_ar;
	}

	public int getFeatured() {
		return featured;
	}

	public String[] getCategory() {
		return category;
	}

	public String getPublish() {
		return publish;
	}
}
