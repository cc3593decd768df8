/*
 * Wraps a Gson-parsed reply whose modified date and content list of RegionProp entries map to the
 * two public fields.
 */
package com.lanvilor.clubapparel.ws;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class GetRegion 
{
	@SerializedName("modified")
	public Date modifieDate; //for Regions
	
	@SerializedName("content")
	public List<RegionProp> content; //for Regions
}
