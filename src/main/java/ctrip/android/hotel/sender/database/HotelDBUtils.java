/*
 * Gives the hotel module one static entry point to its local storage and passes almost every call
 * through to a helper. Reads go to HotelDBQueryUtils, writes to HotelDBExcuteUtils, batched
 * transactional writes to HotelDBIDoInTxUtils, and city lookups to the
 * HotelIncrementCityDataManager singleton. The class keeps no state of its own. Its few methods
 * with real logic are the special-offer lookups, which check the HotelInCrementCache memory cache
 * before HotelBusinessDataCache, and the user-record helpers, which turn objects into JSON and
 * back with fastjson. Methods without a database argument default to DbManage.DBType.DB_Hotel, and
 * the separate FromOldDb variants read or clear the older store.
 */
package ctrip.android.hotel.sender.database;

import android.database.sqlite.SQLiteDatabase;
import android.os.Message;
import android.util.SparseArray;

import com.alibaba.fastjson.JSON;

import ctrip.android.hotel.contract.model.HotelBusinessDataSync;
import ctrip.android.hotel.model.model.HotelCityDataSynchronize;
import ctrip.android.hotel.model.model.HotelHotDataSynchronize;
import ctrip.android.hotel.model.model.HotelHotMetroDataSynchronize;
import ctrip.android.hotel.contract.model.MatchCityInformation;
import ctrip.android.hotel.contract.model.RoomLiteralInfo;
import ctrip.android.hotel.sender.database.cache.HotelInCrementCache;
import ctrip.android.hotel.sender.database.dbserial.OperationListener;
import ctrip.android.hotel.storage.increment.HotelIncrementCityDataManager;
import ctrip.android.hotel.view.UI.increment.incrementcache.HotelBusinessDataCache;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.viewmodel.HotelCityModel;
import ctrip.android.hotel.viewmodel.HotelRecordViewModel;
import ctrip.android.hotel.viewmodel.HotelUserEncourage;
import ctrip.android.hotel.storage.histroyrecord.userrecord.UserSelectRecord;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.SqliteException;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HotelDBUtils {
    /**
     * Returns whatever the query helper reports as the highest stored room-literal version,
     * presumably so a sync can ask only for newer rows.
     */
    public static int getRoomLiteralMaxVersion() {
        return HotelDBQueryUtils.getRoomLiteralMaxVersion();
    }

    /**
     * Hands the whole sync list to the write helper and returns its String result unchanged; this
     * class adds no validation or error handling.
     */
    public static String updateHotelCity(ArrayList<HotelCityDataSynchronize> cityDataSynchronizeList) {
        return HotelDBExcuteUtils.updateHotelCity(cityDataSynchronizeList);
    }

    /**
     * 更新所有城市与酒店信息
     *
     * @return
     */
    public static String updateHotelBasicInfo(ArrayList<HotelHotDataSynchronize> insertProvinceDataSynchronizeList, ArrayList<HotelHotDataSynchronize> insertCityDataSynchronizeList, ArrayList<HotelHotDataSynchronize> insertDistrictDataSynchronizeList, ArrayList<HotelHotDataSynchronize> insertCommercialDataSynchronizeList, ArrayList<HotelHotDataSynchronize> insertHotelDataSynchronizeList, ArrayList<HotelHotDataSynchronize> insertInternationalHotelSynchronizeList, int hotelIncrementRefreshFlag) {
        // All six lists and the refresh flag are forwarded in the same order. Swapping two list
        // arguments at a call site would write rows into the wrong category, because every list
        // has the same element type and the compiler cannot catch it.
        return HotelDBExcuteUtils.updateHotelBasicInfo(insertProvinceDataSynchronizeList, insertCityDataSynchronizeList, insertDistrictDataSynchronizeList, insertCommercialDataSynchronizeList, insertHotelDataSynchronizeList, insertInternationalHotelSynchronizeList, hotelIncrementRefreshFlag);
    }

    /**
     * 保存地铁城市信息表
     *
     * @param metroStationDataSynchronizeList
     * @return
     */
    public static String updateTableMetroStation(ArrayList<HotelHotMetroDataSynchronize> metroStationDataSynchronizeList) {
        return HotelDBExcuteUtils.updateTableMetroStation(metroStationDataSynchronizeList);
    }

    // 更新卫星搜索优惠
    public static String updateSpecialOffer(ArrayList<HotelBusinessDataSync> saveRows) {
        return HotelDBExcuteUtils.updateSpecialOffer(saveRows);
    }

    /**
     * 通过cityid查询city
     */
    public static HotelCity getCityModelByCityId(int cityId) {
        // Reads from the HotelIncrementCityDataManager singleton instead of the query helper, so
        // it sees whatever city data that manager currently holds.
        return HotelIncrementCityDataManager.getInstance().getHotelCityByID(cityId);
    }

    /***
     * 通过provinceId查询city
     */
    public static HotelCity getCityModelByProvinceID(int provinceId) {
        return HotelIncrementCityDataManager.getInstance().getHotelCityByProvinceID(provinceId);
    }

    public static HotelCity getCityByCityIDAndDistrictID(int cityId, int districtId) {
        HotelCity cityModel = new HotelCity();
        // The HotelCity built on the previous line is discarded at once, because this assignment
        // replaces it with the manager's result. A caller may therefore get whatever the manager
        // returns for that city and district pair, not a guaranteed non-null object.
        cityModel = HotelIncrementCityDataManager.getInstance().getHotelCityByID(cityId, districtId);
        return cityModel;

    }

    /**
     * 通过城市名称查询城市
     */
    public static HotelCity getCityModelByCityName(String cityName) {
        return HotelIncrementCityDataManager.getInstance().getHotelCityByName(cityName);
    }

    /**
     * 通过Ctrip城市获取Citymodel
     */
    public static HotelCity getCityModelByCtripCity(CTCtripCity ctCtripCity, double uCityLat, double uCityLon) {
        // The Ctrip city and the user's latitude and longitude all go to the manager, which picks
        // the matching HotelCity.
        HotelCity hotelCity = HotelIncrementCityDataManager.getInstance().getCityModelByCtripCity(ctCtripCity, uCityLat, uCityLon);
        // A failed lookup becomes a fresh, empty HotelCity instead of null, so callers never need
        // a null check here but must recognise an unfilled model. Compare
        // getCityModelByGeoAddress, which returns the manager's result as is.
        if (hotelCity == null) {
            hotelCity = new HotelCity();
        }
        return hotelCity;
    }

    /**
     * 查询符合geoaddress的最近距离城市
     */
    public static HotelCity getCityModelByGeoAddress(CTGeoAddress geoAddress, double uCityLat, double uCityLon) {
        // Unlike getCityModelByCtripCity, this passes the manager's result through unchanged, with
        // no empty-model fallback.
        return HotelIncrementCityDataManager.getInstance().getCityModelByGeoAddress(geoAddress, uCityLat, uCityLon);
    }

    /**
     * 通过城市名字获取离当前定位最近的城市
     *
     * @param cityName
     * @return
     */
    public static HotelCity getCityModelAndCompareDistance(String cityName, double uCityLat, double uCityLon) {
        return HotelIncrementCityDataManager.getInstance().getCityModelAndCompareDistance(cityName, uCityLat, uCityLon);
    }

    public static ArrayList<HotelCity> getHotelCityListLikeName(String name) {
        // The manager's result is cast to ArrayList, so this method depends on the manager
        // returning that concrete list type.
        return (ArrayList<HotelCity>) HotelIncrementCityDataManager.getInstance().getHotelCityLikeName(name);
    }

    public static ArrayList<HotelCity> getOverseasHotelCityListLikeName(String name) {
        // Calls the same name-match lookup as getHotelCityListLikeName with the same argument, and
        // casts the result to ArrayList in the same way.
        return (ArrayList<HotelCity>) HotelIncrementCityDataManager.getInstance().getHotelCityLikeName(name);
    }


    public static HotelCity getGroupCityByCityId(int cityId) {
        // Group-city lookups by id and by name both go to the query helper, not to the city data
        // manager used above.
        return HotelDBQueryUtils.getGroupCityByCityId(cityId);
    }

    public static HotelCity getGroupCityByCityName(String cityName) {
        return HotelDBQueryUtils.getGroupCityByCityName(cityName);
    }


    public static void deleteAllGrouponHotels() {
        HotelDBExcuteUtils.deleteAllGrouponHotels();
    }

    /**
     * 通过ID和字段名，返回卫星搜索优惠的价格
     *
     * @param hotelId
     * @param key
     * @return
     */
    public static String getRemarkSpecialOfferByKey(int hotelId, String key) {
        // Empty string is the single fallback for every failure: no cached offer, no key, or text
        // that is not a JSON object.
        String defaultValue = "";
        boolean useMemoryCache = true;
        // Always takes the memory-cache path of the two-argument overload, so the lookup goes
        // through HotelInCrementCache and then HotelBusinessDataCache.
        String strPrice = getRemarkSpecialOfferByID(hotelId, useMemoryCache);

        if (StringUtil.isEmpty(strPrice)) {
            return defaultValue;
        }

        // An empty key is rejected before parsing, so no JSON work is done for a lookup that could
        // not match.
        if (StringUtil.isEmpty(key)) {
            return defaultValue;
        }

        String value = defaultValue;
        try {
            // Example: with stored text {"price":"199"} and key "price", optString yields "199". A
            // key absent from the object yields the empty string that optString returns for
            // missing keys.
            JSONObject jsonItem = new JSONObject(strPrice);
            value = jsonItem.optString(key);
        } catch (JSONException e) {
            // Do nothing
        }

        return value;
    }

    /**
     * 通过HotelId得到卫星搜索优惠
     *
     * @param hotelId
     * @return
     */
    public static String getRemarkSpecialOfferByID(int hotelId) {
        boolean useMemoryCache = true;
        // Same as the two-argument overload with the memory cache switched on.
        return getRemarkSpecialOfferByID(hotelId, useMemoryCache);
    }

    /**
     * 通过HotelId得到卫星搜索优惠
     */
    public static String getRemarkSpecialOfferByID(String hotelId, boolean useMemoryCache) {
        // Non-numeric text falls back to -1, and -1 is treated as no id. Example: "abc" returns ""
        // without touching any cache, and a real id of "-1" gives the same empty result.
        int hotelIdInt = StringUtil.toInt(hotelId, -1);
        if (hotelIdInt == -1) {
            return "";
        }
        return getRemarkSpecialOfferByID(hotelIdInt, useMemoryCache);
    }

    /**
     * 通过HotelId得到卫星搜索优惠
     */
    public static String getRemarkSpecialOfferByID(int hotelId, boolean useMemoryCache) {
        // Empty string is the answer whenever neither cache supplies a non-null value.
        String price = "";
        HotelInCrementCache cache = HotelInCrementCache.getInstance();
        // 优先从缓存取
        if (useMemoryCache && cache != null) {
            // The cache is keyed by the decimal text of the id, so 1024 is stored under "1024".
            // Any other code that reads or writes this cache must use the same String key.
            price = (String) cache.fetch(String.valueOf(hotelId));
            // A returned value counts only if the cache also reports a hit and the value is
            // non-null; otherwise the lookup falls through to HotelBusinessDataCache.
            if (cache.isHit(String.valueOf(hotelId)) && null != price) {
                return price;
            }

            // Falls back to the business data cache, presumably a store loaded from the synced
            // offer data.
            price = HotelBusinessDataCache.getRemarkSpecialOfferByID(hotelId);
            if (null != price) {
                // Stores the fetched text in the memory cache under the same key, so the next call
                // for this hotel returns at the first check. A null result is not cached, so a
                // missing hotel is looked up again on every call.
                cache.cache(String.valueOf(hotelId), price);
                return price;
            }
        }

        return "";
    }

    /**
     * 通过HotelId得到卫星搜索优惠
     */
    public static void getRemarkSpecialOfferByIDV2(int hotelId, final HotelBusinessDataSync sync, final OperationListener listener) {
        // Has no return value: the query helper reports its result through the listener, using the
        // sync object passed in.
        HotelDBQueryUtils.getRemarkSpecialOfferByIDV2(hotelId, sync, listener);
    }

    /**
     * 通过HotelId得到卫星搜索优惠
     */
    public static String getRemarkSpecialOfferValueByID(int hotelId) {
        boolean useMemoryCache = true;
        // Returns exactly what getRemarkSpecialOfferByID(hotelId) returns, from the same
        // memory-cache path.
        return getRemarkSpecialOfferByID(hotelId, useMemoryCache);
    }

    // 根据hotelid读取静态数据
    public static String getRoomStaticDataByID(int hotelID) {

        boolean useMemoryCache = true;
        // The room static data comes from the same special-offer lookup, with the same cache keys
        // and the same empty-string fallback.
        String keyValue = getRemarkSpecialOfferByID(hotelID, useMemoryCache);

        return keyValue;
    }

    /**
     * getUserEncourages
     *
     * @return
     */
    public static ArrayList<HotelUserEncourage> getUserEncourages() {
        return HotelDBQueryUtils.getUserEncourages();
    }

    /**
     * 判断是否国内
     *
     * @param cityModel
     * @return
     */
    public static Boolean isDomesticByDestCityModel(HotelCity cityModel) {
        // Returns a boxed Boolean from the helper; unboxing it into a primitive boolean at a call
        // site fails if the helper ever returns null.
        return HotelDBQueryUtils.isDomesticByDestCityModel(cityModel);
    }

    /**
     * 获取一个城市下所有行政区
     *
     * @param cityId
     * @return
     */
    public static ArrayList<FilterSimpleDataModel> getHotelDataByCityIdSimple(int cityId, int sortFlag) {
        // sortFlag is passed through untouched; how it orders the result is decided in the query
        // helper.
        return HotelDBQueryUtils.getHotelDataByCityIdSimple(cityId, sortFlag);
    }

    /**
     * 获取一个城市下所有行政区
     *
     * @param cityId
     * @return
     */
    public static ArrayList<FilterSimpleDataModel> getHotelDistrictByCityIDSimple(int cityId) {
        return HotelDBQueryUtils.getHotelDistrictByCityIDSimple(cityId);
    }

    /**
     * 获取一个城市下所有商圈
     *
     * @param cityId
     * @return
     */
    public static ArrayList<FilterSimpleDataModel> getHotelCommenricalByCityIDSimple(int cityId) {
        return HotelDBQueryUtils.getHotelCommenricalByCityIDSimple(cityId);
    }

    /***
     * according to cityId return hotelAirportStation List
     *
     */
    public static ArrayList<FilterSimpleDataModel> getHotelAirportStationListByCityIDSimple(int cityId) {
        return HotelDBQueryUtils.getHotelAirportStationListByCityIDSimple(cityId);
    }

    /**
     * 返回Metro地铁数据
     *
     * @param cityId
     * @return
     */
    public static ArrayList<FilterSimpleDataModel> getHotelMetroByCityIDSimple(int cityId) {
        return HotelDBQueryUtils.getHotelMetroByCityIDSimple(cityId);
    }

    public static FilterSimpleDataModel getHotelMetroByCityIDAndOtherParam(int subwayId, int cityId, String landMarkStationName) {
        // Finds a single metro entry from three inputs at once: the subway id, the city and the
        // station name. The next method returns a list instead.
        return HotelDBQueryUtils.getHotelMetroByCityIDAndOtherParam(subwayId, cityId, landMarkStationName);
    }

    /**
     * 根据地铁站ID, 返回站点数据
     *
     * @return
     */
    public static ArrayList<FilterSimpleDataModel> getSubwayStationByIDSimple(int subwayId, String subwayLineId, String subwayStationName) {
        return HotelDBQueryUtils.getSubwayStationByIDSimple(subwayId, subwayLineId, subwayStationName);
    }

    /**
     * 根据地标ID, 返回站点数据
     *
     * @return
     */
    public static FilterSimpleDataModel getHotelMetroStationByLandMarkCodeSimple(String landmarkCode, String landMarkStationName) {
        return HotelDBQueryUtils.getHotelMetroStationByLandMarkCodeSimple(landmarkCode, landMarkStationName);
    }

    /**
     * 获取全部品牌数据
     *
     * @param destinationId
     * @return
     */
    public static ArrayList<FilterSimpleDataModel> getAllBrandTabs(int destinationId) {
        return HotelDBQueryUtils.getAllBrandTabs(destinationId);
    }

    /**
     * 获取某个品牌tab下的品牌
     *
     * @param destinationId
     * @param starStr
     * @return
     */
    public static ArrayList<FilterSimpleDataModel> getHotelBrandList(boolean isDomestic, int destinationId, String starStr, String sortRule, String filterType) {
        // The longer overload passes sortRule and filterType on to the helper, while the
        // three-argument overload below leaves them out.
        return HotelDBQueryUtils.getHotelBrandList(isDomestic, destinationId, starStr, sortRule, filterType);
    }

    public static ArrayList<FilterSimpleDataModel> getBoutiqueHotelList(int destinationId, String starStr, String sortRule) {
        return HotelDBQueryUtils.getBoutiqueHotelList(destinationId, starStr, sortRule);
    }

    /**
     * 获取某个品牌tab下的品牌
     *
     * @param destinationId
     * @param starStr
     * @return
     */
    public static ArrayList<FilterSimpleDataModel> getHotelBrandList(boolean isDomestic, int destinationId, String starStr) {
        return HotelDBQueryUtils.getHotelBrandList(isDomestic, destinationId, starStr);
    }

    public static ArrayList<FilterSimpleDataModel> getBoutiqueHotelList(int destinationId) {
        return HotelDBQueryUtils.getBoutiqueHotelList(destinationId);
    }

    public static ArrayList<FilterSimpleDataModel> generateAllDataStr(ArrayList<FilterSimpleDataModel> returnArray, String allStr, String sortRule, String filterType) {
        // returnArray and the other arguments go to the helper, and the list it returns is passed
        // back to the caller.
        return HotelDBQueryUtils.generateAllDataStr(returnArray, allStr, sortRule, filterType);
    }

    /***
     * get user search history
     * @param type
     *
     */
    public static ArrayList<HotelRecordViewModel> getMyHotelHistoryListV2(int type) {
        // Binds the default DB_Hotel database. The FromOldDb variant below uses a separate helper
        // method instead of a different DBType through the same private path.
        return getMyHotelHistoryListV2ByDbType(type, DbManage.DBType.DB_Hotel);
    }

    /***
     * get user search history
     * @param type
     *
     */
    public static ArrayList<HotelRecordViewModel> getMyHotelHistoryListV2FromOldDb(int type) {
        return HotelDBQueryUtils.getMyHotelHistoryListV2FromOldDb(type);
    }

    private static ArrayList<HotelRecordViewModel> getMyHotelHistoryListV2ByDbType(int type, DbManage.DBType dbt) {
        return HotelDBQueryUtils.getMyHotelHistoryListV2ByDbType(type, dbt);
    }

    /***
     * update User Record
     * @param model
     *
     */
    public static void updateMyHotelHistoryV2(HotelRecordViewModel model) {
        // Writes a single record model; deleting one takes a separate path that can be aimed at a
        // chosen database.
        HotelDBExcuteUtils.updateMyHotelHistoryV2(model);
    }

    /***
     * delete User Record
     * @param model
     *
     */
    public static boolean deleteMyHotelHistoryListV2(HotelRecordViewModel model) {
        // Deletes from DB_Hotel through the public ByDbType method, which other callers can also
        // aim at another DbManage database.
        return deleteMyHotelHistoryListV2ByDbType(model, DbManage.DBType.DB_Hotel);
    }

    /***
     * delete User Record
     * @param model
     *
     */
    public static boolean deleteMyHotelHistoryListV2FromOldDb(HotelRecordViewModel model) {
        return HotelDBExcuteUtils.deleteMyHotelHistoryListV2FromOldDb(model);
    }

    public static boolean deleteMyHotelHistoryListV2ByDbType(HotelRecordViewModel model, DbManage.DBType dbt) {
        return HotelDBExcuteUtils.deleteMyHotelHistoryListV2ByDbType(model, dbt);
    }

    /**
     * Is valid model
     *
     * @param model
     *
     */
    public static boolean isValidModel(HotelRecordViewModel model) {
        // Checks the record model through the query helper; nothing in this class calls it before
        // updating or deleting a record.
        return HotelDBQueryUtils.isValidModel(model);
    }

    // 通过国家ID获取国家model
    public static HotelCityModel setCountry(int countryId, HotelCityModel model) {
        // Fills in country data for the given model through the write helper and returns the model
        // the helper gives back.
        return HotelDBExcuteUtils.setCountry(countryId, model);
    }

    // json转换为cityModel
    public static HotelCity readCityModel(String jsonStr) {
        return HotelDBQueryUtils.readCityModel(jsonStr);
    }

    /**
     * 将 “当地” 转换为json存储
     *
     * @return
     */
    public static String cityModelForListToJson(HotelModelForCityList model) {
        return HotelDBExcuteUtils.cityModelForListToJson(model);
    }

    /**
     * 块信息分解
     */
    public static FilterSimpleDataModel readSimpleDataModel(String jsonStr) {
        return HotelDBQueryUtils.readSimpleDataModel(jsonStr);
    }

    /**
     * Declares both NumberFormatException and JSONException, so callers must handle a missing key
     * and a value that is not a number.
     */
    public static int getJsonInt(JSONObject object, String key) throws NumberFormatException, JSONException {
        return HotelDBQueryUtils.getJsonInt(object, key);
    }

    public static String getJsonStr(JSONObject object, String key) throws JSONException {
        return HotelDBQueryUtils.getJsonStr(object, key);
    }

    /**
     * 将 “当地” 转换为model
     *
     * @param jsonStr
     * @return
     */

    public static HotelModelForCityList readCityModelForList(String jsonStr) {
        return HotelDBQueryUtils.readCityModelForList(jsonStr);
    }

    public static boolean insertQueryHistoryOfHotelDestSearch(HotelCity cityModel, boolean isOverseas) {
        // Overseas entries use the "inn_" key prefix and domestic entries an empty one. Inserting
        // and reading both build the key the same way, so the two histories stay separate.
        String key = isOverseas ? "inn_" : "";
        return HotelDBExcuteUtils.insertQueryHistoryOfHotelDestSearch(cityModel, key);
    }

    public static ArrayList<HotelModelForCityList> getQueryHistoryOfHotelDestSearch(boolean isOverseas) {
        // Must use the same prefix rule as insertQueryHistoryOfHotelDestSearch, or reads would
        // miss the rows just written.
        String key = isOverseas ? "inn_" : "";

        return getQueryHistoryOfHotelDestSearchByDbType(DbManage.DBType.DB_Hotel, key);
    }

    /***
     *
     * @return
     */
    public static ArrayList<HotelModelForCityList> getQueryHistoryOfHotelDestSearchFromOldDb() {
        // Takes no prefix, so the old-database read does not tell overseas and domestic entries
        // apart here.
        return HotelDBQueryUtils.getQueryHistoryOfHotelDestSearchFromOldDb();
    }

    private static ArrayList<HotelModelForCityList> getQueryHistoryOfHotelDestSearchByDbType(DbManage.DBType dbt, String key) {
        return HotelDBQueryUtils.getQueryHistoryOfHotelDestSearchByDbType(dbt, key);
    }

    /**
     * 清空查询历史
     *
     * @return
     */
    public static boolean clearQueryHistoryOfHotelDestSearch() {
        // Clears only the DB_Hotel store; the old store has its own clear method below.
        return clearQueryHistoryOfHotelDestSearchByDbType(DbManage.DBType.DB_Hotel);

    }

    /**
     * 清空查询历史
     *
     * @return
     */
    public static boolean clearQueryHistoryOfHotelDestSearchFromOldDb() {
        return HotelDBExcuteUtils.clearQueryHistoryOfHotelDestSearchFromOldDb();
    }

    private static boolean clearQueryHistoryOfHotelDestSearchByDbType(DbManage.DBType dbt) {
        return HotelDBExcuteUtils.clearQueryHistoryOfHotelDestSearchByDbType(dbt);
    }

    public static ArrayList<HotelBusinessDataSync> getHotelPageTagList(HotelCity cityModel) {
        return HotelDBQueryUtils.getHotelPageTagList(cityModel);
    }

    /**
     * 我的酒店频道页下面所有金刚位链接跳转地址
     *
     * @return
     */
    public static ArrayList<HotelBusinessDataSync> getMyHotelJumpUrl() {
        return HotelDBQueryUtils.getMyHotelJumpUrl();
    }

    /**
     * 我的酒店评论下面所有金刚位链接跳转地址
     *
     * @return
     */
    public static ArrayList<HotelBusinessDataSync> getMyCommentJumpUrl() {
        return HotelDBQueryUtils.getMyCommentJumpUrl();
    }

    public static String getInsertString(String cityName) {
        return HotelDBExcuteUtils.getInsertString(cityName);
    }

    /**
     * 返回需要替换的城市
     *
     * @param matchCityInformation
     * @return
     */

    public static HotelCity getReplaceCity(MatchCityInformation matchCityInformation) {
        return HotelDBQueryUtils.getReplaceCity(matchCityInformation);
    }


    // 返回城市下辖的相关列表
    public static ArrayList<FilterSimpleDataModel> getUnderJurisDicByCityID(int underCityID) {
        return HotelDBQueryUtils.getUnderJurisDicByCityIDV2(underCityID);
    }

    public static int getTimeZoneGapFromDB(HotelCity cityModel) {
        // The time-zone gap comes from the city data manager's global lookup, not from a query
        // helper, despite the method's name.
        int timeGap = HotelIncrementCityDataManager.getInstance().getGlobalTimeZone(cityModel);
        return timeGap;
    }

    /**
     * 入住人、优惠券、地图POI 搜索历史
     *
     * @param type
     * @param data
     */
    public static void insertQueryHistoryOfHotelSearch(int type, FilterSimpleDataModel data) {
        HotelDBExcuteUtils.insertQueryHistoryOfHotelSearch(type, data);
    }

    public static ArrayList<FilterSimpleDataModel> getSearchQueryHistoryOfHotel(int type) {
        // The public getter fixes DB_Hotel through the private ByDbType method; only the old
        // database has its own separate public reader.
        return getSearchQueryHistoryOfHotelByDbType(type, DbManage.DBType.DB_Hotel);
    }

    /**
     * 入住人、优惠券、地图POI 搜索历史
     *
     * @param type
     */
    public static ArrayList<FilterSimpleDataModel> getSearchQueryHistoryOfHotelFromOldDb(int type) {
        return HotelDBQueryUtils.getSearchQueryHistoryOfHotelFromOldDb(type);
    }

    private static ArrayList<FilterSimpleDataModel> getSearchQueryHistoryOfHotelByDbType(int type, DbManage.DBType dbt) {
        return HotelDBQueryUtils.getSearchQueryHistoryOfHotelByDbType(type, dbt);
    }


    /**
     * 清空酒店搜索页历史
     *
     * @param type
     */
    public static void cleanSearchHistoryOfHotel(int type) {
        // Clears the given history type only in DB_Hotel. The public ByDbType method allows any
        // database, and FromOldDb uses its own helper.
        cleanSearchHistoryOfHotelByDbType(type, DbManage.DBType.DB_Hotel);
    }

    /**
     * 清空酒店搜索页历史
     */
    public static void cleanSearchHistoryOfHotelFromOldDb(int type) {
        HotelDBExcuteUtils.cleanSearchHistoryOfHotelFromOldDb(type);
    }

    public static void cleanSearchHistoryOfHotelByDbType(int type, DbManage.DBType dbt) {
        HotelDBExcuteUtils.cleanSearchHistoryOfHotelByDbType(type, dbt);
    }

    /**
     * 清空酒店缓存数据
     */
    public static void cleanCacheOfHotel() {
        HotelDBExcuteUtils.cleanCacheOfHotel();
    }

    /**
     * 优惠券地理位置选择页 “所有地铁站”
     *
     * @param type
     * @return
     */
    public static FilterSimpleDataModel getMetroStationOfAll(int type, int cityId, String stationName) {
        return HotelDBQueryUtils.getMetroStationOfAll(type, cityId, stationName);
    }

    /**
     * 删除6.2版小于本次版本号的数据
     */
    public static boolean deleteDataBelow62(int version, int hotelBusinessVersion) {
        // Returns false without deleting anything when no DbManage instance exists for the hotel
        // business database, so a missing store is reported as failure instead of reaching the
        // delete.
        if (DbManage.getInstance(DbManage.DBType.DB_Hotel_Business) == null) {
            return false;
        }
        return HotelDBExcuteUtils.deleteDataBelow62(version, hotelBusinessVersion);
    }


    /**
     * 得到diff所有的标签列表
     *
     * @return
     */
    public static SparseArray<String> getAllMarketTagListOld() {
        // The "Old" suffix is only on this wrapper; it calls the helper's getAllMarketTagList,
        // which returns a SparseArray of tag strings keyed by int.
        return HotelDBQueryUtils.getAllMarketTagList();
    }

    /**
     * 得到分页tag
     */
    public static ArrayList<HotelBusinessDataSync> getHotelPageTag(String keys) {
        return HotelDBQueryUtils.getHotelPageTag(keys);
    }

    public static String updateTableRoomLiteral(ArrayList<RoomLiteralInfo> dataSynchronizeList) {
        // Goes to the transactional helper, unlike the other update methods in this class, which
        // use HotelDBExcuteUtils.
        return HotelDBIDoInTxUtils.updateTableRoomLiteral(dataSynchronizeList);
    }

    public static String getHotelCityListVersionByKey(String key) {
        return HotelDBQueryUtils.getHotelCityListVersionByKey(key);
    }

    public static void updateHotelListVersionByKeyNoTX(SQLiteDatabase db, String key, String value, String acc, String isp) throws SqliteException {
        // The caller supplies the open SQLiteDatabase, and SqliteException is passed back to the
        // caller instead of being handled here.
        HotelDBExcuteUtils.updateHotelListVersionByKeyNoTX(db, key, value, acc, isp);
    }

    /**
     * use by cache
     */
    public static HashMap<String, String> getHotelUserInfoPageMap(String Key, String userId) {
        return HotelDBQueryUtils.getHotelUserInfoPageMap(Key, userId);
    }

    public static void saveHotelRecord(String Key, String cacheKey, String value, String userId, Message msg) {
        // Passes the Android Message along with the record, presumably so the write helper can
        // signal when the save finishes.
        HotelDBExcuteUtils.saveHotelRecord(Key, cacheKey, value, userId, msg);
    }

    public static void persistUserRecordObject(String cacheKey, String userId, Object obj) {
        // Turns any object into JSON with fastjson and stores it under the fixed key "CacheBean"
        // for this cacheKey and user. restoreUserRecordObject reads the same key back.
        HotelDBExcuteUtils.saveHotelRecord(cacheKey, "CacheBean", userId, JSON.toJSONString(obj));
    }

    public static <T> T restoreUserRecordObject(String cacheKey, String userId, Class<T> classsz) {
        // Uses the same "CacheBean" key as persistUserRecordObject; a record saved under any other
        // key is not found here.
        UserSelectRecord recordItem = HotelDBQueryUtils.getHotelUserInfoByKey(cacheKey, "CacheBean", userId);
        if (recordItem == null) {
            // With no stored record, the result is null instead of a default instance, so callers
            // must handle that case.
            return null;
        }

        // fastjson rebuilds the stored JSON as the requested class, so the class must match the
        // shape that persistUserRecordObject wrote.
        return JSON.parseObject(recordItem.getItem_value(), classsz);
    }

    public static void saveHotelRecordByList(ArrayList<UserSelectRecord> list) {
        HotelDBExcuteUtils.saveHotelRecordByList(list);
    }

    public static UserSelectRecord getHotelUserInfoByKey(String cacheKey, String key, String userId) {
        return HotelDBQueryUtils.getHotelUserInfoByKey(cacheKey, key, userId);
    }

    public static void setHotelUserInfo(String cacheKey, String key, String value, String userId) {
        HotelDBExcuteUtils.setHotelUserInfo(cacheKey, key, value, userId);
    }

    public static void updateHotelUserInfoByList(ArrayList<UserSelectRecord> userSelectRecordArrayList) {
        HotelDBExcuteUtils.updateHotelUserInfoByList(userSelectRecordArrayList);
    }

    public static ArrayList<UserSelectRecord> getHotelAllUserInfoWithUserId(String userId) {
        return HotelDBQueryUtils.getHotelAllUserInfoWithUserId(userId);
    }

    public static void cleanHotelAllUserInfo(String userId) {
        HotelDBExcuteUtils.cleanHotelAllUserInfo(userId);
    }

    /**
     * The no-argument overload is not limited to one user; the write helper decides what it
     * clears.
     */
    public static void cleanHotelAllUserInfo() {
        HotelDBExcuteUtils.cleanHotelAllUserInfo();
    }

    /**
     * The only synchronized method here, so it locks the HotelDBUtils class but does not serialize
     * against the other, unsynchronized writes in this class.
     */
    public static synchronized ArrayList<UserSelectRecord> getHotelAllUserInfo() {
        return HotelDBQueryUtils.getHotelAllUserInfo();
    }

    public static void saveHotelAllUserInfo(ArrayList<UserSelectRecord> recordItem) {
        // A null or empty list returns at once, so the transactional helper is never called with
        // nothing to save.
        if (recordItem != null && recordItem.size() != 0) {
            HotelDBIDoInTxUtils.saveHotelAllUserInfo(recordItem);
        }
    }
}
