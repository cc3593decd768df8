/*
 * Adapts a View click into a call on Listener tagged with the integer viewId fixed at
 * construction. One Listener can therefore serve many views and tell them apart by that id.
 */
package com.tt.reciproci.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public interface Listener {
        void onClicked(int sourceId, android.view.View callbackArg_0);
    }
    final Listener listener;
    final int viewId;

    public OnClickListener(Listener listener, int viewId) {
        this.listener = listener;
        this.viewId = viewId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        listener.onClicked(this.viewId, callbackArg_0);
    }
}
