/*
 * A started service that gets a device location fix and passes its latitude and longitude to two
 * AppUtils reverse-geocoding calls. onCreate builds and connects a GoogleApiClient for
 * LocationServices; once it connects, fused location updates are requested with this service as
 * the listener, provided fine or coarse location permission is held. The first location delivered
 * triggers the geocoding, disconnects the client and stops the service.
 */
package com.lanvilor.clubapparel.loginregistration.others;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import app.util2.AppUtils;

public class TrackerService extends Service implements LocationListener {

    private GoogleApiClient apiClient;

    /**
     * Created with the service instance, before onCreate runs, so buildApiClient can register it.
     */
    private GoogleApiClient.ConnectionCallbacks connectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(Bundle bundle) {
            LocationRequest locationRequest = new LocationRequest();
            // Updates are asked for about every 2000 ms and accepted as often as every 1000 ms,
            // but only after the device moves at least 5 metres.
            locationRequest.setInterval(2000);
            locationRequest.setFastestInterval(1000);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setSmallestDisplacement(5);

            // With neither permission held, no updates are requested, so onLocationChanged never
            // runs and nothing here stops the service.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // The listener is the service itself, not this anonymous callback object.
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, TrackerService.this);
        }

        @Override
        public void onConnectionSuspended(int i) {

        }
    };

    /**
     * apiClient is assigned before connect() because onConnected passes it to
     * requestLocationUpdates.
     */
    private void buildApiClient() {
        apiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(connectionCallbacks)
                .addApi(LocationServices.API)
                .build();
        apiClient.connect();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service runs only when started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        buildApiClient();
    }

    /**
     * The first delivered fix is the only one used: geocoding runs, apiClient.disconnect() is called, then
     * the service stops.
     */
    @Override
    public void onLocationChanged(Location location) {
        // Both calls get the application context and the same coordinates from this fix.
        AppUtils.reverseGeocodeLocation(getApplicationContext(), location.getLatitude(), location.getLongitude());
        AppUtils.reverseGeocodeArabic(getApplicationContext(), location.getLatitude(), location.getLongitude());

        apiClient.disconnect();
        stopSelf();
    }
}
