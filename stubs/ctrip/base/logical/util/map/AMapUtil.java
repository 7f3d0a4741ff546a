// Stand-in for the app's ctrip.base.logical.util.map.AMapUtil (not available here): AMap helpers.
package ctrip.base.logical.util.map;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;

public class AMapUtil {
    /** a coordinate given as text; null when either is not a number */
    public static LatLng convertToLatLng(String latitude, String longitude) {
        try {
            return new LatLng(Double.parseDouble(latitude.trim()), Double.parseDouble(longitude.trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** redraws the map; the stand-in map draws no tiles, so there is nothing to redraw */
    public static void refreshMap(AMap map) {
    }
}
