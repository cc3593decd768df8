/*
 * Text field that reads two custom XML attributes: rpFont, a font name resolved through
 * AppUtils.createTypeface, and rpPassword, which when true installs a MaskedPasswordTransformation
 * so the typed text is displayed masked. The constructor keeps its Context so setTypeFace can
 * later change the font by the same route.
 */
package com.tt.reciproci.core.util.uiwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.tt.reciproci.R;
import app.util.AppUtils;
import app.util.MaskedPasswordTransformation;

/**
 * Logic for EditText
 */
public class RPEditText extends androidx.appcompat.widget.AppCompatEditText {

    /**
     * Set by the constructor. setTypeFace needs it to resolve font names after construction.
     */
    Context context;

    public RPEditText(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RPWidget, 0, 0);
        String fontName = ta.getString(R.styleable.RPWidget_rpFont);
        // Defaults to false, so masking only applies when the layout sets rpPassword explicitly.
        boolean isPassword = ta.getBoolean(R.styleable.RPWidget_rpPassword, false);
        if (fontName != null) {
            Typeface myTypeface = AppUtils.createTypeface(fontName, context);
            if (myTypeface != null) {
                setTypeface(myTypeface);
            }
        }
        if (isPassword) {
            setTransformationMethod(new MaskedPasswordTransformation());
        }
        ta.recycle();
    }

    /**
     * Runtime counterpart of the constructor's font step. A null name or a null typeface leaves
     * the current font unchanged. Unlike View's setTypeface, it takes a font name rather than a
     * Typeface.
     */
    public void setTypeFace(String fontName) {
        if (fontName != null) {
            Typeface myTypeface = AppUtils.createTypeface(fontName, context);
            if (myTypeface != null) {
                setTypeface(myTypeface);
            }
        }
    }
}
