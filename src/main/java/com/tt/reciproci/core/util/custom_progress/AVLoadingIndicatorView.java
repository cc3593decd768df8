/*
 * Hosts an Indicator drawable. The view registers itself as the drawable's callback so the
 * drawable's redraw requests refresh this view, keeps its bounds inside the padding, and runs its
 * animation only while the view is both attached and visible.
 */
package com.tt.reciproci.core.util.custom_progress;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.wang.avi.Indicator;

import app.ui.loading.LoadingDotsIndicator;

/**
 * Loading view of the coupon sheets: draws the three pulsing dots of {@link LoadingDotsIndicator}
 * while it is visible.
 */
public class AVLoadingIndicatorView extends View {

    private final Indicator indicator = new LoadingDotsIndicator();

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The indicator asks for redraws through this callback; verifyDrawable below must accept
        // it or View ignores those requests.
        indicator.setCallback(this);
    }

    @Override
    protected boolean verifyDrawable(android.graphics.drawable.Drawable who) {
        // View honours invalidateDrawable only for drawables it recognises, so the indicator has
        // to be matched here.
        return who == indicator || super.verifyDrawable(who);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A 100×40 view with 8 px of padding on every side gets bounds of 8, 8, 92, 32.
        indicator.setBounds(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Visibility can change before the view is attached. The attach check stops the animation
        // from starting early; onAttachedToWindow starts it later instead.
        if (visibility == VISIBLE && isAttachedToWindow()) {
            indicator.start();
        } else {
            indicator.stop();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            indicator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animation is stopped before detaching so it does not keep running for a view that is
        // off screen.
        indicator.stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        indicator.draw(canvas);
    }
}
