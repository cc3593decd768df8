// Stand-in for the KProgressHUD library (com.kaopiz:kprogresshud, not served): only the members the app calls.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/** A modal progress indicator: a dialog with a spinner. */
public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE, PIE_DETERMINATE, ANNULAR_DETERMINATE, BAR_DETERMINATE
    }

    private final Context context;
    private Dialog dialog;
    private Style style = Style.SPIN_INDETERMINATE;
    private boolean cancellable = true;
    private int windowColor = Color.parseColor("#b1000000");
    private int backgroundColor = Color.TRANSPARENT;
    private int animationSpeed = 1;

    public KProgressHUD(Context context) {
        this.context = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        this.style = style;
        return this;
    }

    public KProgressHUD setCancellable(boolean isCancellable) {
        this.cancellable = isCancellable;
        if (dialog != null) {
            dialog.setCancelable(isCancellable);
        }
        return this;
    }

    public KProgressHUD setAnimationSpeed(int scale) {
        this.animationSpeed = scale;
        return this;
    }

    public KProgressHUD setWindowColor(int color) {
        this.windowColor = color;
        return this;
    }

    public KProgressHUD setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    /**
     * Style and animation speed are never read: a plain indeterminate spinner is shown whatever
     * was set, while the library draws pie, annular or bar indicators for the determinate styles.
     */
    public KProgressHUD show() {
        if (!isShowing()) {
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setBackgroundColor(windowColor);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad, pad, pad);
            box.addView(new ProgressBar(context));
            FrameLayout frame = new FrameLayout(context);
            frame.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            dialog = new Dialog(context);
            dialog.setContentView(frame);
            dialog.setCancelable(cancellable);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
            }
            dialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
