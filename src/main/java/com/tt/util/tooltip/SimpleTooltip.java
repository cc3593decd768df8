/*
 * Builds a popup from a layout resource and shows it below or above an anchor view. A Builder
 * collects the options, and the private constructor inflates, tints and configures everything
 * once, so later builder changes do not reach a built tooltip. show() does nothing without an
 * anchor or while already showing, and dismiss() acts only while showing.
 */
package com.tt.util.tooltip;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A tooltip: a popup with a content layout shown next to an anchor view.
 */
public class SimpleTooltip {

    private final PopupWindow popup;
    private final View anchor;
    private final View content;
    private final int gravity;
    private final int margin;

    private SimpleTooltip(Builder builder) {
        this.anchor = builder.anchorView;
        this.gravity = builder.gravity;
        this.margin = builder.margin;
        // With no parent, the root's layout params are dropped and the popup wraps the content's
        // measured size.
        this.content = LayoutInflater.from(builder.context).inflate(builder.contentLayout, null);
        // A color of 0 is the unset default and leaves the layout's background as it is.
        if (builder.backgroundColor != 0) {
            Drawable background = content.getBackground();
            if (background != null) {
                // An existing background drawable is tinted so its shape is kept, while a view
                // with none gets a plain color fill.
                background.setTint(builder.backgroundColor);
            } else {
                content.setBackgroundColor(builder.backgroundColor);
            }
        }
        // The last argument makes the popup focusable only when modal is set.
        popup = new PopupWindow(content, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, builder.modal);
        // A transparent background is set because PopupWindow relies on one for outside touches to
        // dismiss it on older Android versions.
        popup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popup.setOutsideTouchable(builder.dismissOnOutsideTouch);
        if (builder.animated) {
            popup.setAnimationStyle(android.R.style.Animation_Dialog);
        }
        if (builder.dismissOnInsideTouch) {
            // A click on the content root closes the tooltip, but child views with their own click
            // listeners keep their clicks.
            content.setOnClickListener(v -> dismiss());
        }
    }

    public View findViewById(int id) {
        return content.findViewById(id);
    }

    public void show() {
        if (anchor == null || isShowing()) {
            return;
        }
        // showAsDropDown puts the popup's top at the anchor's bottom plus the y offset. With an
        // anchor of 40 px, content of 60 px and a margin of 8, the offset is -108, so the popup
        // ends 8 px above the anchor. The content is measured first because it has not been laid
        // out yet.
        if (gravity == Gravity.TOP) {
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popup.showAsDropDown(anchor, 0, -anchor.getHeight() - content.getMeasuredHeight() - margin);
        } else {
            // Every other gravity, including the default BOTTOM, puts the popup margin pixels
            // below the anchor.
            popup.showAsDropDown(anchor, 0, margin);
        }
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private int contentLayout;
        private int gravity = Gravity.BOTTOM;
        private int margin;
        private int backgroundColor;
        private boolean dismissOnOutsideTouch = true;
        private boolean dismissOnInsideTouch = true;
        private boolean showArrow = true;
        private boolean animated;
        private boolean transparentOverlay = true;
        private boolean modal;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        /**
         * This must be set, since build() inflates it at once and the default 0 names no resource.
         */
        public Builder contentView(int layoutRes) {
            this.contentLayout = layoutRes;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder margin(int margin) {
            this.margin = margin;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder dismissOnOutsideTouch(boolean dismissOnOutsideTouch) {
            this.dismissOnOutsideTouch = dismissOnOutsideTouch;
            return this;
        }

        public Builder dismissOnInsideTouch(boolean dismissOnInsideTouch) {
            this.dismissOnInsideTouch = dismissOnInsideTouch;
            return this;
        }

        public Builder showArrow(boolean showArrow) {
            this.showArrow = showArrow;
            return this;
        }

        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder transparentOverlay(boolean transparentOverlay) {
            this.transparentOverlay = transparentOverlay;
            return this;
        }

        public Builder modal(boolean modal) {
            this.modal = modal;
            return this;
        }

        /**
         * Each call inflates fresh content into a new popup.
         */
        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
