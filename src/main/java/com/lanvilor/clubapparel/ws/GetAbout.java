package com.lanvilor.clubapparel.ws;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Response wrapper: modified time plus the single Abouts object under content.
 */
public class GetAbout 
{
	@SerializedName("modified")
	public Date modifieDate; //for about company	
	
	@SerializedName("content")
	public Abouts content; //for about company	
}
