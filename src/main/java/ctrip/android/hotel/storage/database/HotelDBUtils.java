/*
 * Routes hotel storage work to the query, execute, transaction and city-data helpers: city
 * lookups, sync writes of static tables, special-offer remark text, browse and search history, and
 * per-user key/value records. A few methods do their work in place: remark lookups with a
 * read-through HotelMemoryCache, JSON field extraction, fastjson object round trips, and small
 * conversion helpers. Boolean arguments reach a replacement as a byte 1 or 0 rather than a
 * Boolean, and primitive ints and doubles are boxed into the argument array in parameter order.
 * History methods come in pairs: the plain form works on DbManage.DBType.DB_Hotel, while the
 * FromOldDb form goes to separate helpers with no DB type passed. The CacheBean persist/restore
 * pair relies on the same record type string on both sides.
 */
package ctrip.android.hotel.storage.database;

import android.database.sqlite.SQLiteDatabase;
import android.os.Message;
import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.HotelBusinessDataSync;
import ctrip.android.hotel.model.model.HotelCityDataSynchronize;
import ctrip.android.hotel.model.model.HotelHotDataSynchronize;
import ctrip.android.hotel.model.model.HotelHotMetroDataSynchronize;
import ctrip.android.hotel.contract.model.MatchCityInformation;
import ctrip.android.hotel.contract.model.RoomLiteralInfo;
import ctrip.android.hotel.framework.increment.HotelMemoryCache;
import ctrip.android.hotel.sender.database.HotelDBExcuteUtils;
import ctrip.android.hotel.sender.database.HotelDBQueryUtils;
import ctrip.android.hotel.sender.database.dbserial.OperationListener;
import ctrip.android.hotel.sender.database.HotelDBIDoInTxUtils;
import ctrip.android.hotel.storage.histroyrecord.userrecord.UserSelectRecord;
import ctrip.android.hotel.storage.increment.HotelIncrementCityDataManager;
import ctrip.android.hotel.storage.increment.incrementcache.HotelBusinessDataCache;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.viewmodel.HotelCityModel;
import ctrip.android.hotel.viewmodel.HotelRecordViewModel;
import ctrip.android.hotel.viewmodel.HotelUserEncourage;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.business.citylist.CityModel;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.SqliteException;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static entry point for hotel storage reads and writes. Every method first asks ASMUtils for a
 * replacement registered under the class key and that method's own index. If one exists, its
 * accessFunc result is returned and the local body never runs. Otherwise the call goes to
 * HotelDBExcuteUtils, HotelDBQueryUtils, HotelIncrementCityDataManager or HotelDBIDoInTxUtils, or is handled
 * inline.
 */
public class HotelDBUtils {

    /**
     * Public and non-final, so any code that reassigns one of these changes the value every later
     * reader sees; the numeric strings are kept exactly as given and carry no meaning that this
     * code spells out.
     */
    public static String KEY_HOTELNAMES_HOTELDISTRICT_HOTELSOWNTOWN_METROVERSION_NAME = "5";
    public static String KEY_METROSTATION_VERSION_NAME = "10";
    public static String KEY_HOTEL_CITY_VERSION_NAME = "111";
    public static String KEY_SPECIALOFFER_VERSION_NAME = "112";

    /**
     * The string result comes straight from the execute helper; this layer does not check the list
     * for null or emptiness before passing it on.
     */
    public static String updateHotelCity(ArrayList<HotelCityDataSynchronize> list) {
        // This method uses index 1; every method has its own index, and indices 40 and 41 are
        // assigned out of declaration order, so a replacement must be registered by index, not by
        // position in the class.
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 1) != null) {
            return (String) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 1).accessFunc(1, new Object[]{list}, null);
        }
        return HotelDBExcuteUtils.updateHotelCity(list);
    }

    /**
     * The six lists and the version number go to the execute helper in one call, in the order
     * declared here; a replacement receives them at positions 0 to 6 of its argument array, with
     * the int boxed last.
     */
    public static String updateHotelBasicInfo(ArrayList<HotelHotDataSynchronize> hotelNameList,
                                              ArrayList<HotelHotDataSynchronize> hotelDistrictList,
                                              ArrayList<HotelHotDataSynchronize> hotelOwnTownList,
                                              ArrayList<HotelHotDataSynchronize> hotelAirportList,
                                              ArrayList<HotelHotDataSynchronize> hotelMetroList,
                                              ArrayList<HotelHotDataSynchronize> hotelSpecialOfferList,
                                              int mKeyHotelNamesHotelDistrictLightVersion) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 2) != null) {
            return (String) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 2).accessFunc(2, new Object[]{hotelNameList, hotelDistrictList, hotelOwnTownList, hotelAirportList, hotelMetroList, hotelSpecialOfferList, mKeyHotelNamesHotelDistrictLightVersion}, null);
        }
        return HotelDBExcuteUtils.updateHotelBasicInfo(hotelNameList, hotelDistrictList, hotelOwnTownList, hotelAirportList, hotelMetroList, hotelSpecialOfferList, mKeyHotelNamesHotelDistrictLightVersion);
    }

    public static String updateTableMetroStation(ArrayList<HotelHotMetroDataSynchronize> list) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 3) != null) {
            return (String) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 3).accessFunc(3, new Object[]{list}, null);
        }
        return HotelDBExcuteUtils.updateTableMetroStation(list);
    }

    public static String updateSpecialOffer(ArrayList<HotelBusinessDataSync> list) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 4) != null) {
            return (String) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 4).accessFunc(4, new Object[]{list}, null);
        }
        return HotelDBExcuteUtils.updateSpecialOffer(list);
    }

    /**
     * Reads from the city-data manager singleton rather than a direct database query, unlike the
     * group-city lookups below, which go to the query helper.
     */
    public static HotelCity getCityModelByCityId(int mCityID) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 5) != null) {
            return (HotelCity) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 5).accessFunc(5, new Object[]{mCityID}, null);
        }
        return HotelIncrementCityDataManager.getInstance().getHotelCityByID(mCityID);
    }

    public static HotelCity getCityModelByProvinceID(int mProvinceID) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 6) != null) {
            return (HotelCity) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 6).accessFunc(6, new Object[]{mProvinceID}, null);
        }
        return HotelIncrementCityDataManager.getInstance().getHotelCityByProvinceID(mProvinceID);
    }

    /**
     * Narrows the city-data manager lookup by district as well as city id; the result of that
     * manager call is what the method returns, whatever the object created just before it.
     */
    public static HotelCity getCityByCityIDAndDistrictID(int mCityID, int mDistrictID) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 7) != null) {
            return (HotelCity) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 7).accessFunc(7, new Object[]{mCityID, mDistrictID}, null);
        }
        HotelCity city = new HotelCity();
        city = HotelIncrementCityDataManager.getInstance().getHotelCityByID(mCityID, mDistrictID);
        return city;
    }

    public static HotelCity getCityModelByCityName(String mCityName) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 8) != null) {
            return (HotelCity) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 8).accessFunc(8, new Object[]{mCityName}, null);
        }
        return HotelIncrementCityDataManager.getInstance().getHotelCityByName(mCityName);
    }

    /**
     * Asks the city-data manager to match a located city, using the coordinates passed in.
     */
    public static HotelCity getCityModelByCtripCity(CTCtripCity city, double latitude, double longitude) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 9) != null) {
            return (HotelCity) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 9).accessFunc(9, new Object[]{city, latitude, longitude}, null);
        }
        HotelCity hotelCity = HotelIncrementCityDataManager.getInstance().getCityModelByCtripCity(city, latitude, longitude);
        // On the local path the caller never gets null: a miss yields an empty HotelCity with
        // default fields, so callers must test its fields, not the reference, to detect no match.
        if (hotelCity == null) hotelCity = new HotelCity();
        return hotelCity;
    }

    /**
     * Unlike the CTCtripCity variant, this one returns the manager's result as is, so a miss may
     * reach the caller as null.
     */
    public static HotelCity getCityModelByGeoAddress(CTGeoAddress address, double latitude, double longitude) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 10) != null) {
            return (HotelCity) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 10).accessFunc(10, new Object[]{address, latitude, longitude}, null);
        }
        return HotelIncrementCityDataManager.getInstance().getCityModelByGeoAddress(address, latitude, longitude);
    }

    /**
     * The name and coordinates are passed together so the manager can choose among candidates
     * itself; this layer adds no distance logic.
     */
    public static HotelCity getCityModelAndCompareDistance(String cityName, double mLatitude, double mLongitude) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 11) != null) {
            return (HotelCity) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 11).accessFunc(11, new Object[]{cityName, mLatitude, mLongitude}, null);
        }
        return HotelIncrementCityDataManager.getInstance().getCityModelAndCompareDistance(cityName, mLatitude, mLongitude);
    }

    /**
     * The manager's result is cast to ArrayList, so that call must return an ArrayList or the cast
     * throws ClassCastException.
     */
    public static ArrayList<HotelCity> getHotelCityListLikeName(String mName) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 12) != null) {
            return (ArrayList<HotelCity>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 12).accessFunc(12, new Object[]{mName}, null);
        }
        return (ArrayList<HotelCity>) HotelIncrementCityDataManager.getInstance().getHotelCityLikeName(mName);
    }

    /**
     * On the local path this runs the very same manager name match as getHotelCityListLikeName, so
     * both return the same list for the same name.
     */
    public static ArrayList<HotelCity> getOverseasHotelCityListLikeName(String mName) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 13) != null) {
            return (ArrayList<HotelCity>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 13).accessFunc(13, new Object[]{mName}, null);
        }
        return (ArrayList<HotelCity>) HotelIncrementCityDataManager.getInstance().getHotelCityLikeName(mName);
    }

    /**
     * Group-city lookups go to the query helper, not to the city-data manager used by
     * getCityModelByCityId.
     */
    public static HotelCity getGroupCityByCityId(int mCityID) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 14) != null) {
            return (HotelCity) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 14).accessFunc(14, new Object[]{mCityID}, null);
        }
        return HotelDBQueryUtils.getGroupCityByCityId(mCityID);
    }

    public static HotelCity getGroupCityByCityName(String mCityName) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 15) != null) {
            return (HotelCity) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 15).accessFunc(15, new Object[]{mCityName}, null);
        }
        return HotelDBQueryUtils.getGroupCityByCityName(mCityName);
    }

    public static void deleteAllGrouponHotels() {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 16) != null) {
            // For void methods the replacement's return value is discarded and the local body is
            // skipped by the early return.
            ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 16).accessFunc(16, new Object[0], null);
            return;
        }
        HotelDBExcuteUtils.deleteAllGrouponHotels();
    }

    /**
     * Builds on the remark text for the hotel: that text is parsed as a JSON object and one field
     * is read from it; the result is an empty string whenever the text or key is empty, the text
     * is not valid JSON, or the field is absent.
     */
    public static String getRemarkSpecialOfferByKey(int hotelId, String key) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 17) != null) {
            return (String) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 17).accessFunc(17, new Object[]{hotelId, key}, null);
        }
        // Always asks the remark lookup with newTable true, so the memory cache is consulted
        // first.
        String id = getRemarkSpecialOfferByID(hotelId, true);
        String result = "";
        // Both guards are needed: parsing an empty remark would throw, and an empty key would only
        // look up an unnamed field.
        if (!StringUtil.isEmpty(id) && !StringUtil.isEmpty(key)) {
            try {
                JSONObject object = new JSONObject(id);
                // optString gives an empty string for a missing key; for example, remark text
                // {"a":"x"} with key "a" yields "x", and with key "b" yields "".
                result = object.optString(key);
            } catch (JSONException e) {
            }
        }
        return result;
    }

    /**
     * Same as the two-argument form with newTable fixed to true.
     */
    public static String getRemarkSpecialOfferByID(int mID) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 18) != null) {
            return (String) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 18).accessFunc(18, new Object[]{mID}, null);
        }
        return getRemarkSpecialOfferByID(mID, true);
    }

    /**
     * Accepts the id as text and converts it before the int lookup.
     */
    public static String getRemarkSpecialOfferByID(String mID, boolean newTable) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 19) != null) {
            // newTable is passed as a byte, 1 for true and 0 for false, matching how every boolean
            // in this class reaches a replacement.
            return (String) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 19).accessFunc(19, new Object[]{mID, newTable ? (byte) 1 : (byte) 0}, null);
        }
        int id = StringUtil.toInt(mID, -1);
        // A converted value of -1 returns an empty string without any lookup, so the text "-1" is
        // handled the same as an id that could not be converted.
        if (id == -1) return "";
        return getRemarkSpecialOfferByID(id, newTable);
    }

    /**
     * Resolves remark text through two layers: the shared HotelMemoryCache keyed by the id's
     * decimal string, then HotelBusinessDataCache. The local path never returns null; every miss
     * ends in an empty string.
     */
    public static String getRemarkSpecialOfferByID(int mID, boolean newTable) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 20) != null) {
            return (String) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 20).accessFunc(20, new Object[]{mID, newTable ? (byte) 1 : (byte) 0}, null);
        }
        String result = "";
        HotelMemoryCache cache = HotelMemoryCache.getInstance();
        // With newTable false, or with no cache instance, nothing is looked up and the method
        // falls through to the empty string.
        if (newTable && cache != null) {
            result = (String) cache.get(String.valueOf(mID));
            // A hit needs both conditions: the key must be present and the stored value non-null,
            // so a null value does not count as a hit and the slower lookup runs.
            if (cache.contains(String.valueOf(mID)) && result != null) {
                return result;
            }
            // Slower fallback; only a non-null result is stored, so a miss is looked up again on
            // the next call instead of being cached as empty.
            result = HotelBusinessDataCache.getRemarkSpecialOfferByID(mID);
            if (result != null) {
                // Populating the cache here makes the next call for the same id, for example id
                // 123 under key "123", return at the cache step without touching
                // HotelBusinessDataCache.
                cache.put(String.valueOf(mID), result);
                return result;
            }
        }
        return "";
    }

    /**
     * Asynchronous form: the result reaches the caller only through the OperationListener, and
     * this method returns nothing itself.
     */
    public static void getRemarkSpecialOfferByIDV2(int hotelId, HotelBusinessDataSync data, OperationListener callback) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 21) != null) {
            ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 21).accessFunc(21, new Object[]{hotelId, data, callback}, null);
            return;
        }
        HotelDBQueryUtils.getRemarkSpecialOfferByIDV2(hotelId, data, callback);
    }

    /**
     * Local path is identical to getRemarkSpecialOfferByID(mID, true), including the cache.
     */
    public static String getRemarkSpecialOfferValueByID(int mID) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 22) != null) {
            return (String) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 22).accessFunc(22, new Object[]{mID}, null);
        }
        return getRemarkSpecialOfferByID(mID, true);
    }

    /**
     * Also goes through getRemarkSpecialOfferByID(mID, true), so room data and remark lookups
     * share one id key space in HotelMemoryCache: the same number returns the same cached entry.
     */
    public static String getRoomStaticDataByID(int mID) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 23) != null) {
            return (String) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 23).accessFunc(23, new Object[]{mID}, null);
        }
        return getRemarkSpecialOfferByID(mID, true);
    }

    public static ArrayList<HotelUserEncourage> getUserEncourages() {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 24) != null) {
            return (ArrayList<HotelUserEncourage>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 24).accessFunc(24, new Object[0], null);
        }
        return HotelDBQueryUtils.getUserEncourages();
    }

    /**
     * Returns a boxed Boolean; a caller that unboxes it gets a NullPointerException if either path
     * yields null.
     */
    public static Boolean isDomesticByDestCityModel(HotelCity cityModel) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 25) != null) {
            return (Boolean) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 25).accessFunc(25, new Object[]{cityModel}, null);
        }
        return HotelDBQueryUtils.isDomesticByDestCityModel(cityModel);
    }

    /**
     * City and district ids go to the query helper together; the district narrows the city's data.
     */
    public static ArrayList<FilterSimpleDataModel> getHotelDataByCityIdSimple(int mCityId, int mDistrictId) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 26) != null) {
            return (ArrayList<FilterSimpleDataModel>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 26).accessFunc(26, new Object[]{mCityId, mDistrictId}, null);
        }
        return HotelDBQueryUtils.getHotelDataByCityIdSimple(mCityId, mDistrictId);
    }

    public static ArrayList<FilterSimpleDataModel> getHotelDistrictByCityIDSimple(int mCityID) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 27) != null) {
            return (ArrayList<FilterSimpleDataModel>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 27).accessFunc(27, new Object[]{mCityID}, null);
        }
        return HotelDBQueryUtils.getHotelDistrictByCityIDSimple(mCityID);
    }

    /**
     * Passes the city id unchanged; the list returned is whatever the query helper builds for that
     * city.
     */
    public static ArrayList<FilterSimpleDataModel> getHotelCommenricalByCityIDSimple(int mCityID) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 28) != null) {
            return (ArrayList<FilterSimpleDataModel>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 28).accessFunc(28, new Object[]{mCityID}, null);
        }
        return HotelDBQueryUtils.getHotelCommenricalByCityIDSimple(mCityID);
    }

    public static ArrayList<FilterSimpleDataModel> getHotelAirportStationListByCityIDSimple(int mCityID) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 29) != null) {
            return (ArrayList<FilterSimpleDataModel>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 29).accessFunc(29, new Object[]{mCityID}, null);
        }
        return HotelDBQueryUtils.getHotelAirportStationListByCityIDSimple(mCityID);
    }

    public static ArrayList<FilterSimpleDataModel> getHotelMetroByCityIDSimple(int mCityID) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 30) != null) {
            return (ArrayList<FilterSimpleDataModel>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 30).accessFunc(30, new Object[]{mCityID}, null);
        }
        return HotelDBQueryUtils.getHotelMetroByCityIDSimple(mCityID);
    }

    /**
     * The table name is passed through unchanged, so the caller decides which table the query
     * helper reads.
     */
    public static FilterSimpleDataModel getHotelMetroByCityIDAndOtherParam(int mCityId, int mProvinceId, String tableName) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 31) != null) {
            return (FilterSimpleDataModel) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 31).accessFunc(31, new Object[]{mCityId, mProvinceId, tableName}, null);
        }
        return HotelDBQueryUtils.getHotelMetroByCityIDAndOtherParam(mCityId, mProvinceId, tableName);
    }

    /**
     * The landmark type and mark id string are passed unchanged to select stations on the given
     * line.
     */
    public static ArrayList<FilterSimpleDataModel> getSubwayStationByIDSimple(int subwayLineId, String landMarkType, String markIds) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 32) != null) {
            return (ArrayList<FilterSimpleDataModel>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 32).accessFunc(32, new Object[]{subwayLineId, landMarkType, markIds}, null);
        }
        return HotelDBQueryUtils.getSubwayStationByIDSimple(subwayLineId, landMarkType, markIds);
    }

    /**
     * The mapping table name is passed through, so the caller chooses the table the landmark code
     * is resolved against.
     */
    public static FilterSimpleDataModel getHotelMetroStationByLandMarkCodeSimple(String mLandMarkCode, String mappingTableName) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 33) != null) {
            return (FilterSimpleDataModel) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 33).accessFunc(33, new Object[]{mLandMarkCode, mappingTableName}, null);
        }
        return HotelDBQueryUtils.getHotelMetroStationByLandMarkCodeSimple(mLandMarkCode, mappingTableName);
    }

    /**
     * Brand tabs for one city, from the query helper.
     */
    public static ArrayList<FilterSimpleDataModel> getAllBrandTabs(int mCityID) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 34) != null) {
            return (ArrayList<FilterSimpleDataModel>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 34).accessFunc(34, new Object[]{mCityID}, null);
        }
        return HotelDBQueryUtils.getAllBrandTabs(mCityID);
    }

    /**
     * Five-argument overload, index 35; the boolean becomes byte 1 or 0 for a replacement, and the
     * id, letter and code name strings are passed unchanged.
     */
    public static ArrayList<FilterSimpleDataModel> getHotelBrandList(boolean isBoutiquehotel, int mCityID, String brandIDs, String tabLetter, String codeName) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 35) != null) {
            return (ArrayList<FilterSimpleDataModel>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 35).accessFunc(35, new Object[]{isBoutiquehotel ? (byte) 1 : (byte) 0, mCityID, brandIDs, tabLetter, codeName}, null);
        }
        return HotelDBQueryUtils.getHotelBrandList(isBoutiquehotel, mCityID, brandIDs, tabLetter, codeName);
    }

    /**
     * Three-argument overload, index 36, filtering by theme ids and code name.
     */
    public static ArrayList<FilterSimpleDataModel> getBoutiqueHotelList(int mCityID, String themeIDs, String codeName) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 36) != null) {
            return (ArrayList<FilterSimpleDataModel>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 36).accessFunc(36, new Object[]{mCityID, themeIDs, codeName}, null);
        }
        return HotelDBQueryUtils.getBoutiqueHotelList(mCityID, themeIDs, codeName);
    }

    /**
     * Three-argument overload, index 37; distinct from the five-argument form both in the
     * replacement index and in the helper overload it calls.
     */
    public static ArrayList<FilterSimpleDataModel> getHotelBrandList(boolean isBoutiquehotel, int mCityID, String markIds) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 37) != null) {
            return (ArrayList<FilterSimpleDataModel>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 37).accessFunc(37, new Object[]{isBoutiquehotel ? (byte) 1 : (byte) 0, mCityID, markIds}, null);
        }
        return HotelDBQueryUtils.getHotelBrandList(isBoutiquehotel, mCityID, markIds);
    }

    /**
     * Single-argument overload, index 38, with no theme or code filters.
     */
    public static ArrayList<FilterSimpleDataModel> getBoutiqueHotelList(int mCityID) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 38) != null) {
            return (ArrayList<FilterSimpleDataModel>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 38).accessFunc(38, new Object[]{mCityID}, null);
        }
        return HotelDBQueryUtils.getBoutiqueHotelList(mCityID);
    }

    /**
     * Takes an already loaded list plus a tab name, category and default selected id, and hands
     * all four to the query helper unchanged.
     */
    public static ArrayList<FilterSimpleDataModel> generateAllDataStr(ArrayList<FilterSimpleDataModel> fomTabDataSources, String mFomTabName, String mFomCategory, String mDefaultSelctedId) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 39) != null) {
            return (ArrayList<FilterSimpleDataModel>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 39).accessFunc(39, new Object[]{fomTabDataSources, mFomTabName, mFomCategory, mDefaultSelctedId}, null);
        }
        return HotelDBQueryUtils.generateAllDataStr(fomTabDataSources, mFomTabName, mFomCategory, mDefaultSelctedId);
    }

    /**
     * Uses index 41, while the method after it uses 40.
     */
    public static ArrayList<HotelRecordViewModel> getMyHotelHistoryListByDays(int days) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 41) != null) {
            return (ArrayList<HotelRecordViewModel>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 41).accessFunc(41, new Object[]{days}, null);
        }
        // Selects records by a number of days, through the browse history the framework keeps,
        // copied into the record model of this package (the two carry the same fields).
        return new ArrayList<>(JSON.parseArray(JSON.toJSONString(
                ctrip.android.hotel.framework.db.HotelDBUtils.getMyHotelHistoryListByDays(days)), HotelRecordViewModel.class));
    }

    /**
     * Count-based history from the hotel database, through the private type-specific helper.
     */
    public static ArrayList<HotelRecordViewModel> getMyHotelHistoryListV2(int count) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 40) != null) {
            return (ArrayList<HotelRecordViewModel>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 40).accessFunc(40, new Object[]{count}, null);
        }
        return getHotelHistoryListByDbType(count, DbManage.DBType.DB_Hotel);
    }

    /**
     * Reads the old database through a separate helper with no DB type, taking a day count rather
     * than a record count.
     */
    public static ArrayList<HotelRecordViewModel> getMyHotelHistoryListV2FromOldDb(int days) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 42) != null) {
            return (ArrayList<HotelRecordViewModel>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 42).accessFunc(42, new Object[]{days}, null);
        }
        return HotelDBQueryUtils.getMyHotelHistoryListV2FromOldDb(days);
    }

    /**
     * Private, but still carries its own index, so a replacement can intercept calls made from
     * inside this class.
     */
    private static ArrayList<HotelRecordViewModel> getHotelHistoryListByDbType(int count, DbManage.DBType dbType) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 43) != null) {
            return (ArrayList<HotelRecordViewModel>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 43).accessFunc(43, new Object[]{count, dbType}, null);
        }
        return HotelDBQueryUtils.getMyHotelHistoryListV2ByDbType(count, dbType);
    }

    /**
     * Passes no DB type, unlike the delete methods below, so which database is written is decided
     * by the execute helper.
     */
    public static void updateMyHotelHistoryV2(HotelRecordViewModel recordViewModel) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 44) != null) {
            ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 44).accessFunc(44, new Object[]{recordViewModel}, null);
            return;
        }
        HotelDBExcuteUtils.updateMyHotelHistoryV2(recordViewModel);
    }

    /**
     * Deletes from DbManage.DBType.DB_Hotel through the public type-specific method, which can be
     * replaced on its own under index 47.
     */
    public static boolean deleteMyHotelHistoryListV2(HotelRecordViewModel deleteModel) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 45) != null) {
            return (boolean) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 45).accessFunc(45, new Object[]{deleteModel}, null);
        }
        return deleteMyHotelHistoryListV2ByDbType(deleteModel, DbManage.DBType.DB_Hotel);
    }

    /**
     * Old-database delete has its own helper and takes no DB type.
     */
    public static boolean deleteMyHotelHistoryListV2FromOldDb(HotelRecordViewModel deleteModel) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 46) != null) {
            return (boolean) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 46).accessFunc(46, new Object[]{deleteModel}, null);
        }
        return HotelDBExcuteUtils.deleteMyHotelHistoryListV2FromOldDb(deleteModel);
    }

    /**
     * Public, so callers can aim a delete at any DbManage database type; the boolean result is the
     * helper's.
     */
    public static boolean deleteMyHotelHistoryListV2ByDbType(HotelRecordViewModel deleteModel, DbManage.DBType dbType) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 47) != null) {
            return (boolean) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 47).accessFunc(47, new Object[]{deleteModel, dbType}, null);
        }
        return HotelDBExcuteUtils.deleteMyHotelHistoryListV2ByDbType(deleteModel, dbType);
    }

    /**
     * Validity is judged entirely by the query helper; this layer adds nothing.
     */
    public static boolean isValidModel(HotelRecordViewModel model) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 48) != null) {
            return (boolean) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 48).accessFunc(48, new Object[]{model}, null);
        }
        return HotelDBQueryUtils.isValidModel(model);
    }

    /**
     * Returns the model produced by the execute helper for the given country id.
     */
    public static HotelCityModel setCountry(int countryID, HotelCityModel cityModel) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 49) != null) {
            return (HotelCityModel) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 49).accessFunc(49, new Object[]{countryID, cityModel}, null);
        }
        return HotelDBExcuteUtils.setCountry(countryID, cityModel);
    }

    /**
     * Parses a JSON string into a HotelCity through the query helper; cityModelForListToJson and
     * readCityModelForList are the matching write and read for the list wrapper.
     */
    public static HotelCity readCityModel(String json) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 50) != null) {
            return (HotelCity) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 50).accessFunc(50, new Object[]{json}, null);
        }
        return HotelDBQueryUtils.readCityModel(json);
    }

    public static String cityModelForListToJson(HotelModelForCityList modelForList) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 51) != null) {
            return (String) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 51).accessFunc(51, new Object[]{modelForList}, null);
        }
        return HotelDBExcuteUtils.cityModelForListToJson(modelForList);
    }

    public static FilterSimpleDataModel readSimpleDataModel(String json) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 52) != null) {
            return (FilterSimpleDataModel) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 52).accessFunc(52, new Object[]{json}, null);
        }
        return HotelDBQueryUtils.readSimpleDataModel(json);
    }

    /**
     * NumberFormatException and JSONException from the helper propagate to the caller; a
     * replacement result is unboxed with an int cast, so it must be an Integer.
     */
    public static int getJsonInt(JSONObject jsonObject, String key) throws NumberFormatException, JSONException {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 53) != null) {
            return (int) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 53).accessFunc(53, new Object[]{jsonObject, key}, null);
        }
        return HotelDBQueryUtils.getJsonInt(jsonObject, key);
    }

    /**
     * JSONException from the helper propagates to the caller.
     */
    public static String getJsonStr(JSONObject jsonObject, String key) throws JSONException {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 54) != null) {
            return (String) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 54).accessFunc(54, new Object[]{jsonObject, key}, null);
        }
        return HotelDBQueryUtils.getJsonStr(jsonObject, key);
    }

    public static HotelModelForCityList readCityModelForList(String json) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 55) != null) {
            return (HotelModelForCityList) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 55).accessFunc(55, new Object[]{json}, null);
        }
        return HotelDBQueryUtils.readCityModelForList(json);
    }

    /**
     * The flag string passed to the execute helper is "inn_" for international and empty
     * otherwise; reads in getQueryHistoryOfHotelDestSearch derive it the same way, so a record
     * written with one flag is read back only with the same flag.
     */
    public static boolean insertQueryHistoryOfHotelDestSearch(HotelCity mCityModel, boolean isInternational) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 56) != null) {
            return (boolean) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 56).accessFunc(56, new Object[]{mCityModel, isInternational ? (byte) 1 : (byte) 0}, null);
        }

        return HotelDBExcuteUtils.insertQueryHistoryOfHotelDestSearch(mCityModel, isInternational ? "inn_" : "");
    }

    public static ArrayList<HotelModelForCityList> getQueryHistoryOfHotelDestSearch(boolean isInternational) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 57) != null) {
            return (ArrayList<HotelModelForCityList>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 57).accessFunc(57, new Object[]{isInternational ? (byte) 1 : (byte) 0}, null);
        }

        // Same mapping as the insert method: true gives "inn_", false gives an empty string.
        String flagName = isInternational ? "inn_" : "";
        return getQueryHistoryByDbType(DbManage.DBType.DB_Hotel, flagName);
    }

    /**
     * Old-database read takes no flag, so it does not choose between the two flagged histories.
     */
    public static ArrayList<HotelModelForCityList> getQueryHistoryOfHotelDestSearchFromOldDb() {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 58) != null) {
            return (ArrayList<HotelModelForCityList>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 58).accessFunc(58, new Object[0], null);
        }
        return HotelDBQueryUtils.getQueryHistoryOfHotelDestSearchFromOldDb();
    }

    /**
     * Private, index 59; pairs a database type with the flag string for the query helper.
     */
    private static ArrayList<HotelModelForCityList> getQueryHistoryByDbType(DbManage.DBType dbType, String flagName) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 59) != null) {
            return (ArrayList<HotelModelForCityList>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 59).accessFunc(59, new Object[]{dbType, flagName}, null);
        }
        return HotelDBQueryUtils.getQueryHistoryOfHotelDestSearchByDbType(dbType, flagName);
    }

    /**
     * Takes no flag, so it does not pick between the "inn_" and plain histories; which rows are
     * removed is decided by the execute helper for DB_Hotel.
     */
    public static boolean clearQueryHistoryOfHotelDestSearch() {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 60) != null) {
            return (boolean) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 60).accessFunc(60, new Object[0], null);
        }
        return clearQueryHistoryByDbType(DbManage.DBType.DB_Hotel);
    }

    /**
     * Old-database clear through its own helper, returning that helper's boolean.
     */
    public static boolean clearQueryHistoryOfHotelDestSearchFromOldDb() {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 61) != null) {
            return (boolean) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 61).accessFunc(61, new Object[0], null);
        }
        return HotelDBExcuteUtils.clearQueryHistoryOfHotelDestSearchFromOldDb();
    }

    private static boolean clearQueryHistoryByDbType(DbManage.DBType dbType) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 62) != null) {
            return (boolean) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 62).accessFunc(62, new Object[]{dbType}, null);
        }
        return HotelDBExcuteUtils.clearQueryHistoryOfHotelDestSearchByDbType(dbType);
    }

    /**
     * Page tags for the given city, from the query helper.
     */
    public static ArrayList<HotelBusinessDataSync> getHotelPageTagList(HotelCity mCityModel) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 63) != null) {
            return (ArrayList<HotelBusinessDataSync>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 63).accessFunc(63, new Object[]{mCityModel}, null);
        }
        return HotelDBQueryUtils.getHotelPageTagList(mCityModel);
    }

    /**
     * Takes no arguments; the list is whatever the query helper returns.
     */
    public static ArrayList<HotelBusinessDataSync> getMyHotelJumpUrl() {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 64) != null) {
            return (ArrayList<HotelBusinessDataSync>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 64).accessFunc(64, new Object[0], null);
        }
        return HotelDBQueryUtils.getMyHotelJumpUrl();
    }

    public static ArrayList<HotelBusinessDataSync> getMyCommentJumpUrl() {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 65) != null) {
            return (ArrayList<HotelBusinessDataSync>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 65).accessFunc(65, new Object[0], null);
        }
        return HotelDBQueryUtils.getMyCommentJumpUrl();
    }

    /**
     * Builds the insert statement text for the named table through the execute helper.
     */
    public static String getInsertString(String tableName) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 66) != null) {
            return (String) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 66).accessFunc(66, new Object[]{tableName}, null);
        }
        return HotelDBExcuteUtils.getInsertString(tableName);
    }

    /**
     * The match information goes to the query helper, which returns the replacement city.
     */
    public static HotelCity getReplaceCity(MatchCityInformation matchCityInformation) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 67) != null) {
            return (HotelCity) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 67).accessFunc(67, new Object[]{matchCityInformation}, null);
        }
        return HotelDBQueryUtils.getReplaceCity(matchCityInformation);
    }

    public static ArrayList<FilterSimpleDataModel> getUnderJurisDicByCityID(int cityID) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 68) != null) {
            return (ArrayList<FilterSimpleDataModel>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 68).accessFunc(68, new Object[]{cityID}, null);
        }
        return HotelDBQueryUtils.getUnderJurisDicByCityID(cityID);
    }

    /**
     * The gap comes from the city-data manager, not from a direct query, despite the method name.
     */
    public static int getTimeZoneGapFromDB(HotelCity mCityModel) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 69) != null) {
            return (int) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 69).accessFunc(69, new Object[]{mCityModel}, null);
        }
        return HotelIncrementCityDataManager.getInstance().getGlobalTimeZone(mCityModel);
    }

    /**
     * History entries are grouped by package id; the same id must be used when reading or cleaning
     * them.
     */
    public static void insertQueryHistoryOfHotelSearch(int packageId, FilterSimpleDataModel hotelHistoryKeyword) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 70) != null) {
            ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 70).accessFunc(70, new Object[]{packageId, hotelHistoryKeyword}, null);
            return;
        }
        HotelDBExcuteUtils.insertQueryHistoryOfHotelSearch(packageId, hotelHistoryKeyword);
    }

    /**
     * Reads the hotel database through the private type-specific helper.
     */
    public static ArrayList<FilterSimpleDataModel> getSearchQueryHistoryOfHotel(int packageID) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 71) != null) {
            return (ArrayList<FilterSimpleDataModel>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 71).accessFunc(71, new Object[]{packageID}, null);
        }
        return getSearchQueryHistoryByDbType(packageID, DbManage.DBType.DB_Hotel);
    }

    /**
     * Old-database read for the same package id, through its own helper.
     */
    public static ArrayList<FilterSimpleDataModel> getSearchQueryHistoryOfHotelFromOldDb(int packageID) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 72) != null) {
            return (ArrayList<FilterSimpleDataModel>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 72).accessFunc(72, new Object[]{packageID}, null);
        }
        return HotelDBQueryUtils.getSearchQueryHistoryOfHotelFromOldDb(packageID);
    }

    /**
     * Private, index 73; the only local caller shown passes DB_Hotel.
     */
    private static ArrayList<FilterSimpleDataModel> getSearchQueryHistoryByDbType(int packageID, DbManage.DBType dbType) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 73) != null) {
            return (ArrayList<FilterSimpleDataModel>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 73).accessFunc(73, new Object[]{packageID, dbType}, null);
        }
        return HotelDBQueryUtils.getSearchQueryHistoryOfHotelByDbType(packageID, dbType);
    }

    /**
     * Cleans the hotel database through the public type-specific method, so a replacement under
     * index 76 also intercepts this path.
     */
    public static void cleanSearchHistoryOfHotel(int packageID) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 74) != null) {
            ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 74).accessFunc(74, new Object[]{packageID}, null);
            return;
        }
        cleanSearchHistoryOfHotelByDbType(packageID, DbManage.DBType.DB_Hotel);
    }

    public static void cleanSearchHistoryOfHotelFromOldDb(int packageID) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 75) != null) {
            ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 75).accessFunc(75, new Object[]{packageID}, null);
            return;
        }
        HotelDBExcuteUtils.cleanSearchHistoryOfHotelFromOldDb(packageID);
    }

    /**
     * Public, so callers can clean one package's search history in any DbManage database type.
     */
    public static void cleanSearchHistoryOfHotelByDbType(int packageID, DbManage.DBType dbType) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 76) != null) {
            ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 76).accessFunc(76, new Object[]{packageID, dbType}, null);
            return;
        }
        HotelDBExcuteUtils.cleanSearchHistoryOfHotelByDbType(packageID, dbType);
    }

    /**
     * Takes no arguments; what is cleared is defined by the execute helper.
     */
    public static void cleanCacheOfHotel() {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 77) != null) {
            ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 77).accessFunc(77, new Object[0], null);
            return;
        }
        HotelDBExcuteUtils.cleanCacheOfHotel();
    }

    /**
     * The type string is passed unchanged to the query helper together with the city and province
     * ids.
     */
    public static FilterSimpleDataModel getMetroStationOfAll(int mCityID, int provinceId, String type) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 78) != null) {
            return (FilterSimpleDataModel) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 78).accessFunc(78, new Object[]{mCityID, provinceId, type}, null);
        }
        return HotelDBQueryUtils.getMetroStationOfAll(mCityID, provinceId, type);
    }

    /**
     * The helper is called only when a DB_Hotel_Business instance exists; otherwise false is
     * returned and nothing is deleted.
     */
    public static boolean deleteDataBelow62(int business, int staticVersion) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 79) != null) {
            return (boolean) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 79).accessFunc(79, new Object[]{business, staticVersion}, null);
        }
        if (DbManage.getInstance(DbManage.DBType.DB_Hotel_Business) != null) {
            return HotelDBExcuteUtils.deleteDataBelow62(business, staticVersion);
        }
        return false;
    }

    /**
     * Despite the Old suffix, it calls the helper's getAllMarketTagList; the SparseArray maps int
     * keys to tag strings.
     */
    public static SparseArray<String> getAllMarketTagListOld() {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 80) != null) {
            return (SparseArray<String>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 80).accessFunc(80, new Object[0], null);
        }
        return HotelDBQueryUtils.getAllMarketTagList();
    }

    /**
     * Passes the tag string unchanged to the query helper.
     */
    public static ArrayList<HotelBusinessDataSync> getHotelPageTag(String tags) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 81) != null) {
            return (ArrayList<HotelBusinessDataSync>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 81).accessFunc(81, new Object[]{tags}, null);
        }
        return HotelDBQueryUtils.getHotelPageTag(tags);
    }

    /**
     * Runs through the transaction helper rather than the execute helper used by the other sync
     * updates.
     */
    public static String updateTableRoomLiteral(ArrayList<RoomLiteralInfo> list) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 82) != null) {
            return (String) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 82).accessFunc(82, new Object[]{list}, null);
        }
        return HotelDBIDoInTxUtils.updateTableRoomLiteral(list);
    }

    /**
     * Reads a stored version string for the key through the query helper.
     */
    public static String getHotelCityListVersionByKey(String key) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 83) != null) {
            return (String) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 83).accessFunc(83, new Object[]{key}, null);
        }
        return HotelDBQueryUtils.getHotelCityListVersionByKey(key);
    }


    /**
     * Opens no transaction of its own and passes the caller's handle on, so the caller controls
     * commit or rollback; SqliteException from the helper propagates.
     */
    public static void updateHotelListVersionByKeyNoTX(SQLiteDatabase db, String key, String value, String key1, String value1) throws SqliteException {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 84) != null) {
            ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 84).accessFunc(84, new Object[]{db, key, value, key1, value1}, null);
            return;
        }
        HotelDBExcuteUtils.updateHotelListVersionByKeyNoTX(db, key, value, key1, value1);
    }

    /**
     * Returns a map built by the query helper from the given record type and key.
     */
    public static HashMap<String, String> getHotelUserInfoPageMap(String type, String key) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 85) != null) {
            return (HashMap<String, String>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 85).accessFunc(85, new Object[]{type, key}, null);
        }
        return HotelDBQueryUtils.getHotelUserInfoPageMap(type, key);
    }

    /**
     * The Message is handed to the execute helper along with the record fields.
     */
    public static void saveHotelRecord(String userId, String type, String mKey, String value, Message message) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 86) != null) {
            ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 86).accessFunc(86, new Object[]{userId, type, mKey, value, message}, null);
            return;
        }
        HotelDBExcuteUtils.saveHotelRecord(userId, type, mKey, value, message);
    }

    /**
     * Stores any object as a JSON string under the record type "CacheBean", using the helper's
     * four-argument overload with no Message.
     */
    public static void persistUserRecordObject(String userId, String key, Object object) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 87) != null) {
            ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 87).accessFunc(87, new Object[]{userId, key, object}, null);
            return;
        }
        // The type string must match the one in restoreUserRecordObject, or stored objects can no
        // longer be found.
        HotelDBExcuteUtils.saveHotelRecord(userId, "CacheBean", key, JSON.toJSONString(object));
    }


    /**
     * Reverse of persistUserRecordObject: fetches the CacheBean record for the user and key and
     * rebuilds it as clazz with fastjson.
     */
    public static <T> T restoreUserRecordObject(String userId, String key, Class<T> clazz) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 88) != null) {
            return (T) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 88).accessFunc(88, new Object[]{userId, key, clazz}, null);
        }

        UserSelectRecord model = HotelDBQueryUtils.getHotelUserInfoByKey(userId, "CacheBean", key);
        T instance = null;
        // No record gives null rather than a default instance, so callers must handle null.
        if (model != null)
            instance = JSON.parseObject(model.getItem_value(), clazz);
        return instance;
    }

    /**
     * Hands the whole list to the execute helper in one call.
     */
    public static void saveHotelRecordByList(ArrayList<UserSelectRecord> records) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 89) != null) {
            ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 89).accessFunc(89, new Object[]{records}, null);
            return;
        }
        HotelDBExcuteUtils.saveHotelRecordByList(records);
    }

    /**
     * Returns a single record for the user, type and key from the query helper.
     */
    public static UserSelectRecord getHotelUserInfoByKey(String userId, String type, String mKey) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 90) != null) {
            return (UserSelectRecord) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 90).accessFunc(90, new Object[]{userId, type, mKey}, null);
        }
        return HotelDBQueryUtils.getHotelUserInfoByKey(userId, type, mKey);
    }

    /**
     * Writes one record through the execute helper.
     */
    public static void setHotelUserInfo(String userId, String mType, String mKey, String mValue) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 91) != null) {
            ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 91).accessFunc(91, new Object[]{userId, mType, mKey, mValue}, null);
            return;
        }
        HotelDBExcuteUtils.setHotelUserInfo(userId, mType, mKey, mValue);
    }

    /**
     * List form of the update, handed to the execute helper in one call.
     */
    public static void updateHotelUserInfoByList(ArrayList<UserSelectRecord> records) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 92) != null) {
            ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 92).accessFunc(92, new Object[]{records}, null);
            return;
        }
        HotelDBExcuteUtils.updateHotelUserInfoByList(records);
    }

    /**
     * All records for one user id, from the query helper.
     */
    public static ArrayList<UserSelectRecord> getHotelAllUserInfoWithUserId(String id) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 93) != null) {
            return (ArrayList<UserSelectRecord>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 93).accessFunc(93, new Object[]{id}, null);
        }
        return HotelDBQueryUtils.getHotelAllUserInfoWithUserId(id);
    }

    /**
     * Overload that cleans by id; the no-argument form below calls a separate helper overload.
     */
    public static void cleanHotelAllUserInfo(String id) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 94) != null) {
            ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 94).accessFunc(94, new Object[]{id}, null);
            return;
        }
        HotelDBExcuteUtils.cleanHotelAllUserInfo(id);
    }

    /**
     * No-argument overload; which records are removed is decided by the execute helper.
     */
    public static void cleanHotelAllUserInfo() {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 95) != null) {
            ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 95).accessFunc(95, new Object[0], null);
            return;
        }
        HotelDBExcuteUtils.cleanHotelAllUserInfo();
    }

    /**
     * The only synchronized method in this class, so it holds the class lock for the hook check
     * and the query; it excludes concurrent calls to itself and to nothing else here.
     */
    public synchronized static ArrayList<UserSelectRecord> getHotelAllUserInfo() {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 96) != null) {
            return (ArrayList<UserSelectRecord>) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 96).accessFunc(96, new Object[0], null);
        }
        return HotelDBQueryUtils.getHotelAllUserInfo();
    }

    public static void saveHotelAllUserInfo(ArrayList<UserSelectRecord> records) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 97) != null) {
            ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 97).accessFunc(97, new Object[]{records}, null);
            return;
        }
        // Null or empty lists are dropped here, so the transaction helper is reached only with at
        // least one record.
        if (records != null && records.size() != 0) {
            HotelDBIDoInTxUtils.saveHotelAllUserInfo(records);
        }
    }

    /**
     * Converts a String to an int, with 0 for every value that is not a parsable String.
     */
    public static int objectToInt(Object o) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 98) != null) {
            return (int) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 98).accessFunc(98, new Object[]{o}, null);
        }
        int num = 0;
        try {
            if (o != null) {
                // The cast throws ClassCastException for any non-String, which the catch turns
                // into 0; an Integer 5 therefore yields 0, not 5.
                String value = (String) o;
                // An empty or null string returns 0 before parsing.
                if (StringUtil.emptyOrNull(value)) {
                    return num;
                } else {
                    // Integer.valueOf is unboxed to int; for example "42" gives 42, while "abc" or
                    // "3000000000", which overflows int, throws NumberFormatException and ends as
                    // 0.
                    return Integer.valueOf(value);
                }
            } else {
                return 0;
            }

        } catch (Exception e) {
            // The stack trace is printed and the exception swallowed, so callers cannot tell a
            // failed parse from a real 0.
            e.printStackTrace();
            return num;
        }

    }

    /**
     * Wraps a city in the list model; the wrapper's cityModel is never null on the local path
     * because a null input becomes an empty HotelCity.
     */
    public static HotelModelForCityList changeCityModelToModelForList(HotelCity cityModel) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 99) != null) {
            return (HotelModelForCityList) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 99).accessFunc(99, new Object[]{cityModel}, null);
        }
        HotelModelForCityList modelForCityList = new HotelModelForCityList();
        if (cityModel != null) {
            modelForCityList.cityModel = cityModel;
        } else {
            modelForCityList.cityModel = new HotelCity();
        }
        return modelForCityList;
    }

    // 判断城市是否为直辖市
    public static boolean isMunicipalities(String provinceID) {
        // provinceID must not be null on the local path, since the first equals call would throw
        // NullPointerException.
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 100) != null) {
            return (boolean) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 100).accessFunc(100, new Object[]{provinceID}, null);
        }
        // Matches either an exact id string "1", "2", "3" or "4", or a name starting with one of
        // the four listed prefixes; "11" or a name with a leading space does not match.
        return provinceID.equals("1") || provinceID.equals("2") || provinceID.equals("3") || provinceID.equals("4") ||
                provinceID.startsWith("北京") || provinceID.startsWith("上海") || provinceID.startsWith("天津") || provinceID.startsWith("重庆");
    }

    /**
     * Returns String.valueOf for a non-null object, so an Integer 5 gives "5", and an empty string
     * for null.
     */
    public static String objectToString(Object o) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 101) != null) {
            return (String) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 101).accessFunc(101, new Object[]{o}, null);
        }
        String str = "";
        try {
            if (o != null) {
                return o == null ? "" : String.valueOf(o);
            } else {
                return "";
            }
        } catch (Exception e) {
            // Only a failing toString can reach this catch; the method then returns the empty
            // string below.
            e.printStackTrace();
        }
        return str;
    }

    // 拷贝城市对象的字段
    public static HotelCity copy(HotelCity cityModel) {
        if (ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 102) != null) {
            return (HotelCity) ASMUtils.getInterface("375fcbf81f25032e094b0cbaec1dc7c8", 102).accessFunc(102, new Object[]{cityModel}, null);
        }
        // A null input yields a HotelCity with default fields rather than null.
        HotelCity cityModel1 = new HotelCity();
        if (cityModel != null) {
            // Fields are assigned one by one, so any mutable object field ends up shared with the
            // source, and fields not listed here stay at their defaults in the copy.
            cityModel1.countryID = cityModel.countryID;
            cityModel1.cityID = cityModel.cityID;
            cityModel1.districtID = cityModel.districtID;
            cityModel1.provinceId = cityModel.provinceId;
            cityModel1.cityName = cityModel.cityName;
            cityModel1.pmonth = cityModel.pmonth;
            cityModel1.priceRange = cityModel.priceRange;
            cityModel1.priceSlider = cityModel.priceSlider;
            cityModel1.cityName_Combine = cityModel.cityName_Combine;
            cityModel1.cityName_EnCombine = cityModel.cityName_EnCombine;
            cityModel1.countryName = cityModel.countryName;
            cityModel1.cityNameEn = cityModel.cityNameEn;
            cityModel1.cityCode = cityModel.cityCode;
            cityModel1.stationID = cityModel.stationID;
            cityModel1.geoCategoryID = cityModel.geoCategoryID;
            // countryEnum is derived instead of copied: countryID above 1 gives Global, and 1, 0
            // or a negative id gives Domestic; for example countryID 1 gives Domestic and 66 gives
            // Global.
            cityModel1.countryEnum = cityModel.countryID > 1 ? CityModel.CountryEnum.Global : CityModel.CountryEnum.Domestic;
        }
        return cityModel1;
    }
}
