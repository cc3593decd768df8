/*
 * Gson target of the save-rating answer. It keeps only the message field, and Gson skips any other
 * key in the body.
 */
package com.tt.reciproci.order.past_order.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the save-rating call.
 */
public class SaveRatingResponse {
    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
