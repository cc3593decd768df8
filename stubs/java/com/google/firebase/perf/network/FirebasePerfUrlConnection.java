// Stand-in for Firebase Performance's URL connection wrapper (com.google.firebase:firebase-perf, not served).
package com.google.firebase.perf.network;

/** Returns the connection it is given; nothing is measured here. */
public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }
}
