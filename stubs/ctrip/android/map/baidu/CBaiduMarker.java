// Stand-in for the app's Baidu map CBaiduMarker (not available here): a marker on a Baidu map.
package ctrip.android.map.baidu;

import ctrip.android.map.CMapMarker;

public class CBaiduMarker extends CMapMarker {
    public static class MarkerBuilder {
    }
}
