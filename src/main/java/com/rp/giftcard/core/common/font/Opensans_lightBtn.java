/*
 * Button that sets a fixed font from FontCache in both constructors, so XML inflation with or
 * without a default style attribute gives the same typeface.
 */
package com.rp.giftcard.core.common.font;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import ui.font.FontCache;

public class Opensans_lightBtn extends AppCompatButton {


    public Opensans_lightBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public Opensans_lightBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }

    private void applyFont(Context context) {
        setTypeface(FontCache.loadFont("opensans_light.ttf", context));
    }

}
