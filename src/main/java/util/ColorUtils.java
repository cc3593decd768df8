package util;

import androidx.core.content.ContextCompat;

import com.rp.giftcard.core.application.GiftCardApp;

/**
 * Colour lookups for the gift-card screens, against the module's application context.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(GiftCardApp.mainAppContext, colorRes);
    }
}
