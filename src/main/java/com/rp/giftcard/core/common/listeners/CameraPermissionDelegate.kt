package com.rp.giftcard.core.common.listeners

/**
 * [CameraPermissionDelegate] - interface to get camera permission result
 */
interface CameraPermissionDelegate {
    /**
     * [onCameraPermissionResult] get camera permission result
     * @param isGranted - camera permission granted or not
     */
    fun onCameraPermissionResult(isGranted: Boolean)

}
