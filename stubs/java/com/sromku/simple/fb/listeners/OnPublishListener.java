// Stand-in for simple-fb's OnPublishListener (com.sromku.simple.fb, not served): only the members the app calls.
package com.sromku.simple.fb.listeners;

/** Told how a publish ended: with the new post's id, a failure reason or an exception. */
public abstract class OnPublishListener implements OnErrorListener {
    public void onComplete(String response) {
    }
}
