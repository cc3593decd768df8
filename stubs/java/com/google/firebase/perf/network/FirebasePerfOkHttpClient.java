// Stand-in for Firebase Performance's OkHttp wrapper (com.google.firebase:firebase-perf, not served).
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

/** Runs the call as OkHttp does; nothing is measured here. */
public class FirebasePerfOkHttpClient {

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
