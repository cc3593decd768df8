/*
 * Carries an encRequest and command pair under the same JSON names as the gateway query
 * parameters; Serializable lets it be passed through Java serialization, for example inside an
 * Intent extra.
 */
package com.tt.reciproci.payment_gateway.data.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetRsaRequest implements Serializable {
    @SerializedName("encRequest")
    String encRequest;
    @SerializedName("command")
    String command;

    public GetRsaRequest(String encRequest, String command) {
        this.encRequest = encRequest;
        this.command = command;
    }

}
