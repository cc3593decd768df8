/*
 * Keeps a progress value clamped between 0 and max and redraws on every change. onDraw turns that
 * value into a sweep angle over a full-circle track, and a touch turns a finger position back into
 * a value through its angle around the centre.
 */
package com.tt.reciproci.core.util.circularseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Round progress ring of the rewards footer: a grey track with the progress drawn over it as an
 * arc from the top; dragging sets the progress unless touch is turned off.
 */
public class CircularSeekBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Defaults to 100. A max of zero or less skips the progress arc entirely and leaves only the
     * track.
     */
    private float max = 100f;
    private float progress;
    private boolean touchEnabled = true;

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 6 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.DKGRAY);
    }

    public void setIsTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(float progress) {
        // With max 100, a value of 150 is stored as 100 and -5 is stored as 0.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by a full stroke width because a stroke is centred on the oval's edge
        // and would otherwise be clipped at the view bounds.
        float inset = trackPaint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        if (max > 0) {
            // An angle of -90 starts the arc at twelve o'clock. Progress 25 of 100 sweeps 360 * 25
            // / 100 = 90 degrees clockwise.
            canvas.drawArc(oval, -90, 360 * progress / max, false, progressPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            // Returning false leaves the touch unhandled, so it passes on to the parent.
            return false;
        }
        // atan2 of (dx, -dy) measures the angle clockwise from the top of the ring. A touch
        // straight right of the centre gives 90, and one straight left gives -90.
        double angle = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
        // Adding 360 and taking the remainder turns -90 into 270. With max 100, that angle becomes
        // 270 / 360 * 100 = 75.
        setProgress((float) ((angle + 360) % 360 / 360 * max));
        return true;
    }
}
