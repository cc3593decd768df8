/*
 * Wraps a Gson-parsed reply holding a modified date, a pre_url string and a content list of
 * PromoProp entries, all in public fields.
 */
package com.lanvilor.clubapparel.ws;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class GetPromo 
{
	@SerializedName("modified")
	public Date modifieDate; //for Promotions
	
	@SerializedName("pre_url")
	public String preUrL;
	
	@SerializedName("content")
	public List<PromoProp> content; //for Promotions
}
