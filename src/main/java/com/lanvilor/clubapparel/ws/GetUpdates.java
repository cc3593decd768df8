/*
 * Wraps a reply whose modified date, typed java.sql.Date, and content list of strings land in
 * public fields; the list field is named list, not content.
 */
package com.lanvilor.clubapparel.ws;

import com.google.gson.annotations.SerializedName;

import java.sql.Date;
import java.util.ArrayList;

public class GetUpdates 
{
	@SerializedName("modified")
	public Date modifiedDate; //for Updates
	
	@SerializedName("content")
	public ArrayList<String> list; //for Updates
}
