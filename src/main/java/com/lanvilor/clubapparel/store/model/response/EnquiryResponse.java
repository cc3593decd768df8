package com.lanvilor.clubapparel.store.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the feedback getEnquiry call: the address of the enquiry web form.
 */
public class EnquiryResponse {

    @SerializedName("flowUrl")
    @Expose
    private String flowUrl;

    public String getFlowUrl() {
        return flowUrl;
    }

    public void setFlowUrl(String flowUrl) {
        this.flowUrl = flowUrl;
    }
}
