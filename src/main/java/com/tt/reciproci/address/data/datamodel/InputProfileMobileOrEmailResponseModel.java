/*
 * Gson fills the four fields from the error body. timestamp stays a string, so any time arithmetic
 * needs parsing. errorDetails has no initializer and is null when the key is absent. It is also
 * the only field with a setter, so callers can replace the detail list after parsing while the
 * other fields stay as read.
 */
package com.tt.reciproci.address.data.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson mapping of a server error body (status, type and the list of error details).
 */
public class InputProfileMobileOrEmailResponseModel {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    @SerializedName("errorType")
    @Expose
    private String errorType;
    @SerializedName("errorDetails")
    @Expose
    private List<ErrorDetail> errorDetails;

    public String getStatus() {
        return status;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getErrorType() {
        return errorType;
    }

    public List<ErrorDetail> getErrorDetails() {
        return errorDetails;
    }

    public void setErrorDetails(List<ErrorDetail> errorDetails) {
        this.errorDetails = errorDetails;
    }
}
