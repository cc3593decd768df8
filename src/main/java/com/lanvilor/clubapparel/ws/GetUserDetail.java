/*
 * Wraps a reply with an AuthToken string, a Customer parsed as GetUser and Status and
 * StatusDescription strings, with keys matched case-sensitively.
 */
package com.lanvilor.clubapparel.ws;

import com.google.gson.annotations.SerializedName;

public class GetUserDetail 
{
	@SerializedName("AuthToken")
	public String AuthToken;
	
	@SerializedName("Customer")
	public GetUser Customer;
		
	@SerializedName("Status")
	public String Status;
	
	@SerializedName("StatusDescription")
	public String StatusDescription;
	
	
}
