/*
 * Gson fills these fields. start_date and end_date are turned into Date by the date handling of
 * whichever Gson instance parses them, so the accepted date format depends on that setup. publish
 * is kept as an int.
 */
package com.lanvilor.clubapparel.ws;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One news item of the CMS news list.
 */
public class NewsProp {

	@SerializedName("id")
	private int id;

	@SerializedName("start_date")
	private Date start_date;

	@SerializedName("end_date")
	private Date end_date;

	@SerializedName("image")
	private String image;

	@SerializedName("publish")
	private int publish;

	public int getId() {
		return id;
	}

	public Date getStart_date() {
		return start_date;
	}

	public Date getEnd_date() {
		return end_date;
	}

	public String getImage() {
		return image;
	}

	public int getPublish() {
		return publish;
	}
}
