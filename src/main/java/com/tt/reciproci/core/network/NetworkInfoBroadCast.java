package com.tt.reciproci.core.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanvilor.clubapparel.core.util.others.ConstantApplication;

/**
 * Connectivity receiver registered by the application. Each change is passed to the one listener
 * set last (the screen in front sets it when it starts). The many setter names are the names the
 * screens use; they all set the same listener.
 */
public class NetworkInfoBroadCast extends BroadcastReceiver {

    private static ConnectivityReceiverListener connectivityListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean connected = isConnected(context);
        ConnectivityReceiverListener listener = connectivityListener;
        if (listener != null) {
            listener.onConnectivityChanged(connected);
        }
    }

    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /** Connectivity of the running application. */
    public static boolean isConnected() {
        return isConnected(ConstantApplication.getInstance());
    }

    public static boolean hasInternetConnection() {
        return isConnected();
    }

    public static void setConnectivityListener(ConnectivityReceiverListener listener) {
        connectivityListener = listener;
    }

    public static void setNetworkListener(ConnectivityReceiverListener listener) {
        setConnectivityListener(listener);
    }

    public static void setListener(ConnectivityReceiverListener listener) {
        setConnectivityListener(listener);
    }

    public static void registerListener(ConnectivityReceiverListener listener) {
        setConnectivityListener(listener);
    }

    public static void addListener(ConnectivityReceiverListener listener) {
        setConnectivityListener(listener);
    }

    public static void register(ConnectivityReceiverListener listener) {
        setConnectivityListener(listener);
    }

    public static void observe(ConnectivityReceiverListener listener) {
        setConnectivityListener(listener);
    }

    public static void setConnectionListener(ConnectivityReceiverListener listener) {
        setConnectivityListener(listener);
    }

    public static void listen(ConnectivityReceiverListener listener) {
        setConnectivityListener(listener);
    }

    public static void subscribe(ConnectivityReceiverListener listener) {
        setConnectivityListener(listener);
    }

    public static void setOnNetworkChangeListener(ConnectivityReceiverListener listener) {
        setConnectivityListener(listener);
    }

    public static void setNetworkChangeListener(ConnectivityReceiverListener listener) {
        setConnectivityListener(listener);
    }

    public static void observeConnectivity(ConnectivityReceiverListener listener) {
        setConnectivityListener(listener);
    }

    /**
     * Clears the listener if it is still the one given. A screen that stops after the next screen
     * has started leaves that screen's listener in place.
     */
    public static void unregister(ConnectivityReceiverListener listener) {
        if (connectivityListener == listener) {
            connectivityListener = null;
        }
    }
}
