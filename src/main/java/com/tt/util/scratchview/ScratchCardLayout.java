package com.tt.util.scratchview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A layout whose children sit under a cover drawable. Touching it scratches the cover away along
 * the finger's path; once the scratched share reaches the reveal percentage the whole cover goes.
 */
public class ScratchCardLayout extends FrameLayout {

    private static final int GRID = 20;

    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable scratchDrawable;
    private Bitmap cover;
    private Canvas coverCanvas;
    private ScratchListener listener;
    private float scratchWidthPx;
    private int revealFullAtPercent = 100;
    private boolean scratchEnabled = true;
    private boolean started;
    private boolean revealed;
    private float lastX;
    private float lastY;

    public ScratchCardLayout(Context context) {
        this(context, null);
    }

    public ScratchCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        setScratchWidthDip(30f);
    }

    public void setScratchListener(ScratchListener listener) {
        this.listener = listener;
    }

    public void setScratchDrawable(Drawable drawable) {
        this.scratchDrawable = drawable;
        resetScratch();
    }

    public void setScratchWidthDip(float widthDip) {
        scratchWidthPx = widthDip * getResources().getDisplayMetrics().density;
        erasePaint.setStrokeWidth(scratchWidthPx);
    }

    public void setRevealFullAtPercent(int percent) {
        this.revealFullAtPercent = percent;
    }

    public void setScratchEnabled(boolean enabled) {
        this.scratchEnabled = enabled;
    }

    /** Puts the whole cover back. */
    public void resetScratch() {
        started = false;
        revealed = false;
        cover = null;
        coverCanvas = null;
        buildCover(getWidth(), getHeight());
        invalidate();
    }

    private void buildCover(int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        cover = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        coverCanvas = new Canvas(cover);
        if (scratchDrawable != null) {
            scratchDrawable.setBounds(0, 0, width, height);
            scratchDrawable.draw(coverCanvas);
        } else {
            coverCanvas.drawColor(Color.GRAY);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!revealed) {
            buildCover(w, h);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!revealed && cover != null) {
            canvas.drawBitmap(cover, 0, 0, null);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scratchEnabled && !revealed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scratchEnabled || revealed || coverCanvas == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!started) {
                    started = true;
                    if (listener != null) {
                        listener.onScratchStarted();
                    }
                }
                coverCanvas.drawPoint(x, y, erasePaint);
                break;
            case MotionEvent.ACTION_MOVE:
                coverCanvas.drawLine(lastX, lastY, x, y, erasePaint);
                break;
            case MotionEvent.ACTION_UP:
                reportProgress();
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    private void reportProgress() {
        int cleared = 0;
        int w = cover.getWidth();
        int h = cover.getHeight();
        for (int i = 0; i < GRID; i++) {
            for (int j = 0; j < GRID; j++) {
                int px = Math.min(w - 1, (int) ((i + 0.5f) * w / GRID));
                int py = Math.min(h - 1, (int) ((j + 0.5f) * h / GRID));
                if (Color.alpha(cover.getPixel(px, py)) == 0) {
                    cleared++;
                }
            }
        }
        int percent = cleared * 100 / (GRID * GRID);
        if (listener != null) {
            listener.onScratchProgress(this, percent);
        }
        if (percent >= revealFullAtPercent) {
            revealed = true;
            invalidate();
            if (listener != null) {
                listener.onScratchComplete();
            }
        }
    }
}
