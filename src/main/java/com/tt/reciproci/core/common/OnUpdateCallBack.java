/*
 * Callback that receives the id of an updated address, passed as a String.
 */
package com.tt.reciproci.core.common;

public interface OnUpdateCallBack {
    void onUpdate(String addressId);
}
