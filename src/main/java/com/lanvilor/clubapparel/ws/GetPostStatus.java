/*
 * Wraps a reply carrying a Customer object parsed as GetUser plus Status and StatusDescription
 * strings, keys capitalized as in the JSON.
 */
package com.lanvilor.clubapparel.ws;

import com.google.gson.annotations.SerializedName;

public class GetPostStatus
{
	@SerializedName("Customer")
	public GetUser customer; 
	
	@SerializedName("Status")
	public String Status;
	
	@SerializedName("StatusDescription")
	public String StatusDescription;
}
