// Stand-in for the app's map module CMapLocation (not available here).
package ctrip.android.map;

import android.view.View;

public class CMapLocation {
    public CMapLocation(View mapView) {
    }
}
