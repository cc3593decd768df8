// Stand-in for simple-fb's OnErrorListener (com.sromku.simple.fb, not served): only the members the app calls.
package com.sromku.simple.fb.listeners;

public interface OnErrorListener {
    void onException(Throwable throwable);

    void onFail(String reason);
}
