// Stand-in for simple-fb's OnThinkingListener (com.sromku.simple.fb, not served): only the members the app calls.
package com.sromku.simple.fb.listeners;

public interface OnThinkingListener {
    void onThinking();
}
