/*
 * Request body that Gson turns into JSON for an item scan, carrying a coupon code, the line items
 * and the store.
 */
package com.tt.reciproci.loyalty.data.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemScanRequestModel {

    @SerializedName("couponCode")
    @Expose
    private String couponCode;
    @SerializedName("lineItems")
    @Expose
    private List<LineItem> lineItems = null;
    /**
     * The Java name is storeId, but the JSON key is storeOid, so renaming the field does not
     * change the wire name.
     */
    @SerializedName("storeOid")
    @Expose
    private Long storeId;

    public String getCouponCode() {
        return couponCode;
    }

    public List<LineItem> getLineItems() {
        return lineItems;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setLineItems(List<LineItem> lineItems) {
        this.lineItems = lineItems;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
}
