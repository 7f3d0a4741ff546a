// Stand-in for the app's Google map CGoogleMarker (not available here): a marker on a Google map.
package ctrip.android.map.google;

import ctrip.android.map.CMapMarker;

public class CGoogleMarker extends CMapMarker {
    public static class MarkerBuilder {
    }
}
