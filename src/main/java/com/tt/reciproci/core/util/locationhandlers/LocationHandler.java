/*
 * Gets the device location for a fragment and reports it through the LocationAddress callback.
 * startLocationUpdates checks permission and chooses GPS or network. It registers the fragment for
 * updates and then reports the most accurate last known fix. If neither provider is on, it shows a
 * dialog that opens location settings, and without permission it asks for it. The fragment must
 * implement LocationAddress, and for updates also LocationListener. Callbacks reach it only while
 * it is visible.
 */
package com.tt.reciproci.core.util.locationhandlers;

import com.tt.reciproci.R;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.List;


public class LocationHandler implements LocationListener {

    boolean gpsEnabled = false;
    boolean networkEnabled = false;
    boolean providerFound = false;
    /**
     * Stays null until startLocationUpdates runs with permission granted;
     * findBestLastKnownLocation depends on it being set.
     */
    protected LocationManager locationManager;
    private Context context;
    private Fragment fragment;
    private LocationAddress callback;
    private Location lastLocation;
    /**
     * Null until startLocationUpdates finds an enabled provider; GPS is chosen over network when
     * both are on.
     */
    private String providerName;

    public LocationHandler(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
        // The constructor throws ClassCastException if the fragment does not implement
        // LocationAddress.
        this.callback = (LocationAddress) fragment;
    }

    // Picks the most accurate last known location among the enabled providers.
    private Location findBestLastKnownLocation() {
        // A lower getAccuracy value is a smaller error radius. For example, a GPS fix at 12 m
        // beats a network fix at 40 m. Providers with no stored fix are skipped, and null comes
        // back if none has one.
        Location bestResult = null;

        List<String> matchingProviders = locationManager.getProviders(true);
        for (String provider : matchingProviders) {
            // Both permissions must be granted, or the provider is skipped.
            if ((ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED&&
                    ContextCompat.checkSelfPermission(context,Manifest.permission.ACCESS_COARSE_LOCATION)==PackageManager.PERMISSION_GRANTED)) {

                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    if (bestResult == null || location.getAccuracy() < bestResult.getAccuracy()) {
                        bestResult = location;
                    }
                }
            }

        }
        return bestResult;
    }

    /**
     * shouldToAskForEnable matters only when GPS is on. If false, no GPS updates are registered,
     * but the last known fix is still reported.
     */
    public void startLocationUpdates(boolean shouldToAskForEnable) {
        try {
            boolean isLocationEnabled = false;
            if (hasLocationPermission(context)) {
                locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

                gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                networkEnabled = locationManager
                        .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                if (gpsEnabled) {
                    providerFound = true;
                    providerName = LocationManager.GPS_PROVIDER;
                    isLocationEnabled = true;
                } else if (networkEnabled) {
                    providerFound = true;
                    providerName = LocationManager.NETWORK_PROVIDER;
                    isLocationEnabled = true;
                }

                if (isLocationEnabled) {
                    if (gpsEnabled) {
                        if (shouldToAskForEnable) {
                            ((AppCompatActivity) context).runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    if (ContextCompat.checkSelfPermission(context,Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED&&
                                            ContextCompat.checkSelfPermission(context,Manifest.permission.ACCESS_COARSE_LOCATION)!=PackageManager.PERMISSION_GRANTED){
                                        return;
                                    }
                                    // The fragment, not this handler, receives the updates, at
                                    // most every 2000 ms or 10 m of movement. Visibility is
                                    // checked when the runnable runs.
                                    if(fragment.isVisible())
                                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 10, (LocationListener) fragment);

                                }
                            });
                        }
                    } else if (networkEnabled) {

                        if (ContextCompat.checkSelfPermission(context,Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED&&
                                ContextCompat.checkSelfPermission(context,Manifest.permission.ACCESS_COARSE_LOCATION)!=PackageManager.PERMISSION_GRANTED){
                            return;
                        }
                        if(fragment.isVisible())
                            locationManager.requestLocationUpdates(providerName, 2000, 10, (LocationListener) fragment);
                    }

                    // The callback can get null when no enabled provider has a stored fix.
                    if (!providerName.isEmpty()&& locationManager != null) {
                        lastLocation = findBestLastKnownLocation();
                        if(fragment!=null &&fragment.isVisible()) {
                            callback.onLocationReceived(lastLocation);
                        }
                    }

                } else {

                    showLocationSettingsDialog(context, context.getResources().getString(R.string.locationDisabledMessage));
                }
            } else {
                // The permission result goes to the fragment or activity with this code. Nothing
                // here retries, so the caller must call startLocationUpdates again after a grant.
                int REQUEST_CODE_LOCATION = 113;
                requestLocationPermission(REQUEST_CODE_LOCATION);
            }
        }catch (Exception ex){
            // Any failure, including the LocationListener or AppCompatActivity casts, ends here
            // and is reported only while the fragment is visible.
            if (callback!=null && fragment!=null&&fragment.isVisible())  callback.onError();
        }

    }

    public boolean hasLocationPermission(Context context){
        return (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED&&
                ContextCompat.checkSelfPermission(context,Manifest.permission.ACCESS_COARSE_LOCATION)==PackageManager.PERMISSION_GRANTED);
    }



    /**
     * Uses the fragment so its own permission result handler gets the answer, and falls back to
     * the context as an Activity when no fragment was given.
     */
    public void requestLocationPermission(int requestCode) {

        if (fragment != null) {
            fragment.requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION},
                    requestCode
            );
        } else {
            ActivityCompat.requestPermissions(((Activity) context),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION},
                    requestCode);
        }
    }


    public void showLocationSettingsDialog(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setNegativeButton(context.getResources().getString(android.R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        callback.onCancel();
                    }
                });
        // Settings opens with request code 606, which the caller's activity result handler must
        // match to react when the user returns.
        builder.setPositiveButton(context.getString(R.string.settingsButton),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        if (fragment != null) {
                            fragment.startActivityForResult(settingsIntent, 606);
                        } else {
                            ((AppCompatActivity) context).startActivityForResult(settingsIntent, 606);
                        }
                    }
                });
        builder.show();
    }

    /**
     * Called only if this handler itself is registered as a listener. A null location leaves
     * lastLocation unchanged but is still forwarded.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            lastLocation = location;
        }
        if (callback != null&&fragment!=null&&fragment.isVisible()) {
            callback.onLocationReceived(location);
        }
    }

    /**
     * Provider status changes are ignored; a provider is chosen again only on the next
     * startLocationUpdates call.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * Implemented by the fragment passed to the constructor. onCancel fires from the settings
     * dialog's cancel button, and onError from a failure in startLocationUpdates.
     */
    public  interface LocationAddress {

        public void onLocationReceived(Location location);
        public void onCancel();
        public void onError();
    }
}
