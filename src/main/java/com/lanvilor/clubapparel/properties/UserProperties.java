/*
 * Holds one user's profile. The token, date of birth, points, mobile, expiry date, expiry points,
 * names, email, address, nationality, country, city, password and customer identifier are strings,
 * and gender and postal code are ints. All fields are public, so callers can read or write them
 * directly as well as through the getters and setters, which only copy values with no checks or
 * conversion.
 */
package com.lanvilor.clubapparel.properties;

public class UserProperties {

	/**
	 * Points, expiry points and dates stay strings here, and this class never parses or validates
	 * them.
	 */
	public String upToken,updob,upPoints,upMobile,upExpiryDate,upExpiryPoints,upFirstName;
	public String upLastName,upEmail,upAddress,upNationality,upCountry;
	public String upCity,upPassword,upCustomerIdentifier;
	/**
	 * These ints default to 0 until set, so a stored 0 looks the same as a value that was never
	 * assigned.
	 */
	public int upGender,upPostalCode;

	public UserProperties(){

	}

	/**
	 * The matching setUpToken sits further down, after setUpPoints.
	 */
	public String getUpToken() {
		return upToken;
	}


	public String getUpdob() {
		return updob;
	}
	public void setUpdob(String updob) {
		this.updob = updob;
	}

	/**
	 * The class gives no meaning to gender values; it stores whatever int it is given.
	 */
	public int getUpGender() {
		return upGender;
	}
	public void setUpGender(int upGender) {
		this.upGender = upGender;
	}


	public String getUpMobile() {
		return upMobile;
	}

	public void setUpMobile(String upMobile) {
		this.upMobile = upMobile;
	}

	public String getUpExpiryDate() {
		return upExpiryDate;
	}

	public void setUpExpiryDate(String upExpiryDate) {
		this.upExpiryDate = upExpiryDate;
	}

	public String getUpExpiryPoints() {
		return upExpiryPoints;
	}

	public void setUpExpiryPoints(String upExpiryPoints) {
		this.upExpiryPoints = upExpiryPoints;
	}

	public String getUpPoints() {
		return upPoints;
	}

	public void setUpPoints(String upPoints) {
		this.upPoints = upPoints;
	}

	public void setUpToken(String upToken) {
		this.upToken = upToken;
	}

	public String getUpAddress() {
		return upAddress;
	}

	public void setUpAddress(String upAddress) {
		this.upAddress = upAddress;
	}
	public String getUpCity() {
		return upCity;
	}

	public void setUpCity(String upCity) {
		this.upCity = upCity;
	}

	public String getUpCountry() {
		return upCountry;
	}

	public void setUpCountry(String upCountry) {
		this.upCountry = upCountry;
	}

	public String getUpEmail() {
		return upEmail;
	}

	public void setUpEmail(String upEmail) {
		this.upEmail = upEmail;
	}

	public String getUpFirstName() {
		return upFirstName;
	}

	public void setUpFirstName(String upFirstName) {
		this.upFirstName = upFirstName;
	}

	public String getUpLastName() {
		return upLastName;
	}

	public void setUpLastName(String upLastName) {
		this.upLastName = upLastName;
	}

	public String getUpNationality() {
		return upNationality;
	}

	public void setUpNationality(String upNationality) {
		this.upNationality = upNationality;
	}

	public String getUpPassword() {
		return upPassword;
	}

	/**
	 * The value is kept exactly as given, with no transformation.
	 */
	public void setUpPassword(String upPassword) {
		this.upPassword = upPassword;
	}

	public String getUpCustomerIdentifier() {
		return upCustomerIdentifier;
	}

	public void setUpCustomerIdentifier(String upCustomerIdentifier) {
		this.upCustomerIdentifier = upCustomerIdentifier;
	}

	public int getUpPostalCode() {
		return upPostalCode;
	}

	/**
	 * The postal code is held as an int.
	 */
	public void setUpPostalCode(int upPostalCode) {
		this.upPostalCode = upPostalCode;
	}
}
