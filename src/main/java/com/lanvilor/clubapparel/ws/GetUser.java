/*
 * Gson maps each capitalized JSON key to the field of the same name. Every value apart from
 * PointExpiry is a plain string, Points and DOB included, so any arithmetic or date use needs
 * parsing by the caller. Fields are read through getters, except CustomerIdentifier, which is also
 * public and so can be changed directly.
 */
package com.lanvilor.clubapparel.ws;

import com.google.gson.annotations.SerializedName;

/**
 * The customer record of the customer API.
 */
public class GetUser {

	@SerializedName("FirstName")
	private String FirstName;

	@SerializedName("LastName")
	private String LastName;

	@SerializedName("DOB")
	private String DOB;

	@SerializedName("Email")
	private String Email;

	@SerializedName("Gender")
	private String Gender;

	@SerializedName("PhoneNumber")
	private String PhoneNumber;

	@SerializedName("Nationality")
	private String Nationality;

	@SerializedName("Country")
	private String Country;

	@SerializedName("City")
	private String City;

	@SerializedName("Address")
	private String Address;

	@SerializedName("PostalCode")
	private String PostalCode;

	/**
	 * Kept as a string, so adding or comparing points needs parsing first.
	 */
	@SerializedName("Points")
	private String Points;

	/**
	 * Nested object that stays null when the key is absent.
	 */
	@SerializedName("PointExpiry")
	private GetUserExpiry PointExpiry;

	@SerializedName("CustomerIdentifier")
	public String CustomerIdentifier;

	public String getFirstName() {
		return FirstName;
	}

	public String getLastName() {
		return LastName;
	}

	/**
	 * The getter is getDob while the JSON key and field are DOB.
	 */
	public String getDob() {
		return DOB;
	}

	public String getEmail() {
		return Email;
	}

	public String getGender() {
		return Gender;
	}

	public String getPhoneNumber() {
		return PhoneNumber;
	}

	public String getNationality() {
		return Nationality;
	}

	public String getCountry() {
		return Country;
	}

	public String getCity() {
		return City;
	}

	public String getAddress() {
		return Address;
	}

	public String getPostalCode() {
		return PostalCode;
	}

	public String getPoints() {
		return Points;
	}

	public GetUserExpiry getPointExpiry() {
		return PointExpiry;
	}

	public String getCustomerIdentifier() {
		return CustomerIdentifier;
	}
}
