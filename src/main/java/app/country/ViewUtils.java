package app.country;

import android.widget.ImageView;

import app.util2.AppHelper;

/**
 * View helpers of the sign-in screens.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * The next and previous arrows point the other way in Arabic (right-to-left), so they are
     * mirrored there and shown as drawn otherwise.
     */
    public static void setupNavigationArrows(ImageView nextButton, ImageView previousButton) {
        float rotation = AppHelper.getLanguageCode().equalsIgnoreCase("ar") ? 180f : 0f;
        if (nextButton != null) {
            nextButton.setRotationY(rotation);
        }
        if (previousButton != null) {
            previousButton.setRotationY(rotation);
        }
    }
}
