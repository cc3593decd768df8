/*
 * Carries one branch record read by Gson from the JSON keys id, brand_id, mall_id, mob_phone_en
 * and publish, with a getter and setter for each field. It is Serializable, so whole instances can
 * be written to and read from Java object streams.
 */
package com.lanvilor.clubapparel.ws;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BranchProp implements Serializable
{

    /**
     * Kept at 1, so a stream written before a field change still reads into the changed class:
     * added fields come back as defaults and removed ones are skipped.
     */
    private static final long serialVersionUID = 1L;
	
	@SerializedName("id")
    private int branch_id;
	
	@SerializedName("brand_id")
    private int brand_id;
	
	@SerializedName("mall_id")
    private int mall_id;
	
	/**
	 * The JSON key differs from the field name, so renaming the field does not affect parsing but
	 * changing the annotation does; only the _en phone key is mapped.
	 */
	@SerializedName("mob_phone_en")
    private String mob_phone;	
	

    @SerializedName("publish")
    private int publish;
    
    /**
     * With no no-arg constructor, Gson does not call this when parsing; it allocates the object
     * and sets fields by reflection, so this runs only for direct calls, which pass publish before
     * the phone string.
     */
    public BranchProp(int Id, int brandId, int mallId,int publish, String mob)
    {
    	mob_phone = mob;
    	branch_id = Id;
    	brand_id = brandId;
    	mall_id = mallId;
    	this.publish = publish;
    	
    }
    
    
    public String getMob_phone()
    {
        return mob_phone;
    }

    public void setMob_phone(String val)
    {
    	mob_phone = val;
    }
    
    
    public int getBranch_id()
    {
        return branch_id;
    }

    public void setBranch_id(int val)
    {
    	branch_id = val;
    }
    
    public int getBrand_id()
    {
        return brand_id;
    }

    public void setBrand_id(int val)
    {
    	brand_id = val;
    }
    
    public int getMall_id()
    {
        return mall_id;
    }

    public void setMall_id(int val)
    {
    	mall_id = val;
    }

    public int getPublish()
    {
        return publish;
    }

    public void setPublish(int val)
    {
        publish = val;
    }
    
    
    
    
             
}
