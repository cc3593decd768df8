/*
 * Callback reporting whether push notification permission was granted.
 */
package com.rp.core

interface PushNotificationPermissionDelegate {
    fun onPermissionResult(isGranted: Boolean)
}
