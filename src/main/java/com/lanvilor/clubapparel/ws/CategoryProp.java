/*
 * Gson model of one category record, read-only after parsing. Each field maps to the JSON key in
 * its @SerializedName annotation.
 */
package com.lanvilor.clubapparel.ws;

import com.google.gson.annotations.SerializedName;

/**
 * One category of the CMS category list.
 */
public class CategoryProp {

	@SerializedName("id")
	private int id;

	@SerializedName("name_en")
	private String name_en;

	@SerializedName("name_ar")
	private String name_ar;

	@SerializedName("image")
	private String image;

	@SerializedName("search_key_en")
	private String search_key_en;

	@SerializedName("search_key_ar")
	private String search_key_ar;

	/**
	 * Kept as a string here, while FaqProp parses publish as an int.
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

	public String getImage() {
		return image;
	}

	/**
	 * The search-key getters use camel case, while the name getters keep the underscore field
	 * names.
	 */
	public String getSearchKeyEn() {
		return search_key_en;
	}

	public String getSearchKeyAr() {
		return search_key_ar;
	}

	public String getPublish() {
		return publish;
	}
}
