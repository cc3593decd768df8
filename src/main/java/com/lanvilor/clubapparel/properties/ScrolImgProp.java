/*
 * Plain holder for an image entry made of a string id, name, image URL and timestamp. It
 * implements neither Parcelable nor Serializable, unlike the two Parcelable property classes here.
 */
package com.lanvilor.clubapparel.properties;

public class ScrolImgProp {
	private String id,scbName,scbImageUrl,scbTimeStamp;

	public ScrolImgProp(){

	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getScbName() {
		return scbName;
	}
	public void setScbName(String scbName) {
		this.scbName = scbName;
	}

	public String getScbImageUrl() {
		return scbImageUrl;
	}

	public void setScbImageUrl(String scbImageUrl) {
		this.scbImageUrl = scbImageUrl;
	}

	public String getScbTimeStamp() {
		return scbTimeStamp;
	}

	public void setScbTimeStamp(String scbTimeStamp) {
		this.scbTimeStamp = scbTimeStamp;
	}


}
