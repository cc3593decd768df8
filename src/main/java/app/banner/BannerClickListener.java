/*
 * Holds seven values fixed when the listener is built and, on each click, passes them with the
 * clicked view to the static handleNotificationClick. The listener keeps no other state.
 */
package app.banner;

import android.view.View;

/**
 * Click listener that forwards its stored arguments and the clicked view
 * to {@link NotificationAdapter2#handleNotificationClick}.
 */
public final class BannerClickListener implements View.OnClickListener {
    public final NotificationAdapter2 clickHandler;
    public final String label;
    public final int position;
    public final int index;
    public final int count;
    public final String category;
    public final String action;

    public BannerClickListener(NotificationAdapter2 clickHandler, String label,
                        int position, int index, int count, String category, String action) {
        this.clickHandler = clickHandler;
        this.label = label;
        this.position = position;
        this.index = index;
        this.count = count;
        this.category = category;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // The adapter travels as an ordinary argument because the handler is static, and onClick
        // does nothing beyond this call.
        NotificationAdapter2.handleNotificationClick(clickHandler, label, position, index, count, category, action, v);
    }
}
