/*
 * Wraps a Gson-parsed reply whose modified date and content list of GetNotProp entries map to the
 * two public fields.
 */
package com.lanvilor.clubapparel.ws;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class GetNotofication 
{
	@SerializedName("modified")
	public Date modifieDate; //for Notifications
	
	@SerializedName("content")
	public List<GetNotProp> content; //for Notifications
}
