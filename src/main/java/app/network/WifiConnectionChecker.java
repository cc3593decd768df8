/*
 * Reports whether the device has an active Wi-Fi or mobile connection as a Single that checks on
 * the io scheduler and emits the result on the main thread.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tt.reciproci.core.application.ReciprociApp;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WifiConnectionChecker {

    public static Single<Boolean> observeWifiConnected() {
        // fromCallable waits until subscription to run the check, so each subscriber gets a fresh
        // reading instead of one taken when this method was called.
        return Single
                .fromCallable(WifiConnectionChecker::isWifiConnected)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // Wi-Fi and mobile data both count as connected.
    private static Boolean isWifiConnected() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) ReciprociApp.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null. That case, no active network, or any other network
        // type all give false.
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

            if (null != activeNetwork
                    && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (null != activeNetwork
                    && activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }
}
