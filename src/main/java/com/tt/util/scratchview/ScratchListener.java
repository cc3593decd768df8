package com.tt.util.scratchview;

/** Reports a user scratching a ScratchCardLayout's cover away. */
public interface ScratchListener {
    void onScratchStarted();

    /** percent: how much of the cover has been scratched away, 0-100. */
    void onScratchProgress(ScratchCardLayout scratchCardLayout, int percent);

    void onScratchComplete();
}
