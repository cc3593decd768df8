/*
 * Holds one item's id plus _en/_ar content and share text and a share URL, filled by Gson from the
 * matching JSON keys and reached through plain getters and setters. GetNewsPromoContent wraps one
 * instance under its content key.
 */
package com.lanvilor.clubapparel.ws;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetNewsContentProp
{

    /**
     * A missing id key leaves the int at 0, so an id of 0 cannot be told apart from an absent one.
     */
    @SerializedName("id")
    @Expose
    private int id;
    
    @SerializedName("content_en")
    @Expose
    private String content_en;

    @SerializedName("content_ar")
    @Expose
    private String content_ar;

    @SerializedName("share_en")
    @Expose
    private String share_en;

    @SerializedName("share_ar")
    @Expose
    private String share_ar;

    @SerializedName("share_url")
    @Expose
    private String share_url;

    public int getId()
    {
        return id;
    }

    public void setId(int val)
    {
    	id = val;
    }
    
  public String getContent_en()
    {
        return content_en;
    }

    public void setContent_en(String val)
    {
    	content_en = val;
    }
    
    public String getContent_ar()
    {
        return content_ar;
    }

    public void setContent_ar(String val)
    {
    	content_ar = val;
    }
    
    public String getShare_en()
    {
        return share_en;
    }

    public void setShare_en(String val)
    {
    	share_en = val;
    }
    
  public String getShare_ar()
    {
        return share_ar;
    }

    public void setShare_ar(String val)
    {
    	share_ar = val;
    }
    
    
    public String getShare_url()
    {
        return share_url;
    }

    public void setShare_url(String val)
    {
    	share_url = val;
    }
    
    
         
}
