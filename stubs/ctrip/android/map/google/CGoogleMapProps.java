// Stand-in for the app's Google map CGoogleMapProps (not available here): how a Google map starts:
// its centre (WGS84), zoom and zoom range, and the business it serves.
package ctrip.android.map.google;

import ctrip.android.map.CMapProps;

public class CGoogleMapProps extends CMapProps {
    private double initialLat;
    private double initialLng;

    public void setInitalLat(double lat) {
        initialLat = lat;
    }

    public double getInitalLat() {
        return initialLat;
    }

    public void setInitalLng(double lng) {
        initialLng = lng;
    }

    public double getInitalLng() {
        return initialLng;
    }
}
