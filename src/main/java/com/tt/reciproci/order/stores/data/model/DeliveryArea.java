/*
 * Gson model for one delivery area: its name, city and country ids, its own id and a
 * delivery-codes string. Every field is a boxed type or a String, so a key absent from the JSON
 * leaves null rather than 0. No value is checked here; the accessors only store and return what
 * they are given.
 */
package com.tt.reciproci.order.stores.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryArea {

    @SerializedName("areaName")
    @Expose
    private String areaName;
    @SerializedName("cityOid")
    @Expose
    private Long cityOid;
    @SerializedName("countryOid")
    @Expose
    private Long countryOid;
    @SerializedName("deliveryAreaOid")
    @Expose
    private Integer deliveryAreaOid;
    /**
     * Kept as one string; nothing in this class splits or parses it.
     */
    @SerializedName("deliveryCodes")
    @Expose
    private String deliveryCodes;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public Long getCityOid() {
        return cityOid;
    }

    public void setCityOid(Long cityOid) {
        this.cityOid = cityOid;
    }

    public Long getCountryOid() {
        return countryOid;
    }

    public void setCountryOid(Long countryOid) {
        this.countryOid = countryOid;
    }

    public Integer getDeliveryAreaOid() {
        return deliveryAreaOid;
    }

    public void setDeliveryAreaOid(Integer deliveryAreaOid) {
        this.deliveryAreaOid = deliveryAreaOid;
    }

    public String getDeliveryCodes() {
        return deliveryCodes;
    }

    public void setDeliveryCodes(String deliveryCodes) {
        this.deliveryCodes = deliveryCodes;
    }

}
