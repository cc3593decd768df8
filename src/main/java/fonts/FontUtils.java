/*
 * Every public getter passes one of four asset paths to load, which looks the path up in a static
 * cache shared by all callers and reads the asset only on the first request, so repeated calls
 * return the same Typeface object. The getters differ only in name, grouped below by the weight
 * they return.
 */
package fonts;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's typefaces, loaded once from assets/fonts and cached. Every getter name the screens use
 * maps to one of the four weights; a font that cannot be loaded gives Typeface.DEFAULT.
 */
public final class FontUtils {

    /**
     * Paths are relative to the app's assets folder, the form Typeface.createFromAsset expects.
     */
    private static final String LIGHT = "fonts/opensans_light.ttf";
    private static final String REGULAR = "fonts/opensans_regular.ttf";
    private static final String SEMIBOLD = "fonts/opensans_semibold.ttf";
    private static final String BOLD = "fonts/opensans_bold.ttf";

    /**
     * Keyed by asset path; nothing here removes entries, so a typeface lives as long as the class.
     */
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private FontUtils() {
    }

    /**
     * Synchronized because the HashMap is shared static state: without it, two threads could both
     * create the same face or corrupt the map. Package-visible, so code in this package can also
     * load another asset path.
     */
    static synchronized Typeface load(Context context, String asset) {
        Typeface typeface = CACHE.get(asset);
        if (typeface == null) {
            try {
                // createFromAsset throws a RuntimeException when the file is missing or
                // unreadable; only the context's assets are used, so any context works.
                typeface = Typeface.createFromAsset(context.getAssets(), asset);
            } catch (RuntimeException e) {
                typeface = Typeface.DEFAULT;
            }
            // The fallback is cached as well, so a missing font is tried once and every later call
            // returns DEFAULT without trying again.
            CACHE.put(asset, typeface);
        }
        return typeface;
    }

    /**
     * The ten getters from here through getTypeface all return the regular weight; changing a
     * weight means editing each getter of its group.
     */
    public static Typeface getAppTypeface(Context context) {
        return load(context, REGULAR);
    }

    public static Typeface getBodyTypeface(Context context) {
        return load(context, REGULAR);
    }

    public static Typeface getContentTypeface(Context context) {
        return load(context, REGULAR);
    }

    public static Typeface getLabelTypeface(Context context) {
        return load(context, REGULAR);
    }

    public static Typeface getLinkTypeface(Context context) {
        return load(context, REGULAR);
    }

    public static Typeface getMessageTypeface(Context context) {
        return load(context, REGULAR);
    }

    public static Typeface getPrimaryTypeface(Context context) {
        return load(context, REGULAR);
    }

    public static Typeface getRegularFont(Context context) {
        return load(context, REGULAR);
    }

    public static Typeface getRegularTypeface(Context context) {
        return load(context, REGULAR);
    }

    public static Typeface getTypeface(Context context) {
        return load(context, REGULAR);
    }

    /**
     * The three getters from here through getSecondaryTypeface return the light weight.
     */
    public static Typeface getDetailTypeface(Context context) {
        return load(context, LIGHT);
    }

    public static Typeface getLightFont(Context context) {
        return load(context, LIGHT);
    }

    public static Typeface getSecondaryTypeface(Context context) {
        return load(context, LIGHT);
    }

    /**
     * The nine getters from here through getValueTypeface return the semibold weight.
     */
    public static Typeface getAccentTypeface(Context context) {
        return load(context, SEMIBOLD);
    }

    public static Typeface getActionTypeface(Context context) {
        return load(context, SEMIBOLD);
    }

    public static Typeface getButtonTypeface(Context context) {
        return load(context, SEMIBOLD);
    }

    public static Typeface getMediumFont(Context context) {
        return load(context, SEMIBOLD);
    }

    public static Typeface getMediumTypeface(Context context) {
        return load(context, SEMIBOLD);
    }

    public static Typeface getNumberTypeface(Context context) {
        return load(context, SEMIBOLD);
    }

    public static Typeface getNumericTypeface(Context context) {
        return load(context, SEMIBOLD);
    }

    public static Typeface getTierTypeface(Context context) {
        return load(context, SEMIBOLD);
    }

    public static Typeface getValueTypeface(Context context) {
        return load(context, SEMIBOLD);
    }

    /**
     * The five getters from here to the end return the bold weight.
     */
    public static Typeface getBoldFont(Context context) {
        return load(context, BOLD);
    }

    public static Typeface getBoldTypeface(Context context) {
        return load(context, BOLD);
    }

    public static Typeface getHeaderTypeface(Context context) {
        return load(context, BOLD);
    }

    public static Typeface getHeadingTypeface(Context context) {
        return load(context, BOLD);
    }

    public static Typeface getTitleTypeface(Context context) {
        return load(context, BOLD);
    }
}
