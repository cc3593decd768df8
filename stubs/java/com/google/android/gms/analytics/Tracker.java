// Stand-in for Play services analytics' Tracker (com.google.android.gms:play-services-analytics, not served): only the members the app calls.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Records the hits sent through it, each tagged with the screen name set before. */
public class Tracker {

    private final List<Map<String, String>> sent = new ArrayList<>();
    private String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        if (screenName != null) {
            hit.put("&cd", screenName);
        }
        sent.add(hit);
    }
}
