/*
 * Text view that applies an optional rpFont XML attribute through AppUtils.createTypeface. It
 * keeps the default font when no name is given or the helper returns null. The empty
 * BindingMethods annotation declares no data-binding setter mappings.
 */
package com.tt.reciproci.core.util.uiwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.databinding.BindingMethods;

import com.tt.reciproci.R;
import app.util.AppUtils;

@BindingMethods({})
public class RPTextView extends androidx.appcompat.widget.AppCompatTextView {
    public RPTextView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RPWidget, 0, 0);
        String fontName = ta.getString(R.styleable.RPWidget_rpFont);
        if (fontName != null) {
            Typeface myTypeface = AppUtils.createTypeface(fontName, context);
            if (myTypeface != null) {
                setTypeface(myTypeface);
            }
        }
        // Released after the font step, whichever branch ran.
        ta.recycle();
    }
}
