package com.tt.reciproci.core.util.permission;

/**
 * Interface for Permission not now listener.
 */
public interface PermissionNotNowListener {
    /**
     * Receives the request code so one implementer can tell several permission requests apart.
     */
    void onNotNow(int requestCode);
}
