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
    public static String KEY_HOTELNAMES_HOTELDISTRICT_HOTELSOWNTOWN_METROVERSION_NAME = "5";
    public static String KEY_HOTEL_CITY_VERSION_NAME = "111";
    public static String KEY_METROSTATION_VERSION_NAME = "10";
    public static String KEY_SPECIALOFFER_VERSION_NAME = "112";

    public static HotelCity getCityModelByCityId(int i) {
        return HotelCityFacade.getInstance().getCityById(i);
    }

    public static HotelCity getCityByCityIDAndDistrictID(int i, int i2) {
        new HotelCity();
        return HotelCityFacade.getInstance().getCityByIds(i, i2);
    }

    public static HotelCity getCityModelByCityName(String str) {
        return HotelCityFacade.getInstance().getCityByName(str);
    }

    /**
     * Never returns null; callers get an empty HotelCity when no city matches.
     */
    public static HotelCity getCityModelByCtripCity(CTCtripCity cTCtripCity, double d, double d2) {
        HotelCity cityByCtripCity = HotelCityFacade.getInstance().getCityByCtripCity(cTCtripCity, d, d2);
        return cityByCtripCity == null ? new HotelCity() : cityByCtripCity;
    }

    public static HotelCity getCityModelByGeoAddress(CTGeoAddress cTGeoAddress, double d, double d2) {
        return HotelCityFacade.getInstance().getCityByAddress(cTGeoAddress, d, d2);
    }

    public static HotelCity getCityModelAndCompareDistance(String str, double d, double d2) {
        return HotelCityFacade.getInstance().getCityByNameAndLocation(str, d, d2);
    }

    public static ArrayList<HotelCity> getHotelCityListLikeName(String str) {
        // The cast succeeds only when the facade's list is an ArrayList.
        return (ArrayList) HotelCityFacade.getInstance().getCitiesByName(str);
    }

    /**
     * Returns "" when the stored remark is empty, when the key is empty, when the remark is not
     * valid JSON, or when the key is absent (optString gives "" then).
     */
    public static String getRemarkSpecialOfferByKey(int i, String str) {
        String remarkSpecialOfferByID = getRemarkSpecialOfferByID(i);
        String str2 = "";
        if (!StringUtil.isEmpty(remarkSpecialOfferByID) && !StringUtil.isEmpty(str)) {
            try {
                str2 = new JSONObject(remarkSpecialOfferByID).optString(str);
            } catch (JSONException unused) {
            }
        }
        return str2;
    }

    public static String getRemarkSpecialOfferByID(int i) {
        return getRemarkSpecialOfferByID(i, true);
    }

    /**
     * A non-numeric id and the literal "-1" both map to -1 and return "" without touching the
     * cache.
     */
    public static String getRemarkSpecialOfferByID(String str, boolean z) {
        int i = StringUtil.toInt(str, -1);
        if (i == -1) {
            return "";
        }
        return getRemarkSpecialOfferByID(i, z);
    }

    /**
     * Cache lookup and fill happen only when z is true and the cache instance exists; otherwise
     * this always returns "". The key is the id in decimal, e.g. 112 becomes "112". A null from
     * the data helper is not cached, so the next call asks the helper again.
     */
    public static String getRemarkSpecialOfferByID(int i, boolean z) {
        HotelMemoryCache instance = HotelMemoryCache.getInstance();
        if (z && instance != null) {
            String str = String.valueOf(i);
            String str2 = (String) instance.get(str);
            // Both checks are needed: a present key may still map to null, and that must fall
            // through to the helper.
            if (instance.contains(str) && str2 != null) {
                return str2;
            }
            String dataString2 = HotelBusinessDataHelper.getDataString(i);
            if (dataString2 != null) {
                instance.put(str, dataString2);
                return dataString2;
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
        if (o instanceof String || o instanceof JSONObject || o instanceof JSONArray) {
            return o.toString();
        }
        return "";
    }

    public static void getRemarkSpecialOfferByIDV2(int i, HotelBusinessDataSync hotelBusinessDataSync, ResultCallback resultCallback) {
        HotelLocalHistoryHelper.queryRemarkSpecialOffer(i, hotelBusinessDataSync, resultCallback);
    }

    /**
     * Same lookup as getRemarkSpecialOfferByID with the cache enabled.
     */
    public static String getRemarkSpecialOfferValueByID(int i) {
        return getRemarkSpecialOfferByID(i, true);
    }

    /**
     * Uses the same store and cache keys as the remark lookup, so ids share one namespace.
     */
    public static String getRoomStaticDataByID(int i) {
        return getRemarkSpecialOfferByID(i, true);
    }

    public static ArrayList<HotelUserEncourageModel> getUserEncourages() {
        return HotelLocalHistoryHelper.getEncourageList();
    }

    public static ArrayList<HotelRecordViewModel> getMyHotelHistoryListV3(int i) {
        return getBrowseHistory(i);
    }

    public static ArrayList<HotelRecordViewModel> getMyHotelHistoryListByDays(int i) {
        return HotelLocalHistoryHelper.getBrowseHistoryByType(i);
    }

    private static ArrayList<HotelRecordViewModel> getBrowseHistory(int i) {
        return HotelLocalHistoryHelper.getValidBrowseHistory(i);
    }

    public static void updateMyHotelHistoryV3(HotelRecordViewModel hotelRecordViewModel) {
        QueryHistoryCache.saveBrowseHistory(hotelRecordViewModel);
    }

    public static HotelCityModel setCountry(int i, HotelCityModel hotelCityModel) {
        return QueryHistoryCache.setCountryEnum(i, hotelCityModel);
    }

    public static HotelCity readCityModel(String str) {
        return HotelLocalHistoryHelper.parseHotelCity(str);
    }

    public static String cityModelForListToJson(HotelModelForCityList hotelModelForCityList) {
        return QueryHistoryCache.cityListToJson(hotelModelForCityList);
    }

    public static String getJsonStr(JSONObject jSONObject, String str) throws JSONException {
        return HotelLocalHistoryHelper.optStringField(jSONObject, str);
    }

    public static HotelModelForCityList readCityModelForList(String str) {
        return HotelLocalHistoryHelper.parseCityListModel(str);
    }

    /**
     * z selects the "inn_" prefix, which keeps a separate destination history; saving and reading
     * must use the same flag to see the same list.
     */
    public static boolean insertQueryHistoryOfHotelDestSearch(HotelCity hotelCity, boolean z) {
        return QueryHistoryCache.saveDestinationHistory(hotelCity, z ? "inn_" : "");
    }

    public static ArrayList<HotelModelForCityList> getQueryHistoryOfHotelDestSearch(boolean z) {
        return getDestinationHistory(z ? "inn_" : "");
    }

    private static ArrayList<HotelModelForCityList> getDestinationHistory(String str) {
        return HotelLocalHistoryHelper.getDestinationHistory(str);
    }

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

    public static String getInsertString(String str) {
        return QueryHistoryCache.escapeQuotes(str);
    }

    public static HotelCity getReplaceCity(MatchCityInformation matchCityInformation) {
        return HotelLocalHistoryHelper.matchInfoToCity(matchCityInformation);
    }

    public static void insertQueryHistoryOfHotelSearch(int i, FilterSimpleDataModel filterSimpleDataModel) {
        QueryHistoryCache.saveKeywordHistory(i, filterSimpleDataModel);
    }

    public static ArrayList<FilterSimpleDataModel> getSearchQueryHistoryOfHotel(int i) {
        return getKeywordHistory(i);
    }

    public static ArrayList<FilterSimpleDataModel> getSearchQueryHistoryOfHotelFromOldDb(int i) {
        return HotelLocalHistoryHelper.getSearchQueryHistory(i);
    }

    private static ArrayList<FilterSimpleDataModel> getKeywordHistory(int i) {
        return HotelLocalHistoryHelper.getKeywordHistory(i);
    }

    public static void cleanSearchHistoryOfHotel(int i) {
        cleanSearchHistoryOfHotelByDbType(i);
    }

    public static void cleanSearchHistoryOfHotelByDbType(int i) {
        QueryHistoryCache.removeKeywordHistoryByType(i);
    }

    public static void cleanCacheOfHotel() {
        QueryHistoryCache.clearAllHistory();
    }

    public static void saveHotelRecord(String str, String str2, String str3, String str4, Message message) {
        QueryHistoryCache.saveUserInfoAsyncWithCallback(str, str2, str3, str4, message);
    }

    /**
     * The object is serialized to a JSON string with fastjson and stored under the fixed type
     * "CacheBean" asynchronously.
     */
    public static void persistUserRecordObject(String str, String str2, Object obj) {
        QueryHistoryCache.saveUserInfoAsync(str, "CacheBean", str2, JSON.toJSONString(obj));
    }

    public static void setHotelUserInfo(String str, String str2, String str3, String str4) {
        QueryHistoryCache.saveUserInfo(str, str2, str3, str4);
    }

    public static ArrayList<UserSelectRecord> getHotelAllUserInfoWithUserId(String str) {
        return HotelLocalHistoryHelper.getUserSelectRecords(str);
    }

    /**
     * Returns 0 for null, for an empty string, for a non-String object (the cast fails and is
     * caught), and for text that is not a number or overflows an int. For example "42" gives 42
     * and "3000000000" gives 0.
     */
    public static int objectToInt(Object obj) {
        int i = 0;
        if (obj != null) {
            try {
                if (!StringUtil.emptyOrNull((String) obj)) {
                    i = Integer.valueOf((String) obj).intValue();
                }
            } catch (Exception unused) {
            }
        }
        return i;
    }

    /**
     * cityModel is never left null, so readers of the wrapper need no null check.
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
     * The argument must not be null. The ids "1" to "4" match only as whole strings, so "10" does
     * not match, while names match by prefix.
     */
    public static boolean isMunicipalities(String str) {
        return str.equals("1") || str.equals("2") || str.equals("3") || str.equals("4") || str.startsWith("北京") || str.startsWith("上海") || str.startsWith("天津") || str.startsWith("重庆");
    }

    /**
     * Null gives "" rather than the "null" that String.valueOf would produce.
     */
    public static String objectToString(Object obj) {
        String str = "";
        if (obj != null) {
            try {
                str = String.valueOf(obj);
            } catch (Exception unused) {
            }
        }
        return str;
    }

    /**
     * Only the listed fields are carried over; any other field of the copy keeps its default. A
     * null argument yields a fresh empty HotelCity, never null.
     */
    public static HotelCity copy(HotelCity hotelCity) {
        HotelCity hotelCity2 = new HotelCity();
        if (hotelCity != null) {
            hotelCity2.countryID = hotelCity.countryID;
            hotelCity2.cityID = hotelCity.cityID;
            hotelCity2.districtID = hotelCity.districtID;
            hotelCity2.provinceId = hotelCity.provinceId;
            hotelCity2.cityName = hotelCity.cityName;
            hotelCity2.pmonth = hotelCity.pmonth;
            hotelCity2.priceRange = hotelCity.priceRange;
            hotelCity2.priceSlider = hotelCity.priceSlider;
            hotelCity2.cityName_Combine = hotelCity.cityName_Combine;
            hotelCity2.cityName_EnCombine = hotelCity.cityName_EnCombine;
            hotelCity2.countryName = hotelCity.countryName;
            hotelCity2.cityNameEn = hotelCity.cityNameEn;
            hotelCity2.cityCode = hotelCity.cityCode;
            hotelCity2.stationID = hotelCity.stationID;
            hotelCity2.geoCategoryID = hotelCity.geoCategoryID;
            // Derived from countryID rather than copied: a value above 1 gives Global, while 0 or
            // 1 gives Domestic, e.g. 2 gives Global.
            hotelCity2.countryEnum = hotelCity.countryID > 1 ? CityModel.CountryEnum.Global : CityModel.CountryEnum.Domestic;
        }
        return hotelCity2;
    }
}
