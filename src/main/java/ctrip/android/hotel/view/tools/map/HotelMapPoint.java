package ctrip.android.hotel.view.tools.map;

import ctrip.business.map.CtripLatLng;

/**
 * One hotel of the Baidu hotel list map: its position, the hotel it stands for and its index in
 * the screen's hotel list (kept with the point; the map reads position and hotel).
 */
public class HotelMapPoint {
    private final CtripLatLng latLng;
    private final Object data;
    private final int index;

    public HotelMapPoint(CtripLatLng latLng, Object data, int index) {
        this.latLng = latLng;
        this.data = data;
        this.index = index;
    }

    public CtripLatLng getLatLng() {
        return latLng;
    }

    public Object getData() {
        return data;
    }
}
