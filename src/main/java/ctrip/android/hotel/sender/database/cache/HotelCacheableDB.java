/*
 * Process-wide cache for hotel lookups: room static data, user encouragement texts, parsed tag
 * style JSON, a vendor flag, and a table of time zone gaps. The gaps are keyed by city id or by a
 * single latitude/longitude key. Room data, encouragement texts and the vendor flag are fetched
 * from HotelDBUtils on first request and then kept in memory. Market tags re-read their text each
 * call but reuse parsed JSON, and the 20229 tag style is read and parsed anew each time. The
 * setTimeZone* methods fill the gap table, and the getCurrentDateForHotel and getTimeZone* methods
 * read it to shift a base calendar by the stored gap in seconds. Most methods synchronize on the
 * instance; room data sits in a ConcurrentHashMap, and encouragement texts lock on their own list.
 */
package ctrip.android.hotel.sender.database.cache;

import ctrip.android.hotel.framework.utils.HotelCityUtil;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.util.LruCache;
import android.support.v4.util.SparseArrayCompat;
import android.util.SparseArray;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.hotel.contract.model.HotelTagInformation;
import ctrip.android.hotel.sender.database.HotelDBUtils;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.viewmodel.HotelCityModel;
import ctrip.android.hotel.viewmodel.HotelUserEncourage;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelEntryInfoViewModel;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.business.handle.PriceType;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.CtripTime;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HotelCacheableDB {
    /**
     * Created eagerly when the class loads; instance() always returns this object.
     */
    private static final HotelCacheableDB sInstance = new HotelCacheableDB();
    private Map<Integer, String> roomStaticDataCache;
    private ArrayList<HotelUserEncourage> userEncourageList;
    private Map<Integer, String> stringCache;
    private String vendorFeatureValue;
    private Set<String> usefulCommentHistory;
    private LruCache<Integer, JSONObject> jsonCache;
    private LruCache<Integer, HotelTagViewModel> tagViewModelCache;
    /**
     * Gap table. Keys are city ids as decimal text, the latitude/longitude key and
     * "last_get_time_zone_date". All values are text.
     */
    private HashMap<String, String> timeZoneGapMap;
    private boolean timeZoneServiceFlag;
    private ArrayList<HotelEntryInfoViewModel> entryInfoList;

    private SparseArrayCompat<Boolean> boolSparseCache;
    private SparseArray<String> stringSparseCache;

    /**
     * Maximum size given to both LruCaches: 1024 * 1024 * 10 = 10,485,760, measured in LruCache's
     * sizeOf units.
     */
    private final int cacheSize = 1024 * 1024 * 10;

    private HotelCacheableDB() {
        stringCache = new ConcurrentHashMap<>();
        jsonCache = new LruCache<>(cacheSize);
        tagViewModelCache = new LruCache<>(cacheSize);
        entryInfoList = new ArrayList<>();
        usefulCommentHistory = new HashSet<>();
        vendorFeatureValue = null;
        timeZoneGapMap = new HashMap<>();
        timeZoneServiceFlag = false;
        boolSparseCache = new SparseArrayCompat<>();
        stringSparseCache = new SparseArray<>();
        roomStaticDataCache = new ConcurrentHashMap<>();
        userEncourageList = new ArrayList<>();
    }

    public static HotelCacheableDB instance() {
        return sInstance;
    }

    /**
     * 获取房间静态数据（带缓存）
     *
     * @param roomID roomID
     * @return 房间静态数据
     */
    public String getRoomStaticDataByID(int roomID) {
        // Ids of zero or below return "" without touching the cache or the database.
        if (roomID <= 0) {
            return "";
        }
        String staticInfo = roomStaticDataCache.get(roomID);
        // Only a null lookup triggers the database read, so a cached "" is served again without a
        // new query.
        if (staticInfo == null) {
            staticInfo = HotelDBUtils.getRoomStaticDataByID(roomID);
            roomStaticDataCache.put(roomID, staticInfo);
        }
        return staticInfo;
    }

    /**
     * 获取用户鼓励文案（带缓存）
     */
    public ArrayList<HotelUserEncourage> getUserEncourages() {
        // Locking on the list itself keeps a fill and a clear from interleaving. Callers receive
        // the cached list itself, so a later clearUserEncourageData empties what they hold.
        synchronized (userEncourageList) {
            if (userEncourageList.isEmpty()) {
                ArrayList<HotelUserEncourage> userEncourages = HotelDBUtils.getUserEncourages();
                // An empty database result leaves the list empty, so the next call queries again.
                if (!userEncourages.isEmpty()) {
                    userEncourageList.addAll(userEncourages);
                }
            }
            return userEncourageList;
        }
    }

    /**
     * 根据ID查询静态信息
     */
    public String getRemarkSpecialOfferByID(int offerID) {
        if (offerID <= 0) {
            return "";
        }
        return HotelDBUtils.getRemarkSpecialOfferByID(offerID, true);
    }

    public void clearUserEncourageData() {
        synchronized (userEncourageList) {
            userEncourageList.clear();
        }
    }


    /**
     * 清除点评点赞记录
     */
    public synchronized void clearUsefulCommentHistory() {
        usefulCommentHistory.clear();
    }

    /**
     * 获取是否供应商信息
     */
    public synchronized boolean getVendorFeature() {
        // The offer text is cached only when non-empty. An empty result returns false and is
        // looked up again on the next call.
        if (vendorFeatureValue == null) {
            String remarkSpecialOffer = getRemarkSpecialOfferByID(151001);
            if (StringUtil.emptyOrNull(remarkSpecialOffer)) {
                return false;
            }
            vendorFeatureValue = remarkSpecialOffer;
        }
        // Only the exact text "T" yields true.
        return vendorFeatureValue.equals("T") ? true : false;
    }

    /**
     * 设置当前城市的时差信息
     *
     * @param cityModel City
     * @param latLon    经纬度
     * @param timeGap   时差，单位：秒
     */
    public synchronized void setTimeZoneGap(HotelCity cityModel, String latLon, int timeGap) {
        if (timeZoneGapMap == null) {
            timeZoneGapMap = new HashMap<String, String>();
        }

        // The three city cases each write the gap into the converted city model's timeZone and
        // into the table under the city id. Otherwise a non-empty latLon stores the gap under the
        // latitude/longitude key, along with the current time. With no city match and an empty
        // latLon, nothing is stored.
        if (cityModel != null && cityModel.cityID > 0) {
            HotelCityModel.cityModelToHotelCityModel(cityModel).hotelAdditionInfoModel.timeZone = timeGap;
            timeZoneGapMap.put(String.valueOf(cityModel.cityID), String.valueOf(timeGap));
        } else if (HotelCityUtil.INSTANCE.isOverseaProvince(cityModel)) {
            HotelCityModel.cityModelToHotelCityModel(cityModel).hotelAdditionInfoModel.timeZone = timeGap;
            timeZoneGapMap.put(String.valueOf(cityModel.cityID), String.valueOf(timeGap));
        } else if (HotelCityUtil.INSTANCE.isOverseaDistrictPoint(cityModel)) {
            HotelCityModel.cityModelToHotelCityModel(cityModel).hotelAdditionInfoModel.timeZone = timeGap;
            timeZoneGapMap.put(String.valueOf(cityModel.cityID), String.valueOf(timeGap));
        } else if (!StringUtil.emptyOrNull(latLon)) {
            timeZoneGapMap.put("latitude\uff5clongitude", String.valueOf(timeGap));
            timeZoneGapMap.put("last_get_time_zone_date", DateUtil.getCurrentTime());

        }
    }

    public synchronized void setTimeZoneWithCityID(int cityID, int timezone) {
        if (timeZoneGapMap == null) {
            timeZoneGapMap = new HashMap<String, String>();
        }
        // Ids of zero or below are ignored.
        if (cityID > 0) {
            timeZoneGapMap.put(String.valueOf(cityID), String.valueOf(timezone));
        }
    }

    /**
     * 获取以前保留的时差
     */
    public synchronized HashMap<String, String> getTimeZoneGap() {
        // Returns a copy, so callers cannot change the table through the result.
        HashMap<String, String> timeZoneGap = new HashMap<String, String>(0);
        if (null != timeZoneGapMap) {
            timeZoneGap.putAll(timeZoneGapMap);
        }
        return timeZoneGap;
    }

    public synchronized void removeTimeZoneInMap(String cityName) {
        // The argument is used directly as a key, and the setters store city ids as decimal text,
        // so it must be given in that form, such as "2".
        if (!StringUtil.emptyOrNull(cityName) && timeZoneGapMap != null
                && !timeZoneGapMap.isEmpty()) {
            timeZoneGapMap.remove(cityName);
        }
    }

    /**
     * 设置以前保留的时差
     *
     * @param timeZoneMap 保留的时差
     */
    public synchronized void setTimeZoneGap(HashMap<String, String> timeZoneMap) {
        // A null or empty map is ignored. Entries are merged, so keys absent from timeZoneMap are
        // kept.
        if (null != timeZoneMap && !timeZoneMap.isEmpty()) {
            if (null == timeZoneGapMap) {
                timeZoneGapMap = new HashMap<String, String>();
            }
            timeZoneGapMap.putAll(timeZoneMap);
        }
    }

    /**
     * 清除上一个城市的时间时区
     */
    public synchronized void clearLastTimeZone() {
        // Afterwards every gap lookup falls back to its default until a setter runs again.
        if (null == timeZoneGapMap) {
            timeZoneGapMap = new HashMap<String, String>();
        } else {
            timeZoneGapMap.clear();
        }
    }

    private boolean isMidNightEnabled() {
        SharedPreferences sp = null;
        if (FoundationContextHolder.getApplication() != null) {
            sp = FoundationContextHolder.getApplication().getSharedPreferences("ConfigSetting", Context.MODE_PRIVATE);
        }
        boolean midNightFlag = false;
        if (sp != null) {
            midNightFlag = sp.getBoolean("HotelMidNightFlag", false);
        }
        // True only in the test environment with the "HotelMidNightFlag" preference set. Without
        // an Application context the flag stays false.
        if (Env.isTestEnv() && midNightFlag) {
            return true;
        } else {
            return false;
        }
    }

    private Calendar getDefaultCalendar() {
        // The device's local calendar is used only when isMidNightEnabled(); otherwise the
        // calendar comes from CtripTime.getCurrentCalendar().
        if (isMidNightEnabled()) {
            return DateUtil.getLocalCalendar();
        } else {
            return CtripTime.getCurrentCalendar();
        }

    }

    /**
     * 获取当前时间（按城市时差修正）
     */
    public synchronized Calendar getCurrentDateForHotel(int cityId, String mCellLatLon, String filterTimeZone) {
        Calendar calendar = getDefaultCalendar();
        int timeGap = 0;
        if (timeZoneGapMap != null && timeZoneGapMap.size() > 0) {
            // Only the city's own entry is read; a missing or empty entry leaves the gap at 0.
            String timeZoneStr = timeZoneGapMap.get(String.valueOf(cityId));
            if (!StringUtil.emptyOrNull(timeZoneStr)) {
                timeGap = StringUtil.cityIDToInt(timeZoneStr);
            }
        }
        // Gaps of 0 and -1 both mean no shift. Any other value is passed to
        // DateUtil.calculateCalendar as a seconds offset, for example 3600 for one hour.
        return timeGap == 0 || timeGap == -1 ? calendar : DateUtil.calculateCalendar(
                calendar, Calendar.SECOND, timeGap);
    }

    /**
     * 根据经纬度获取时区信息
     */
    public synchronized Calendar getCurrentDateForHotelUseLatLon() {

        Calendar calendar = getDefaultCalendar();
        int timeGap = 0;
        // Reads only the latitude/longitude entry; a missing key or empty text leaves the gap at
        // 0.
        if (timeZoneGapMap != null && timeZoneGapMap.containsKey("latitude\uff5clongitude")) {
            String timeZoneStr = "";
            if (StringUtil.emptyOrNull(timeZoneStr)) {
                timeZoneStr = timeZoneGapMap.get("latitude\uff5clongitude");
            }
            if (!StringUtil.emptyOrNull(timeZoneStr)) {
                timeGap = StringUtil.cityIDToInt(timeZoneStr);
            }
        }
        return timeGap == 0 || timeGap == -1 ? calendar : DateUtil.calculateCalendar(
                calendar, Calendar.SECOND, timeGap);
    }

    /**
     * 根据城市ID or 经纬度，获取currentTime
     *
     * @param isCurrentCity 是否当前城市
     */
    public synchronized Calendar getCurrentDateForHotel(int cityId, boolean isCurrentCity, String mCellLatLon, String filterTimeZone) {
        // For the current city a zero-second offset is applied, so the gap table is skipped
        // entirely.
        if (cityId > 0 && isCurrentCity) {
            return DateUtil.calculateCalendar(
                    getDefaultCalendar(), Calendar.SECOND, 0);
        }
        return getCurrentDateForHotel(cityId, mCellLatLon, filterTimeZone);
    }

    /**
     * 传入城市ID计算时区，无城市时区时使用经纬度时区
     */
    public synchronized int getTimeZone(int cityId) {
        // Falls back from the city entry to the latitude/longitude entry. For example, with no
        // entry for city 2 but a lat/lon entry present, the lat/lon gap is used. The result is 0
        // when neither exists.
        int timeZone = 0;
        if (timeZoneGapMap != null && timeZoneGapMap.size() > 0) {
            String timeZoneStr = timeZoneGapMap.get(String.valueOf(cityId));
            if (StringUtil.emptyOrNull(timeZoneStr)) {
                timeZoneStr = timeZoneGapMap.get("latitude\uff5clongitude");
            }
            if (!StringUtil.emptyOrNull(timeZoneStr)) {
                timeZone = StringUtil.cityIDToInt(timeZoneStr);
            }
        }
        return timeZone;
    }

    /**
     * 根据经纬度计算时区
     */
    public synchronized int getTimeZoneByLatLon() {
        // Defaults to -1 rather than 0, so callers can tell that no latitude/longitude gap is
        // stored. The date methods also treat -1 as no shift.
        int timeZone = -1;
        if (timeZoneGapMap != null && timeZoneGapMap.size() > 0) {
            String timeZoneStr = timeZoneGapMap.get("latitude\uff5clongitude");
            if (!StringUtil.emptyOrNull(timeZoneStr)) {
                timeZone = StringUtil.cityIDToInt(timeZoneStr);
            }
        }
        return timeZone;
    }

    public synchronized int getTimeZoneByCityId(int cityId) {
        // Reads only the city entry and returns 0 when it is absent, with no lat/lon fallback as
        // in getTimeZone.
        int timeZone = 0;
        if (timeZoneGapMap != null && timeZoneGapMap.size() > 0) {
            String timeZoneStr = timeZoneGapMap.get(String.valueOf(cityId));
            if (!StringUtil.emptyOrNull(timeZoneStr)) {
                timeZone = StringUtil.cityIDToInt(timeZoneStr);
            }
        }
        return timeZone;
    }

    /**
     * In-memory flag, false until setTimeZoneServiceSended(true) and not persisted by this class.
     */
    public synchronized boolean getTimeZoneServiceSended() {
        return timeZoneServiceFlag;
    }

    public synchronized void setTimeZoneServiceSended(boolean serviceSended) {
        timeZoneServiceFlag = serviceSended;
    }


    /**
     * Plain holder for the font size, font colour and background colour that getTagStyleModel20229
     * fills.
     */
    public static class TagStyleModel {
        public float fontSize;
        public String fontColor;
        public String backGroundColor;
    }

    public synchronized HotelTagViewModel getMarketTag(HotelTagInformation info, String highlightWords, PriceType priceType) {
        // The offer text is read from the database on every call, but parsing happens once per
        // itemStyleID, after which the cached JSONObject in jsonCache is reused. Empty offer text
        // returns null, and so does a parse failure after its stack trace is printed.
        String remarkSpecialOffer = HotelDBUtils.getRemarkSpecialOfferByID(info.itemStyleID, true);
        if (!StringUtil.emptyOrNull(remarkSpecialOffer)) {
            JSONObject json;
            try {
                json = jsonCache.get(info.itemStyleID);
                if (json == null) {
                    json = new JSONObject(remarkSpecialOffer);
                    jsonCache.put(info.itemStyleID, json);
                }
                return HotelTagViewModel.getTagModel(json, info, highlightWords, priceType);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return null;
    }


    public synchronized TagStyleModel getTagStyleModel20229() {
        // 由于这里并没有用到cache，只是用到了cache提供的接口，所以这里调用了hotel db提供接口
        String remarkSpecialOffer = HotelDBUtils.getRemarkSpecialOfferByID(20229, true);
        if (!StringUtil.emptyOrNull(remarkSpecialOffer)) {
            JSONObject json;
            try {
                json = new JSONObject(remarkSpecialOffer);
                TagStyleModel tagStyleModel = new TagStyleModel();
                // fontSize is converted from the "msize" text by StringUtil.toFloat, while both
                // colours stay as text. Any exception, not only a JSON error, gives null.
                tagStyleModel.fontSize = StringUtil.toFloat(HotelDBUtils.getJsonStr(json, "msize"));
                tagStyleModel.fontColor = HotelDBUtils.getJsonStr(json, "mfntcolor");
                tagStyleModel.backGroundColor = HotelDBUtils.getJsonStr(json, "mbkgcolor");
                return tagStyleModel;
            } catch (Exception e) {
                // 解析失败时返回null
            }

        }
        return null;
    }

}
