/*
 * A single shared receiver that, on any broadcast, reads the cached location and stores it as a
 * JSON cookie for hotel use. Nothing is written when no coordinate is cached.
 */
package ctrip.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ctrip.android.hotel.view.common.hotelcookie.HotelCookieManager;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCoordinateType;
import ctrip.android.location.CTLocationUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HotelLoactionBroadcast extends BroadcastReceiver {

    private static HotelLoactionBroadcast instance;

    public static HotelLoactionBroadcast getInstance() {

        // Lazily created on first call, with no synchronisation.
        if (instance == null) {
            instance = new HotelLoactionBroadcast();
        }
        return instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        CTCoordinate2D cachedCoodinate = CTLocationUtil.getCachedCoordinate();
        if (cachedCoodinate != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("lat", cachedCoodinate.latitude);
            map.put("lng", cachedCoodinate.longitude);
            // GCJ02 coordinates are tagged 3; any other type is tagged 2.
            map.put("coordinatetype", cachedCoodinate.coordinateType == CTCoordinateType.GCJ02 ? 3 : 2);
            JSONObject json = new JSONObject(map);
            // 存入Cookie
            HotelCookieManager.getInstance().setCookie("htl-userposition", json.toString());
        }
    }
}
