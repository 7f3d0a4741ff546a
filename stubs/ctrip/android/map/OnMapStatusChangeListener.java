// Stand-in for the app's map module OnMapStatusChangeListener (not available here): hears the map
// being moved or zoomed. Each method does nothing unless overridden.
package ctrip.android.map;

import com.baidu.mapapi.map.MapStatus;

public interface OnMapStatusChangeListener {
    default void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    /** reason: 1 a gesture, 2 an animation, 3 a call of the app */
    default void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
    }

    default void onMapStatusChange(MapStatus mapStatus) {
    }

    default void onMapStatusChangeFinish(MapStatus mapStatus) {
    }

    default void onZoomChange(double zoom) {
    }

    default void onMapCenterChange(CtripMapLatLng center) {
    }
}
