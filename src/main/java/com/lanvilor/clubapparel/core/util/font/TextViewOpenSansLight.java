/*
 * Text view that sets its typeface to the light font from FontLoader as soon as it is constructed.
 */
package com.lanvilor.clubapparel.core.util.font;

import app.util.FontLoader;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewOpenSansLight extends AppCompatTextView {


    public TextViewOpenSansLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context);
    }

    /**
     * Both constructors call this after super, so it overrides any typeface set by XML or style
     * attributes.
     */
    private void applyTypeface(Context context) {
        Typeface tf = FontLoader.load("opensans_light.ttf",context);
        setTypeface(tf);
    }

    public TextViewOpenSansLight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface(context);
    }
}
