/*
 * One-method callback that passes the current connected or disconnected state as a boolean.
 */
package com.tt.reciproci.core.network;

public interface ConnectivityReceiverListener {
    void onConnectivityChanged(boolean isConnected);
}
