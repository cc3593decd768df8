package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tt.reciproci.core.application.ReciprociApp;

import io.reactivex.h;

import rx.android.a_2;

public class WifiConnectionChecker {

    public static h<Boolean> observeWifiConnected() {
        return h
                .f(WifiConnectionChecker::isWifiConnected)
                .l(od.a_2.b())
                .h(a_2.a());
    }

    // Wi-Fi and mobile data both count as connected.
    private static Boolean isWifiConnected() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) ReciprociApp.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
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
