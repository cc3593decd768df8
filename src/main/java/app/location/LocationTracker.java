package app.location;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.core.OrderUseCase;

import app.util.AppUtils2;

import logging.Logger2;

import java.util.Locale;

/**
 * Receives connection callbacks and location updates. apiClient and locationRequest are static, so
 * every instance shares the same client and request.
 */
public class LocationTracker implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {
    Activity activity;

    private Location location;
    private String tag = this.getClass().getSimpleName();

    public static GoogleApiClient apiClient;
    public static LocationRequest locationRequest;

    private Application.ActivityLifecycleCallbacks destroyWatcher;

    public void requestLocationUpdates() {

        // Does nothing unless a client exists, isConnected() returns true and fine location permission is
        // already granted. No permission prompt is shown here.
        if (apiClient != null && apiClient.isConnected() && ContextCompat.checkSelfPermission(ReciprociApp.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            // Caches the fix returned by getLastLocation(apiClient). onLocationChanged later overwrites it.
            location = LocationServices.FusedLocationApi.getLastLocation(apiClient);

            // Because the field is static, the request is built and registered only once until
            // tracking stops. Later calls reuse it and do not register this listener again.
            if (locationRequest == null) {
                locationRequest = new LocationRequest();
                locationRequest.setInterval(3000L);
                locationRequest.setFastestInterval(3000L);
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
            }

            // The settings check runs on every call, even when the request already existed, so a
            // later start can still raise the resolution dialog.
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest);
            builder.setAlwaysShow(true);
            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build());
            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

                @Override
                public void onResult(LocationSettingsResult result) {
                    final Status status = result.getStatus();

                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            // All location settings are satisfied.
                            int permissionLocation = ContextCompat.checkSelfPermission(ReciprociApp.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION);
                            break;
                        // The dialog is shown with the activity stored by start(), and 1 is the
                        // request code passed with it.
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            // Location settings are not satisfied.
                            // But could be fixed by showing the user a dialog.
                            try {
                                // Show the resolution dialog.
                                status.startResolutionForResult(activity, 1);
                            } catch (IntentSender.SendIntentException e) {
                                // Ignore the error.
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * A method to build the Google play services client
     */
    synchronized public void buildApiClient() {
        // The client is stored in the static field before connect() is called on it, so later start()
        // calls find a non-null client.
        apiClient = new GoogleApiClient.Builder(ReciprociApp.getAppContext())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
        apiClient.connect();
        // Resets the JVM-wide default locale to the app language each time a client is built. This
        // affects all later default-locale formatting in the process.
        Locale.setDefault(new Locale(AppUtils2.getLanguageCode()));
    }

    /**
     * Start location detection
     */
    public void start(Activity activity) {
        // The activity must be stored first because the settings callback uses it to show the
        // resolution dialog.
        this.activity = activity;
        if (destroyWatcher == null) {
            destroyWatcher = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity a) {
                    if (a == LocationTracker.this.activity) {
                        stopTracking(a);
                    }
                }
            };
            activity.getApplication().registerActivityLifecycleCallbacks(destroyWatcher);
        }
        // There are three paths. A client for which isConnected() is true is used at once. An existing
        // client otherwise gets connect(). With no client, a new one is built. The last two reach
        // requestLocationUpdates only through onConnected.
        if (apiClient != null) {
            if (apiClient.isConnected()) {
                requestLocationUpdates();
            } else {
                apiClient.connect();
            }
        } else {
            buildApiClient();
        }

    }

    private void stopTracking(Activity destroyed) {
        destroyed.getApplication().unregisterActivityLifecycleCallbacks(destroyWatcher);
        destroyWatcher = null;
        activity = null;
        if (apiClient != null) {
            if (apiClient.isConnected() && locationRequest != null) {
                LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
            }
            apiClient.unregisterConnectionCallbacks(this);
            apiClient.unregisterConnectionFailedListener(this);
            apiClient.disconnect();
            apiClient = null;
        }
        locationRequest = null;
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Logger2.debug(tag, "onConnected");
        requestLocationUpdates();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Logger2.debug(tag, "onConnectionFailed");
    }

    @Override
    public void onLocationChanged(Location location) {
        // A null update still replaces the cached location but is neither logged nor saved.
        this.location = location;
        if (location != null) {
            Double latitude = location.getLatitude();
            Double logitude = location.getLongitude();
            Logger2.debug(tag, "latitude--" + latitude + "-logitude-" + logitude);
            AppUtils2.saveLocation(location);
            OrderUseCase.refreshLocationIfMoved();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        Logger2.debug(tag, "onConnectionSuspended");
    }
}
