/*
 * Carries one notification parsed by Gson: id, _en/_ar push messages, gender, start and end dates,
 * type and publish value, each behind a getter and setter. It is Serializable with a fixed version
 * id and types its dates as java.sql.Date, unlike the java.util.Date used for the modified field
 * in GetNotofication.
 */
package com.lanvilor.clubapparel.ws;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.sql.Date;

public class GetNotProp implements Serializable
{

     /**
      * Kept at 1, so streams written before a field change still read back, with added fields left
      * at their defaults.
      */
     private static final long serialVersionUID = 1L;
	
	@SerializedName("id")
    private int id;
	
	@SerializedName("push_msg_en")
    private String messageEn;

	@SerializedName("push_msg_ar")
    private String messageAr;

    /**
     * Keys missing from the JSON leave gender, type and publish at 0 and the text and date fields
     * null.
     */
    @SerializedName("gender")
    private int gender;

    /**
     * Gson parses java.sql.Date with an adapter separate from the one for java.util.Date, so the
     * accepted date text can differ from that of the modified field.
     */
    @SerializedName("start_date")
    private Date publish_Date;

    @SerializedName("end_date")
    private Date unPublish_Date;

    @SerializedName("type")
    private int type;

    @SerializedName("publish")
    private int publish;

    public int getPublish()
    {
        return publish;
    }

    public void setPublish(int val)
    {
    	publish = val;
    }
    

    /**
     * Gson skips this constructor because no no-arg one exists; it runs only for direct calls,
     * with arguments in field declaration order.
     */
    public GetNotProp(int id,String messageEn,String messageAr,int gender,Date publish_Date,Date unPublish_Date,int type,int publish)
    {
    	this.id = id;
    	this.messageEn = messageEn;
    	this.messageAr = messageAr;
    	this.gender = gender;
    	this.publish_Date = publish_Date;
    	this.unPublish_Date = unPublish_Date;
    	this.type = type;
    	this.publish = publish;
    	
    }
    
    public int getId()
    {
        return id;
    }

    public void setId(int val)
    {
    	id = val;
    }
    
    public String getMessageEn()
    {
        return messageEn;
    }

    public void setMessageEn(String val)
    {
    	messageEn = val;
    }
    
    public String getMessageAr()
    {
        return messageAr;
    }

    public void setMessageAr(String val)
    {
    	messageAr = val;
    }
    
    public int getGender()
    {
    	return gender;
    }

    public void setGender(int val)
    {
    	gender = val;
    }

    public Date getPublish_Date()
    {
    	return publish_Date;
    }

    public void setPublish_Date(Date val)
    {
    	publish_Date = val;
    }

    public Date getUnPublish_Date()
    {
    	return unPublish_Date;
    }

    public void setUnPublish_Date(Date val)
    {
    	unPublish_Date = val;
    }
    
    
    public int getType()
    {
    	return type;
    }

    public void setType(int val)
    {
    	type = val;
    }
    

    

         
}
