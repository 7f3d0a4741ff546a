package ctrip.android.hotel.view.tools.map;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ctrip.android.hotel.view.map.marker.MapSearchController;

/**
 * Draws the hotels of the Baidu hotel list map grouped by where they fall at the map's zoom:
 * hotels within a cell of CLUSTER_SIZE pixels make one cluster marker (markType
 * "hotel_cluster_marker_type", titled with the number of hotels) at its first hotel; a cell
 * holding one hotel gets a small hotel marker whose tap shows its info window.
 */
public class HotelMapOverlayController extends MapSearchController {
    private static final int CLUSTER_SIZE = 60;

    public HotelMapOverlayController(Context context, BaiduMap map) {
        super(context, map);
    }

    public void showClusters(List<HotelMapPoint> points) {
        clear();
        if (points == null) {
            return;
        }
        // At zoom z the world's 360 degrees span 256 * 2^z pixels.
        double cellDegrees = CLUSTER_SIZE * 360d / (256d * Math.pow(2, map.getMapStatus().zoom));
        Map<String, List<HotelMapPoint>> cells = new LinkedHashMap<String, List<HotelMapPoint>>();
        for (HotelMapPoint point : points) {
            String key = (long) Math.floor(point.getLatLng().latitude / cellDegrees) + ","
                    + (long) Math.floor(point.getLatLng().longitude / cellDegrees);
            List<HotelMapPoint> cell = cells.get(key);
            if (cell == null) {
                cell = new ArrayList<HotelMapPoint>();
                cells.put(key, cell);
            }
            cell.add(point);
        }
        for (List<HotelMapPoint> cell : cells.values()) {
            if (cell.size() == 1) {
                addMarker(cell.get(0), MARK_TYPE_SMALL, null);
            } else {
                addMarker(new HotelMapPoint(cell.get(0).getLatLng(), null, -1), "hotel_cluster_marker_type",
                        String.valueOf(cell.size()));
            }
        }
    }

    /** Closes the hotel info window. */
    public void clearPopup() {
        map.hideInfoWindow();
    }

    public void recycle() {
        clear();
    }
}
