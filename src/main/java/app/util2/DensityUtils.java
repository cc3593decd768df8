package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import logging.Logger2;

public class DensityUtils {

    /**
     * Not instantiated; all members are static.
     */
    private DensityUtils() {
    }

    /**
     * Convert Dp to RealPixel.
     *
     * @param dip     object of dp needs to be convert.
     * @param context object of Context
     * @return RealPixel converted value
     */
    public static int dpToPx(float dip, final Context context) {
        // Result is dp times densityDpi/160, truncated. For example, 10dp at 480dpi gives 30px.
        // Any failure returns 0.
        float result = 0;
        try {
            final Resources resources = context.getResources();
            int density = resources.getDisplayMetrics().densityDpi;
            float base = DisplayMetrics.DENSITY_MEDIUM;
            result = (dip * (density / base));
        } catch (final Exception e) {
            Logger2.log(DensityUtils.class, e.getMessage());
        }
        return (int) result;
    }


    /**
     * @param input Your dp value
     * @return Scaled to device width
     */
    public static int scaleByRatio(float input) {
        // Screen width times a ratio; 0.5 on a 1080px screen gives 540.
        return (int) (AppUtils.getScreenWidth() * input);
    }

    public static int scaleToScreen(float input) {
        return scaleByRatio(input);
    }

    public static int unscaleByRatio(float input) {
        return (int) (AppUtils.getScreenWidth() / input);
    }

}
