/*
 * Keeps process-wide in-memory caches for hotel pages behind one instance created at class load:
 * room static data and remark strings read through HotelDBUtils, user encouragement records,
 * comment IDs marked useful, parsed JSON for market tags, and time-zone offsets. Readers check
 * memory first and fall back to HotelDBUtils, keeping the result for later calls. The setTimeZone
 * methods store offsets in seconds, keyed by city ID or by one location key, and the
 * getCurrentDate methods add the stored offset to the current calendar. Most methods first ask
 * ASMUtils.getInterface for a handler at their index and, if one exists, return its accessFunc
 * result instead of running the body.
 */
package ctrip.android.hotel.storage.cache;

import ctrip.android.hotel.framework.utils.HotelCityUtil;
import android.support.v4.util.LruCache;
import android.support.v4.util.SparseArrayCompat;
import android.util.SparseArray;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.hotel.contract.model.HotelTagInformation;
import ctrip.android.hotel.storage.database.HotelDBUtils;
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
import ctrip.foundation.util.LogUtil;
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

/**
 * 酒店内存缓存
 */
public class HotelCacheableDB {

    /**
     * Filled lazily from the database by getUserEncourages and emptied by clearUserEncourageData;
     * both lock on this list object, so the field must keep pointing at the same list after
     * construction.
     */
    private ArrayList<HotelUserEncourage> userEncourages;

    /**
     * ConcurrentHashMap created in the constructor and keyed by room static data ID; no method
     * here removes entries.
     */
    private Map<Integer,String> roomStaticDataMap;
    /**
     * 根据ID获取房型静态数据
     * @param roomStaticDataID
     * @return String returns
     */
    public String getRoomStaticDataByID(int roomStaticDataID) {
        // When ASMUtils.getInterface yields a handler for index 2, its accessFunc result is
        // returned and the body below is skipped; the same guard with other indexes opens most
        // methods here.
        if (ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 2) != null) {
            return (String) ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 2).accessFunc(2, new Object[]{roomStaticDataID}, this);
        }
        String roomStaticInfo = "";
        // IDs of zero or below return "" without touching the map or the database.
        if (roomStaticDataID <= 0)
            return roomStaticInfo;
        roomStaticInfo = roomStaticDataMap.get(roomStaticDataID);
        // A miss reads the database once and keeps the value, so a later call for the same ID,
        // e.g. 1001, is answered from memory.
        if (roomStaticInfo == null) {
            roomStaticInfo = HotelDBUtils.getRoomStaticDataByID(roomStaticDataID);
            roomStaticDataMap.put(Integer.valueOf(roomStaticDataID), roomStaticInfo);
        }
        return roomStaticInfo;
    }

    /**
     * 获取用户激励数据，首次从数据库读取后缓存
     * @return ArrayList<HotelUserEncourage> returns
     */
    public ArrayList<HotelUserEncourage> getUserEncourages() {
        if (ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 3) != null) {
            return (ArrayList<HotelUserEncourage>) ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 3).accessFunc(3, new Object[0], this);
        }
        // Locking on the list makes the empty check and the fill one step, so
        // clearUserEncourageData cannot run between them.
        synchronized (userEncourages) {
            if (userEncourages.isEmpty()) {
                ArrayList<HotelUserEncourage> userEncourageTmp = HotelDBUtils.getUserEncourages();
                // An empty database result leaves the cache empty, so the next call queries the
                // database again.
                if (!userEncourageTmp.isEmpty())
                    userEncourages.addAll(userEncourageTmp);
            }
            // The shared list itself is returned, not a copy, so a later clearUserEncourageData
            // also empties what callers hold.
            return userEncourages;
        }
    }

    /**
     * Empties the encouragement cache so that the next getUserEncourages rereads the database.
     */
    public void clearUserEncourageData() {
        if (ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 5) != null) {
            ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 5).accessFunc(5, new Object[0], this);
            return;
        }
        synchronized (userEncourages) {
            if (!userEncourages.isEmpty())
                userEncourages.clear();
        }
    }

    /**
     * 根据ID获取特殊备注信息
     * @param remarkID
     * @return String returns
     */
    public String getRemarkSpecialOfferByID(int remarkID) {
        if (ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 4) != null) {
            return (String) ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 4).accessFunc(4, new Object[]{remarkID}, this);
        }
        String remarkInfo = "";
        if (remarkID <= 0)
            return remarkInfo;
        // Unlike room static data, remarks are not kept in memory here; each call with a positive
        // ID reaches HotelDBUtils, passing true as the second argument.
        return HotelDBUtils.getRemarkSpecialOfferByID(remarkID, true);
    }

    /**
     * 获取VendorFeature标示
     * @return boolean returns
     */
    public synchronized boolean getVendorFeature() {
        if (ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 7) != null) {
            return ((Boolean) ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 7).accessFunc(7, new Object[0], this)).booleanValue();
        }
        // The flag is cached only once a non-empty remark is found; an empty remark returns false
        // and leaves the field null, so the lookup runs again on the next call.
        if (vendorFeatureFlag == null) {
            String remarkInfo = getRemarkSpecialOfferByID(151001);
            if (StringUtil.emptyOrNull(remarkInfo)) {
                return false;
            }
            vendorFeatureFlag = remarkInfo;
        }
        // Only the exact text "T" yields true.
        return vendorFeatureFlag.equals("T");
    }

    /**
     * Used as the max size of the two LruCaches below; with no sizeOf override each entry counts
     * as one, so each cache holds up to 10,485,760 entries.
     */
    private final int maxCacheSize = 1024 * 10 * 1024;
    private Map<Integer, String> idNameMap = new ConcurrentHashMap<Integer, String>();
    /**
     * Parsed JSON per tag itemStyleID, filled by getMarketTag so that each remark string is parsed
     * once while its entry stays in the cache.
     */
    private LruCache<Integer, JSONObject> jsonCache = new LruCache<Integer, JSONObject>(maxCacheSize);
    private LruCache<Integer, HotelTagViewModel> tagModelCache = new LruCache<Integer, HotelTagViewModel>(maxCacheSize);
    ArrayList<HotelEntryInfoViewModel> entryInfos = new ArrayList<HotelEntryInfoViewModel>();

    /**
     * Comment IDs stored as decimal strings; being a set, marking the same ID twice leaves one
     * entry.
     */
    Set<String> usefulCommentIds = new HashSet<String>();

    /**
     * Returns the single instance built at class load; the constructor is private, so all callers
     * share these caches.
     */
    public static HotelCacheableDB instance() {
        if (ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 1) != null) {
            return (HotelCacheableDB) ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 1).accessFunc(1, new Object[0], null);
        }
        return sInstance;
    }

    private static final HotelCacheableDB sInstance = new HotelCacheableDB();

    /**
     * Only sInstance is built, and this constructor creates the list that getUserEncourages and
     * clearUserEncourageData lock on.
     */
    private HotelCacheableDB() {
        userEncourages = new ArrayList<HotelUserEncourage>();
        roomStaticDataMap = new ConcurrentHashMap<Integer, String>();
    }


    /**
     * 清除酒店点评有用记录
     */
    public synchronized void clearUsefulCommentHistory() {
        if (ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 6) != null) {
            ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 6).accessFunc(6, new Object[0], this);
            return;
        }
        usefulCommentIds.clear();
    }

    /**
     * 记录点评已点过有用
     */
    public synchronized void markUseful(int commentId) {
        // markUseful(42) stores "42"; getUsefulCommentIds then contains it until unmarkUseful(42)
        // or clearUsefulCommentHistory runs.
        usefulCommentIds.add(String.valueOf(commentId));
    }

    public synchronized void unmarkUseful(int commentId) {
        usefulCommentIds.remove(String.valueOf(commentId));
    }

    /**
     * 点过有用的点评ID（副本）
     */
    public synchronized Set<String> getUsefulCommentIds() {
        // A copy is returned, so callers can iterate it without holding this object's lock while
        // other threads mark or unmark.
        return new HashSet<String>(usefulCommentIds);
    }

    private boolean timeZoneServiceSend = false;

    /**
     * Plain flag set through setTimeZoneServiceSended; no other method here reads or writes it.
     */
    public synchronized boolean getTimeZoneServiceSended() {
        if (ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 22) != null) {
            return ((Boolean) ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 22).accessFunc(22, new Object[0], this)).booleanValue();
        }
        return this.timeZoneServiceSend;
    }

    public synchronized void setTimeZoneServiceSended(boolean flag) {
        if (ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 23) != null) {
            // The boolean reaches the handler as a Byte, 1 for true and 0 for false; the
            // four-argument getCurrentDateForHotel passes isSync the same way.
            ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 23).accessFunc(23, new Object[]{Byte.valueOf(flag ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.timeZoneServiceSend = flag;
    }


    //缓存VendorFeature标示；只判断一次，而非每次都查询
    String vendorFeatureFlag = null;
    /**
     * 时区缓存：key为城市ID、"latitude｜longitude"（按用户位置获取的时区）或"last_get_time_zone_date"，value为时区差
     */
    private HashMap<String ,String> timeZoneMap = new HashMap<String ,String>();

    /**
     * 根据城市id设置时区
     */
    public synchronized void setTimeZoneWithCityID(int cityID,int timeZoneGap){
        if (ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 9) != null) {
            ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 9).accessFunc(9, new Object[]{cityID, timeZoneGap}, this);
            return;
        }
        // Recreates the map if it is null before writing; the other writers use the same guard.
        if(timeZoneMap == null)
            timeZoneMap = new HashMap<String,String>();
        if(cityID <= 0 ) {
            return;
        }else{
            // The gap is stored as text, e.g. city 2 with gap 3600 becomes "2" -> "3600", and
            // readers turn it back into a number with StringUtil.cityIDToInt.
            timeZoneMap.put(String.valueOf(cityID), String.valueOf(timeZoneGap));
        }
    }
    /**
     * 设置城市或用户位置的时区gap
     * @param city
     * @param clatlon
     * @param timeZoneGap
     */
    public synchronized void setTimeZoneGap(HotelCity city, String clatlon, int timeZoneGap) {
        if (ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 8) != null) {
            ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 8).accessFunc(8, new Object[]{city, clatlon, timeZoneGap}, this);
            return;
        }

        if(timeZoneMap == null){
            timeZoneMap = new HashMap<String, String>();
        }
        // A city with a positive ID, or one that HotelCityUtil classes as an overseas province or
        // overseas district point, is stored under its city ID.
        if(city != null && city.cityID > 0){
            HotelCityModel hotelCity = HotelCityModel.cityModelToHotelCityModel(city);
            hotelCity.hotelAdditionInfoModel.timeZone = timeZoneGap;
            timeZoneMap.put(String.valueOf(city.cityID), String.valueOf(timeZoneGap));
        }else if(HotelCityUtil.INSTANCE.isOverseaProvince(city)){
            HotelCityModel hotelCity = HotelCityModel.cityModelToHotelCityModel(city);
            hotelCity.hotelAdditionInfoModel.timeZone = timeZoneGap;
            timeZoneMap.put(String.valueOf(city.cityID), String.valueOf(timeZoneGap));
        }else if(HotelCityUtil.INSTANCE.isOverseaDistrictPoint(city)) {
            HotelCityModel hotelCity = HotelCityModel.cityModelToHotelCityModel(city);
            hotelCity.hotelAdditionInfoModel.timeZone = timeZoneGap;
            timeZoneMap.put(String.valueOf(city.cityID), String.valueOf(timeZoneGap));
        }else if(!StringUtil.emptyOrNull(clatlon)){
            timeZoneMap.put("latitude｜longitude", String.valueOf(timeZoneGap));
            timeZoneMap.put("last_get_time_zone_date", DateUtil.getCurrentTime());
        }
    }


    public synchronized HashMap<String ,String> getTimeZoneGap() {
        if (ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 10) != null) {
            return (HashMap<String, String>) ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 10).accessFunc(10, new Object[0], this);
        }
        // A copy is returned, so changes by the caller do not reach the cache; a null field gives
        // an empty map.
        return this.timeZoneMap == null ? new HashMap<String ,String>(0) : new HashMap<String,String>(this.timeZoneMap);
    }

    public synchronized void removeTimeZoneInMap(String cityID) {
        if (ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 11) != null) {
            ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 11).accessFunc(11, new Object[]{cityID}, this);
            return;
        }
        // cityID is the key text, e.g. "2"; passing "latitude｜longitude" removes the location
        // entry instead.
        if(StringUtil.emptyOrNull(cityID) || timeZoneMap == null || timeZoneMap.isEmpty())
            return;
        else
            timeZoneMap.remove(cityID);
    }

    public synchronized void setTimeZoneGap(HashMap<String,String> map) {
        if (ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 12) != null) {
            ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 12).accessFunc(12, new Object[]{map}, this);
            return;
        }
        if(map == null || map.isEmpty())
            return;
        if(timeZoneMap == null){
            timeZoneMap = new HashMap<String, String>();
        }
        // Entries from the argument overwrite existing keys, and keys missing from it are kept; a
        // null or empty map changes nothing.
        timeZoneMap.putAll(map);
    }

    /**
     * Removes every time-zone entry, city and location alike, so later lookups fall back to their
     * defaults of 0 or -1.
     */
    public synchronized void clearLastTimeZone() {
        if (ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 13) != null) {
            ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 13).accessFunc(13, new Object[0], this);
            return;
        }
        if(timeZoneMap == null){
            timeZoneMap = new HashMap<String, String>();
        }else{
            timeZoneMap.clear();
        }
    }

    /**
     * 是否为测试环境且打开了半夜入住测试开关
     */
    private boolean isMidNightTestFlag(){
        if (ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 14) != null) {
            return ((Boolean) ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 14).accessFunc(14, new Object[0], this)).booleanValue();
        }
        boolean midNightFlag = false;
        if(FoundationContextHolder.getApplication() != null){
            // Reads "HotelMidNightFlag" from the private "ConfigSetting" preferences, defaulting
            // to false; without an Application context the flag stays false.
            midNightFlag = FoundationContextHolder.getApplication().getSharedPreferences("ConfigSetting", 0).getBoolean("HotelMidNightFlag", false);
        }
        // True only when the test environment and the flag both hold.
        return (Env.isTestEnv()&&midNightFlag)? true :false;
    }

    private Calendar getCurrentCalendar(){
        if (ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 15) != null) {
            return (Calendar) ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 15).accessFunc(15, new Object[0], this);
        }
        // In that test mode the device's local calendar is used, otherwise the time from
        // CtripTime; every getCurrentDate method starts from this value.
        return isMidNightTestFlag() ? DateUtil.getLocalCalendar() :CtripTime.getCurrentCalendar();
    }

    /**
     * Returns the current time shifted by the city's stored gap in seconds; newClat and newClon
     * are not read here.
     */
    public synchronized Calendar getCurrentDateForHotel(int cityId, String newClat, String newClon) {
        if (ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 16) != null) {
            return (Calendar) ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 16).accessFunc(16, new Object[]{cityId, newClat, newClon}, this);
        }
        Calendar currentCalendar = getCurrentCalendar();
        int timeZoneGap = 0;
        String currentGap = null;
        if (this.timeZoneMap != null && this.timeZoneMap.size() > 0) {
            currentGap = this.timeZoneMap.get(String.valueOf(cityId));
            if (!StringUtil.emptyOrNull(currentGap)) {
                // Parses the stored text; a city with no entry leaves the gap at 0.
                timeZoneGap = StringUtil.cityIDToInt(currentGap);
            }
        }
        // Gaps of 0 and -1 both mean no shift; a stored "3600" adds 3600 seconds, one hour, to the
        // calendar.
        return ( timeZoneGap == 0 || timeZoneGap == -1) ? currentCalendar :DateUtil.calculateCalendar(currentCalendar, Calendar.SECOND, timeZoneGap) ;
    }
    public synchronized Calendar getCurrentDateForHotelUseLatLon() {
        if (ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 17) != null) {
            return (Calendar) ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 17).accessFunc(17, new Object[0], this);
        }
        Calendar currentCalendar = getCurrentCalendar();
        int timeZoneGap = 0;
        String currentGap = null;

        // Reads only the location entry written by setTimeZoneGap and ignores city entries.
        if (timeZoneMap != null && timeZoneMap.containsKey("latitude｜longitude")) {
            currentGap = "";
            if(StringUtil.emptyOrNull(currentGap)){
                currentGap = timeZoneMap.get("latitude｜longitude");
            }
            if(!StringUtil.emptyOrNull(currentGap)){
                timeZoneGap = StringUtil.cityIDToInt(currentGap);
            }
        }
        // Same rule as the city version: a gap of 0 or -1 returns the calendar unshifted.
        return ( timeZoneGap == 0 || timeZoneGap == -1) ? currentCalendar :DateUtil.calculateCalendar(currentCalendar, Calendar.SECOND, timeZoneGap) ;
    }
    public synchronized Calendar getCurrentDateForHotel(int cityId, boolean isSync, String newClat, String newClon) {
        if (ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 18) != null) {
            return (Calendar) ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 18).accessFunc(18, new Object[]{cityId, Byte.valueOf(isSync ? (byte) 1 : (byte) 0), newClat, newClon}, this);
        }
        // With a positive cityId and isSync true the calendar gets a zero-second shift, so stored
        // gaps are ignored; cityId 0 or isSync false goes through the city lookup instead.
        return (cityId <= 0 || !isSync) ? getCurrentDateForHotel(cityId ,newClat ,newClon) : DateUtil.calculateCalendar(getCurrentCalendar(), Calendar.SECOND, 0);
    }

    public synchronized int getTimeZone(int cityId){
        if (ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 19) != null) {
            return ((Integer) ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 19).accessFunc(19, new Object[]{cityId}, this)).intValue();
        }
        if(this.timeZoneMap != null && this.timeZoneMap.size() > 0){
            int timeZoneGap = 0;
            // Falls back to the location gap when the city has no entry; with neither entry, or an
            // empty map, the method returns 0.
            String currentGap = this.timeZoneMap.get(String.valueOf(cityId));
            if (StringUtil.emptyOrNull(currentGap)) {
                currentGap = this.timeZoneMap.get("latitude｜longitude");
            }
            if(!StringUtil.emptyOrNull(currentGap)){
                timeZoneGap = StringUtil.cityIDToInt(currentGap);
                return timeZoneGap;
            }
        }
        return 0;
    }
    /**
     * 通过用户位置获取时区
     */
    public synchronized int getTimeZoneByLatLon(){
        if (ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 20) != null) {
            return ((Integer) ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 20).accessFunc(20, new Object[0], this)).intValue();
        }
        if(timeZoneMap != null && timeZoneMap.size() >0){
            String currentGap = timeZoneMap.get("latitude｜longitude");
            if(!StringUtil.emptyOrNull(currentGap))
                return StringUtil.cityIDToInt(currentGap);
        }
        // -1 means no location gap, unlike the city getters, which return 0.
        return -1;
    }
    /**
     * 通过城市ID获取时区
     */
    public synchronized int getTimeZoneByCityId(int cityID){
        if (ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 21) != null) {
            return ((Integer) ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 21).accessFunc(21, new Object[]{cityID}, this)).intValue();
        }
        if(this.timeZoneMap != null && this.timeZoneMap.size() > 0){
            String currentGap = this.timeZoneMap.get(String.valueOf(cityID));
            if(!StringUtil.emptyOrNull(currentGap)) {
                return StringUtil.cityIDToInt(currentGap);
            }
        }
        // Returns 0 when the city has no entry or the map is empty.
        return 0;
    }
    public synchronized HotelTagViewModel getMarketTag(HotelTagInformation tagModel, String hotelUrl, PriceType pt) {
        if (ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 24) != null) {
            return (HotelTagViewModel) ASMUtils.getInterface("e9ae94b724a9793cad62a6b1cb083910", 24).accessFunc(24, new Object[]{tagModel, hotelUrl, pt}, this);
        }

        // The remark is read from the database on every call, even when jsonCache already holds
        // its parsed form; an empty remark returns null.
        String jsonstr = HotelDBUtils.getRemarkSpecialOfferByID(tagModel.itemStyleID, true);

        LogUtil.f("hhjj", "tagModel.itemStyleID:" + tagModel.itemStyleID);

        if (!StringUtil.emptyOrNull(jsonstr)) {

            JSONObject json = null;

            try {
                // Parsed JSON is cached per itemStyleID, so a later call with the same ID skips
                // parsing.
                json = jsonCache.get(tagModel.itemStyleID);
                if (null == json) {
                    json = new JSONObject(jsonstr);
                    jsonCache.put(tagModel.itemStyleID, json);
                }

                // The view model is built fresh from the cached JSON, tag, hotel URL and price
                // type on each call; view models are not cached here.
                return HotelTagViewModel.getTagModel(json, tagModel, hotelUrl, pt);

            } catch (JSONException exception) {
                // On a parse failure the stack trace is printed and null is returned, and nothing
                // is cached for that ID.
                exception.printStackTrace();
            }
        }
        return null;
    }

    private SparseArrayCompat<Boolean> sparseFlags = new SparseArrayCompat<Boolean>();

    private SparseArray<String> sparseNames = new SparseArray<String>();
}
