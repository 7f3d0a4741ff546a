// Stand-in for the app's CtripBaiduMapUtil (not available here): Baidu map helpers: converting
// coordinates between Baidu's BD09 and the app's coordinates, distances, and map refreshing. The
// module imports it under ctrip.business.map and ctrip.base.logical.util.map; this is the one copy.
package ctrip.business.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

import ctrip.android.map.CtripMapLatLng;
import ctrip.base.logical.util.map.CtripMarker;
import ctrip.foundation.util.StringUtil;
import ctrip.geo.convert.GeoType;

public class CtripBaiduMapUtil {

    /** a BD09 coordinate given as text; null when either is not a number */
    public static CtripLatLng convertStringToLatLng(String latitude, String longitude) {
        try {
            return new CtripLatLng(Double.parseDouble(latitude.trim()), Double.parseDouble(longitude.trim()),
                    CtripLatLng.CTLatLngType.BAIDU);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** the coordinate in Baidu's datum */
    public static LatLng convertCtripLatLngToBaidu(CtripLatLng latLng) {
        if (latLng == null) {
            return null;
        }
        CtripMapLatLng point = new CtripMapLatLng(geoTypeOf(latLng.mCTLatLngType), latLng.latitude, latLng.longitude);
        return point.convertBD02LatLng();
    }

    /** a Baidu (BD09) coordinate in the mainland maps' datum (GCJ02) */
    public static CtripLatLng convertBaiduToAmap(LatLng latLng) {
        if (latLng == null) {
            return null;
        }
        CtripMapLatLng gcj = new CtripMapLatLng(GeoType.BD09, latLng.latitude, latLng.longitude).convertGCJ02LatLng();
        return new CtripLatLng(gcj.latitude, gcj.longitude, CtripLatLng.CTLatLngType.COMMON);
    }

    /** the distance in metres between the points; 0 when either is missing */
    public static double getDistance(CtripLatLng from, CtripLatLng to) {
        if (from == null || to == null) {
            return 0;
        }
        return StringUtil.getDistance(from.latitude, from.longitude, to.latitude, to.longitude) * 1000;
    }

    /** redraws the map at its current state */
    public static void refreshMap(BaiduMap map) {
        if (map != null && map.getMapStatus() != null) {
            map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(map.getMapStatus().target, map.getMapStatus().zoom));
        }
    }

    /** moves the map to show the marker at its centre */
    public static void updateMapStatus(BaiduMap map, CtripMarker marker) {
        if (map != null && marker != null && marker.getPosition() != null && map.getMapStatus() != null) {
            map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(marker.getPosition(), map.getMapStatus().zoom));
        }
    }

    private static GeoType geoTypeOf(CtripLatLng.CTLatLngType type) {
        switch (type) {
            case GPS:
                return GeoType.WGS84;
            case BAIDU:
                return GeoType.BD09;
            default:
                return GeoType.GCJ02;
        }
    }
}
