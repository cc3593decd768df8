/*
 * Callback receiving one wrapped event from a view.
 */
package com.tt.reciproci.core.util.others;

import app.util.EventWrapper;

public interface ViewCallbackDelegate {
    void onViewEvent(EventWrapper event);
}
