package ctrip.android.hotel.view.bus;

import android.app.Activity;
import android.net.Uri;

/**
 * Reads the parts of a route URI that the hotel pages switch on.
 */
public class BusRouteHelper {

    /**
     * The path of the route URI (e.g. "/hotel_oversea_detail"), or null when there is no URI.
     */
    public static String getPathFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        return uri.getPath();
    }

    /**
     * The route URI the activity was opened with (its intent's data), or null.
     */
    public static Uri getRouteUri(Activity activity) {
        return activity.getIntent().getData();
    }
}
