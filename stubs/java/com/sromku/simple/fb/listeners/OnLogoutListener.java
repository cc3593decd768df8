// Stand-in for simple-fb's OnLogoutListener (com.sromku.simple.fb, not served): only the members the app calls.
package com.sromku.simple.fb.listeners;

public interface OnLogoutListener extends OnErrorListener, OnThinkingListener {
    void onLogout();
}
