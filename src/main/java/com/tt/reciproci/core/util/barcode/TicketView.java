/*
 * Fills the whole frame with a white card, then erases a circle centred on the middle of the left
 * edge and another on the right edge, and only after that lets the children draw on top.
 */
package com.tt.reciproci.core.util.barcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Ticket-shaped frame of the coupon barcode: a white card with a half-circle notch cut into the
 * middle of each side.
 */
public class TicketView extends FrameLayout {

    private final Paint cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint notchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TicketView(Context context) {
        this(context, null);
    }

    public TicketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default, so without this the card and the notches would
        // never be drawn.
        setWillNotDraw(false);
        cardPaint.setColor(Color.WHITE);
        notchPaint.setColor(Color.TRANSPARENT);
        // CLEAR erases the pixels under each circle instead of painting them, so whatever lies
        // behind the view shows through the notch.
        notchPaint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR));
        // CLEAR is applied inside this view's own software layer, so the erase removes only the
        // card pixels this view just drew.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The notch radius is a twelfth of the shorter side: a 600×240 view gets 240 / 12 = 20 px.
        // Each circle is centred on an edge, so only half of it falls inside the view.
        float notch = Math.min(getWidth(), getHeight()) / 12f;
        canvas.drawRect(0, 0, getWidth(), getHeight(), cardPaint);
        canvas.drawCircle(0, getHeight() / 2f, notch, notchPaint);
        canvas.drawCircle(getWidth(), getHeight() / 2f, notch, notchPaint);
        super.onDraw(canvas);
    }
}
