/*
 * Callback reporting whether read storage permission was granted.
 */
package com.rp.giftcard.core.common.permission

interface ReadStoragePermissionDelegate {
    fun onReadStoragePermissionResult(isGranted: Boolean)
}
