package com.tt.reciproci.core.util.uiwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.databinding.BindingMethods;

import app.res2.StyleAttrs;
import app.util.AppUtils;

@BindingMethods
public class RPTextView extends androidx.appcompat.widget.AppCompatTextView {
    /**
     * Sets the font named by FONT_ATTR; a null from createTypeface keeps the default typeface.
     */
    public RPTextView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleAttrs.RP_STYLEABLE, 0, 0);
        String fontName = ta.getString(StyleAttrs.FONT_ATTR);
        if (fontName != null) {
            Typeface myTypeface = AppUtils.createTypeface(fontName, context);
            if (myTypeface != null) {
                setTypeface(myTypeface);
            }
        }
        // Recycle only after the attribute read.
        ta.recycle();
    }
}
