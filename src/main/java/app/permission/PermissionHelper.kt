/*
 * Thin internal extensions on AppCompatActivity that hand permission checks and requests to
 * ContextCompat and ActivityCompat, so other code in this module calls them directly on the
 * activity.
 */
package app.permission

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

internal fun AppCompatActivity.checkPermission(permission: String): Int {
    return ContextCompat.checkSelfPermission(this, permission)
}

internal fun AppCompatActivity.requestPermissionsCompat(permissionsArray: Array<String>, requestCode: Int) {
    ActivityCompat.requestPermissions(this, permissionsArray, requestCode)
}
