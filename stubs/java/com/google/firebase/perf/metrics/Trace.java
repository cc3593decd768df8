// Stand-in for Firebase Performance's Trace (com.google.firebase:firebase-perf, not served): only the members the app calls.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

/** Measures the time between start() and stop(). */
public class Trace {

    private final String name;
    private long startMs = -1;
    private long durationMs = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startMs = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (startMs >= 0) {
            durationMs = SystemClock.elapsedRealtime() - startMs;
        }
    }
}
