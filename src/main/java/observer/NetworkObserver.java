/*
 * Hooks a global layout listener onto an activity's content view and compares the window's visible
 * frame with the root view's height on each layout pass, calling the Listener only when the
 * open/closed state flips. registerEventListener does all the work and returns a Registration that
 * removes that same listener again. Every other static method delegates to it; the void variants
 * hand back no Registration.
 */
package observer;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window for the soft keyboard: the listener gets true when the keyboard
 * opens (the visible part of the window shrinks by more than a quarter of its height) and false
 * when it closes. The screens use it to hide the bottom navigation while typing.
 */
public final class NetworkObserver {

    /** The listener the screens pass: it gets true while the keyboard is open. */
    public interface Listener {
        void onVisibilityChanged(boolean isOpen);
    }

    /** Handle of one registration. */
    public static final class Registration {
        /**
         * Both fields are null in the empty handle returned for bad input, which makes unregister
         * do nothing.
         */
        private final View root;
        private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

        Registration(View root, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
            this.root = root;
            this.layoutListener = layoutListener;
        }

        /**
         * Removes the listener from the root's current ViewTreeObserver, the same view it was
         * added to.
         */
        public void unregister() {
            if (root != null && layoutListener != null) {
                root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        }

        /**
         * unsubscribe and dispose are plain aliases of unregister.
         */
        public void unsubscribe() {
            unregister();
        }

        public void dispose() {
            unregister();
        }
    }

    private NetworkObserver() {
    }

    public static Registration registerEventListener(Activity activity, final Listener listener) {
        // A null activity or listener gives an empty handle instead of throwing.
        if (activity == null || listener == null) {
            return new Registration(null, null);
        }
        final View root = activity.findViewById(android.R.id.content);
        // Without a content view there is nothing to measure, so the same empty handle is
        // returned.
        if (root == null) {
            return new Registration(null, null);
        }
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts false, so the first layout reports only if the keyboard is already open;
            // after that the listener hears only changes.
            private boolean wasOpen;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int height = root.getRootView().getHeight();
                // Example: root height 2000 and visible height 1200 leave 800 hidden, more than
                // 500, so the keyboard is open; visible 1900 leaves 100, so it is closed. A height
                // of 0 before the first layout counts as closed.
                boolean isOpen = height > 0 && (height - visible.height()) > height / 4;
                if (isOpen != wasOpen) {
                    wasOpen = isOpen;
                    listener.onVisibilityChanged(isOpen);
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return new Registration(root, layoutListener);
    }

    public static void setEventListener(Activity activity, Listener listener) {
        registerEventListener(activity, listener);
    }

    public static void setListener(Activity activity, Listener listener) {
        registerEventListener(activity, listener);
    }

    public static void observe(Activity activity, Listener listener) {
        registerEventListener(activity, listener);
    }

    public static void register(Activity activity, Listener listener) {
        registerEventListener(activity, listener);
    }

    public static Registration attach(Activity activity, Listener listener) {
        return registerEventListener(activity, listener);
    }

    public static Registration registerListener(Activity activity, Listener listener) {
        return registerEventListener(activity, listener);
    }

    public static Registration subscribe(Activity activity, Listener listener) {
        return registerEventListener(activity, listener);
    }

    public static Registration create(Activity activity, Listener listener) {
        return registerEventListener(activity, listener);
    }

    public static Registration observeWithCleanup(Activity activity, Listener listener) {
        return registerEventListener(activity, listener);
    }
}
