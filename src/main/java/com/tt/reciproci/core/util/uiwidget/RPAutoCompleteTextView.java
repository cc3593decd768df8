/*
 * Reads an optional rpFont attribute from the layout XML and applies the font "fonts/<name>" from
 * the app's assets to this auto-complete field. If the font is missing or fails to load, the
 * theme's typeface stays, because loadTypeface turns any exception into null and the constructor
 * skips setTypeface on null.
 */
package com.tt.reciproci.core.util.uiwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.tt.reciproci.R;

/**
 * Logic for AutoCompleteTextView
 */
public class RPAutoCompleteTextView extends androidx.appcompat.widget.AppCompatAutoCompleteTextView {

    public RPAutoCompleteTextView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RPWidget, 0, 0);
        String fontName = ta.getString(R.styleable.RPWidget_rpFont);
        if (fontName != null) {
            Typeface myTypeface = loadTypeface(fontName, context);
            if (myTypeface != null) {
                setTypeface(myTypeface);
            }
        }
        // The styled attributes are released after both paths, with or without a font name, so no
        // TypedArray is left unrecycled.
        ta.recycle();
    }

    private Typeface loadTypeface(String fontName, Context context) {
        try {
            return Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
        } catch (Exception e) {
            return null;
        }
    }
}
