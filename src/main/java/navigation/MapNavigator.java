package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

/**
 * Opens turn-by-turn directions in the device's maps app, from one position to another.
 */
public class MapNavigator {

    private final Context context;

    public MapNavigator(Context context) {
        this.context = context;
    }

    /**
     * Starts the maps app with a route from (fromLatitude, fromLongitude) to (toLatitude,
     * toLongitude). Throws ActivityNotFoundException when no app can show the route.
     */
    public void navigate(double fromLatitude, double fromLongitude, double toLatitude, double toLongitude) {
        String url = String.format(Locale.US, "https://maps.google.com/maps?saddr=%f,%f&daddr=%f,%f",
                fromLatitude, fromLongitude, toLatitude, toLongitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void openRoute(double fromLatitude, double fromLongitude, double toLatitude, double toLongitude) {
        navigate(fromLatitude, fromLongitude, toLatitude, toLongitude);
    }
}
