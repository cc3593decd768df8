/*
 * Keeps one broadcast receiver registered on the stored context only while it is needed, that is,
 * while setListening(true) is in effect or the listeners set is non-empty. Each update object is
 * passed to every StateUpdatedListener in that set. Subclasses fill the protected set and handle
 * intents in onReceive.
 */
package app.install;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;

import com.google.android.play.core.internal.m0_2;
import com.google.android.play.core.listener.StateUpdatedListener;

import java.util.HashSet;
import java.util.Set;

public abstract class StateUpdateBroadcaster {
    private final Context context;
    public final com.google.android.play.core.internal.b_2 manager;
    @Nullable
    private StateUpdateReceiver receiver = null;
    protected final Set listeners = new HashSet<>();
    private final IntentFilter intentFilter;
    private volatile boolean listening = false;

    protected StateUpdateBroadcaster(com.google.android.play.core.internal.b_2 manager, IntentFilter intentFilter, Context context) {
        this.manager = manager;
        this.intentFilter = intentFilter;
        this.context = m0_2.a(context);
    }

    /**
     * Registers only when no receiver is held, so it is never registered twice. It unregisters and
     * drops the receiver once listening is off and no listeners remain, and changes nothing in
     * other cases.
     */
    private final void updateReceiverRegistration() {
        if ((this.listening || !this.listeners.isEmpty()) && this.receiver == null) {
            StateUpdateReceiver stateUpdateReceiver = new StateUpdateReceiver(this, null);
            this.receiver = stateUpdateReceiver;
            this.context.registerReceiver(stateUpdateReceiver, this.intentFilter);
        }
        if (!this.listening && this.listeners.isEmpty() && this.receiver != null) {
            this.context.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
    }

    public final synchronized void setListening(boolean listening) {
        this.listening = listening;
        updateReceiverRegistration();
    }

    public final synchronized boolean isRegistered() {
        return this.receiver != null;
    }

    public final synchronized void notifyListeners(Object obj) {
        // Iterates a copy so that a listener can add or remove listeners from its callback without
        // a ConcurrentModificationException.
        for (Object stateUpdatedListener : new HashSet<>(this.listeners)) {
            ((StateUpdatedListener) stateUpdatedListener).onStateUpdate(obj);
        }
    }

    protected abstract void onReceive(Context context, Intent intent);
}
