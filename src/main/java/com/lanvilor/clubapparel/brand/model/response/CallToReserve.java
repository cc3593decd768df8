/*
 * Gson-mapped pair of a product id and a store id. Both are boxed Integers that stay null when
 * their JSON keys are absent, so unboxing them unchecked can throw.
 */
package com.lanvilor.clubapparel.brand.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallToReserve {

    @SerializedName("productId")
    @Expose
    private Integer productId;

    @SerializedName("storeId")
    @Expose
    private Integer storeId;



    public Integer getProductId() {
        return productId;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }
}
