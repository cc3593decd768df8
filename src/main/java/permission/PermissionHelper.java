/*
 * Asks for runtime permissions per screen. The pending map carries each request's callback from
 * request, which shows the system prompt, to onRequestPermissionsResult, which the screen must
 * forward with the same request code. The static checks only read the current grant state and
 * touch no shared state.
 */
package permission;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lanvilor.clubapparel.R;
import com.tt.reciproci.core.util.permission.PermissionNotNowListener;

import java.util.HashMap;
import java.util.Map;

import app.util2.AppHelper;

/**
 * Asks for runtime permissions on behalf of a screen. A permission already held is reported at
 * once; otherwise (when asked to) the system prompt is shown and the screen passes the answer back
 * through onRequestPermissionsResult, which reports it to the callback of that request code.
 */
public class PermissionHelper {

    /**
     * One callback per request code. A second request with the same code before its answer
     * replaces the first callback, which then never hears back.
     */
    private final Map<Integer, PermissionCallback> pending = new HashMap<>();

    public static boolean hasStoragePermission(Context context) {
        // From API 33 image access needs READ_MEDIA_IMAGES; older versions check
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        return isGranted(context, permission);
    }

    public static boolean hasContactsPermission(Context context) {
        return isGranted(context, Manifest.permission.READ_CONTACTS);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestNotification(Activity activity, PermissionCallback callback, boolean shouldRequest, int requestCode) {
        // Below API 33 notifications need no runtime grant, so the callback gets onGranted(false)
        // and shouldRequest is ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            callback.onGranted(false);
            return;
        }
        request(activity, callback, shouldRequest, requestCode, Manifest.permission.POST_NOTIFICATIONS);
    }

    public void requestContacts(Activity activity, PermissionCallback callback, boolean shouldRequest, int requestCode) {
        request(activity, callback, shouldRequest, requestCode, Manifest.permission.READ_CONTACTS);
    }

    public void requestLocation(Activity activity, PermissionCallback callback, boolean shouldRequest, int requestCode) {
        // Both location permissions must already be held to skip the prompt; either one missing
        // asks for both.
        request(activity, callback, shouldRequest, requestCode,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void request(Activity activity, PermissionCallback callback, boolean shouldRequest, int requestCode,
                         String... permissions) {
        // Example: coarse held but fine not leaves allGranted false, so the prompt is shown for
        // both.
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &= isGranted(activity, permission);
        }
        if (allGranted) {
            callback.onGranted(false);
        } else if (shouldRequest) {
            pending.put(requestCode, callback);
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        } else {
            // Not held and not asked for: onDenied only, with no dialog.
            callback.onDenied();
        }
    }

    /**
     * Reports the answer to the callback of requestCode. After a refusal the screen is told why
     * the permission is needed and offered the app settings; "not now" goes to notNowListener.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults,
                                           PermissionNotNowListener notNowListener) {
        // An empty result array counts as refused, so it takes the denial path and shows the
        // dialog.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        // Removed before reporting, so each request code answers at most once. An unknown code
        // gives null, yet a refusal still shows the dialog.
        PermissionCallback callback = pending.remove(requestCode);
        if (granted) {
            if (callback != null) {
                callback.onGranted(true);
            }
            return;
        }
        if (callback != null) {
            callback.onDenied();
        }
        // The dialog is skipped when there is no activity or it is finishing.
        if (activity != null && !activity.isFinishing()) {
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.permission_denied_message)
                    .setPositiveButton(R.string.settingsButton, (dialog, which) -> AppHelper.openAppSettings(activity))
                    .setNegativeButton(R.string.permission_not_now, (dialog, which) -> {
                        // The listener gets the request code, so the screen knows which permission
                        // was put off.
                        if (notNowListener != null) {
                            notNowListener.onNotNow(requestCode);
                        }
                    })
                    .show();
        }
    }
}
