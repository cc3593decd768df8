/*
 * Holds company text parsed by Gson from JSON keys such as about_us_en, one String per key in _en
 * and _ar forms plus two URLs. Accessors named CA reach the about_us and abt_ca fields and those
 * named CAG reach the apparel and abt_aprl fields, with one exception noted on its method. The
 * @Expose tags matter only when the Gson instance is built to skip unannotated fields; otherwise
 * every field is read either way.
 */
package com.lanvilor.clubapparel.ws;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Abouts 
{
	
	@SerializedName("about_us_en")
	@Expose
	private String about_us_en;
	
	@SerializedName("about_us_ar")
	@Expose
	private String about_us_ar;
	
	@SerializedName("how_it_work_en")
	@Expose
	private String how_it_work_en;
	
	@SerializedName("how_it_work_ar")
	@Expose
	private String how_it_work_ar;
	
	@SerializedName("redemption_en")
	@Expose
	private String redemption_en;
	
	@SerializedName("redemption_ar")
	@Expose
	private String redemption_ar;
	
	
	@SerializedName("apparel_about_en")
	@Expose
	private String apparel_about_en;
	
	@SerializedName("apparel_about_ar")
	@Expose
	private String apparel_about_ar;
			
	@SerializedName("reward_en")
	@Expose
	private String reward_en;
	
	@SerializedName("reward_ar")
	@Expose
	private String reward_ar;
	
	@SerializedName("abt_ca_tweet_en")
	@Expose
	private String abt_ca_tweet_en;
	
	@SerializedName("abt_ca_tweet_ar")
	@Expose
	private String abt_ca_tweet_ar;
	
	@SerializedName("abt_aprl_tweet_en")
	@Expose
	private String abt_aprl_tweet_en;
	
	@SerializedName("abt_aprl_tweet_ar")
	@Expose
	private String abt_aprl_tweet_ar;	

    @SerializedName("abt_ca_url")
    @Expose
    private String abt_ca_url;

    @SerializedName("abt_aprl_url")
    @Expose
    private String abt_aprl_url;

	/**
	 * Gson creates instances through this empty no-arg constructor, so any key missing from the
	 * JSON leaves its field null.
	 */
	public Abouts()
	{
	}	
	
		
	/**
	 * Returns apparel_about_en; the about_us_en value is read through getCA_about_en further down.
	 */
	public String getCAG_about_en()
	{
		return apparel_about_en;
	}

	public void setCA_abt_us_en(String val)
	{
		about_us_en = val;
	}
	
	public String getCA_about_ar()
	{
		return about_us_ar;
	}

	public void setCA_abt_us_ar(String val)
	{
		about_us_ar = val;
	}

	public String getHow_it_work_en()
	{
		return how_it_work_en;
	}

	public void setHow_it_work_en(String val)
	{
		how_it_work_en = val;
	}
	
	public String getHow_it_work_ar()
	{
		return how_it_work_ar;
	}

	public void setHow_it_work_ar(String val)
	{
		how_it_work_ar = val;
	}
	
	public String getRedemption_en()
	{
		return redemption_en;
	}

	public void setRedemption_en(String val)
	{
		redemption_en = val;
	}
	
	public String getRedemption_ar()
	{
		return redemption_ar;
	}

	public void setRedemption_ar(String val)
	{
		redemption_ar = val;
	}
	
	public String getCA_about_en()
	{
		return about_us_en;
	}

	/**
	 * Writes apparel_about_en, the field getCAG_about_en returns.
	 */
	public void setCAG_about_en(String val)
	{
		apparel_about_en = val;
	}
	
	public String getCAG_about_ar()
	{
		return apparel_about_ar;
	}

	/**
	 * Despite the CA prefix this writes apparel_about_ar, the field getCAG_about_ar reads;
	 * about_us_ar is set through setCA_abt_us_ar.
	 */
	public void setCA_about_ar(String val)
	{
		apparel_about_ar = val;
	}
	
	

	public String getReward_en()
	{
		return reward_en;
	}

	public void setReward_en(String val)
	{
		reward_en = val;
	}
	
	public String getReward_ar()
	{
		return reward_ar;
	}

	public void setReward_ar(String val)
	{
		reward_ar = val;
	}

	
	 /**
	  * The CA tweet pair reads and writes the abt_ca_tweet fields, while the CAG pair below uses
	  * the abt_aprl_tweet fields.
	  */
	 public String getCA_tweet_en()
	    {
	        return abt_ca_tweet_en;
	    }

	    public void setCA_tweet_en(String val)
	    {
	    	abt_ca_tweet_en = val;
	    }
	    
	    public String getCA_tweet_ar()
	    {
	        return abt_ca_tweet_ar;
	    }

	    public void setCA_tweet_ar(String val)
	    {
	    	abt_ca_tweet_ar = val;
	    }

    public String getCAG_tweet_en()
    {
        return abt_aprl_tweet_en;
    }

    public void setCAG_tweet_en(String val)
    {
        abt_aprl_tweet_en = val;
    }

    public String getCAG_tweet_ar()
    {
        return abt_aprl_tweet_ar;
    }

    public void setCAG_tweet_ar(String val)
    {
        abt_aprl_tweet_ar = val;
    }

    /**
     * The share URL methods are interleaved: the CAG getter and setter both use abt_aprl_url, and
     * the CA pair uses abt_ca_url.
     */
    public String getCAG_share_url()
    {
        return abt_aprl_url;
    }

    public void setCA_share_url(String val)
    {
        abt_ca_url = val;
    }

    public String getCA_share_url()
    {
        return abt_ca_url;
    }

    public void setCAG_share_url(String val)
    {
        abt_aprl_url = val;
    }
	

	


}
