/*
 * Draws one line of text as a Drawable: gray 24sp type with a small black shadow, centered
 * vertically in its bounds and starting at their left edge. The constructor measures the text once
 * and reports that measurement as the intrinsic size. Alpha and color filters go straight to the
 * paint.
 */
package ui.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public class LabelDrawable extends Drawable {

    private final Paint paint;
    private final String text;
    private float textSize;
    private int textWidth;
    private int textHeight;

    public LabelDrawable(Resources resources, String text) {
        this.text = text;

        // 24sp is converted to pixels with the display metrics, so the size follows the user's
        // font scale.
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24,
                resources.getDisplayMetrics());
        paint = new Paint();
        paint.setColor(Color.GRAY);
        paint.setTextSize(this.textSize);
        paint.setAntiAlias(true);
        paint.setFakeBoldText(false);
        paint.setShadowLayer(2, 0, 0, Color.BLACK);
        paint.setStyle(Style.FILL);
        paint.setTextAlign(Align.LEFT);
        Rect bounds = new Rect();
        // The text must be non-null; because it is final, the bounds measured here stay valid as
        // the intrinsic width and height.
        paint.getTextBounds(this.text, 0, this.text.length(), bounds);
        this.textWidth = bounds.width();
        this.textHeight = bounds.height();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();

        int count = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        // Centers against the drawable's own bounds height, not the whole canvas.
        int height = bounds.height();
        canvas
                .drawText(text, 0.0f, height / 2 - (paint.descent() + paint.ascent())
                        / 2.0f, paint);
        // Restoring to the saved count undoes the translate, so later drawing on the canvas is not
        // shifted.
        canvas.restoreToCount(count);
    }

    @Override
    public int getIntrinsicHeight() {
        return this.textHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.textWidth;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }
}
