/*
 * A mutable holder that callers fill through its setters and the screens read back. No value is
 * checked, and the id defaults to 0 until setId is called.
 */
package com.lanvilor.clubapparel.properties;

/**
 * A category row: id, name in the chosen language, image, search key and image time stamp.
 */
public class CategoryProperties {

	private int id;
	private String categoryName;
	private String imageUrl;
	private String searchKey;
	/**
	 * The time stamp is kept as text, matching the text time stamp that ImageLoader.DisplayImage
	 * takes. A new value gives a new cache key there.
	 */
	private String timestamp;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setSearchKey(String searchKey) {
		this.searchKey = searchKey;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
}
