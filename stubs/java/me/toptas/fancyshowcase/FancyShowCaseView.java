// Stand-in for FancyShowCaseView (me.toptas:fancyshowcaseview, not served): only the members the app calls.
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import me.toptas.fancyshowcase.listener.OnViewInflateListener;

/**
 * A full-screen overlay over the activity with a title and an optional custom view; touching it
 * closes it when closeOnTouch is set. Only one is shown at a time per activity.
 */
public class FancyShowCaseView extends FrameLayout {

    private static final String TAG = "fancy_showcase_view";

    private final Activity activity;
    private final Builder builder;

    private FancyShowCaseView(Activity activity, Builder builder) {
        super(activity);
        this.activity = activity;
        this.builder = builder;
        setTag(TAG);
    }

    /**
     * Unlike the library, which cuts a focus hole around the focusOn view with the chosen shape
     * and border, this stub ignores focusView, focusShape, focusBorderColor and focusBorderSize
     * and draws only a dimmed overlay with a title or custom view.
     */
    public void show() {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        if (root.findViewWithTag(TAG) != null) {
            return;
        }
        setBackgroundColor(Color.parseColor("#dd000000"));
        setFitsSystemWindows(builder.fitSystemWindows);
        if (builder.customViewRes != 0) {
            View custom = LayoutInflater.from(activity).inflate(builder.customViewRes, this, false);
            addView(custom);
            if (builder.viewInflateListener != null) {
                builder.viewInflateListener.onViewInflated(custom);
            }
        } else if (builder.title != null) {
            TextView titleView = new TextView(activity);
            if (builder.titleStyle != 0) {
                titleView.setTextAppearance(builder.titleStyle);
            }
            titleView.setText(builder.title);
            addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, builder.titleGravity));
        }
        if (builder.closeOnTouch) {
            setOnClickListener(v -> hide());
        }
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    /** Removes the overlay currently shown over the activity, if any. */
    public static void hideCurrent(Activity activity) {
        View current = activity.getWindow().getDecorView().findViewWithTag(TAG);
        if (current instanceof FancyShowCaseView) {
            ((FancyShowCaseView) current).hide();
        }
    }

    public static class Builder {
        private final Activity activity;
        private View focusView;
        private String title;
        private int titleStyle;
        private int titleGravity = Gravity.CENTER;
        private FocusShape focusShape = FocusShape.CIRCLE;
        private boolean closeOnTouch = true;
        private boolean fitSystemWindows;
        private int customViewRes;
        private OnViewInflateListener viewInflateListener;
        private int focusBorderColor;
        private int focusBorderSize;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder focusOn(View view) {
            this.focusView = view;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleStyle(int style, int titleGravity) {
            this.titleStyle = style;
            this.titleGravity = titleGravity;
            return this;
        }

        public Builder focusShape(FocusShape focusShape) {
            this.focusShape = focusShape;
            return this;
        }

        public Builder closeOnTouch(boolean closeOnTouch) {
            this.closeOnTouch = closeOnTouch;
            return this;
        }

        public Builder fitSystemWindows(boolean fitSystemWindows) {
            this.fitSystemWindows = fitSystemWindows;
            return this;
        }

        public Builder customView(int layoutResource, OnViewInflateListener listener) {
            this.customViewRes = layoutResource;
            this.viewInflateListener = listener;
            return this;
        }

        public Builder focusBorderColor(int focusBorderColor) {
            this.focusBorderColor = focusBorderColor;
            return this;
        }

        public Builder focusBorderSize(int focusBorderSize) {
            this.focusBorderSize = focusBorderSize;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(activity, this);
        }
    }
}
