/*
 * Callback with a single onCartUpdate notification taking no arguments.
 */
package com.tt.reciproci.core.common;

public interface OnUpdateCartCallBack {
    void onCartUpdate();
}
