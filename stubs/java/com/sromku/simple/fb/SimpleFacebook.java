// Stand-in for simple-fb's SimpleFacebook (com.sromku.simple.fb, not served): only the members the app calls.
// A sign-in service that can't be had here: nobody is ever logged in, login and publish report a failure.
package com.sromku.simple.fb;

import android.app.Activity;
import android.content.Intent;

import com.sromku.simple.fb.entities.Feed;
import com.sromku.simple.fb.listeners.OnLoginListener;
import com.sromku.simple.fb.listeners.OnLogoutListener;
import com.sromku.simple.fb.listeners.OnPublishListener;

public class SimpleFacebook {

    private static final String NO_SERVICE = "Facebook is not available";
    private static SimpleFacebook instance;
    private static SimpleFacebookConfiguration configuration;
    private Activity activity;

    public static synchronized SimpleFacebook getInstance(Activity activity) {
        if (instance == null) {
            instance = new SimpleFacebook();
        }
        instance.activity = activity;
        return instance;
    }

    public static synchronized SimpleFacebook getInstance() {
        if (instance == null) {
            instance = new SimpleFacebook();
        }
        return instance;
    }

    public static void setConfiguration(SimpleFacebookConfiguration config) {
        configuration = config;
    }

    public boolean isLogin() {
        return false;
    }

    public void login(OnLoginListener listener) {
        listener.onFail(NO_SERVICE);
    }

    public void logout(OnLogoutListener listener) {
        // Reports logout at once, as no session exists here; the library closes the Facebook
        // session first.
        listener.onLogout();
    }

    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void publish(Feed feed, boolean withDialog, OnPublishListener listener) {
        listener.onFail(NO_SERVICE);
    }
}
