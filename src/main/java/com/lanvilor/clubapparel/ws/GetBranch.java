/*
 * Wraps a Gson-parsed reply whose modified date and content list of BranchProp entries map to the
 * two public fields.
 */
package com.lanvilor.clubapparel.ws;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class GetBranch 
{
	@SerializedName("modified")
	public Date modifiedDate; //for Branches
	
	@SerializedName("content")
	public List<BranchProp> content; //for Branches
}
