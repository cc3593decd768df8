/*
 * Base callback whose hooks do nothing by default; subclasses override only what they need.
 */
package app.permission

abstract class PermissionCallback {
    open fun onGranted() {}
    open fun onResult(result: Boolean) {}
}
