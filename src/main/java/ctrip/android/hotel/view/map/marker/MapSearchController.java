package ctrip.android.hotel.view.map.marker;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.mapapi.map.BaiduMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.tools.map.HotelMapPoint;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.base.logical.util.map.CtripBaiduMapBaseActivity;
import ctrip.base.logical.util.map.CtripMarker;

/**
 * Draws the hotels of the Baidu hotel list map one marker each, through the map screen that owns
 * the map, so a tap reaches the screen's onMarkerClick. Each marker carries "markType" (a hotel
 * marker whose tap opens the hotel, no info window), "markObject" (the hotel) and "markerTitle"
 * (its name).
 */
public class MapSearchController {
    protected static final String MARK_TYPE_NORMAL = "hotel_normal_marker_type_with_no_infowindow";
    protected static final String MARK_TYPE_SMALL = "hotel_small_marker_type_with_infowindow";

    protected final CtripBaiduMapBaseActivity mapActivity;
    protected final BaiduMap map;
    private final List<CtripMarker> markers = new ArrayList<CtripMarker>();

    public MapSearchController(Context context, BaiduMap map) {
        this.mapActivity = (CtripBaiduMapBaseActivity) context;
        this.map = map;
    }

    public void showPoints(List<HotelMapPoint> points) {
        clear();
        if (points == null) {
            return;
        }
        for (HotelMapPoint point : points) {
            addMarker(point, MARK_TYPE_NORMAL, null);
        }
    }

    /**
     * Adds the point's marker of the given type; the title is the hotel's name unless one is given.
     */
    protected void addMarker(HotelMapPoint point, String markType, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("markType", markType);
        if (point.getData() instanceof Serializable) {
            bundle.putSerializable("markObject", (Serializable) point.getData());
        }
        if (TextUtils.isEmpty(title) && point.getData() instanceof WiseHotelInfoViewModel) {
            title = ((WiseHotelInfoViewModel) point.getData()).hotelBasicInfo.hotelName;
        }
        bundle.putString("markerTitle", title);
        markers.add(mapActivity.addNormalMarker(point.getLatLng(), R.drawable.hotel_s_map_normal, bundle));
    }

    /** Removes the markers of this controller from the map. */
    public void clear() {
        for (CtripMarker marker : markers) {
            marker.removeMarker();
        }
        markers.clear();
    }

    public void release() {
        clear();
    }
}
