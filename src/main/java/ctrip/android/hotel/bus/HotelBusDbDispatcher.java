/*
 * Routes hotel database requests, each named by an action string, to city lookup, cache,
 * time-zone, date and handler helpers. Most actions read their parameters from a JSONObject in
 * args[0]. The ctrip-city and geo-address actions instead take typed objects by position. Unknown
 * actions, and the cache-cleaning action, return null.
 */
package ctrip.android.hotel.bus;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.db.UserSelectRecordMigrator;
import ctrip.android.hotel.framework.db.histroyrecord.cityrecord.HotelCityDbUtils;
import ctrip.android.hotel.framework.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.framework.timezone.HotelTimeZoneManager;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.business.orm.DbManage;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HotelBusDbDispatcher {

    /**
     * Each branch casts args by position, so the caller must pass the types its action expects. A
     * wrong type throws ClassCastException, and a key missing for getInt, getString or getDouble
     * throws JSONException to the caller.
     */
    public static Object dispatchDbCall(String actionName, Object... args) throws JSONException {
        // When an interface is registered for this key and index, the action name and raw args go
        // to it, and none of the branches below run.
        if (ASMUtils.getInterface("c674d87f3c8ab1dd08b08760cec9f0b8", 1) != null) {
            return (Object) ASMUtils.getInterface("c674d87f3c8ab1dd08b08760cec9f0b8", 1).accessFunc(1, new Object[]{actionName, args}, null);
        }
        if ("hotel/db/replace_record".equals(actionName)) {
            // Here args[0] is taken as a String and args[1] as an ArrayList, and the migrator's
            // result is returned as is.
            return UserSelectRecordMigrator.migrateRecords((String) args[0], (ArrayList) args[1]);
        } else if ("hotel/db/clean_cache".equals(actionName)) {
            // No result is produced, so this branch ends at the final return null.
            HotelDBUtils.cleanCacheOfHotel();
        } else if ("hotel/db/get_city_model_by_id".equals(actionName)) {
            JSONObject node = (JSONObject) args[0];
            return HotelDBUtils.getCityModelByCityId(node.getInt("city_id"));
        } else if ("hotel/db/get_city_model_by_name".equals(actionName)) {
            JSONObject node = (JSONObject) args[0];
            return HotelDBUtils.getCityModelByCityName(node.getString("city_name"));
        } else if ("hotel/db/get_city_model_and_compare_distance".equals(actionName)) {
            JSONObject node = (JSONObject) args[0];
            return HotelDBUtils.getCityModelAndCompareDistance(node.getString("city_name"), node.getDouble("latitude"), node.getDouble("longitude"));
        } else if ("hotel/db/get_all_hotel_city".equals(actionName)) {
            return HotelCityDbUtils.getAllHotelCityV2();
        } else if ("hotel/db/get_group_hotel_city_list".equals(actionName)) {
            return HotelCityDbUtils.getGroupHotelCityList();
        } else if ("hotel/db/get_overseas_hotel_city".equals(actionName)) {
            return HotelCityDbUtils.getOverseasHotelCitysV2();
        } else if ("hotel/db/get_city_list_like_name".equals(actionName)) {
            JSONObject node = (JSONObject) args[0];
            return HotelDBUtils.getHotelCityListLikeName(node.getString("city_name"));
        } else if ("hotel/db/get_result_cities".equals(actionName)) {
            JSONObject node = (JSONObject) args[0];
            return HotelCityDbUtils.getResultCitiesV2(node.getString("keyword"), node.getInt("type"));
        } else if ("hotel/db/get_remark_special_offer_by_id".equals(actionName)) {
            JSONObject node = (JSONObject) args[0];
            int value = node.getInt("item_id");
            return HotelDBUtils.getRemarkSpecialOfferByID(value, true);
        } else if ("hotel/db/get_history_of_city".equals(actionName)) {
            JSONObject node = (JSONObject) args[0];
            return HotelCityDbUtils.getHistoryOfHotelCityV2(node.getInt("business_type"));
        } else if ("hotel/db/get_city_model_by_ctrip_city".equals(actionName)) {
            // These arguments are typed objects rather than JSON: a CTCtripCity followed by two
            // values cast to Double.
            return HotelDBUtils.getCityModelByCtripCity((CTCtripCity) args[0], (Double) args[1], (Double) args[2]);
        } else if ("hotel/db/get_city_model_by_geo_address".equals(actionName)) {
            return HotelDBUtils.getCityModelByGeoAddress((CTGeoAddress) args[0], (Double) args[1], (Double) args[2]);
        } else if ("hotel/db/get_current_date_for_hotel".equals(actionName)) {
            JSONObject node = (JSONObject) args[0];
            // The opt readers give 0 and empty strings for missing keys instead of throwing,
            // unlike the other JSON branches.
            int cityId = node.optInt("city_id");
            String Lat = node.optString("latitude");
            String Lon = node.optString("longitude");
            return HotelCacheableDB.instance().getCurrentDateForHotel(cityId, Lat, Lon);
        } else if ("hotel/db/get_time_zone_service_sended".equals(actionName)) {
            return HotelTimeZoneManager.INSTANCE.getTimeZoneServiceSended();
        } else if ("hotel/db/getDatabaseHandler".equals(actionName)) {
            // A new handler is built on every call, bound to the single hotel DB type and its file
            // name, passed as parallel one-element arrays.
            DbManage.DBType dbType = DbManage.DBType.DB_Hotel;
            String dbName = "ctrip_hotel.db";
            return new HotelDatabaseHandler(new DbManage.DBType[]{dbType}, new String[]{dbName});
        }
        // Reached for unrecognised action names and for actions that return nothing.
        return null;
    }
}
