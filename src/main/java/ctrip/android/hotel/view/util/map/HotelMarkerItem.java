package ctrip.android.hotel.view.util.map;

import com.amap.api.maps2d.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * One point of the hotel list map: a hotel at its position, with its index in the list, or a
 * cluster of hotels (isCluster) drawn at the position of its first one.
 */
public class HotelMarkerItem {
    public final LatLng position;
    public final int index;
    public boolean isCluster;
    /** The hotels of a cluster; for a single hotel, the item itself. */
    public final List<HotelMarkerItem> items = new ArrayList<HotelMarkerItem>();
    private final Object data;

    public HotelMarkerItem(LatLng position, Object data, int index) {
        this.position = position;
        this.data = data;
        this.index = index;
        items.add(this);
    }

    public Object getData() {
        return data;
    }
}
