package ctrip.android.hotel.view.util.map;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;

import java.util.List;

/**
 * Fits an AMap's camera to a set of places and counts the places in view. At zoom level z the view
 * is taken to span 360 / 2^z degrees each way around the camera's centre (the map's tile scale), so
 * after autoZoomToSpan every place counts as in view.
 */
public class MapMarkerHelper {

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 19f;

    private static MapMarkerHelper instance;

    private AMap aMap;

    private MapMarkerHelper() {
    }

    /** The helper, working on the given map from now on. */
    public static synchronized MapMarkerHelper getInstance(AMap aMap) {
        if (instance == null) {
            instance = new MapMarkerHelper();
        }
        instance.aMap = aMap;
        return instance;
    }

    /** Centres the camera on the places and zooms in as far as shows them all. */
    public void autoZoomToSpan(List<LatLng> places) {
        if (aMap == null || places == null || places.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        boolean hasPlace = false;
        for (LatLng place : places) {
            if (place != null) {
                builder.include(place);
                hasPlace = true;
            }
        }
        if (!hasPlace) {
            return;
        }
        LatLngBounds bounds = builder.build();
        LatLng center = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                bounds.northeast.longitude - bounds.southwest.longitude);
        float zoom = span <= 0 ? MAX_ZOOM : (float) Math.floor(Math.log(360d / span) / Math.log(2));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom))));
    }

    /** How many of the places are in view of the camera. */
    public int countMarkerOnMap(List<LatLng> places) {
        if (aMap == null || places == null) {
            return 0;
        }
        CameraPosition camera = aMap.getCameraPosition();
        if (camera == null || camera.target == null) {
            return 0;
        }
        double halfSpan = 360d / Math.pow(2, camera.zoom) / 2;
        int count = 0;
        for (LatLng place : places) {
            if (place != null && Math.abs(place.latitude - camera.target.latitude) <= halfSpan
                    && Math.abs(place.longitude - camera.target.longitude) <= halfSpan) {
                count++;
            }
        }
        return count;
    }
}
