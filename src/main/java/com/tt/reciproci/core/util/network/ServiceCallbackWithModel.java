/*
 * Like ServiceCallback, but success takes a Response of any type.
 */
package com.tt.reciproci.core.util.network;

import retrofit2.Response;

public interface ServiceCallbackWithModel {
    void onSuccess(Response<?> response);
    void onFailure(Throwable throwable);
}
