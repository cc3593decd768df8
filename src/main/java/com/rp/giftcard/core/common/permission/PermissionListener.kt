package com.rp.giftcard.core.common.permission

import app.giftcard.model.UiStatus

/**
 * [PermissionListener] listener to handle permissions
 */
interface PermissionListener {

    /**
     * @param requestCode to get the calling activity
     * @param status UI status to handel action
     */
    fun onPermissionResult(requestCode: Int, status: UiStatus?)

}
