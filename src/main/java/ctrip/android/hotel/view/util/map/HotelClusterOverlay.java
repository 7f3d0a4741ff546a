package ctrip.android.hotel.view.util.map;

import android.content.Context;

import com.amap.api.maps2d.AMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Draws hotel marker items grouped by where they fall on the map at its zoom: items within a cell
 * of CLUSTER_SIZE pixels make one cluster item (isCluster) at the position of its first item; a
 * cell holding one item shows that hotel.
 */
public class HotelClusterOverlay extends HotelMarkerOverlay {
    private static final int CLUSTER_SIZE = 60;

    public HotelClusterOverlay(Context context, AMap map) {
        super(context, map);
    }

    public void showClusters(List<HotelMarkerItem> items) {
        List<HotelMarkerItem> clusters = new ArrayList<HotelMarkerItem>();
        if (items != null) {
            // At zoom z the world's 360 degrees span 256 * 2^z pixels.
            double cellDegrees = CLUSTER_SIZE * 360d / (256d * Math.pow(2, map.getCameraPosition().zoom));
            Map<String, HotelMarkerItem> cells = new LinkedHashMap<String, HotelMarkerItem>();
            for (HotelMarkerItem item : items) {
                String key = (long) Math.floor(item.position.latitude / cellDegrees) + ","
                        + (long) Math.floor(item.position.longitude / cellDegrees);
                HotelMarkerItem cluster = cells.get(key);
                if (cluster == null) {
                    cells.put(key, item);
                } else {
                    if (!cluster.isCluster) {
                        HotelMarkerItem first = cluster;
                        cluster = new HotelMarkerItem(first.position, null, first.index);
                        cluster.isCluster = true;
                        cluster.items.clear();
                        cluster.items.add(first);
                        cells.put(key, cluster);
                    }
                    cluster.items.add(item);
                }
            }
            clusters.addAll(cells.values());
        }
        showMarkers(clusters);
    }
}
