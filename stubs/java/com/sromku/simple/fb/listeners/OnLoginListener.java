// Stand-in for simple-fb's OnLoginListener (com.sromku.simple.fb, not served): only the members the app calls.
package com.sromku.simple.fb.listeners;

import com.sromku.simple.fb.Permission;

public interface OnLoginListener extends OnErrorListener, OnThinkingListener {
    void onLogin();

    void onNotAcceptingPermissions(Permission.Type type);
}
