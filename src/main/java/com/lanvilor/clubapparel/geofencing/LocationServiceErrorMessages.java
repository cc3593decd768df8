package com.lanvilor.clubapparel.geofencing;

import android.content.Context;
import android.content.res.Resources;

import com.lanvilor.clubapparel.R;

/**
 * Static helper only; the private constructor keeps it from being instantiated.
 */
public class LocationServiceErrorMessages {
    private LocationServiceErrorMessages() {
    }

    /**
     * Returns the error string for a location service error code.
     * @param context The context used to read the resources
     * @param errorCode The error code
     * @return The error message
     */
    public static String getErrorString(Context context, int errorCode) {
        // The context must be non-null, since its resources supply every returned message.
        Resources mResources = context.getResources();
        // Codes 1 through 11 each map to their own string. Any other value, including 0 and
        // negatives, falls to the default.
        switch (errorCode) {
            case 1:
                // Google Play services is missing on this device
                return mResources.getString(R.string.connection_error_missing);
            case 2:
                // The installed version of Google Play services is out of date
                return mResources.getString(R.string.connection_error_outdated);
            case 3:
                // Google Play services is disabled
                return mResources.getString(R.string.connection_error_disabled);
            case 4:
                // The app is attempting to use an API or feature that
                // requires the user to sign in
                return mResources.getString(R.string.connection_error_sign_in_required);
            case 5:
                // The specified account name doesn't match a valid account
                return mResources.getString(R.string.connection_error_invalid_account);
            case 6:
                // Google Play services cannot connect, but there is a
                // fix available which includes user intervention.
                return mResources.getString(R.string.connection_error_needs_resolution);
            case 7:
                // A network-related operation failed.
                return mResources.getString(R.string.connection_error_network);
            case 8:
                // Google Play services encountered an internal error
                return mResources.getString(R.string.connection_error_internal);
            case 9:
                // The version of the Google Play services installed on
                // this device is not authentic
                return mResources.getString(R.string.connection_error_invalid);
            case 10:
                // There is a problem with the application developer's
                // coding
                return mResources.getString(R.string.connection_error_misconfigured);
            case 11:
                // The application is not licensed to the user
                return mResources.getString(R.string.connection_error_license_check_failed);
            // Unlisted codes still return a readable message rather than null, so callers can
            // always display the result.
            default:
                return mResources.getString(R.string.connection_error_unknown);
        }
    }
}
