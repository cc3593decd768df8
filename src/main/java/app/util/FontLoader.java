package app.util;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {

    /**
     * Loads a font from assets/fonts; the name may be given with or without the "fonts/" folder.
     * Returns null when the asset is missing or cannot be loaded.
     */
    public static Typeface load(String fontName, Context context) {
        String path = fontName.startsWith("fonts/") ? fontName : "fonts/" + fontName;
        try {
            return Typeface.createFromAsset(context.getAssets(), path);
        } catch (Exception ignored) {
            return null;
        }
    }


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
