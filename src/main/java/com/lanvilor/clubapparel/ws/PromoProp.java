/*
 * Holds one promotion record that Gson maps to and from JSON through the snake_case keys in the
 * annotations, and that can also go through Java serialization. All state sits in private fields
 * behind plain getters and setters, and the malls list is exposed under the name branches.
 */
package com.lanvilor.clubapparel.ws;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.sql.Date;

public class PromoProp implements Serializable {
    /**
     * A fixed version id keeps serialized instances readable as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private int id;

    @SerializedName("brand_id")
    private String brand_id;

    @SerializedName("image_en")
    private String image_en;

    @SerializedName("image_ar")
    private String image_ar;

    /**
     * Both dates use java.sql.Date rather than java.util.Date, so callers must supply that type.
     */
    @SerializedName("start_date")
    private Date start_date;

    @SerializedName("end_date")
    private Date end_date;

    @SerializedName("malls")
    private String[] malls;

    @SerializedName("publish")
    private int publish;

    /**
     * Arguments are stored as given and the mall array is kept by reference, so later changes to
     * the caller's array show up here.
     */
    public PromoProp(int id, String brand_id, String image_en, String image_ar, Date start_date, Date end_date, String[] mall, int publish) {
        this.id = id;
        this.brand_id = brand_id;
        this.image_en = image_en;
        this.image_ar = image_ar;
        this.start_date = start_date;
        this.end_date = end_date;
        this.malls = mall;
        this.publish = publish;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getImage_en() {
        return image_en;
    }

    public void setImage_en(String image_en) {
        this.image_en = image_en;
    }

    public String getImage_ar() {
        return image_ar;
    }

    public void setImage_ar(String image_ar) {
        this.image_ar = image_ar;
    }

    public Date getStart_date() {
        return start_date;
    }

    public void setStart_date(Date start_date) {
        this.start_date = start_date;
    }

    public Date getEnd_date() {
        return end_date;
    }

    public void setEnd_date(Date end_date) {
        this.end_date = end_date;
    }

    /**
     * These accessors read and write the malls field; the JSON key stays malls whatever the
     * accessors are called.
     */
    public String[] getBranches() {
        return malls;
    }

    public void setBranches(String[] branches) {
        this.malls = branches;
    }

    public int getPublish() {
        return publish;
    }

    public void setPublish(int publish) {
        this.publish = publish;
    }
}
