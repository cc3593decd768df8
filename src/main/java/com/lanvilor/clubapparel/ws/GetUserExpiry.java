/*
 * Pairs a Date with a points value kept as a String, parsed from the Date and Points keys, and is
 * Serializable with a fixed version id.
 */
package com.lanvilor.clubapparel.ws;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class GetUserExpiry implements Serializable
{
    private static final long serialVersionUID = 1L;

	@SerializedName("Date")
	public Date date; //for user expiry	
	
	/**
	 * Points stays a String, so any arithmetic on it needs the caller to parse it first.
	 */
	@SerializedName("Points")
	public String Points; //for user expiry	


    /**
     * With no no-arg constructor, Gson allocates instances without calling this; direct callers
     * pass the value stored in date first.
     */
    public GetUserExpiry(Date modifieDate,String Points)
    {
    	this.date = modifieDate;
    	this.Points = Points;
    }
    
	/**
	 * The public fields and these accessors reach the same values, so writes through either route
	 * are seen by both.
	 */
	public Date getXpiryDate()
	{
		return date;
	}

	public void setXpiryDate(Date val)
	{
		date = val;
	}

	public String getPoints()
	{
		return Points;
	}
	public void setPoints(String val)
	{
		Points = val;
	}
}
