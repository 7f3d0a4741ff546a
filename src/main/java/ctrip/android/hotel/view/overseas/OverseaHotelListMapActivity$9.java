/*
 * Runnable that adds a labelled star marker to the web map by loading an addStar script call with
 * the point and two text arguments.
 */
package ctrip.android.hotel.view.overseas;

class OverseaHotelListMapActivity$9 implements Runnable {
    final /* synthetic */ OverseaHotelListMapActivity activity;
    final double latitude;
    final double longitude;
    final String starName;
    final String starInfo;

    OverseaHotelListMapActivity$9(OverseaHotelListMapActivity overseaHotelListMapActivity, double d, double d2, String str, String str2) {
        this.activity = overseaHotelListMapActivity;
        this.latitude = d;
        this.longitude = d2;
        this.starName = str;
        this.starInfo = str2;
    }

    @Override
    public void run() {
        // Both strings are escaped first, so a quote or line break cannot end the script string
        // early; for example, O'Hare is sent as O\'Hare.
        this.activity.mapView.loadUrl("javascript:addStar(" + this.latitude + "," + this.longitude + ",'" + escapeJs(this.starName) + "','" + escapeJs(this.starInfo) + "')");
    }

    // Escapes text placed inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        // A null value passes through, and concatenation then writes the word null inside the
        // quotes.
        if (value == null) {
            return null;
        }
        // Backslashes are replaced first; doing that later would double the backslashes added for
        // quotes and line breaks.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }
}
