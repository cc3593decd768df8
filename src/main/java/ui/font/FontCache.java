/*
 * Loads typefaces from the assets fonts folder and keeps each one in a static map keyed by file
 * name, so later calls reuse it.
 */
package ui.font;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontCache {
    private static HashMap<String, Typeface> fontsByName = new HashMap<>();

    public static Typeface loadFont(String fontName, Context context) {
        Typeface typeface = fontsByName.get(fontName);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
            } catch (Exception e) {
                // A failed load returns null without caching, so the next call tries the asset
                // again.
                return null;
            }
            fontsByName.put(fontName, typeface);
        }
        return typeface;
    }
}
