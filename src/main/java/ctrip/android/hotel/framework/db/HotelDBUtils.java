/*
 * Static entry point for hotel local data. City lookups go to the HotelCityFacade singleton.
 * Special-offer remark strings come from HotelBusinessDataHelper through the HotelMemoryCache
 * singleton, keyed by the decimal id. Browse, destination, keyword and user-record histories are
 * read through HotelLocalHistoryHelper and written or cleared through QueryHistoryCache. The class
 * keeps no state of its own apart from four public static version strings, so all shared state
 * lives in those singletons and helpers. A few small converters turn null or unusable input into
 * default values instead of throwing.
 */
package ctrip.android.hotel.framework.db;

import android.os.Message;

import com.alibaba.fastjson.JSON;

import ctrip.android.hotel.contract.model.HotelBusinessDataSync;
import ctrip.android.hotel.contract.model.MatchCityInformation;
import ctrip.android.hotel.framework.HotelBusinessDataHelper;
import ctrip.android.hotel.framework.HotelBusinessDataProvider;
import ctrip.android.hotel.framework.increment.HotelCityFacade;
import ctrip.android.hotel.framework.increment.HotelMemoryCache;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.model.HotelCityModel;
import ctrip.android.hotel.framework.model.HotelRecordViewModel;
import ctrip.android.hotel.framework.model.HotelUserEncourageModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.storage.histroyrecord.userrecord.UserSelectRecord;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotelDBUtils {
    /**
     * These version strings are public and non-final, so any caller can reassign them, and no
     * method in this class reads them.
     */
    public static String KEY_HOTELNAMES_HOTELDISTRICT_HOTELSOWNTOWN_METROVERSION_NAME = "5";
    public static String KEY_HOTEL_CITY_VERSION_NAME = "111";
    public static String KEY_METROSTATION_VERSION_NAME = "10";
    public static String KEY_SPECIALOFFER_VERSION_NAME = "112";

    public static HotelCity getCityModelByCityId(int cityId) {
        return HotelCityFacade.getInstance().getCityById(cityId);
    }

    public static HotelCity getCityByCityIDAndDistrictID(int cityId, int districtId) {
        new HotelCity();
        return HotelCityFacade.getInstance().getCityByIds(cityId, districtId);
    }

    public static HotelCity getCityModelByCityName(String cityName) {
        return HotelCityFacade.getInstance().getCityByName(cityName);
    }

    /**
     * A null from the facade is replaced by an empty HotelCity, so callers always get an object
     * and must test its fields to detect a miss.
     */
    public static HotelCity getCityModelByCtripCity(CTCtripCity ctripCity, double latitude, double longitude) {
        HotelCity city = HotelCityFacade.getInstance().getCityByCtripCity(ctripCity, latitude, longitude);
        return city == null ? new HotelCity() : city;
    }

    public static HotelCity getCityModelByGeoAddress(CTGeoAddress geoAddress, double latitude, double longitude) {
        return HotelCityFacade.getInstance().getCityByAddress(geoAddress, latitude, longitude);
    }

    public static HotelCity getCityModelAndCompareDistance(String cityName, double latitude, double longitude) {
        return HotelCityFacade.getInstance().getCityByNameAndLocation(cityName, latitude, longitude);
    }

    public static ArrayList<HotelCity> getHotelCityListLikeName(String name) {
        return (ArrayList) HotelCityFacade.getInstance().getCitiesByName(name);
    }

    /**
     * Looks up the remark JSON for id through the cache and returns the string stored under key.
     * Empty inputs, text that is not a JSON object, or an absent key all give "". For example, the
     * remark {"a":"x"} gives "x" for key "a" and "" for key "b", because optString falls back to
     * "".
     */
    public static String getRemarkSpecialOfferByKey(int id, String key) {
        String remarkJson = getRemarkSpecialOfferByID(id);
        String value = "";
        if (!StringUtil.isEmpty(remarkJson) && !StringUtil.isEmpty(key)) {
            try {
                value = new JSONObject(remarkJson).optString(key);
            } catch (JSONException unused) {
            }
        }
        return value;
    }

    public static String getRemarkSpecialOfferByID(int id) {
        return getRemarkSpecialOfferByID(id, true);
    }

    /**
     * Text that is not a number becomes -1 and returns "" at once, so id -1 can never be looked up
     * through this overload. Text such as "12" becomes 12 and goes to the int overload.
     */
    public static String getRemarkSpecialOfferByID(String idText, boolean useCache) {
        int id = StringUtil.toInt(idText, -1);
        if (id == -1) {
            return "";
        }
        return getRemarkSpecialOfferByID(id, useCache);
    }

    /**
     * Cache lookup and fill happen only when useCache is true and the cache exists; otherwise
     * this always returns "". The key is the id in decimal, e.g. 112 becomes "112". A null from
     * the data helper is not cached, so the next call asks the helper again.
     */
    public static String getRemarkSpecialOfferByID(int id, boolean useCache) {
        HotelMemoryCache cache = HotelMemoryCache.getInstance();
        if (useCache && cache != null) {
            String cacheKey = String.valueOf(id);
            String cachedValue = (String) cache.get(cacheKey);
            // A hit needs the key to be present and the stored value to be non-null. Any other
            // case falls through to the data helper.
            if (cache.contains(cacheKey) && cachedValue != null) {
                return cachedValue;
            }
            // On a miss the helper is asked for the int id, while the cache entry is stored under
            // the decimal string form of that id.
            String dataString = HotelBusinessDataHelper.getDataString(id);
            if (dataString != null) {
                cache.put(cacheKey, dataString);
                return dataString;
            }
        }
        return "";
    }

    /**
     * 数字 id 走 getRemarkSpecialOfferByID(int, true)；非数字的业务 key 直接从业务数据中取，
     * 值为 String、JSONObject 或 JSONArray 时返回其字符串，否则返回 ""
     */
    public static String getCompatRemarkSpecialOfferByID(String key) {
        if (StringUtil.emptyOrNull(key)) {
            return "";
        }
        if (StringUtil.isNumString(key) == 1) {
            return getRemarkSpecialOfferByID(StringUtil.toInt(key, -1), true);
        }
        Object o = HotelBusinessDataProvider.getInstance().get(key);
        // Any other type from the provider, and null, gives "", because instanceof is false for
        // null.
        if (o instanceof String || o instanceof JSONObject || o instanceof JSONArray) {
            return o.toString();
        }
        return "";
    }

    /**
     * Returns nothing here. The id, the sync model and resultCallback are all handed to
     * HotelLocalHistoryHelper.
     */
    public static void getRemarkSpecialOfferByIDV2(int id, HotelBusinessDataSync hotelBusinessDataSync, ResultCallback resultCallback) {
        HotelLocalHistoryHelper.queryRemarkSpecialOffer(id, hotelBusinessDataSync, resultCallback);
    }

    public static String getRemarkSpecialOfferValueByID(int id) {
        return getRemarkSpecialOfferByID(id, true);
    }

    /**
     * Uses the same store and cache keys as the remark lookups, so a room-data id and a remark id
     * with the same number resolve to the same entry.
     */
    public static String getRoomStaticDataByID(int id) {
        return getRemarkSpecialOfferByID(id, true);
    }

    public static ArrayList<HotelUserEncourageModel> getUserEncourages() {
        return HotelLocalHistoryHelper.getEncourageList();
    }

    public static ArrayList<HotelRecordViewModel> getMyHotelHistoryListV3(int dataFor) {
        return getBrowseHistory(dataFor);
    }

    public static ArrayList<HotelRecordViewModel> getMyHotelHistoryListByDays(int ageLimit) {
        return HotelLocalHistoryHelper.getBrowseHistoryByType(ageLimit);
    }

    private static ArrayList<HotelRecordViewModel> getBrowseHistory(int dataFor) {
        return HotelLocalHistoryHelper.getValidBrowseHistory(dataFor);
    }

    /**
     * Writes go through QueryHistoryCache, while getMyHotelHistoryListV3 and
     * getMyHotelHistoryListByDays read through HotelLocalHistoryHelper.
     */
    public static void updateMyHotelHistoryV3(HotelRecordViewModel hotelRecordViewModel) {
        QueryHistoryCache.saveBrowseHistory(hotelRecordViewModel);
    }

    public static HotelCityModel setCountry(int countryType, HotelCityModel hotelCityModel) {
        return QueryHistoryCache.setCountryEnum(countryType, hotelCityModel);
    }

    public static HotelCity readCityModel(String json) {
        return HotelLocalHistoryHelper.parseHotelCity(json);
    }

    public static String cityModelForListToJson(HotelModelForCityList hotelModelForCityList) {
        return QueryHistoryCache.cityListToJson(hotelModelForCityList);
    }

    public static String getJsonStr(JSONObject jsonObject, String field) throws JSONException {
        return HotelLocalHistoryHelper.optStringField(jsonObject, field);
    }

    public static HotelModelForCityList readCityModelForList(String json) {
        return HotelLocalHistoryHelper.parseCityListModel(json);
    }

    /**
     * isInn selects the "inn_" prefix, which keeps a separate destination history; saving and reading
     * must use the same flag to see the same list.
     */
    public static boolean insertQueryHistoryOfHotelDestSearch(HotelCity hotelCity, boolean isInn) {
        return QueryHistoryCache.saveDestinationHistory(hotelCity, isInn ? "inn_" : "");
    }

    public static ArrayList<HotelModelForCityList> getQueryHistoryOfHotelDestSearch(boolean isInn) {
        return getDestinationHistory(isInn ? "inn_" : "");
    }

    private static ArrayList<HotelModelForCityList> getDestinationHistory(String prefix) {
        return HotelLocalHistoryHelper.getDestinationHistory(prefix);
    }

    /**
     * Takes no prefix, so it cannot select only the "inn_" list or only the unprefixed list.
     * QueryHistoryCache decides what is removed.
     */
    public static boolean clearQueryHistoryOfHotelDestSearch() {
        return clearDestinationHistory();
    }

    private static boolean clearDestinationHistory() {
        return QueryHistoryCache.clearDestinationHistory();
    }

    public static ArrayList<HotelBusinessDataSync> getMyHotelJumpUrl() {
        return HotelLocalHistoryHelper.getPageTagListDefault();
    }

    public static ArrayList<HotelBusinessDataSync> getMyCommentJumpUrl() {
        return HotelLocalHistoryHelper.getPageTagListSecondary();
    }

    /**
     * Returns the result of QueryHistoryCache.escapeQuotes and stores nothing.
     */
    public static String getInsertString(String text) {
        return QueryHistoryCache.escapeQuotes(text);
    }

    public static HotelCity getReplaceCity(MatchCityInformation matchCityInformation) {
        return HotelLocalHistoryHelper.matchInfoToCity(matchCityInformation);
    }

    public static void insertQueryHistoryOfHotelSearch(int businessType, FilterSimpleDataModel filterSimpleDataModel) {
        QueryHistoryCache.saveKeywordHistory(businessType, filterSimpleDataModel);
    }

    public static ArrayList<FilterSimpleDataModel> getSearchQueryHistoryOfHotel(int businessType) {
        return getKeywordHistory(businessType);
    }

    /**
     * Reads through getSearchQueryHistory, which is a different helper method from the
     * getKeywordHistory call behind getSearchQueryHistoryOfHotel.
     */
    public static ArrayList<FilterSimpleDataModel> getSearchQueryHistoryOfHotelFromOldDb(int businessType) {
        return HotelLocalHistoryHelper.getSearchQueryHistory(businessType);
    }

    private static ArrayList<FilterSimpleDataModel> getKeywordHistory(int businessType) {
        return HotelLocalHistoryHelper.getKeywordHistory(businessType);
    }

    /**
     * Does the same as cleanSearchHistoryOfHotelByDbType: both end in removeKeywordHistoryByType
     * for the given businessType.
     */
    public static void cleanSearchHistoryOfHotel(int businessType) {
        cleanSearchHistoryOfHotelByDbType(businessType);
    }

    public static void cleanSearchHistoryOfHotelByDbType(int businessType) {
        QueryHistoryCache.removeKeywordHistoryByType(businessType);
    }

    /**
     * Calls clearAllHistory, so unlike the keyword cleaners above it is not limited to one
     * businessType.
     */
    public static void cleanCacheOfHotel() {
        QueryHistoryCache.clearAllHistory();
    }

    /**
     * The Message goes to QueryHistoryCache together with the record. setHotelUserInfo is the
     * variant without a Message, and persistUserRecordObject is the one that serializes an object
     * first.
     */
    public static void saveHotelRecord(String user, String cacheBean, String itemKey, String itemValue, Message callback) {
        QueryHistoryCache.saveUserInfoAsyncWithCallback(user, cacheBean, itemKey, itemValue, callback);
    }

    public static void persistUserRecordObject(String user, String itemKey, Object value) {
        // Serializes value with fastjson and stores it under the fixed cache bean name
        // "CacheBean". A null value is not checked here and is passed to JSON.toJSONString like
        // any other value.
        QueryHistoryCache.saveUserInfoAsync(user, "CacheBean", itemKey, JSON.toJSONString(value));
    }

    public static void setHotelUserInfo(String user, String cacheBean, String itemKey, String itemValue) {
        QueryHistoryCache.saveUserInfo(user, cacheBean, itemKey, itemValue);
    }

    public static ArrayList<UserSelectRecord> getHotelAllUserInfoWithUserId(String userId) {
        return HotelLocalHistoryHelper.getUserSelectRecords(userId);
    }

    /**
     * Returns 0 for null, empty text, non-numeric or out-of-range text, and any non-String value,
     * because the String cast throws ClassCastException and the catch swallows it. For example,
     * "42" gives 42, while "4x", " 42" and the Integer 42 all give 0.
     */
    public static int objectToInt(Object value) {
        int result = 0;
        if (value != null) {
            try {
                if (!StringUtil.emptyOrNull((String) value)) {
                    result = Integer.valueOf((String) value).intValue();
                }
            } catch (Exception unused) {
            }
        }
        return result;
    }

    /**
     * Stores the given city by reference, not as a copy. A null city becomes a fresh empty
     * HotelCity, so cityModel is never null.
     */
    public static HotelModelForCityList changeCityModelToModelForList(HotelCity hotelCity) {
        HotelModelForCityList hotelModelForCityList = new HotelModelForCityList();
        if (hotelCity != null) {
            hotelModelForCityList.cityModel = hotelCity;
        } else {
            hotelModelForCityList.cityModel = new HotelCity();
        }
        return hotelModelForCityList;
    }

    /**
     * city must be non-null. The codes "1" to "4" match only by exact equality, so "10" is false.
     * Names match by prefix, so any text starting with one of the four listed names is true.
     */
    public static boolean isMunicipalities(String city) {
        return city.equals("1") || city.equals("2") || city.equals("3") || city.equals("4") || city.startsWith("北京") || city.startsWith("上海") || city.startsWith("天津") || city.startsWith("重庆");
    }

    /**
     * Gives "" only for null, or when toString throws, because that exception is caught. Every
     * other value gives its String.valueOf text, for example 5 becomes "5".
     */
    public static String objectToString(Object value) {
        String result = "";
        if (value != null) {
            try {
                result = String.valueOf(value);
            } catch (Exception unused) {
            }
        }
        return result;
    }

    /**
     * Copies only the fields listed below, so every other field keeps the HotelCity default. A
     * null source returns an empty HotelCity.
     */
    public static HotelCity copy(HotelCity hotelCity) {
        HotelCity cityCopy = new HotelCity();
        if (hotelCity != null) {
            cityCopy.countryID = hotelCity.countryID;
            cityCopy.cityID = hotelCity.cityID;
            cityCopy.districtID = hotelCity.districtID;
            cityCopy.provinceId = hotelCity.provinceId;
            cityCopy.cityName = hotelCity.cityName;
            cityCopy.pmonth = hotelCity.pmonth;
            cityCopy.priceRange = hotelCity.priceRange;
            cityCopy.priceSlider = hotelCity.priceSlider;
            cityCopy.cityName_Combine = hotelCity.cityName_Combine;
            cityCopy.cityName_EnCombine = hotelCity.cityName_EnCombine;
            cityCopy.countryName = hotelCity.countryName;
            cityCopy.cityNameEn = hotelCity.cityNameEn;
            cityCopy.cityCode = hotelCity.cityCode;
            cityCopy.stationID = hotelCity.stationID;
            cityCopy.geoCategoryID = hotelCity.geoCategoryID;
            // countryEnum is derived rather than copied: countryID 2 gives Global, and 1 or 0
            // gives Domestic.
            cityCopy.countryEnum = hotelCity.countryID > 1 ? CityModel.CountryEnum.Global : CityModel.CountryEnum.Domestic;
        }
        return cityCopy;
    }
}
