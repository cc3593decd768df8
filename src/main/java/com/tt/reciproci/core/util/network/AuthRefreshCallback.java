/*
 * Declares an empty interface; implementing it adds no methods.
 */
package com.tt.reciproci.core.util.network;

public interface AuthRefreshCallback {
}
