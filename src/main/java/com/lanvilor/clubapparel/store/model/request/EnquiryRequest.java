package com.lanvilor.clubapparel.store.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the feedback getEnquiry call: the kind of enquiry form wanted.
 */
public class EnquiryRequest {

    @SerializedName("enquirytype")
    @Expose
    private String enquirytype;

    public String getEnquirytype() {
        return enquirytype;
    }

    public void setEnquirytype(String enquirytype) {
        this.enquirytype = enquirytype;
    }
}
