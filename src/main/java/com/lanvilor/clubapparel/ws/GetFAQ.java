package com.lanvilor.clubapparel.ws;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * Response wrapper: modified time plus the FAQ list; content is null if absent.
 */
public class GetFAQ 
{
	@SerializedName("modified")
	public Date modifiedDate; //for FAQ

	@SerializedName("content")
	public List<FaqProp> content; //for FAQ
}
