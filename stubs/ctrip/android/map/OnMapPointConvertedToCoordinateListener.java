// Stand-in for the app's map module OnMapPointConvertedToCoordinateListener (not available here):
// the map coordinates of screen points; a call for one point hears one coordinate, a call for
// several hears the list. Each method does nothing unless overridden.
package ctrip.android.map;

import java.util.List;

public interface OnMapPointConvertedToCoordinateListener {
    default void onResult(List<CtripMapLatLng> latLngs) {
    }

    default void onResult(CtripMapLatLng latLng) {
    }
}
