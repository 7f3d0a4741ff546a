/*
 * Builds a compact position record from the cached location and stores it, Base64-encoded, in the
 * htl-up cookie whenever the receiver fires. onReceive reads the cached coordinate and adds time
 * zone and city data when the cached city is a hotel LBS result with a positive time zone id. It
 * then clears the older htl-userposition cookie. Finally, on the thread pool, it switches the
 * location language to Japanese for an overseas fix whose cached geo address has the Japan country
 * code. getInstance hands out one shared receiver created lazily.
 */
package ctrip.android.hotel.dispatch.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.android.hotel.storage.cookie.HotelCookieManager;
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

public class HotelLocationBroadcast extends BroadcastReceiver {
    private static HotelLocationBroadcast instance = null;

    public static HotelLocationBroadcast getInstance() {
        if (ASMUtils.getInterface("ed48d394731a0b48f73bc12e4c00a12e", 1) != null) {
            return (HotelLocationBroadcast) ASMUtils.getInterface("ed48d394731a0b48f73bc12e4c00a12e", 1).accessFunc(1, new Object[0], null);


        }

        // Created on the first call and reused afterwards; there is no locking around this check.
        if (instance == null) {
            instance = new HotelLocationBroadcast();
        }
        return instance;
    }

    /**
     * 将缓存的经纬度等定位信息编码后写入Cookie
     */
    @Override
    public void onReceive(Context receivedContext, Intent receivedIntent) {
        if (ASMUtils.getInterface("ed48d394731a0b48f73bc12e4c00a12e", 2) != null) {
            ASMUtils.getInterface("ed48d394731a0b48f73bc12e4c00a12e", 2).accessFunc(2, new Object[]{receivedContext, receivedIntent}, this);
            return;

        }

        CTCoordinate2D coordinate = CTLocationUtil.getCachedCoordinate();
        // Nothing is written when the cached coordinate is not valid, so any existing htl-up
        // cookie keeps its earlier value.
        if (CTLocationUtil.isValidLocation(coordinate)) {
            // Copied into a final local so the anonymous Runnable below can capture it.
            final CTCoordinate2D finalCoordinate = coordinate;
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("la", coordinate.latitude);
            hashMap.put("ln", coordinate.longitude);
            // Coordinate type is coded as 3 for GCJ02 and 2 for every other type.
            hashMap.put("ct", coordinate.coordinateType == CTCoordinateType.GCJ02 ? 3 : 2);
            hashMap.put("ac", coordinate.accuracy);
            // ts is the current time in epoch milliseconds.
            hashMap.put("ts", DateUtil.getCurrentCalendar().getTimeInMillis());

            CTCtripCity cityModel = CTLocationUtil.getCachedCtripCity();
            // Time zone fields are added only when all four conditions hold; otherwise the record
            // carries just la, ln, ct, ac and ts.
            if (cityModel != null
                    && cityModel.LBSType == CTCtripCity.CTLBSType.CTLBSTypeHotel
                    && cityModel.TimeZoneInfo != null
                    && cityModel.TimeZoneInfo.timeZoneID > 0) {
                hashMap.put("of", cityModel.TimeZoneInfo.utcOffSetWithDst);
                hashMap.put("tn", cityModel.TimeZoneInfo.timeZoneCName);
                hashMap.put("tid", cityModel.TimeZoneInfo.timeZoneID);
                if (cityModel.CityEntities != null && cityModel.CityEntities.size() > 0) {
                    // Only the first city entity's id is sent.
                    hashMap.put("cid", cityModel.CityEntities.get(0).CityID);
                }
            }
            String base64JSON = new JSONObject(hashMap).toString();
            String base64Encode = Base64.encodeToString(base64JSON.getBytes(), Base64.DEFAULT);
            // Base64.DEFAULT wraps its output with newlines, so whitespace is stripped to keep the
            // cookie value one unbroken string.
            String result = (!TextUtils.isEmpty(base64Encode)) ? base64Encode.replaceAll("[\\s*\t\n\r]", "") : base64Encode;
            HotelCookieManager.getInstance().setCookie("htl-up", result);
            // The older htl-userposition cookie is cleared when present, so only htl-up carries
            // the position afterwards.
            if (!TextUtils.isEmpty(HotelCookieManager.getInstance().getCookie("htl-userposition"))) {
                HotelCookieManager.getInstance().clear("htl-userposition");
            }

            // The language check runs off the receiving thread; it uses the coordinate captured
            // above but reads the geo address cache only when the task runs.
            ThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("a1b750f39d52f408a983e4f4d4eef16d", 1) != null) {
                        ASMUtils.getInterface("a1b750f39d52f408a983e4f4d4eef16d", 1).accessFunc(1, new Object[0], this);
                        return;

                    }

                    if (CTLocationUtil.isOverseaLocation(finalCoordinate)) {
                        CTGeoAddress cachedGeoAddress = CTLocationUtil.getCachedGeoAddress();
                        // Country code comparison ignores case; a missing or empty code leaves the
                        // language unchanged.
                        if (null != cachedGeoAddress
                                && !StringUtil.emptyOrNull(cachedGeoAddress.isoCountryCode)
                                && InquireLocationController.JAPAN_COUNTRY_CODE.equalsIgnoreCase(cachedGeoAddress.isoCountryCode)) {
                            CTLocationUtil.setLanguage(InquireLocationController.JAPANESE_LANGUAGE_CODE);
                        }
                    }
                }
            });
        }
    }
}
