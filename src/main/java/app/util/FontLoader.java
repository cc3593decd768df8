package app.util;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {


    /**
     * Returns null when the asset is missing or cannot be loaded, so callers must handle null. A
     * new Typeface is created on every call.
     */
    public static Typeface loadSemiboldFont(Context context) {
        Typeface tf = null;
        try {
            tf = Typeface.createFromAsset(context.getAssets(), "fonts/opensans_semibold.ttf");
        } catch (Exception ignored) {
        }
        return tf;
    }

    public static Typeface loadBoldFont(Context context) {
        Typeface tf = null;
        try {
            tf = Typeface.createFromAsset(context.getAssets(), "fonts/opensans_bold.ttf");
        } catch (Exception ignored) {
        }
        return tf;
    }
}
