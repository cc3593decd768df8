/*
 * Edit text that sets its typeface to the regular font from FontLoader as soon as it is
 * constructed.
 */
package com.lanvilor.clubapparel.core.util.font;

import app.util.FontLoader;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextOpenSansRegular extends AppCompatEditText {


    public EditTextOpenSansRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context);
    }

    /**
     * Both constructors call this after super, so it overrides any typeface set by XML or style
     * attributes.
     */
    private void applyTypeface(Context context) {
        Typeface tf = FontLoader.load("opensans_regular.ttf",context);
        setTypeface(tf);
    }

    public EditTextOpenSansRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface(context);
    }
}
