/*
 * Shows messages and action prompts as Material Snackbars attached to a given view, and keeps the
 * last snackbar and anchor view in static fields. showMessage, reached directly or through show
 * and showSnackbar, puts an inflated custom message layout inside a transparent snackbar. Once
 * that snackbar is laid out in a CoordinatorLayout, its behavior is replaced with
 * DisableSwipeBehavior. showActionSnackbar, reached directly or through its two four-argument
 * aliases, shows a standard indefinite snackbar whose one button closes it, and dismisses it when
 * the view leaves the window.
 */
package app.snackbar;

import com.lanvilor.clubapparel.R;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.rp.giftcard.core.others.util.DisableSwipeBehavior;


public class SnackbarHelper {
    public static Snackbar snackbar;
    public static View anchorView;

    public static void showMessage(View v, String text) {
        // A null view, or one with no parent, returns before the static fields change.
        if (v == null) return;
        ViewParent parent = v.getParent();
        if (parent == null) return;
        anchorView = v;
        snackbar = Snackbar.make(v, "", Snackbar.LENGTH_SHORT);
        // The LENGTH_SHORT passed to make is replaced by a fixed duration of 3000 ms.
        snackbar.setDuration(3000);
        LayoutInflater inflater = (LayoutInflater) v.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View ctView = inflater.inflate(R.layout.snackbar_layout, null);
        final Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        layout.setBackgroundColor(Color.TRANSPARENT); // Turns snackbar background color to transparent

        TextView txtMessage = ctView.findViewById(R.id.tv_orderAddedMessage);
        txtMessage.setText(text);
        // The built-in text is an empty string, so the inflated layout at index 0 carries the
        // visible message.
        layout.addView(ctView, 0);
        // With null or empty text the snackbar is dismissed instead of shown, but the layout is
        // already built and the listener below is still added.
        if (!TextUtils.isEmpty(text)) {
            snackbar.show();  // Showing the snackbar
        } else {
            snackbar.dismiss();
        }
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
                if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
                    ((CoordinatorLayout.LayoutParams) layoutParams).setBehavior(new DisableSwipeBehavior());
                    layout.setLayoutParams(layoutParams);
                }
                // The listener removes itself after the first layout pass, so the behavior is set
                // once per snackbar.
                layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    // Other names the gift-card screens use.
    public static void show(View v, String text) {
        showMessage(v, text);
    }

    public static void showSnackbar(View v, String text) {
        showMessage(v, text);
    }

    /** A standard snackbar with one button, labelled actionText, that closes it; it goes with the screen of v. */
    public static void showActionSnackbar(View v, String text, String actionText, String dismissText) {
        // Nothing is shown, and the static fields are kept, for a null view, a view with no
        // parent, or null or empty text.
        if (v == null || v.getParent() == null || TextUtils.isEmpty(text)) return;
        anchorView = v;
        snackbar = Snackbar.make(v, text, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(actionText, view -> snackbar.dismiss());
        snackbar.show();
        // A final local copy is kept so the detach handler closes this snackbar even after a later
        // call has replaced the static field.
        final Snackbar shown = snackbar;
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                // Detaching v closes the indefinite snackbar. The listener then unregisters
                // itself, so it runs once.
                shown.dismiss();
                view.removeOnAttachStateChangeListener(this);
            }
        });
    }

    /**
     * Forwards only text and actionText; dismissText is passed as null.
     */
    public static void showSnackbarWithAction(View v, String text, String title, String actionText) {
        showActionSnackbar(v, text, actionText, null);
    }

    public static void showSnackbar(View v, String text, String title, String actionText) {
        showActionSnackbar(v, text, actionText, null);
    }

    public static void hideKeyboard(Context context) {
        AmountFormatter.hideKeyboard(context);
    }
}
