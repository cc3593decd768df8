/*
 * Wraps a reply with a modified date, a pre_url string and a content list of plain strings.
 */
package com.lanvilor.clubapparel.ws;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

public class GetScrollBanner 
{
	
	@SerializedName("modified")
	public Date modifieDate; //for Scroll Banners
	
	@SerializedName("pre_url")
	public String preUrL;
	
	/**
	 * Starts as an empty list, so a reply without a content key yields no entries instead of null;
	 * 6 is only the starting capacity, not a limit.
	 */
	@SerializedName("content")
	public ArrayList<String> content = new ArrayList<String>(6); //for Scroll Banners
}
