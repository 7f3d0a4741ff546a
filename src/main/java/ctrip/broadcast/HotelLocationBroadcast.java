/*
 * Turns the cached device location into a JSON cookie named "htl-userposition" each time its
 * broadcast arrives, then may switch the location language on a pool thread. onReceive reads only
 * cached values from CTLocationUtil. It adds time-zone and city data only for a hotel-type city
 * with a positive time-zone id, writes the cookie through HotelCookieManager, and hands the
 * oversea and country check to ThreadPool. getInstance keeps one receiver in a static field,
 * created on first use.
 */
package ctrip.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.android.hotel.view.UI.inquire.InquireLocationController;
import ctrip.android.hotel.view.common.hotelcookie.HotelCookieManager;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCoordinateType;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocationUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HotelLocationBroadcast extends BroadcastReceiver {

    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static HotelLocationBroadcast instance;
    public static HotelLocationBroadcast getInstance() {
        if (instance == null) {
            instance = new HotelLocationBroadcast();
        }
        return instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the cached coordinate is used, so without a valid one no cookie is written and no
        // background task is started.
        final CTCoordinate2D coordinate = CTLocationUtil.getCachedCoordinate();
        if (CTLocationUtil.isValidLocation(coordinate)) {
            Map<String, Object> data = new HashMap<>();
            data.put("lat", coordinate.latitude);
            data.put("lng", coordinate.longitude);
            // coordinatetype is 3 for GCJ02 and 2 for any other coordinate type.
            data.put("coordinatetype", coordinate.coordinateType == CTCoordinateType.GCJ02 ? 3 : 2);
            data.put("accuracy", coordinate.accuracy);
            CTCtripCity city = CTLocationUtil.getCachedCtripCity();
            // Time-zone fields are added only when all four conditions hold, so a timeZoneID of 0
            // leaves out offset, tname, tid and cityid.
            if (city != null && city.LBSType == CTCtripCity.CTLBSType.CTLBSTypeHotel && city.TimeZoneInfo != null && city.TimeZoneInfo.timeZoneID > 0) {
                data.put("offset", city.TimeZoneInfo.utcOffSetWithDst);
                data.put("tname", city.TimeZoneInfo.timeZoneCName);
                data.put("tid", city.TimeZoneInfo.timeZoneID);
                if (city.CityEntities != null && city.CityEntities.size() > 0) {
                    // Only the first city entity's id is sent, and only if the list is non-empty.
                    data.put("cityid", ((CTCtripCity.CityEntity) city.CityEntities.get(0)).CityID);
                }
            }
            JSONObject json = new JSONObject(data);
            // The map becomes a JSON object such as
            // {"lat":31.2,"lng":121.4,"coordinatetype":3,...}, and its key order follows the
            // HashMap.
            HotelCookieManager.getInstance().setCookie("htl-userposition", json.toString());
            // The language check runs off the receiving thread, after the cookie has already been
            // set.
            ThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // Switch the location language when the oversea position matches the configured country
                    if (CTLocationUtil.isOverseaLocation(coordinate)) {
                        // Without a cached address or country code, the language is left
                        // unchanged.
                        CTGeoAddress address = CTLocationUtil.getCachedGeoAddress();
                        if (address != null && !StringUtil.emptyOrNull(address.isoCountryCode)) {
                            // The country code is compared ignoring case, and any country other
                            // than the Japan code keeps the current language.
                            if (InquireLocationController.JAPAN_COUNTRY_CODE.equalsIgnoreCase(address.isoCountryCode)) {
                                CTLocationUtil.setLanguage(InquireLocationController.JAPANESE_LANGUAGE_CODE);
                            }
                        }
                    }
                }
            });
        }
    }
}
