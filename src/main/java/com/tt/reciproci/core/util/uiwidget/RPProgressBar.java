/*
 * Draws a ring of dots with one of them enlarged, and moves the enlarged dot one place around the
 * ring each time a looping 150 ms animation repeats, which produces a spinner. The animation
 * applies no transform of its own. Its applyTransformation only calls invalidate, so every
 * animation frame causes onDraw, while the repeat listener steps activeIndex from 1 up to dotCount
 * and back to 1. The spinner starts when the view is attached to a window, and onMeasure fixes the
 * size whatever the parent allows.
 */
package com.tt.reciproci.core.util.uiwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import androidx.databinding.BindingMethods;

@BindingMethods({})
public class RPProgressBar extends View {

    // Radii are in canvas pixels, measured from the view center that onDraw translates to.
    private int normalDotRadius = 7;
    private int activeDotRadius = 10;
    // 1-based, in the range 1..dotCount, to match the loop in drawDots, which runs i from 1 to
    // dotCount.
    private int activeIndex = 1;
    private int dotCount = 15;
    private int ringRadius = 40;

    public RPProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RPProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // A non-static inner class, so it can call the enclosing view's invalidate on every frame.
    private class SpinAnimation extends Animation {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            invalidate();
        }
    }

    /**
     * Dot i sits at angle i * 360 / dotCount degrees on the ring; with 15 dots, for i = 1 that is
     * about (36.5, 16.3) from the center. Only the active dot uses the larger radius.
     */
    private void drawDots(Canvas canvas, Paint paint) {
        for (int i = 1; i <= dotCount; i++) {
            if (i == activeIndex) {
                canvas.drawCircle((float) (ringRadius * Math.cos(i * 360.0 / dotCount * (Math.PI / 180))),
                        (float) (ringRadius * Math.sin(i * 360.0 / dotCount * (Math.PI / 180))), activeDotRadius, paint);
            } else {
                canvas.drawCircle((float) (ringRadius * Math.cos(i * 360.0 / dotCount * (Math.PI / 180))),
                        (float) (ringRadius * Math.sin(i * 360.0 / dotCount * (Math.PI / 180))), normalDotRadius, paint);
            }
        }
    }

    private void startSpinner() {
        Animation anim = new SpinAnimation();
        // With 15 dots and one step per 150 ms repeat, the highlight goes round the whole ring
        // once every 2250 ms.
        anim.setDuration(150L);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setInterpolator(new LinearInterpolator());
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {
                // Wrapping from dotCount back to 1 keeps the index inside the range drawDots tests
                // against.
                activeIndex++;
                if (activeIndex > dotCount) {
                    activeIndex = 1;
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        startAnimation(anim);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach starts a fresh animation. startAnimation replaces any animation already set
        // on the view.
        startSpinner();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moves the origin to the view center, so the dot positions drawDots computes around (0,0)
        // form a ring in the middle. Integer division drops half a pixel on odd sizes.
        canvas.translate(getWidth() / 2, getHeight() / 2);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#FFA886"));
        drawDots(canvas, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Fixed at 100 + 3 * 7 = 121 pixels each way, overriding what super.onMeasure chose. The
        // widest point of the ring is 40 + 10 = 50 pixels from the center, and the center sits at
        // 60, so the active dot fits.
        int desiredWidth = 100 + 3 * normalDotRadius;
        int desiredHeight = 100 + 3 * normalDotRadius;
        setMeasuredDimension(desiredWidth, desiredHeight);
    }
}
