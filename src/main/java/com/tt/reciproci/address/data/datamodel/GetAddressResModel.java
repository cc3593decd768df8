/*
 * The list starts as an empty ArrayList, so a response without the address key yields an empty
 * list. setAddress, or an explicit JSON null, can still replace it with null.
 */
package com.tt.reciproci.address.data.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Response of the delivery-address list call.
 */
public class GetAddressResModel {
    @SerializedName("address")
    @Expose
    private List<DeliveryAddressModel> address = new ArrayList<>();

    public List<DeliveryAddressModel> getAddress() {
        return address;
    }

    public void setAddress(List<DeliveryAddressModel> address) {
        this.address = address;
    }
}
