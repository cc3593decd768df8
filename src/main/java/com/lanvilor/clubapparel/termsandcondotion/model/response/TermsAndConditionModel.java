/*
 * Holds the terms-and-conditions reply that Gson fills from the JSON keys imageUrl, title and
 * content; any of them may be null.
 */
package com.lanvilor.clubapparel.termsandcondotion.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TermsAndConditionModel {

    @SerializedName("imageUrl")
    @Expose
    public String imageUrl;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("content")
    @Expose
    public String content;

}
