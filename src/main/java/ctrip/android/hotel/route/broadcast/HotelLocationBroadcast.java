/*
 * On each broadcast, packs the cached device location into a compact JSON map, adding time zone
 * and city when available. It stores the map Base64-encoded in the htl-up cookie, removes the
 * older htl-userposition cookie and logs the encoded value. A background task then switches the
 * location language for Japanese addresses abroad. Each method first asks ASMUtils for a handler
 * under its own index; when one exists, the call is forwarded to its accessFunc and the local body
 * is skipped.
 */
package ctrip.android.hotel.route.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.android.hotel.framework.cookie.HotelCookieManager;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.framework.utils.HotelLocationUtils;
import ctrip.android.hotel.view.UI.inquire.InquireLocationController;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCoordinateType;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocationUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 定位广播，存储为Cookie
 */

public class HotelLocationBroadcast extends BroadcastReceiver {

    private static HotelLocationBroadcast instance;

    public static HotelLocationBroadcast getInstance() {
        if (ASMUtils.getInterface("dda9f7c89d8ba06f260c59d1cb5e8bee", 1) != null) {
            return (HotelLocationBroadcast) ASMUtils.getInterface("dda9f7c89d8ba06f260c59d1cb5e8bee", 1)
                    .accessFunc(1, new Object[0], null);
        }
        if (instance == null) {
            instance = new HotelLocationBroadcast();
        }
        return instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ASMUtils.getInterface("dda9f7c89d8ba06f260c59d1cb5e8bee", 2) != null) {
            ASMUtils.getInterface("dda9f7c89d8ba06f260c59d1cb5e8bee", 2)
                    .accessFunc(2, new Object[]{context, intent}, this);
            return;
        }
        final CTCoordinate2D coordinate = CTLocationUtil.getCachedCoordinate();
        // Without a valid cached coordinate nothing is written, so any earlier cookie stays as it
        // was.
        if (!CTLocationUtil.isValidLocation(coordinate)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("la", coordinate.latitude);
        map.put("ln", coordinate.longitude);
        // ct encodes the coordinate system: 3 for GCJ02 and 2 for any other type.
        map.put("ct", coordinate.coordinateType == CTCoordinateType.GCJ02 ? 3 : 2);
        map.put("ac", coordinate.accuracy);
        map.put("ts", DateUtil.getCurrentCalendar().getTimeInMillis()); //时间戳
        map.put("ctt", coordinate.countryType.getValue());
        CTCtripCity location = CTLocationUtil.getCachedCtripCity();
        // Time zone and city are used only when the cached city came from the hotel lookup and
        // carries a positive time zone id; otherwise of is set to -1 and tn, tid and cid are
        // omitted.
        if (location != null && location.LBSType == CTCtripCity.CTLBSType.CTLBSTypeHotel && location.TimeZoneInfo != null && location.TimeZoneInfo.timeZoneID > 0) {
            map.put("of", location.TimeZoneInfo.utcOffSetWithDst);
            map.put("tn", location.TimeZoneInfo.timeZoneCName);
            map.put("tid", location.TimeZoneInfo.timeZoneID);
            if (location.CityEntities != null && location.CityEntities.size() > 0) {
                map.put("cid", location.CityEntities.get(0).CityID);
            }
        } else {
            map.put("of", -1);
        }
        String path = new JSONObject(map).toString();
        // Base64.DEFAULT wraps output every 76 characters and ends with a newline, so the next
        // step strips whitespace to keep the cookie a single token.
        String pathB64 = Base64.encodeToString(path.getBytes(), Base64.DEFAULT);
        if (!TextUtils.isEmpty(pathB64)) {
            pathB64 = pathB64.replaceAll("[\\s*\t\n\r]", "");
        }
        HotelCookieManager.getInstance().setCookie("htl-up", pathB64);
        // 清除Cookie中的旧的定位值
        if (!TextUtils.isEmpty(HotelCookieManager.getInstance().getCookie("htl-userposition"))) {
            HotelCookieManager.getInstance().clear("htl-userposition");
        }
        HotelActionLogUtil.logTrace("o_hotel_location_success", pathB64);
        // The language check runs off the broadcast thread and uses the coordinate captured above,
        // not a newer one.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("1088cdf5dafb2042a4aeb19f7afacdef", 1) != null) {
                    ASMUtils.getInterface("1088cdf5dafb2042a4aeb19f7afacdef", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                if (HotelLocationUtils.isOverseaLocation(coordinate)) {
                    CTGeoAddress address = CTLocationUtil.getCachedGeoAddress();
                    if (address != null && !StringUtil.emptyOrNull(address.isoCountryCode)) {
                        if (InquireLocationController.JAPAN_COUNTRY_CODE.equalsIgnoreCase(address.isoCountryCode)) {
                            CTLocationUtil.setLanguage(InquireLocationController.JAPANESE_LANGUAGE_CODE);
                        }
                    }
                }
            }
        });
    }

}
