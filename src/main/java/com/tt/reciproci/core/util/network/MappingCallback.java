/*
 * Callback receiving one mapped response as an untyped Object.
 */
package com.tt.reciproci.core.util.network;

public interface MappingCallback {

    void onMapped(Object response);

}
