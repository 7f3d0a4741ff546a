/*
 * Keeps one shared instance that lazily caches values read through HotelDBUtils: room static data
 * by id, the user encourage list, a vendor feature flag and parsed market tag JSON. It also
 * computes the current calendar for a hotel, starting from the local device calendar when a
 * test-only midnight preference is on and from CtripTime's current calendar otherwise, then
 * shifting it by a per-city or latitude/longitude gap from HotelTimeZoneManager. Locking differs
 * per member: the encourage list locks on itself, the flag, calendar and market tag methods lock
 * on the instance, and room data relies on a ConcurrentHashMap.
 */
package ctrip.android.hotel.framework.storage.cache;

import android.util.LruCache;
import android.util.SparseArray;

import androidx.collection.SparseArrayCompat;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.hotel.contract.model.HotelTagInformation;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.framework.model.HotelServiceRequest;
import ctrip.android.hotel.framework.model.HotelUserEncourageModel;
import ctrip.android.hotel.framework.timezone.HotelTimeZoneManager;
import ctrip.android.hotel.framework.utils.HotelSharedPreferenceUtils;
import ctrip.business.handle.PriceType;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.CtripTime;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HotelCacheableDB {
    private static final HotelCacheableDB INSTANCE = new HotelCacheableDB();
    /**
     * LruCache counts each entry as size 1 unless sizeOf is overridden, and neither cache here
     * overrides it, so this limit bounds the number of entries rather than bytes.
     */
    private final int cacheSize = 10485760;
    private SparseArrayCompat<Boolean> booleanCache;
    private Map<Integer, String> remarkCache = new ConcurrentHashMap();
    private LruCache<Integer, JSONObject> marketTagJsonCache = new LruCache(cacheSize);
    private LruCache<Integer, HotelTagViewModel> tagModelCache = new LruCache(cacheSize);
    private SparseArray<String> stringCache;
    private ArrayList<HotelServiceRequest> itemList = new ArrayList();
    private Set<String> usefulCommentHistory = new HashSet();
    private Map<Integer, String> roomStaticDataCache;
    private String vendorFeatureValue = null;
    private ArrayList<HotelUserEncourageModel> userEncourages;

    private HotelCacheableDB() {
        booleanCache = new SparseArrayCompat();
        stringCache = new SparseArray();
        roomStaticDataCache = new ConcurrentHashMap();
        userEncourages = new ArrayList();
    }

    public static HotelCacheableDB instance() {
        return INSTANCE;
    }

    /**
     * Ids of zero or below return an empty string without a query. Other ids are looked up in the
     * map first; on a miss the DB result is stored, so later calls for that id skip the DB.
     */
    public String getRoomStaticDataByID(int id) {
        if (id <= 0) {
            return "";
        } else {
            String data = roomStaticDataCache.get(id);
            if (data == null) {
                data = HotelDBUtils.getRoomStaticDataByID(id);
                roomStaticDataCache.put(id, data);
            }

            return data;
        }
    }

    /**
     * The DB is queried only while the list is empty, so an empty DB result means every call
     * queries again. The returned object is the cached list itself, so a later
     * clearUserEncourageData also empties what callers hold.
     */
    public ArrayList<HotelUserEncourageModel> getUserEncourages() {
        synchronized (userEncourages) {
            if (userEncourages.isEmpty()) {
                ArrayList<HotelUserEncourageModel> userList = HotelDBUtils.getUserEncourages();
                if (!userList.isEmpty()) {
                    userEncourages.addAll(userList);
                }
            }

            return userEncourages;
        }
    }

    public String getRemarkSpecialOfferByID(int id) {
        if (id <= 0) {
            return "";
        } else {
            return HotelDBUtils.getRemarkSpecialOfferByID(id, true);
        }
    }

    public void clearUserEncourageData() {
        synchronized (userEncourages) {
            userEncourages.clear();
        }
    }

    public synchronized void clearUsefulCommentHistory() {
        usefulCommentHistory.clear();
    }

    /**
     * Only a non-empty remark is cached; an empty one returns false without being cached, so later
     * calls query again. Once cached, the value never refreshes, and the flag is true only for
     * exactly "T".
     */
    public synchronized boolean getVendorFeature() {
        if (vendorFeatureValue == null) {
            String value = getRemarkSpecialOfferByID(151001);
            if (StringUtil.emptyOrNull(value)) {
                return false;
            }

            vendorFeatureValue = value;
        }

        return vendorFeatureValue.equals("T");
    }

    /**
     * The preference is read only when an application context exists, and outside the test
     * environment the result is false whatever the preference says.
     */
    private boolean isMidNightFlagOn() {
        boolean isOn = false;
        if (FoundationContextHolder.getApplication() != null) {
            isOn = HotelSharedPreferenceUtils.getInstance().getBooleanValue("ConfigSetting_HotelMidNightFlag");
        }

        return Env.isTestEnv() && isOn;
    }

    private Calendar getLocalOrCurrentCalendar() {
        return isMidNightFlagOn() ? DateUtil.getLocalCalendar() : CtripTime.getCurrentCalendar();
    }

    /**
     * The city id, written as a decimal string, is the key into the gap map. A missing map, an
     * absent key or an empty value leaves the gap at 0, so the base calendar comes back unshifted.
     */
    public synchronized Calendar getCurrentDateForHotel(int cityID, String minuteStr, String secondStr) {
        Calendar currentCalendar = getLocalOrCurrentCalendar();
        int timeGap = 0;
        Map<String, String> allTimeGap = HotelTimeZoneManager.INSTANCE.getTimeZoneGap();
        if (allTimeGap != null && allTimeGap.size() > 0) {
            String timeGapStr = allTimeGap.get(String.valueOf(cityID));
            if (!StringUtil.emptyOrNull(timeGapStr)) {
                timeGap = StringUtil.cityIDToInt(timeGapStr);
            }
        }

        // The gap is in seconds: "3600" moves the time one hour ahead.
        // A gap of -1 is ignored, like 0.
        if (timeGap != 0 && timeGap != -1) {
            currentCalendar = DateUtil.calculateCalendar(currentCalendar, Calendar.SECOND, timeGap);
        }

        return currentCalendar;
    }

    /**
     * Applies the same shift as the city version, but takes the gap from one fixed
     * latitude/longitude key. timeGapStr starts empty, so the map value is always the one used.
     */
    public synchronized Calendar getCurrentDateForHotelUseLatLon() {
        Calendar currentCalendar = getLocalOrCurrentCalendar();
        int timeGap = 0;
        Map<String, String> allTimeGap = HotelTimeZoneManager.INSTANCE.getTimeZoneGap();
        if (allTimeGap != null) {
            if (allTimeGap.containsKey("latitude\uff5clongitude")) {
                String timeGapStr = "";
                if (StringUtil.emptyOrNull(timeGapStr)) {
                    timeGapStr = allTimeGap.get("latitude\uff5clongitude");
                }

                if (!StringUtil.emptyOrNull(timeGapStr)) {
                    timeGap = StringUtil.cityIDToInt(timeGapStr);
                }
            }
        }

        if (timeGap != 0 && timeGap != -1) {
            currentCalendar = DateUtil.calculateCalendar(currentCalendar, Calendar.SECOND, timeGap);
        }

        return currentCalendar;
    }

    /**
     * A positive city id marked as the located city gets the base calendar shifted by 0 seconds,
     * with no time zone gap. Every other case applies the city's gap.
     */
    public synchronized Calendar getCurrentDateForHotel(int cityID, boolean isLocationCity, String minuteStr, String secondStr) {
        return cityID > 0 && isLocationCity ? DateUtil.calculateCalendar(this.getLocalOrCurrentCalendar(), Calendar.SECOND, 0) : this.getCurrentDateForHotel(cityID, minuteStr, secondStr);
    }

    /**
     * The remark is read from the DB on every call, and an empty remark returns null before the
     * cache is checked. Parsed JSON is cached by itemStyleID, so a changed remark for the same id
     * keeps the old JSON until it is evicted. A JSON parse error is printed and returns null.
     */
    public synchronized HotelTagViewModel getMarketTag(HotelTagInformation tagInformation, String descriptionPlaceholder, PriceType priceType) {
        String remarkContent = HotelDBUtils.getRemarkSpecialOfferByID(tagInformation.itemStyleID, true);
        if (StringUtil.emptyOrNull(remarkContent)) {
            return null;
        } else {
            try {
                JSONObject jsonObject = this.marketTagJsonCache.get(tagInformation.itemStyleID);
                if (jsonObject == null) {
                    jsonObject = new JSONObject(remarkContent);
                    this.marketTagJsonCache.put(tagInformation.itemStyleID, jsonObject);
                }

                return HotelTagViewModel.getTagModel(jsonObject, tagInformation, descriptionPlaceholder, priceType);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
