/*
 * Applies an optional rpFont XML attribute by loading "fonts/<name>" from the app assets and
 * passing it to TextInputLayout's own setTypeface. Any exception while loading gives null and
 * leaves the default font. Only the two-argument constructor reads the attribute; the
 * three-argument constructor hands straight to the superclass and applies no font.
 */
package com.tt.reciproci.core.util.uiwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

import com.tt.reciproci.R;

/**
 * Logic for RPTextInputLayout
 */
public class RPTextInputLayout extends TextInputLayout {
    public RPTextInputLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RPWidget, 0, 0);
        String fontName = ta.getString(R.styleable.RPWidget_rpFont);
        if (fontName != null) {
            Typeface myTypeface = loadTypeface(fontName, context);
            if (myTypeface != null) {
                setTypeface(myTypeface);
            }
        }
        ta.recycle();
    }

    /**
     * Catches every Exception, not only a missing asset, so a bad font name cannot stop inflation.
     */
    private Typeface loadTypeface(String fontName, Context context) {
        try {
            return Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
        } catch (Exception e) {
            return null;
        }
    }

    public RPTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
