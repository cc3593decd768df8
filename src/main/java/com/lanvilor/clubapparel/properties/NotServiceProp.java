/*
 * A mutable holder filled through setters. The start and end dates are kept as strings exactly as
 * given, so any parsing or comparison of the publish window happens outside this class.
 */
package com.lanvilor.clubapparel.properties;

/**
 * A scheduled notification from the CMS: message, publish window, type and target gender.
 */
public class NotServiceProp {

	private int id;
	private String message;
	private String startDate;
	private String endDate;
	/**
	 * type and gender are plain ints with no range check, and each reads 0 until it is set.
	 */
	private int type;
	private int gender;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}
}
