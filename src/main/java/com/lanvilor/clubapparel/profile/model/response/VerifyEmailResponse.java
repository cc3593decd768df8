/*
 * Carries one contact string under the JSON key contact, set by the constructor, with no getter or
 * setter.
 */
package com.lanvilor.clubapparel.profile.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyEmailResponse {

    @Expose
    @SerializedName("contact")
    private String contact;


    public VerifyEmailResponse(String contact) {
        this.contact = contact;
    }
}
