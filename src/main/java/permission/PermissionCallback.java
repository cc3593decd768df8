package permission;

/**
 * Answer to a PermissionHelper request. Both hooks do nothing by default; subclasses override the
 * ones they need (and may call super).
 */
public abstract class PermissionCallback {

    /** justGranted is true when the user granted it in this request, false when it was already held. */
    public void onGranted(boolean justGranted) {
    }

    public void onDenied() {
    }
}
