/*
 * Acts as the process-wide Application object. onCreate stores the instance for the static
 * getInstance accessor, initializes Firebase, then creates and registers a connectivity broadcast
 * receiver. It applies the stored language as the app locale and hands that same receiver to
 * ReciprociApp before GiftCardApp is initialized. The three static maps last for the whole
 * process, and their getters hand out the map objects themselves.
 */
package com.lanvilor.clubapparel.core.util.others;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import logging.Logger2;

import com.google.firebase.FirebaseApp;
import com.rp.giftcard.core.application.GiftCardApp;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import app.util2.AppHelper;

import java.util.HashMap;
import java.util.Map;

public class ConstantApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null until the framework has run onCreate.
     */
    private static ConstantApplication instance;
    NetworkInfoBroadCast networkReceiver;
    /**
     * Static, so the contents outlive every activity; callers get these same map objects, not
     * copies, and may change them.
     */
    private static Map<String, Integer> selectedCategories = new HashMap<>();
    private static Map<String, String> selectedCountries = new HashMap<>();
    private static Map<String, Integer> selectedCountryIds = new HashMap<>();

    public static ConstantApplication getInstance() {
        return instance;
    }

    public static Map<String, Integer> getSelectedCategories() {
        return selectedCategories;
    }

    public static Map<String, String> getSelectedCountries() {
        return selectedCountries;
    }

    public static Map<String, Integer> getSelectedCountryIds() {
        return selectedCountryIds;
    }

    private void registerNetworkReceiver() {
        try {
            // CONNECTIVITY_ACTION delivers network-change broadcasts to networkReceiver; a
            // registration failure is only logged, and startup continues without it.
            registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        } catch (Exception e) {
            Logger2.log(ConstantApplication.class, e.getMessage());
        }
    }

    @Override
    public void onCreate() {

        super.onCreate();
        instance = this;
        FirebaseApp.initializeApp(this);
        // The receiver has to exist before registerNetworkReceiver and ReciprociApp.initialize,
        // because both are given this same object.
        networkReceiver = new NetworkInfoBroadCast();
        registerNetworkReceiver();
        // Any stored code other than AR, ignoring case, falls back to the EN locale.
        if (AppHelper.getLanguageCode().equalsIgnoreCase("AR")) {
            AppHelper.setAppLocale(this, "AR");
        } else {
            AppHelper.setAppLocale(this, "EN");
        }
        new ReciprociApp().initialize(this, networkReceiver);
        new GiftCardApp().initialize(this);
    }
}
