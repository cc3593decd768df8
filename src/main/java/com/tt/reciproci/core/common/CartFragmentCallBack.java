/*
 * Callback with a single onCartChanged notification taking no arguments.
 */
package com.tt.reciproci.core.common;

public interface CartFragmentCallBack {

    public void onCartChanged();
}
