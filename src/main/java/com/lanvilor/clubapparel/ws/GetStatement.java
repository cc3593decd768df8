/*
 * Wraps a reply holding a Statements list of GetStmtList items plus Status and StatusDescription
 * strings, matched to capitalized JSON keys.
 */
package com.lanvilor.clubapparel.ws;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetStatement 
{
	
	@SerializedName("Statements")
	public ArrayList<GetStmtList> Statements;
	
	@SerializedName("Status")
	public String Status;
		
	@SerializedName("StatusDescription")
	public String StatusDescription;
	

}
