/*
 * Gson-mapped holder for a store's service options: whether it offers delivery, pickup and
 * drop-in-car service, which areas and radius it delivers to, and the siningStore flag. Each JSON
 * key maps to one field through @SerializedName, and @Expose marks the field for a Gson instance
 * set to honour that annotation; plain getters and setters expose the values.
 */
package com.tt.reciproci.order.stores.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreServiceModel {

    /**
     * Boxed Boolean and Integer types let a key missing from the JSON stay null, which callers can
     * tell apart from false or zero.
     */
    @SerializedName("delivery")
    @Expose
    private Boolean delivery;
    @SerializedName("deliveryAreas")
    @Expose
    private List<DeliveryArea> deliveryAreas = null;
    @SerializedName("deliveryRadius")
    @Expose
    private Integer deliveryRadius;
    @SerializedName("dropInCar")
    @Expose
    private Boolean dropInCar;
    @SerializedName("pickup")
    @Expose
    private Boolean pickup;
    @SerializedName("siningStore")
    @Expose
    private Boolean siningStore;

    public Boolean getDelivery() {
        return delivery;
    }

    public List<DeliveryArea> getDeliveryAreas() {
        return deliveryAreas;
    }

    public Integer getDeliveryRadius() {
        return deliveryRadius;
    }

    public Boolean getDropInCar() {
        return dropInCar;
    }

    public Boolean getPickup() {
        return pickup;
    }

    public Boolean getSiningStore() {
        return siningStore;
    }

    public void setDelivery(Boolean delivery) {
        this.delivery = delivery;
    }

    public void setDeliveryAreas(List<DeliveryArea> deliveryAreas) {
        this.deliveryAreas = deliveryAreas;
    }

    public void setDeliveryRadius(Integer deliveryRadius) {
        this.deliveryRadius = deliveryRadius;
    }

    public void setDropInCar(Boolean dropInCar) {
        this.dropInCar = dropInCar;
    }

    public void setPickup(Boolean pickup) {
        this.pickup = pickup;
    }

    public void setSiningStore(Boolean siningStore) {
        this.siningStore = siningStore;
    }
}
