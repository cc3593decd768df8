/*
 * Holds one statement row as Gson reads it. Credit, Debit, Date and Time stay strings exactly as
 * sent, so any sum, sort or date parse is left to the caller, while Type is an int. After the
 * constructor the fields are reached only through getters, so a row does not change once built.
 */
package com.lanvilor.clubapparel.ws;

import com.google.gson.annotations.SerializedName;

/**
 * One line of the customer statement; Date arrives as MM/dd/yyyy.
 */
public class GetStmtList {

	@SerializedName("Credit")
	private String credit;

	@SerializedName("Debit")
	private String debit;

	@SerializedName("Date")
	private String date;

	@SerializedName("Time")
	private String time;

	/**
	 * An int, so a row whose JSON lacks Type reads 0 here instead of null.
	 */
	@SerializedName("Type")
	private int type;

	@SerializedName("Description")
	private String description;

	public GetStmtList(String credit, String debit, String date, String time, int type, String description) {
		this.credit = credit;
		this.debit = debit;
		this.date = date;
		this.time = time;
		this.type = type;
		this.description = description;
	}

	public String getCredit() {
		return credit;
	}

	public String getDebit() {
		return debit;
	}

	public String getDate() {
		return date;
	}

	public String getTime() {
		return time;
	}

	public int getType() {
		return type;
	}

	public String getDescription() {
		return description;
	}
}
