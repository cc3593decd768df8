package youtube.loading;

import android.content.Context;
import android.util.TypedValue;

/**
 * The default style the player's loading view is built with: the theme's progress-bar style when
 * it has one, else none.
 */
final class StyleHelper {

    private StyleHelper() {
    }

    static int resolveDefStyle(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.progressBarStyle, value, true)) {
            return android.R.attr.progressBarStyle;
        }
        return 0;
    }
}
