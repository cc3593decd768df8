/*
 * Success and failure callbacks for raw String responses.
 */
package com.tt.reciproci.core.util.network;

import retrofit2.Response;

public interface ServiceCallback {
    void onSuccess(Response<String> response);
    void onFailure(Throwable throwable);
}
