/*
 * Static helpers that move hotel data between app models and two local SQLite stores through the
 * DbManage ORM: a business store with synced city, hot, metro and business tables, and a user-info
 * store with browsing, destination, keyword and city-query histories. Each sync save runs in one
 * transaction that creates, truncates and refills a table, and returns text from buildSqlByName on
 * failure. City lookups try a domestic named query, then an overseas one, and map the resulting
 * row through the cityFrom* helpers. Location lookups fall back from ID matches to exact names to
 * fuzzy names, choosing the nearest row by distance. History saves follow a count, then update or
 * insert, then trim pattern, and the JSON helpers turn records and city choices into strings and
 * back.
 */
package ctrip.android.hotel.database;

import android.util.SparseArray;

import ctrip.android.hotel.contract.model.HotelBusinessDataSync;
import ctrip.android.hotel.model.model.HotelCityDataSynchronize;
import ctrip.android.hotel.model.model.HotelCommentKeywordInformationModel;
import ctrip.android.hotel.model.model.HotelHotDataSynchronizeModel;
import ctrip.android.hotel.model.model.HotelHotMetroDataSynchronizeModel;
import ctrip.android.hotel.contract.model.MatchCityInformation;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.viewmodel.HotelAdditionInfoModel;
import ctrip.android.hotel.viewmodel.HotelCityModel;
import ctrip.android.hotel.viewmodel.HotelRecordViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine.HotelCategoryType;
import ctrip.android.hotel.viewmodel.utils.JsonUtil;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.business.controller.BusinessController;
import ctrip.business.database.DBToolsUtil;
import ctrip.business.orm.DbExcution;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.SqlStatmentUtils;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.interfaces.DbTransationListener;
import ctrip.business.citylist.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据库操作类
 */
public class HotelDBUtils {
    /**
     * Read by the failure path of each save*DataSync method, together with sqlBindParams, to build
     * the text those methods return.
     */
    static String fallbackSqlName = "";
    /**
     * Shared bind map passed to buildSqlByName when a sync fails; because it is static, every
     * caller uses the same map.
     */
    static Map<String, Object> sqlBindParams = new HashMap();

    /**
     * Replaces the whole Hotel_City_DataSync table with cityDataList in a single transaction on
     * the business store. A null or empty list skips the write entirely and returns an empty
     * string, so the old table stays. On SqliteException the returned text comes from
     * buildSqlByName, so a non-empty result signals that the write did not go through.
     */
    public static String saveCityDataSync(final ArrayList<HotelCityDataSynchronize> cityDataList) {
        String result = "";
        if (cityDataList != null && cityDataList.size() > 0) {
            DbTransationListener listener = new DbTransationListener() {
                @Override
                public void process(DbExcution dbExcution) {
                    // createTable runs before the truncate, so the first sync on a fresh database
                    // has a table to clear and fill.
                    dbExcution.createTable(HotelCityDataSynchronize.class, "Hotel_City_DataSync");
                    dbExcution.truncateTable("Hotel_City_DataSync");
                    Iterator it = cityDataList.iterator();
                    while (it.hasNext()) {
                        // Each bean is inserted through its own one-element list, and every insert
                        // runs inside the listener that doInOneTx executes as one transaction.
                        dbExcution.insertListByBeans(Arrays.asList((HotelCityDataSynchronize) it.next()));
                    }
                }
            };
            try {
                DbManage.getInstance(DbManage.DBType.ctripBusiness).doInOneTx(listener);
            } catch (SqliteException e) {
                result = buildSqlByName(sqlBindParams, fallbackSqlName);
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Merges six lists into the single Hotel_Hot_DataSync table. Unlike saveCityDataSync there is
     * no guard on the inputs: the table is created and truncated even when every list is null,
     * which leaves it empty.
     */
    public static String saveHotDataSync(final ArrayList<HotelHotDataSynchronizeModel> arrayList, final ArrayList<HotelHotDataSynchronizeModel> arrayList2, final ArrayList<HotelHotDataSynchronizeModel> arrayList3, final ArrayList<HotelHotDataSynchronizeModel> arrayList4, final ArrayList<HotelHotDataSynchronizeModel> arrayList5, final ArrayList<HotelHotDataSynchronizeModel> arrayList6, int syncType) {
        String result;
        DbTransationListener listener = new DbTransationListener() {
            @Override
            public void process(DbExcution dbExcution) {
                dbExcution.createTable(HotelHotDataSynchronizeModel.class, "Hotel_Hot_DataSync");
                dbExcution.truncateTable("Hotel_Hot_DataSync");
                ArrayList<HotelHotDataSynchronizeModel> allData = new ArrayList<>();
                // The lists are joined in the order arrayList4, arrayList, arrayList2, arrayList3,
                // arrayList5, arrayList6, and rows are inserted in that order. Null parts are
                // skipped, so lists of sizes 2, null and 3 contribute 5 rows.
                for (ArrayList<HotelHotDataSynchronizeModel> part : Arrays.asList(arrayList4, arrayList, arrayList2, arrayList3, arrayList5, arrayList6)) {
                    if (part != null) {
                        allData.addAll(part);
                    }
                }
                // Each merged row is inserted on its own, after the table has been cleared, inside
                // the same listener.
                Iterator it = allData.iterator();
                while (it.hasNext()) {
                    dbExcution.insertListByBeans(Arrays.asList((HotelHotDataSynchronizeModel) it.next()));
                }
            }
        };
        try {
            DbManage.getInstance(DbManage.DBType.ctripBusiness).doInOneTx(listener);
            // A successful transaction sets the result to an empty string, so callers can test the
            // return for emptiness to learn that the write went through.
            result = "";
        } catch (SqliteException e) {
            result = buildSqlByName(sqlBindParams, fallbackSqlName);
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Rebuilds Hotel_Hot_Metro_DataSync from metroDataList in one transaction and returns
     * buildSqlByName text on SqliteException.
     */
    public static String saveHotMetroDataSync(final ArrayList<HotelHotMetroDataSynchronizeModel> metroDataList) {
        String result = "";
        DbTransationListener listener = new DbTransationListener() {
            @Override
            public void process(DbExcution dbExcution) {
                dbExcution.createTable(HotelHotMetroDataSynchronizeModel.class, "Hotel_Hot_Metro_DataSync");
                // The column checks come after the truncate and before any insert, so every
                // inserted bean finds the latitude and longtitude columns in place. The column
                // name longtitude is spelled exactly as the table uses it.
                dbExcution.truncateTable("Hotel_Hot_Metro_DataSync");
                // older tables may lack the coordinate columns
                if (!dbExcution.ifExistField("Hotel_Hot_Metro_DataSync", "latitude")) {
                    dbExcution.addField("Hotel_Hot_Metro_DataSync", "latitude,REAL");
                }
                if (!dbExcution.ifExistField("Hotel_Hot_Metro_DataSync", "longtitude")) {
                    dbExcution.addField("Hotel_Hot_Metro_DataSync", "longtitude,REAL");
                }
                // metroDataList is iterated without a null check, so callers must pass a list,
                // even an empty one.
                Iterator it = metroDataList.iterator();
                while (it.hasNext()) {
                    dbExcution.insertListByBeans(Arrays.asList((HotelHotMetroDataSynchronizeModel) it.next()));
                }
            }
        };
        try {
            DbManage.getInstance(DbManage.DBType.ctripBusiness).doInOneTx(listener);
        } catch (SqliteException e) {
            result = buildSqlByName(sqlBindParams, fallbackSqlName);
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Uses the same create, truncate and refill sequence as the other sync saves, for
     * Hotel_Business_DataSync. HotelBusinessDataSync is also the bean type that
     * getSpecialOfferRemark and the page-tag getters return.
     */
    public static String saveBusinessDataSync(final ArrayList<HotelBusinessDataSync> businessDataList) {
        String result = "";
        DbTransationListener listener = new DbTransationListener() {
            @Override
            public void process(DbExcution dbExcution) {
                dbExcution.createTable(HotelBusinessDataSync.class, "Hotel_Business_DataSync");
                dbExcution.truncateTable("Hotel_Business_DataSync");
                Iterator it = businessDataList.iterator();
                while (it.hasNext()) {
                    dbExcution.insertListByBeans(Arrays.asList((HotelBusinessDataSync) it.next()));
                }
            }
        };
        try {
            DbManage.getInstance(DbManage.DBType.ctripBusiness).doInOneTx(listener);
        } catch (SqliteException e) {
            result = buildSqlByName(sqlBindParams, fallbackSqlName);
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Looks a city up by ID with the domestic query and, only if that returns no rows, with the
     * overseas one. A domestic hit is mapped by cityFromMap with the country enum taken from
     * countryID; an overseas hit goes through cityFromMapWithCountry, which adds state and country
     * to the combined name. No hit, or any exception, yields a blank CityModel rather than null.
     */
    public static CityModel getCityById(int cityId) {
        ArrayList rows;
        CityModel cityModel = new CityModel();
        boolean isDomestic = true;
        Map params = new HashMap();
        try {
            params.put("cityID", Integer.valueOf(cityId));
            rows = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getHotelCityByIDDomestic", HashMap.class, params);
            if (rows == null || rows.size() == 0) {
                rows = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getHotelCityByIDOverseas", HashMap.class, params);
                // isDomestic is cleared only when the overseas query ran, so it tells which mapper
                // fits the row held in rows.
                isDomestic = false;
            }
            if (rows != null && rows.size() > 0) {
                // Only the first row is used, even when several rows match.
                cityModel = isDomestic ? cityFromMap(true, (HashMap) rows.get(0), false) : cityFromMapWithCountry((HashMap) rows.get(0), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityModel;
    }

    /**
     * Variant of getCityById that narrows by district. A non-zero districtId switches to the
     * queries ending in 1 and binds districtId; zero keeps the city-only queries. The fallback
     * order and the blank-model result are the same, and isStationCity relies on the
     * stationProperty this produces.
     */
    public static CityModel getCityByIdAndDistrict(int cityId, int districtId) {
        ArrayList rows;
        CityModel cityModel = new CityModel();
        boolean isDomestic = true;
        Map params = new HashMap();
        try {
            params.put("cityID", Integer.valueOf(cityId));
            if (districtId != 0) {
                params.put("districtId", Integer.valueOf(districtId));
                rows = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getHotelCityInfoDomestic1", HashMap.class, params);
            } else {
                rows = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getHotelCityInfoDomestic", HashMap.class, params);
            }
            if (rows == null || rows.size() == 0) {
                isDomestic = false;
                // The overseas fallback picks its query by the same districtId rule as the
                // domestic one, reusing params, which already holds districtId when it is
                // non-zero.
                rows = districtId != 0 ? DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getHotelCityInfoOverseas1", HashMap.class, params) : DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getHotelCityInfoOverseas", HashMap.class, params);
            }
            if (rows != null && rows.size() > 0) {
                cityModel = isDomestic ? cityFromMap(true, (HashMap) rows.get(0), false) : cityFromMapWithCountry((HashMap) rows.get(0), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityModel;
    }

    /**
     * Exact-name lookup, domestic first and then overseas, that returns a blank CityModel when
     * nothing matches. It never returns null, so callers such as getCityByLocation and
     * getCityByAddress detect a miss by a cityID of 0.
     */
    public static CityModel getCityByName(String cityName) {
        ArrayList rows;
        CityModel cityModel = new CityModel();
        boolean isDomestic = true;
        Map params = new HashMap();
        try {
            params.put("cityName", cityName);
            rows = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getHotelCityByNameDomestic", HashMap.class, params);
            if (rows == null || rows.size() == 0) {
                isDomestic = false;
                rows = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getHotelCityByNameOverseas", HashMap.class, params);
            }
            if (rows != null && rows.size() > 0) {
                cityModel = isDomestic ? cityFromMap(true, (HashMap) rows.get(0), false) : cityFromMapWithCountry((HashMap) rows.get(0), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityModel;
    }

    /**
     * Resolves a located city in up to three stages. Each stage runs only while no model with a
     * non-zero cityID has been found: first all entity IDs are matched and the nearest row is
     * taken, then each entity is tried by exact name, then by fuzzy nearest name. Each loop stops
     * at the first entity that gives a cityID above 0. A null ctripCity, an empty entity list or
     * an exception gives a blank CityModel.
     */
    public static CityModel getCityByLocation(CTCtripCity ctripCity, double latitude, double longitude) {
        CityModel cityModel = null;
        if (ctripCity != null) {
            try {
                if (ctripCity.CityEntities != null && ctripCity.CityEntities.size() > 0) {
                    ArrayList cityEntities = ctripCity.CityEntities;
                    cityModel = getCityByEntities(cityEntities, latitude, longitude);
                    // getCityByEntities can return null when no rows match or a coordinate fails
                    // to parse, so null and a cityID of 0 are both treated as a miss.
                    if (cityModel == null || cityModel.cityID == 0) {
                        // Entities are tried in list order, so the first entity whose name matches
                        // exactly decides the result.
                        for (int i = 0; i < cityEntities.size(); i++) {
                            cityModel = getCityByName(((CTCtripCity.CityEntity) cityEntities.get(i)).CityName);
                            if (cityModel != null && cityModel.cityID > 0) {
                                break;
                            }
                        }
                    }
                    // This stage is reached only when every exact name lookup missed.
                    // getCityByNameNear also never returns null.
                    if (cityModel == null || cityModel.cityID == 0) {
                        for (int i = 0; i < cityEntities.size(); i++) {
                            cityModel = getCityByNameNear(((CTCtripCity.CityEntity) cityEntities.get(i)).CityName, latitude, longitude);
                            if (cityModel != null && cityModel.cityID > 0) {
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Null here means no stage produced a model; the fallback below makes sure callers always
        // get a non-null CityModel.
        if (cityModel != null) {
            return cityModel;
        }
        return new CityModel();
    }

    /**
     * Tries four lookups in order and stops at the first with a non-zero cityID: exact district
     * name, exact city name, fuzzy district name, fuzzy city name. Only the two fuzzy stages use
     * latitude and longitude, to choose among several name matches. A null geoAddress yields a
     * blank CityModel.
     */
    public static CityModel getCityByAddress(CTGeoAddress geoAddress, double latitude, double longitude) {
        CityModel cityModel = null;
        if (geoAddress != null) {
            cityModel = getCityByName(geoAddress.district);
            if (cityModel == null || cityModel.cityID == 0) {
                cityModel = getCityByName(geoAddress.city);
            }
            if (cityModel == null || cityModel.cityID == 0) {
                cityModel = getCityByNameNear(geoAddress.district, latitude, longitude);
            }
            if (cityModel == null || cityModel.cityID == 0) {
                cityModel = getCityByNameNear(geoAddress.city, latitude, longitude);
            }
        }
        if (cityModel != null) {
            return cityModel;
        }
        return new CityModel();
    }

    /**
     * Builds an ID list from the entities; for example, IDs 2 and 17 give the clause cityId in
     * (2,17). It queries domestic rows, queries overseas rows only if there are no domestic ones,
     * and lets pickNearestCity choose. Returns null when both queries are empty or when anything
     * throws.
     */
    private static CityModel getCityByEntities(ArrayList<CTCtripCity.CityEntity> cityEntities, double latitude, double longitude) {
        boolean isOverseas;
        ArrayList rows;
        CityModel cityModel = null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cityEntities.size(); i++) {
            CTCtripCity.CityEntity cityEntity = cityEntities.get(i);
            // Null entities are skipped, so they add no ID to the list.
            if (cityEntity != null) {
                sb.append(cityEntity.CityID);
                if (i != cityEntities.size() - 1) {
                    sb.append(",");
                }
            }
        }
        Map params = new HashMap();
        try {
            params.put("whereQuery", "cityId in (" + sb + ")");
            // Domestic rows win. The overseas query runs only when this one returns null or
            // nothing, and isOverseas records which mapper pickNearestCity must use.
            ArrayList domesticRows = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getHotelCityByIdsDomestic", HashMap.class, params);
            if (domesticRows == null || domesticRows.size() == 0) {
                isOverseas = true;
                rows = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getHotelCityByIdsOverseas", HashMap.class, params);
            } else {
                isOverseas = false;
                rows = domesticRows;
            }
            cityModel = pickNearestCity(latitude, longitude, rows, isOverseas);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityModel;
    }

    /**
     * Fuzzy lookup by name, with the position used to break ties. The name goes into a LIKE
     * pattern wrapped in %, so it matches anywhere in cityName, and domestic matches are preferred
     * over overseas ones. No match, or any exception including a null cityName, yields a blank
     * CityModel.
     */
    public static CityModel getCityByNameNear(String cityName, double latitude, double longitude) {
        CityModel cityModel;
        Map params = new HashMap();
        boolean isOverseas = false;
        try {
            // drop the trailing "市" suffix for a fuzzy match
            String trimmedName = (cityName.length() < 3 || !cityName.endsWith("\u5e02")) ? cityName : cityName.substring(0, cityName.length() - 1);
            // For example, a trimmed name X gives the bound pattern %X%.
            params.put("cityName", "%" + trimmedName + "%");
            ArrayList rows = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getHotelCityLikeByNameDomestic", HashMap.class, params);
            if (rows == null || rows.size() == 0) {
                isOverseas = true;
                rows = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getHotelCityLikeByNameOverseas", HashMap.class, params);
            }
            cityModel = pickNearestCity(latitude, longitude, rows, isOverseas);
        } catch (Exception e) {
            e.printStackTrace();
            cityModel = null;
        }
        if (cityModel != null) {
            return cityModel;
        }
        return new CityModel();
    }

    /**
     * Picks one row and maps it with the mapper that fits the rows: cityFromMap for domestic rows,
     * cityFromMapWithCountry for overseas rows. Null or empty rows give null, and a single row is
     * mapped directly with no coordinate parsing. With several rows, the row with the smallest
     * StringUtil.getDistance to the given point wins; the test is strictly less than, so the
     * earliest row wins a tie.
     */
    private static CityModel pickNearestCity(double latitude, double longitude, ArrayList<HashMap> rows, boolean isOverseas) {
        CityModel cityModel;
        if (rows == null || rows.size() <= 0) {
            return null;
        }
        if (!isOverseas) {
            if (rows.size() > 1) {
                double minDistance = Double.MAX_VALUE;
                HashMap nearest = null;
                for (HashMap row : rows) {
                    String latitudeText = DBToolsUtil.objectToString(row.get("latitude"));
                    String longitudeText = DBToolsUtil.objectToString(row.get("longitude"));
                    // Double.parseDouble throws NumberFormatException on text that is not a
                    // number. It is not caught here, so the caller's catch turns it into a miss.
                    double distance = StringUtil.getDistance(latitude, longitude, Double.parseDouble(latitudeText), Double.parseDouble(longitudeText));
                    if (distance < minDistance) {
                        minDistance = distance;
                        nearest = row;
                    }
                }
                cityModel = cityFromMap(true, nearest, false);
            } else {
                return cityFromMap(true, rows.get(0), false);
            }
        } else if (rows.size() > 1) {
            double minDistance = Double.MAX_VALUE;
            HashMap nearest = null;
            for (HashMap row : rows) {
                String latitudeText = DBToolsUtil.objectToString(row.get("latitude"));
                String longitudeText = DBToolsUtil.objectToString(row.get("longitude"));
                double distance = StringUtil.getDistance(latitude, longitude, Double.parseDouble(latitudeText), Double.parseDouble(longitudeText));
                if (distance < minDistance) {
                    minDistance = distance;
                    nearest = row;
                }
            }
            cityModel = cityFromMapWithCountry(nearest, false);
        } else {
            return cityFromMapWithCountry(rows.get(0), false);
        }
        return cityModel;
    }

    /**
     * Returns every hot city as a model built by cityFromMap, with the country enum applied and
     * highlight off. It returns null, not an empty list, when the query finds nothing or throws,
     * so callers must check for null as isHotCityId does.
     */
    public static ArrayList<CityModel> getHotHotelCities() {
        ArrayList<CityModel> cities = null;
        try {
            Map params = new HashMap();
            params.put("isHot", 1);
            ArrayList rows = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getAllHotelHotCities", HashMap.class, params);
            if (rows != null && rows.size() > 0) {
                cities = new ArrayList<>();
                Iterator it = rows.iterator();
                while (it.hasNext()) {
                    cities.add(cityFromMap(true, (HashMap) it.next(), false));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cities;
    }

    /**
     * Builds the groups for the main city picker. Hot cities go under the key -1, which is present
     * only when hot rows exist; all other cities go under their upper-cased firstLetter. Non-hot
     * cities are mapped with the highlight flag on, so only they can carry needHighlight. An
     * exception returns whatever groups were built so far.
     */
    public static HashMap<String, ArrayList<CityModelForCityList>> getHotelCityGroups() {
        HashMap<String, ArrayList<CityModelForCityList>> groups = new HashMap<>();
        try {
            HashMap hotParams = new HashMap();
            hotParams.put("isHot", 1);
            ArrayList hotRows = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getAllHotelCityIsHot", HashMap.class, hotParams);
            ArrayList hotCities = new ArrayList();
            if (hotRows != null && hotRows.size() > 0) {
                Iterator it = hotRows.iterator();
                while (it.hasNext()) {
                    hotCities.add(DBToolsUtil.changeCityModelToModelForList(cityFromMap(true, (HashMap) it.next(), false)));
                }
                groups.put("-1", hotCities);
                new ArrayList();
            }
            HashMap otherParams = new HashMap();
            otherParams.put("isHot", 0);
            // The non-hot result is iterated without a null check. A null list throws here, and
            // the catch then returns only the hot group.
            Iterator it2 = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getAllHotelCityNotHot", HashMap.class, otherParams).iterator();
            while (it2.hasNext()) {
                HashMap row = (HashMap) it2.next();
                String firstLetter = DBToolsUtil.objectToString(row.get("firstLetter")).toUpperCase();
                // A letter seen for the first time starts a new list under that key, and later
                // cities with the same letter are appended, so each list keeps query order.
                if (firstLetter == null || firstLetter.trim().equalsIgnoreCase("") || !groups.keySet().contains(firstLetter)) {
                    ArrayList letterCities = new ArrayList();
                    letterCities.add(DBToolsUtil.changeCityModelToModelForList(cityFromMap(true, row, true)));
                    groups.put(firstLetter, letterCities);
                } else {
                    groups.get(firstLetter).add(DBToolsUtil.changeCityModelToModelForList(cityFromMap(true, row, true)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return groups;
    }

    /**
     * Searches cities by keyword for three business types, each with its own named query, match
     * clause and row mapper. Types 4128 and 4151 match on jianPin, cityEName, cityNamePY and
     * cityName; type 4129 matches on cityName, cityNamePY, cityNameJP and firstLetter. Any other
     * type converts no rows, so it gets an empty list; no match or an exception also gives an
     * empty list.
     */
    public static ArrayList<CityModelForCityList> searchCityList(String keyword, int businessType) {
        ArrayList cities = new ArrayList();
        String sqlName = "";
        try {
            Map params = new HashMap();
            params.put("keyword", keyword);
            // The keyword is bound as it is under keyword, but it is placed into whereQuery only
            // after escapeSqlQuote doubles its single quotes; for example, O'Hare becomes O''Hare
            // inside the quoted literal.
            String escaped = escapeSqlQuote(keyword);
            switch (businessType) {
                case 4128:
                    sqlName = "select_hotel_city";
                    // Prefix patterns such as 'bj%' match the start of a field. '%|bj%' also
                    // matches the keyword right after any | inside cityNamePY, and cityName
                    // matches the keyword anywhere.
                    params.put("whereQuery", "jianPin like '" + escaped + "%' or cityEName like '" + escaped + "%' or cityNamePY like '" + escaped + "%' or cityNamePY like '%|" + escaped + "%' or cityName like '%" + escaped + "%'");
                    break;
                case 4129:
                    params.put("whereQuery", "cityName like '%" + escaped + "%' or cityNamePY like '" + escaped + "%' or cityNamePY like '%|" + escaped + "%' or cityNameJP like '" + escaped + "%' or firstLetter like '" + escaped + "%'");
                    sqlName = "select_hotel_groupon_city";
                    break;
                case 4151:
                    params.put("whereQuery", "jianPin like '" + escaped + "%' or cityEName like '" + escaped + "%' or cityNamePY like '" + escaped + "%' or cityNamePY like '%|" + escaped + "%' or cityName like '%" + escaped + "%'");
                    sqlName = "select_hotel_global_city";
                    break;
                default:
                    break;
            }
            ArrayList rows = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams(sqlName, HashMap.class, params);
            if (rows != null && rows.size() > 0) {
                cities = new ArrayList();
                switch (businessType) {
                    case 4128:
                        Iterator it = rows.iterator();
                        while (it.hasNext()) {
                            cities.add(DBToolsUtil.changeCityModelToModelForList(cityFromMap(true, (HashMap) it.next(), false)));
                        }
                        break;
                    case 4129:
                        Iterator it2 = rows.iterator();
                        while (it2.hasNext()) {
                            // Type 4129 rows go through cityFromDomesticMap, which always sets
                            // Domestic and reads no district or country columns.
                            cities.add(DBToolsUtil.changeCityModelToModelForList(cityFromDomesticMap(true, (HashMap) it2.next())));
                        }
                        break;
                    case 4151:
                        Iterator it3 = rows.iterator();
                        while (it3.hasNext()) {
                            // Type 4151 rows go through cityFromMapWithCountry, so their combined
                            // names carry state and country.
                            cities.add(DBToolsUtil.changeCityModelToModelForList(cityFromMapWithCountry((HashMap) it3.next(), false)));
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cities;
    }

    /**
     * Maps a city row to a HotelCityModel: names, cityId and districtId are copied, cityCode is
     * blanked and the combined name is the plain name. When withCountry is set, setCountryEnum
     * uses countryID, so the enum is only ever Domestic (countryID 1 or less) or Global.
     * stationProperty is 1 exactly when distExpoFlag is 8, otherwise 0. needHighlight needs both a
     * discountWeightFlag that parses to 1111 and highlight true; a flag of 1111 with highlight
     * false gives false.
     */
    private static CityModel cityFromMap(boolean withCountry, HashMap row, boolean highlight) {
        HotelCityModel hotelCityModel = new HotelCityModel();
        hotelCityModel.cityName = DBToolsUtil.objectToString(row.get("cityName"));
        hotelCityModel.cityNameEn = DBToolsUtil.objectToString(row.get("cityEName"));
        hotelCityModel.cityID = DBToolsUtil.objectToInt(row.get("cityId"));
        hotelCityModel.cityCode = "";
        hotelCityModel.cityName_Combine = hotelCityModel.cityName;
        hotelCityModel.districtID = DBToolsUtil.objectToInt(row.get("districtId"));
        if (withCountry) {
            hotelCityModel = setCountryEnum(DBToolsUtil.objectToInt(row.get("countryID")), hotelCityModel);
        }
        if (DBToolsUtil.objectToInt(row.get("distExpoFlag")) == 8) {
            hotelCityModel.stationProperty = 1;
        } else {
            hotelCityModel.stationProperty = 0;
        }
        hotelCityModel.hotelAdditionInfoModel.needHighlight = StringUtil.toDouble(String.valueOf(row.get("discountWeightFlag"))) == 1111.0 && highlight;
        return hotelCityModel;
    }

    /**
     * Lighter mapper used by search type 4129 and getGroupHotelCityGroups. It copies names and
     * cityId, blanks cityCode and always marks the city Domestic. It returns a plain CityModel,
     * not a HotelCityModel, and sets no district or station fields.
     */
    private static CityModel cityFromDomesticMap(boolean domestic, HashMap row) {
        CityModel cityModel = new CityModel();
        cityModel.cityName = DBToolsUtil.objectToString(row.get("cityName"));
        cityModel.cityNameEn = DBToolsUtil.objectToString(row.get("cityEName"));
        cityModel.cityID = DBToolsUtil.objectToInt(row.get("cityId"));
        cityModel.cityCode = "";
        cityModel.cityName_Combine = DBToolsUtil.objectToString(row.get("cityName"));
        cityModel.countryEnum = CityModel.CountryEnum.Domestic;
        return cityModel;
    }

    /**
     * Overseas mapping that keeps the country, appended to both the combined name and the English
     * name.
     */
    private static CityModel cityFromMapWithCountry(HashMap row, boolean highlight) {
        return cityFromMapFull(row, highlight, false);
    }

    /**
     * Builds an overseas-style HotelCityModel. The combined name is cityName, plus ,stateName when
     * a state exists, plus (countryName) unless withoutCountry is set or there is no country. For
     * city A, state S and country C this gives A,S(C); with withoutCountry it gives A,S. The
     * English name follows the same pattern from the EN columns, while cityName stays plain.
     */
    private static CityModel cityFromMapFull(HashMap row, boolean highlight, boolean withoutCountry) {
        HotelCityModel hotelCityModel = new HotelCityModel();
        hotelCityModel.cityID = DBToolsUtil.objectToInt(row.get("cityId"));
        hotelCityModel.cityCode = "";
        hotelCityModel.districtID = DBToolsUtil.objectToInt(row.get("districtId"));
        String cityName = DBToolsUtil.objectToString(row.get("cityName"));
        String cityNameEn = DBToolsUtil.objectToString(row.get("cityEName"));
        // Empty or null names become empty strings, so the concatenations below never put the word
        // null into the names.
        if (StringUtil.emptyOrNull(cityName)) {
            cityName = "";
        }
        if (StringUtil.emptyOrNull(cityNameEn)) {
            cityNameEn = "";
        }
        String countryName = DBToolsUtil.objectToString(row.get("countryName"));
        String countryNameEn = DBToolsUtil.objectToString(row.get("countryNameEN"));
        String stateName = DBToolsUtil.objectToString(row.get("stateName"));
        String stateNameEn = DBToolsUtil.objectToString(row.get("stateNameEN"));
        String nameWithState = !StringUtil.emptyOrNull(stateName) ? cityName + "," + stateName : cityName;
        String combinedName = (withoutCountry || StringUtil.emptyOrNull(countryName)) ? nameWithState : nameWithState + "(" + countryName + ")";
        hotelCityModel.cityName = cityName;
        hotelCityModel.cityName_Combine = combinedName;
        if (!StringUtil.emptyOrNull(stateNameEn)) {
            cityNameEn = cityNameEn + "," + stateNameEn;
        }
        if (!withoutCountry && !StringUtil.emptyOrNull(countryNameEn)) {
            cityNameEn = cityNameEn + "(" + countryNameEn + ")";
        }
        hotelCityModel.cityNameEn = cityNameEn;
        HotelCityModel cityWithCountry = setCountryEnum(DBToolsUtil.objectToInt(row.get("countryID")), hotelCityModel);
        cityWithCountry.hotelAdditionInfoModel.needHighlight = StringUtil.toDouble(String.valueOf(row.get("discountWeightFlag"))) == 1111.0 && highlight;
        int timeZone = DBToolsUtil.objectToInt(row.get("timeZone"));
        // A time zone of 0 is treated as missing and replaced with -1, the same value
        // getOverseasCityTimeZone returns when it finds nothing.
        if (timeZone == 0) {
            timeZone = -1;
        }
        cityWithCountry.hotelAdditionInfoModel.timeZone = timeZone;
        return cityWithCountry;
    }

    /**
     * Fuzzy name search: the quote-escaped name is wrapped in % inside whereQuery, and each row is
     * mapped with cityFromMap. Unlike getHotHotelCities, it returns an empty list, never null, on
     * no match or error.
     */
    public static ArrayList<CityModel> getCitiesLikeName(String cityName) {
        String whereQuery = "cityName like '%" + escapeSqlQuote(cityName) + "%'";
        ArrayList<CityModel> cities = new ArrayList<>();
        try {
            Map params = new HashMap();
            params.put("whereQuery", whereQuery);
            ArrayList rows = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getHotelCityListLikeName", HashMap.class, params);
            if (rows != null && rows.size() > 0) {
                cities = new ArrayList<>();
                Iterator it = rows.iterator();
                while (it.hasNext()) {
                    cities.add(cityFromMap(true, (HashMap) it.next(), false));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cities;
    }

    /**
     * Overseas counterpart of getHotelCityGroups. Hot cities go under -1, mapped with
     * withoutCountry true so their combined names omit the country. Other cities are grouped by
     * upper-cased firstLetter, with the country shown and highlight enabled.
     */
    public static HashMap<String, ArrayList<CityModelForCityList>> getOverseasCityGroups() {
        HashMap<String, ArrayList<CityModelForCityList>> groups = new HashMap<>();
        try {
            HashMap hotParams = new HashMap();
            hotParams.put("isHot", 1);
            ArrayList hotRows = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getOverseasHotelCitysIsHot", HashMap.class, hotParams);
            ArrayList hotCities = new ArrayList();
            if (hotRows != null && hotRows.size() > 0) {
                Iterator it = hotRows.iterator();
                while (it.hasNext()) {
                    hotCities.add(DBToolsUtil.changeCityModelToModelForList(cityFromMapFull((HashMap) it.next(), false, true)));
                }
                groups.put("-1", hotCities);
                new ArrayList();
            }
            HashMap otherParams = new HashMap();
            otherParams.put("isHot", 0);
            Iterator it2 = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getOverseasHotelCitysNoHot", HashMap.class, otherParams).iterator();
            while (it2.hasNext()) {
                HashMap row = (HashMap) it2.next();
                String firstLetter = DBToolsUtil.objectToString(row.get("firstLetter")).toUpperCase();
                if (firstLetter == null || firstLetter.trim().equalsIgnoreCase("") || !groups.keySet().contains(firstLetter)) {
                    ArrayList letterCities = new ArrayList();
                    letterCities.add(DBToolsUtil.changeCityModelToModelForList(cityFromMapWithCountry(row, true)));
                    groups.put(firstLetter, letterCities);
                } else {
                    groups.get(firstLetter).add(DBToolsUtil.changeCityModelToModelForList(cityFromMapWithCountry(row, true)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return groups;
    }

    /**
     * Groups cities from selectGroupHotelCity using a running key that starts as A. A row whose
     * cityTag is -1 goes into the hot list stored under -1 and sets the key to -1. A row whose
     * upper-cased cityTag differs from the running key makes that tag the key and goes under it. A
     * row whose tag equals the running key switches the key to its own firstLetter and goes under
     * that letter. For example, tags B then B put the first row under B and the second under its
     * firstLetter.
     */
    public static HashMap<String, ArrayList<CityModelForCityList>> getGroupHotelCityGroups() {
        HashMap<String, ArrayList<CityModelForCityList>> groups = new HashMap<>();
        try {
            new ArrayList();
            // The query gets a null bind map. A null result throws at the iterator call below, and
            // the catch then returns the map holding only the empty -1 list.
            ArrayList rows = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("selectGroupHotelCity", HashMap.class, (Map) null);
            ArrayList hotCities = new ArrayList();
            groups.put("-1", hotCities);
            Iterator it = rows.iterator();
            String currentKey = "A";
            while (it.hasNext()) {
                HashMap row = (HashMap) it.next();
                if ("-1".equalsIgnoreCase(DBToolsUtil.objectToString(row.get("cityTag")))) {
                    currentKey = DBToolsUtil.objectToString(row.get("cityTag")).toUpperCase();
                    hotCities.add(DBToolsUtil.changeCityModelToModelForList(cityFromDomesticMap(true, row)));
                } else if (!currentKey.equalsIgnoreCase(DBToolsUtil.objectToString(row.get("cityTag")).toUpperCase())) {
                    currentKey = DBToolsUtil.objectToString(row.get("cityTag")).toUpperCase();
                    // A key that already exists gets the city appended; otherwise a new list is
                    // created, so repeated keys never replace earlier cities.
                    if (currentKey != null && !currentKey.trim().equalsIgnoreCase("") && groups.keySet().contains(currentKey)) {
                        groups.get(currentKey).add(DBToolsUtil.changeCityModelToModelForList(cityFromDomesticMap(true, row)));
                    } else {
                        ArrayList tagCities = new ArrayList();
                        tagCities.add(DBToolsUtil.changeCityModelToModelForList(cityFromDomesticMap(true, row)));
                        groups.put(currentKey, tagCities);
                    }
                } else {
                    currentKey = DBToolsUtil.objectToString(row.get("firstLetter")).toUpperCase();
                    if (currentKey != null && !currentKey.trim().equalsIgnoreCase("") && groups.keySet().contains(currentKey)) {
                        groups.get(currentKey).add(DBToolsUtil.changeCityModelToModelForList(cityFromDomesticMap(true, row)));
                    } else {
                        ArrayList letterCities = new ArrayList();
                        letterCities.add(DBToolsUtil.changeCityModelToModelForList(cityFromDomesticMap(true, row)));
                        groups.put(currentKey, letterCities);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return groups;
    }

    /**
     * Reads the business-sync rows for itemID and reduces them to one remark string; when several
     * rows come back, the last non-null row decides. For item 150014 the value is preferred, with
     * the name used when the value is empty. Items 150095, 151050 and 151070 use the value, and
     * all other items use the name. An error leaves the remark as it was when the error occurred.
     */
    public static String getSpecialOfferRemark(int itemID) {
        String remark = "";
        try {
            HotelBusinessDataSync hotelBusinessDataSyncModel = new HotelBusinessDataSync();
            hotelBusinessDataSyncModel.itemID = itemID;
            ArrayList rows = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListBySqlAndBean("getRemarkSpecialOfferByID", HotelBusinessDataSync.class, hotelBusinessDataSyncModel);
            if (rows != null) {
                Iterator it = rows.iterator();
                while (it.hasNext()) {
                    HotelBusinessDataSync item = (HotelBusinessDataSync) it.next();
                    if (item != null) {
                        if (item.itemID != 150014) {
                            remark = (item.itemID == 150095 || item.itemID == 151050 || item.itemID == 151070) ? item.itemValue : item.itemName;
                        } else {
                            remark = StringUtil.emptyOrNull(item.itemValue) ? item.itemName : item.itemValue;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only for the requested itemID 150011 is an empty remark replaced by 0; every other ID
        // returns the remark as found, possibly empty.
        return (itemID != 150011 || !StringUtil.emptyOrNull(remark)) ? remark : "0";
    }

    /**
     * Returns the rows of getHotelDistrictByCityIDSimple mapped straight to FilterSimpleDataModel.
     * The ORM's result is passed through unchanged, and only an exception turns it into an empty
     * list.
     */
    public static ArrayList<FilterSimpleDataModel> getDistrictsByCity(int cityId) {
        ArrayList<FilterSimpleDataModel> empty = new ArrayList<>();
        try {
            Map params = new HashMap();
            params.put("cityID", Integer.valueOf(cityId));
            return DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getHotelDistrictByCityIDSimple", FilterSimpleDataModel.class, params);
        } catch (Exception e) {
            e.printStackTrace();
            return empty;
        }
    }

    /**
     * Same pattern as getDistrictsByCity, for the commercial-area query of a city.
     */
    public static ArrayList<FilterSimpleDataModel> getCommercialAreasByCity(int cityId) {
        ArrayList<FilterSimpleDataModel> empty = new ArrayList<>();
        try {
            Map params = new HashMap();
            params.put("cityID", Integer.valueOf(cityId));
            return DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getHotelCommenricalByCityIDSimple", FilterSimpleDataModel.class, params);
        } catch (Exception e) {
            e.printStackTrace();
            return empty;
        }
    }

    /**
     * Same pattern, for the airport and station rows of a city.
     */
    public static ArrayList<FilterSimpleDataModel> getAirportStationsByCity(int cityId) {
        ArrayList<FilterSimpleDataModel> empty = new ArrayList<>();
        try {
            Map params = new HashMap();
            params.put("cityID", Integer.valueOf(cityId));
            return DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getHotelAirportStationListByCityIDSimple", FilterSimpleDataModel.class, params);
        } catch (Exception e) {
            e.printStackTrace();
            return empty;
        }
    }

    /**
     * Same pattern, for the metro lines of a city; getSubwayStations loads the stations for one
     * subway ID.
     */
    public static ArrayList<FilterSimpleDataModel> getMetrosByCity(int cityId) {
        ArrayList<FilterSimpleDataModel> empty = new ArrayList<>();
        try {
            Map params = new HashMap();
            params.put("cityID", Integer.valueOf(cityId));
            return DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getHotelMetroByCityIDSimple", FilterSimpleDataModel.class, params);
        } catch (Exception e) {
            e.printStackTrace();
            return empty;
        }
    }

    /**
     * Loads the stations for one subway ID and turns each row into a filter item through
     * landmarkFromMap, passing landmarkName through. If an exception occurs partway, the items
     * already added are kept, because stations is the list being filled.
     */
    public static ArrayList<FilterSimpleDataModel> getSubwayStations(int cityId, String subwayId, String landmarkName) {
        ArrayList<FilterSimpleDataModel> stations = new ArrayList<>();
        try {
            Map params = new HashMap();
            params.put("cityID", Integer.valueOf(cityId));
            params.put("subwayID", subwayId);
            ArrayList rows = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getSubwayStationByIDSimple", HashMap.class, params);
            if (rows != null && rows.size() > 0) {
                stations = new ArrayList<>();
                Iterator it = rows.iterator();
                while (it.hasNext()) {
                    stations.add(landmarkFromMap((HashMap) it.next(), landmarkName));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stations;
    }

    /**
     * Maps a station row. dataID and dataName come from LandmarkCode and LandmarkName, dataValue
     * is latitude|longitude (for example 31.2|121.4), and the IDs are parsed from text columns.
     * districtId is set to 0 and dataType to 7, then setCompareField runs. A null row returns a
     * blank model without setCompareField, and the casts to String throw if a column holds another
     * type.
     */
    private static FilterSimpleDataModel landmarkFromMap(HashMap row, String landmarkName) {
        FilterSimpleDataModel filterSimpleDataModel = new FilterSimpleDataModel();
        if (row != null) {
            filterSimpleDataModel = new FilterSimpleDataModel();
            filterSimpleDataModel.dataID = String.valueOf(row.get("LandmarkCode"));
            filterSimpleDataModel.dataName = String.valueOf(row.get("LandmarkName"));
            filterSimpleDataModel.flag = StringUtil.toInt((String) row.get("Flag"));
            filterSimpleDataModel.dataValue = row.get("Latitude") + "|" + row.get("Longitude");
            filterSimpleDataModel.cityId = StringUtil.cityIDToInt((String) row.get("CityID"));
            filterSimpleDataModel.districtId = 0;
            filterSimpleDataModel.landmarkId = StringUtil.cityIDToInt((String) row.get("LandmarkId"));
            filterSimpleDataModel.landmarkName = landmarkName;
            filterSimpleDataModel.dataType = "7";
            filterSimpleDataModel.setCompareField();
        }
        return filterSimpleDataModel;
    }

    /**
     * Brand tabs for a city. Unlike the district-style getters, this one also turns a null result
     * into an empty list.
     */
    public static ArrayList<FilterSimpleDataModel> getBrandTabsByCity(int cityId) {
        ArrayList<FilterSimpleDataModel> result;
        ArrayList<FilterSimpleDataModel> empty = new ArrayList<>();
        try {
            Map params = new HashMap();
            params.put("cityID", Integer.valueOf(cityId));
            result = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getAllBrandTabs", FilterSimpleDataModel.class, params);
        } catch (Exception e) {
            e.printStackTrace();
            result = empty;
        }
        return result == null ? new ArrayList<>() : result;
    }

    /**
     * With allCategories, lists every brand of the city except category 4, ordered by hotlevel;
     * otherwise lists one category, ordered by hotFlag. The category passes through
     * sqlNumberLiteral, so 12 stays 12 while a non-numeric ID such as a'b becomes the quoted
     * literal 'a''b'. A null result or an error gives an empty list.
     */
    public static ArrayList<FilterSimpleDataModel> getBrandList(boolean allCategories, int cityId, String brandCategoryId) {
        ArrayList<FilterSimpleDataModel> result;
        ArrayList<FilterSimpleDataModel> empty = new ArrayList<>();
        try {
            String whereQuery = allCategories ? "cityId = " + cityId + " and brandCategoryId != 4 order by hotlevel asc" : "cityId = " + cityId + " and brandCategoryId = " + sqlNumberLiteral(brandCategoryId) + " order by hotFlag asc";
            Map params = new HashMap();
            params.put("whereQuery", whereQuery);
            result = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getHotelBrandList", FilterSimpleDataModel.class, params);
        } catch (Exception e) {
            e.printStackTrace();
            result = empty;
        }
        return result == null ? new ArrayList<>() : result;
    }

    /**
     * Lists category 4 for the city, the category that getBrandList leaves out in its
     * all-categories mode.
     */
    public static ArrayList<FilterSimpleDataModel> getBoutiqueHotels(int cityId) {
        ArrayList<FilterSimpleDataModel> result;
        ArrayList<FilterSimpleDataModel> empty = new ArrayList<>();
        try {
            Map params = new HashMap();
            params.put("whereQuery", "cityId = " + cityId + " and brandCategoryId = 4");
            result = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getBoutiqueHotelList", FilterSimpleDataModel.class, params);
        } catch (Exception e) {
            e.printStackTrace();
            result = empty;
        }
        return result == null ? new ArrayList<>() : result;
    }

    /**
     * Returns recent browsing records for one dataFor kind, pruning first. Rows older than the
     * cutoff are deleted, deleteBrowseQueryMoreData then trims the kind, and finally rows on or
     * after the cutoff are read. The cutoff is today minus 30 days for dataFor 1, minus 7 for
     * dataFor 2, and today for any other value. Rows are decoded from JSON and kept only if valid,
     * and an error returns what was collected so far.
     */
    public static ArrayList<HotelRecordViewModel> getHistoryRecords(int dataFor) {
        ArrayList<HashMap> rows;
        String today = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getLocalCalendar(), 6);
        int dayStep = 0;
        if (dataFor == 1) {
            dayStep = -30;
        } else if (dataFor == 2) {
            dayStep = -7;
        }
        // For example, dataFor 2 gives a step of -7, so the cutoff is the date seven days before
        // today in format 6, the same format saveHistoryRecord writes to queryDate.
        String cutoffDate = DateUtil.getDateByStep(today, dayStep);
        new ArrayList();
        ArrayList<HotelRecordViewModel> records = new ArrayList<>();
        try {
            Map params = new HashMap();
            params.put("whereQuery", "queryDate < " + cutoffDate + " and dataFor = " + dataFor);
            // The two deletes and the read are separate calls, not one shared doInOneTx, so the
            // pruning stays done even if the read fails.
            DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapInTx("deleteMyHotelHistoryList", params);
            Map trimParams = new HashMap();
            trimParams.put("dataFor", Integer.valueOf(dataFor));
            DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapInTx("deleteBrowseQueryMoreData", trimParams);
            // The same params map is reused with its whereQuery overwritten, so only the cutoff
            // comparison changes between the delete and the read.
            params.put("whereQuery", "queryDate >= " + cutoffDate + " and dataFor = " + dataFor);
            ArrayList queryRows = DbManage.getInstance(DbManage.DBType.ctripUserInfo).selectListByBindsParams("getHistoryBrowseQuery", HashMap.class, params);
            if (queryRows == null) {
                rows = new ArrayList<>();
            } else {
                rows = queryRows;
            }
            addValidRecords(rows, records);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return records;
    }

    /**
     * Appends to records each row that decodes to a model with a non-zero dataFor; null rows and
     * rows without a JSON dataValue are skipped.
     */
    private static void addValidRecords(ArrayList<HashMap> rows, ArrayList<HotelRecordViewModel> records) {
        if (rows != null && rows.size() > 0) {
            for (HashMap row : rows) {
                if (row != null) {
                    HotelRecordViewModel record = recordFromMap(row);
                    if (isValidRecord(record)) {
                        records.add(record);
                    }
                }
            }
        }
    }

    /**
     * Returns null when dataValue is missing, is not text, or is empty; isValidRecord rejects that
     * null.
     */
    private static HotelRecordViewModel recordFromMap(HashMap row) {
        String json = getStringValue(row, "dataValue");
        if (!StringUtil.emptyOrNull(json)) {
            return recordFromJson(json);
        }
        return null;
    }

    /**
     * Gives an empty string for a null row, a missing key, a null value or any non-String value,
     * so numeric columns read as empty here.
     */
    private static String getStringValue(HashMap row, String key) {
        return (row == null || !row.containsKey(key) || row.get(key) == null || !(row.get(key) instanceof String)) ? "" : String.valueOf(row.get(key));
    }

    /**
     * Upserts one record in a single user-info transaction. The key comes from buildRecordKey,
     * queryDate is today and dataValue is the record's JSON. An empty JSON ends the transaction
     * body without writing. An existing key only has its time updated; a new key is inserted and
     * the kind is then trimmed with num 8. A SqliteException is printed and swallowed, so callers
     * get no failure signal.
     */
    public static void saveHistoryRecord(final HotelRecordViewModel hotelRecordViewModel) {
        DbTransationListener listener = new DbTransationListener() {
            @Override
            public void process(DbExcution dbExcution) {
                Map params = new HashMap();
                params.put("dataKey", buildRecordKey(hotelRecordViewModel));
                params.put("dataFor", Integer.valueOf(hotelRecordViewModel.dataFor));
                params.put("queryDate", DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getLocalCalendar(), 6));
                params.put("dataValue", recordToJson(hotelRecordViewModel));
                if (StringUtil.emptyOrNull((String) params.get("dataValue"))) {
                    return;
                }
                // Trimming runs only after an insert, because an update does not add a row.
                if (dbExcution.countByBindsParams("ifHistoryPaijiaAlreadyExist", params) > 0) {
                    dbExcution.excuteBySqlAndMapInTx("updateBrowseQueryHistoryTime", params);
                    return;
                }
                dbExcution.insertListByParamsAndUpdate("insertMyHotelHistoryList", Arrays.asList(params));
                HashMap trimParams = new HashMap();
                trimParams.put("num", 8);
                trimParams.put("dataFor", Integer.valueOf(hotelRecordViewModel.dataFor));
                dbExcution.excuteBySqlAndMapInTx("deleteNumLimitPaijiaHistoryRecordsData", trimParams);
            }
        };
        try {
            DbManage.getInstance(DbManage.DBType.ctripUserInfo).doInOneTx(listener);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the history row whose key buildRecordKey produces, quote-escaped inside the literal.
     * For a dataFor 2 record with queryDataType 2 and a non-empty queryKeyValue, it also removes
     * matching near-search city history rows: business type 4151 for Global cities, 4128
     * otherwise. The return reflects only the first delete, and after an exception it keeps
     * whatever that delete had set.
     */
    public static boolean deleteHistoryRecord(HotelRecordViewModel hotelRecordViewModel) {
        boolean deleted = false;
        try {
            Map params = new HashMap();
            params.put("whereQuery", "dataKey = '" + escapeSqlQuote(buildRecordKey(hotelRecordViewModel)) + "'");
            deleted = DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapInTx("deleteMyHotelHistoryList", params);
            if (hotelRecordViewModel.queryDataType == 2 && hotelRecordViewModel.dataFor == 2) {
                Map nearParams = new HashMap();
                int businessType = 4128;
                if (hotelRecordViewModel.countryEnum == CityModel.CountryEnum.Global) {
                    businessType = 4151;
                }
                String queryKeyValue = hotelRecordViewModel.queryKeyValue;
                if (!StringUtil.emptyOrNull(queryKeyValue)) {
                    // Near-search rows are matched by an airportName containing queryKeyValue,
                    // along with city and district; saveCityQueryHistory stores a near search's
                    // keyword name in airportName.
                    nearParams.put("whereQuery", "business_type = '" + businessType + "' and airportName like '%" + escapeSqlQuote(queryKeyValue) + "%' and cityID = '" + hotelRecordViewModel.cityID + "' and districtID = '" + hotelRecordViewModel.districtID + "'");
                    DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapInTx("deleteHotelCityByNear", nearParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deleted;
    }

    /**
     * For dataFor 1 the key is 1_hotelDataType_hotelAdditionType_hotelID, for example 1_2_0_123.
     * For dataFor 2 the key joins cityID directly to checkOutDate, then country, query text,
     * check-in date, two underscores and districtID; cityID 1, check-out D2, Domestic, query Q,
     * check-in D1 and district 5 give 2_1D2_Domestic_Q_D1__5. Other dataFor values give an empty
     * key. Changing this format makes earlier rows unreachable by key.
     */
    private static String buildRecordKey(HotelRecordViewModel hotelRecordViewModel) {
        StringBuilder sb = new StringBuilder();
        if (hotelRecordViewModel.dataFor == 1) {
            sb.append(hotelRecordViewModel.dataFor).append("_").append(hotelRecordViewModel.hotelDataType).append("_").append(hotelRecordViewModel.hotelAdditionType).append("_").append(hotelRecordViewModel.hotelID);
        } else if (hotelRecordViewModel.dataFor == 2) {
            sb.append(hotelRecordViewModel.dataFor).append("_").append(hotelRecordViewModel.cityID).append(hotelRecordViewModel.checkOutDate).append("_").append(hotelRecordViewModel.countryEnum.name()).append("_").append(hotelRecordViewModel.queryKeyValue).append("_").append(hotelRecordViewModel.checkInDate).append("_").append("_").append(hotelRecordViewModel.districtID);
        }
        return sb.toString();
    }

    /**
     * Serialises exactly the fields that recordFromJson reads back, so the two key lists must stay
     * in step. A JSONException leaves the empty string, which makes saveHistoryRecord skip the
     * write.
     */
    private static String recordToJson(HotelRecordViewModel hotelRecordViewModel) {
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cityID", hotelRecordViewModel.cityID);
            jsonObject.put("cityName", hotelRecordViewModel.cityName);
            jsonObject.put("districtID", hotelRecordViewModel.districtID);
            jsonObject.put("countryEnum", hotelRecordViewModel.countryEnum.name());
            jsonObject.put("dataFor", hotelRecordViewModel.dataFor);
            jsonObject.put("checkInDate", hotelRecordViewModel.checkInDate);
            jsonObject.put("checkOutDate", hotelRecordViewModel.checkOutDate);
            jsonObject.put("locationInfo", hotelRecordViewModel.locationInfo);
            jsonObject.put("queryKeyValue", hotelRecordViewModel.queryKeyValue);
            jsonObject.put("queryDataType", hotelRecordViewModel.queryDataType);
            jsonObject.put("hotelID", hotelRecordViewModel.hotelID);
            jsonObject.put("hotelName", hotelRecordViewModel.hotelName);
            jsonObject.put("hotelAdditionType", hotelRecordViewModel.hotelAdditionType);
            jsonObject.put("hotelDataType", hotelRecordViewModel.hotelDataType);
            jsonObject.put("timeZone", hotelRecordViewModel.timeZone);
            json = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Rebuilds a record from the stored JSON. On a JSONException the partly filled model is
     * returned instead of null, and addValidRecords keeps it only if its dataFor is non-zero.
     */
    private static HotelRecordViewModel recordFromJson(String json) {
        if (StringUtil.emptyOrNull(json)) {
            return null;
        }
        HotelRecordViewModel hotelRecordViewModel = new HotelRecordViewModel();
        try {
            JSONObject jsonObject = new JSONObject(json);
            hotelRecordViewModel.cityID = jsonObject.getString("cityID");
            hotelRecordViewModel.cityName = jsonObject.getString("cityName");
            hotelRecordViewModel.districtID = jsonObject.getString("districtID");
            // The enum is stored by name, and parseCountryEnum maps unknown or empty names to
            // Domestic.
            hotelRecordViewModel.countryEnum = parseCountryEnum(jsonObject.getString("countryEnum"));
            hotelRecordViewModel.dataFor = jsonObject.getInt("dataFor");
            hotelRecordViewModel.checkInDate = jsonObject.getString("checkInDate");
            hotelRecordViewModel.checkOutDate = jsonObject.getString("checkOutDate");
            hotelRecordViewModel.locationInfo = jsonObject.getString("locationInfo");
            hotelRecordViewModel.queryKeyValue = jsonObject.getString("queryKeyValue");
            hotelRecordViewModel.queryDataType = jsonObject.getInt("queryDataType");
            hotelRecordViewModel.hotelID = jsonObject.getString("hotelID");
            hotelRecordViewModel.hotelName = jsonObject.getString("hotelName");
            hotelRecordViewModel.hotelAdditionType = jsonObject.getInt("hotelAdditionType");
            hotelRecordViewModel.hotelDataType = jsonObject.getInt("hotelDataType");
            hotelRecordViewModel.dataFor = jsonObject.getInt("dataFor");
            hotelRecordViewModel.timeZone = jsonObject.getInt("timeZone");
            return hotelRecordViewModel;
        } catch (JSONException e) {
            e.printStackTrace();
            return hotelRecordViewModel;
        }
    }

    /**
     * Exact, case-sensitive match against Global and SpecialRegion; anything else, including an
     * empty name, is Domestic. parseCountryEnumIgnoreCase differs by ignoring case and by
     * returning null for unknown names.
     */
    private static CityModel.CountryEnum parseCountryEnum(String name) {
        CityModel.CountryEnum countryEnum = CityModel.CountryEnum.Domestic;
        if (StringUtil.emptyOrNull(name)) {
            return countryEnum;
        }
        if (name.equals(CityModel.CountryEnum.Global.name())) {
            return CityModel.CountryEnum.Global;
        }
        if (name.equals(CityModel.CountryEnum.SpecialRegion.name())) {
            return CityModel.CountryEnum.SpecialRegion;
        }
        return countryEnum;
    }

    /**
     * A record is usable only when it is present and its dataFor is non-zero.
     */
    private static boolean isValidRecord(HotelRecordViewModel hotelRecordViewModel) {
        return hotelRecordViewModel != null && hotelRecordViewModel.dataFor != 0;
    }

    /**
     * Looks the city up with its district and checks stationProperty. cityFromMap sets that field
     * to 1 for distExpoFlag 8, while overseas rows go through cityFromMapFull, which does not set
     * it.
     */
    public static boolean isStationCity(int cityId, int districtId) {
        CityModel city = getCityByIdAndDistrict(cityId, districtId);
        return city != null && city.stationProperty == 1;
    }

    /**
     * A countryId of 1 or below, including 0 and negative values, gives Domestic; anything above
     * gives Global. SpecialRegion is never produced here, and a null model is returned unchanged.
     */
    public static HotelCityModel setCountryEnum(int countryId, HotelCityModel hotelCityModel) {
        if (hotelCityModel != null) {
            if (countryId <= 1) {
                hotelCityModel.countryEnum = CityModel.CountryEnum.Domestic;
            } else {
                hotelCityModel.countryEnum = CityModel.CountryEnum.Global;
            }
        }
        return hotelCityModel;
    }

    /**
     * Runs the full hot-city query on every call and scans the result in order; no hot cities or a
     * failed query means false.
     */
    public static boolean isHotCityId(int cityId) {
        ArrayList<CityModel> hotCities = getHotHotelCities();
        if (hotCities == null) {
            return false;
        }
        Iterator<CityModel> it = hotCities.iterator();
        while (it.hasNext()) {
            if (cityId == it.next().cityID) {
                return true;
            }
        }
        return false;
    }

    /**
     * Decodes the JSON written by cityListToJson into a plain CityModel with name, ID, district
     * and country. Country code 1 maps to Global, 2 to SpecialRegion and anything else to
     * Domestic. A missing key makes org.json throw JSONException, so the method returns null.
     */
    public static CityModel cityFromJson(String json) {
        try {
            CityModel cityModel = new CityModel();
            JSONObject jsonObject = new JSONObject(json);
            cityModel.cityName = getStringField(jsonObject, "name");
            cityModel.cityID = getIntField(jsonObject, "id");
            cityModel.districtID = getIntField(jsonObject, "districtID");
            int country = getIntField(jsonObject, "country");
            CityModel.CountryEnum countryEnum = CityModel.CountryEnum.Domestic;
            switch (country) {
                case 1:
                    countryEnum = CityModel.CountryEnum.Global;
                    break;
                case 2:
                    countryEnum = CityModel.CountryEnum.SpecialRegion;
                    break;
            }
            cityModel.countryEnum = countryEnum;
            return cityModel;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Encodes a picked city as JSON for cityFromJson or cityListFromJson to decode. The enum
     * becomes 0 for Domestic, 1 for Global and 2 for SpecialRegion. A null input, a null inner
     * model or a failed conversion to HotelCityModel gives an empty string, and cityNameEn is
     * written with its single quotes doubled by escapeSqlQuote.
     */
    public static String cityListToJson(CityModelForCityList cityModelForCityList) {
        if (cityModelForCityList == null || cityModelForCityList.cityModel == null) {
            return "";
        }
        HotelCityModel hotelCity = HotelCityModel.cityModelToHotelCityModel(cityModelForCityList.cityModel);
        if (hotelCity == null) {
            return "";
        }
        HashMap fields = new HashMap();
        fields.put("id", Integer.valueOf(hotelCity.cityID));
        fields.put("name", hotelCity.cityName);
        fields.put("districtID", Integer.valueOf(hotelCity.districtID));
        int country = 0;
        switch (hotelCity.countryEnum) {
            case Global:
                country = 1;
                break;
            case SpecialRegion:
                country = 2;
                break;
        }
        fields.put("country", Integer.valueOf(country));
        fields.put("isFromPositionLocation", Boolean.valueOf(cityModelForCityList.isFromPositionLocation));
        fields.put("selectTab", Integer.valueOf(cityModelForCityList.selectTab));
        fields.put("cityName_Combine", hotelCity.cityName_Combine);
        fields.put("cityNameEn", escapeSqlQuote(hotelCity.cityNameEn));
        fields.put("timeZone", Integer.valueOf(hotelCity.hotelAdditionInfoModel.timeZone));
        return new JSONObject(fields).toString();
    }

    /**
     * Parses a saved filter item. dataType feature is rewritten to -20, a -1 item with no value
     * takes its name as the value, extension is cleared, and setCompareField then runs on the
     * final fields. Unparseable JSON gives a blank model rather than null, so
     * getKeywordSearchHistory can add the result without a check.
     */
    public static FilterSimpleDataModel filterDataFromJson(String json) {
        try {
            FilterSimpleDataModel filterSimpleDataModel = JsonUtil.jsonToSimpleObject(new JSONObject(json), FilterSimpleDataModel.class);
            if (filterSimpleDataModel == null) {
                filterSimpleDataModel = new FilterSimpleDataModel();
            }
            if (!StringUtil.emptyOrNull(filterSimpleDataModel.dataType) && "feature".equals(filterSimpleDataModel.dataType)) {
                filterSimpleDataModel.dataType = "-20";
            }
            if (!StringUtil.emptyOrNull(filterSimpleDataModel.dataType) && "-1".equals(filterSimpleDataModel.dataType) && StringUtil.emptyOrNull(filterSimpleDataModel.dataValue)) {
                filterSimpleDataModel.dataValue = filterSimpleDataModel.dataName;
            }
            filterSimpleDataModel.extension = "";
            filterSimpleDataModel.setCompareField();
            return filterSimpleDataModel;
        } catch (JSONException e) {
            e.printStackTrace();
            return new FilterSimpleDataModel();
        }
    }

    /**
     * Returns 0 unless the value is an Integer; the string "5" gives 0. A missing key still throws
     * JSONException from get, which the callers catch.
     */
    public static int getIntField(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject.get(key) == null || !(jsonObject.get(key) instanceof Integer)) {
            return 0;
        }
        return Integer.valueOf(String.valueOf(jsonObject.get(key))).intValue();
    }

    /**
     * Returns an empty string for any non-String value, such as a number stored under the key; a
     * missing key throws JSONException.
     */
    public static String getStringField(JSONObject jsonObject, String key) throws JSONException {
        return (jsonObject.get(key) == null || !(jsonObject.get(key) instanceof String)) ? "" : String.valueOf(jsonObject.get(key));
    }

    /**
     * Counterpart of cityListToJson: restores the city into a HotelCityModel with combined and
     * English names and time zone, plus isFromPositionLocation and selectTab. All keys are
     * required, and any missing or mistyped key makes the method return null.
     */
    public static CityModelForCityList cityListFromJson(String json) {
        try {
            CityModelForCityList cityModelForCityList = new CityModelForCityList();
            HotelCityModel hotelCityModel = new HotelCityModel();
            JSONObject jsonObject = new JSONObject(json);
            hotelCityModel.cityName = getStringField(jsonObject, "name");
            hotelCityModel.cityID = getIntField(jsonObject, "id");
            hotelCityModel.districtID = getIntField(jsonObject, "districtID");
            int country = getIntField(jsonObject, "country");
            CityModel.CountryEnum countryEnum = CityModel.CountryEnum.Domestic;
            switch (country) {
                case 1:
                    countryEnum = CityModel.CountryEnum.Global;
                    break;
                case 2:
                    countryEnum = CityModel.CountryEnum.SpecialRegion;
                    break;
            }
            hotelCityModel.countryEnum = countryEnum;
            hotelCityModel.cityName_Combine = jsonObject.getString("cityName_Combine");
            hotelCityModel.cityNameEn = jsonObject.getString("cityNameEn");
            if (jsonObject.get("timeZone") != null) {
                hotelCityModel.hotelAdditionInfoModel.timeZone = jsonObject.getInt("timeZone");
            }
            cityModelForCityList.cityModel = hotelCityModel;
            cityModelForCityList.isFromPositionLocation = jsonObject.getBoolean("isFromPositionLocation");
            cityModelForCityList.selectTab = jsonObject.getInt("selectTab");
            return cityModelForCityList;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Fetches the SQL text registered under sqlName through SqlStatmentUtils, using the
     * application from BusinessController, and substitutes the values in map. Any exception
     * returns the exception's message instead.
     */
    private static String buildSqlByName(Map<String, Object> map, String sqlName) {
        String sql;
        try {
            sql = SqlStatmentUtils.replaceSelectionArgsFromSql(SqlStatmentUtils.getSqlByName(BusinessController.getApplication(), sqlName), map);
        } catch (Exception e) {
            sql = e.getMessage();
            e.printStackTrace();
        }
        return sql;
    }

    /**
     * Stores a destination choice in the user-info history, keyed by displayName followed by
     * keywordType; name N with type 990 gives N990. Type 990 entries are saved with
     * hasDistrictExpo off and a fixed display label. The existence count is read before the
     * transaction; inside it an existing key is updated, while a new one is inserted and the
     * history trimmed with num 10. Returns true once the transaction call completes, and false
     * when conversion fails or an exception occurs.
     */
    public static boolean saveDestSearchHistory(CityModel cityModel) {
        HotelCityModel hotelCity = HotelCityModel.cityModelToHotelCityModel(cityModel);
        if (hotelCity != null) {
            HotelAdditionInfoModel hotelAdditionInfoModel = hotelCity.hotelAdditionInfoModel;
            if (hotelAdditionInfoModel.keywordType == 990) {
                hotelAdditionInfoModel.hasDistrictExpo = false;
                hotelAdditionInfoModel.keywordTypeForDisplay = "景区";
            }
            JSONObject json = JsonUtil.simpleObjectToJson(hotelCity);
            if (json != null) {
                String dataKey = hotelAdditionInfoModel.displayName + hotelAdditionInfoModel.keywordType;
                String jsonString = json.toString();
                final Map params = new HashMap();
                params.put("dataKey", dataKey);
                // The JSON is quote-escaped before binding, so the stored dataValue text has
                // doubled single quotes.
                params.put("dataValue", escapeSqlQuote(jsonString));
                params.put("updateTime", String.valueOf(System.currentTimeMillis()));
                params.put("num", 10);
                try {
                    // The count is read outside doInOneTx, so the count and the write are separate
                    // steps; the transaction only groups the insert and the trim.
                    final int existingCount = DbManage.getInstance(DbManage.DBType.ctripUserInfo).countByBindsParams("ifHotelDestSearchHistoryExist", params);
                    DbManage.getInstance(DbManage.DBType.ctripUserInfo).doInOneTx(new DbTransationListener() {
                        @Override
                        public void process(DbExcution dbExcution) {
                            if (existingCount > 0) {
                                dbExcution.excuteBySqlAndMapInTx("updateHotelDestSearchHistory", params);
                            } else {
                                dbExcution.excuteBySqlAndMapInTx("insertHotelDestSearchHistory", params);
                                dbExcution.excuteBySqlAndMapInTx("deleteLimitNumHotelDestSearchHistory", params);
                            }
                        }
                    });
                    return true;
                } catch (Exception e) {
                    LogUtil.d("Exception", e);
                }
            }
        }
        return false;
    }

    /**
     * Reads up to 10 destination entries and parses each dataValue back into a HotelCityModel. A
     * row that fails to parse throws and ends the loop, so the entries already collected are
     * returned.
     */
    public static ArrayList<CityModelForCityList> getDestSearchHistory() {
        ArrayList<CityModelForCityList> cities = new ArrayList<>();
        try {
            Map params = new HashMap();
            params.put("num", 10);
            Iterator it = DbManage.getInstance(DbManage.DBType.ctripUserInfo).selectListByBindsParams("getHotelDestSearchHistory", HashMap.class, params).iterator();
            while (it.hasNext()) {
                HotelCityModel cityModel = JsonUtil.jsonToSimpleObject(new JSONObject((String) ((HashMap) it.next()).get("dataValue")), HotelCityModel.class);
                if (cityModel != null) {
                    CityModelForCityList cityModelForCityList = new CityModelForCityList();
                    cityModelForCityList.cityModel = cityModel;
                    cities.add(cityModelForCityList);
                }
            }
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return cities;
    }

    /**
     * Clears all destination history with a null bind map and returns the ORM's result, or false
     * on an exception.
     */
    public static boolean clearDestSearchHistory() {
        try {
            return DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapInTx("clearHotelDestSearchHistory", null);
        } catch (Exception e) {
            LogUtil.d("Exception", e);
            return false;
        }
    }

    /**
     * Fetches tags for a fixed set of item IDs passed as a comma list in whereQuery. The two
     * getters below use the same query with one ID each.
     */
    public static ArrayList<HotelBusinessDataSync> getMainPageTags() {
        ArrayList<HotelBusinessDataSync> empty = new ArrayList<>();
        try {
            Map params = new HashMap();
            params.put("whereQuery", "150090,150091,150092,150093,150094,150096,150097,150098,150031");
            return DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getHotelPageTagList", HotelBusinessDataSync.class, params);
        } catch (Exception e) {
            e.printStackTrace();
            return empty;
        }
    }

    /**
     * Single-ID variant of getMainPageTags; an exception gives an empty list.
     */
    public static ArrayList<HotelBusinessDataSync> getSecondaryPageTags() {
        ArrayList<HotelBusinessDataSync> empty = new ArrayList<>();
        try {
            Map params = new HashMap();
            params.put("whereQuery", "151010");
            return DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getHotelPageTagList", HotelBusinessDataSync.class, params);
        } catch (Exception e) {
            e.printStackTrace();
            return empty;
        }
    }

    /**
     * Single-ID variant of getMainPageTags with a different item ID; an exception gives an empty
     * list.
     */
    public static ArrayList<HotelBusinessDataSync> getTertiaryPageTags() {
        ArrayList<HotelBusinessDataSync> empty = new ArrayList<>();
        try {
            Map params = new HashMap();
            params.put("whereQuery", "151060");
            return DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getHotelPageTagList", HotelBusinessDataSync.class, params);
        } catch (Exception e) {
            e.printStackTrace();
            return empty;
        }
    }

    /**
     * Doubles each single quote so the text can sit inside a single-quoted SQL literal; it's
     * becomes it''s. Null, empty and quote-free values come back unchanged.
     */
    public static String escapeSqlQuote(String value) {
        return (StringUtil.emptyOrNull(value) || value.indexOf("'") == -1) ? value : value.replace("'", "''");
    }

    /**
     * Lets an all-digit value, optionally with a leading minus, go into SQL unquoted, such as 42
     * or -7. Anything else, such as 4a, is escaped and wrapped in quotes as '4a'.
     */
    private static String sqlNumberLiteral(String value) {
        if (value != null && value.matches("-?\\d+")) {
            return value;
        }
        return "'" + escapeSqlQuote(value) + "'";
    }

    /**
     * Converts a server city match into a HotelCityModel. The combined and plain names both take
     * cityName, cityCode is blanked, and a countryID of 1 or below means Domestic while anything
     * above means Global. A null input returns a blank HotelCityModel.
     */
    public static CityModel cityFromMatchInfo(MatchCityInformation matchCityInformationModel) {
        HotelCityModel hotelCityModel = new HotelCityModel();
        if (matchCityInformationModel != null) {
            hotelCityModel.cityID = matchCityInformationModel.cityID;
            String cityName = matchCityInformationModel.cityName;
            hotelCityModel.cityNameEn = matchCityInformationModel.cityNameEN;
            if (matchCityInformationModel.countryID <= 1) {
                hotelCityModel.countryEnum = CityModel.CountryEnum.Domestic;
            } else {
                hotelCityModel.countryEnum = CityModel.CountryEnum.Global;
            }
            hotelCityModel.cityCode = "";
            hotelCityModel.cityName_Combine = cityName;
            hotelCityModel.cityName = cityName;
            hotelCityModel.districtID = matchCityInformationModel.districtID;
            hotelCityModel.hotelAdditionInfoModel.timeZone = matchCityInformationModel.timeZone;
        }
        return hotelCityModel;
    }

    /**
     * Lists the child cities of parentId as filter items with dataType -21, with dataID and
     * dataValue both set to the city ID as text, and a MatchCityInformation carrying names,
     * district and country. Only SqliteException is caught here, so other runtime exceptions reach
     * the caller.
     */
    public static ArrayList<FilterSimpleDataModel> getChildCitiesByParent(int parentId) {
        Map params = new HashMap();
        params.put("parentID", Integer.valueOf(parentId));
        ArrayList<FilterSimpleDataModel> cities = new ArrayList<>();
        try {
            Iterator it = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getHotelCityListByParentCity", HashMap.class, params).iterator();
            while (it.hasNext()) {
                HashMap row = (HashMap) it.next();
                FilterSimpleDataModel filterSimpleDataModel = new FilterSimpleDataModel();
                filterSimpleDataModel.cityId = DBToolsUtil.objectToInt(row.get("cityId"));
                filterSimpleDataModel.dataName = DBToolsUtil.objectToString(row.get("showName"));
                filterSimpleDataModel.dataValue = String.valueOf(filterSimpleDataModel.cityId);
                filterSimpleDataModel.dataID = filterSimpleDataModel.dataValue;
                filterSimpleDataModel.dataType = "-21";
                MatchCityInformation matchCityInformationModel = new MatchCityInformation();
                matchCityInformationModel.cityID = filterSimpleDataModel.cityId;
                matchCityInformationModel.cityName = DBToolsUtil.objectToString(row.get("cityName"));
                matchCityInformationModel.cityNameEN = DBToolsUtil.objectToString(row.get("cityEName"));
                matchCityInformationModel.districtID = DBToolsUtil.objectToInt(row.get("districtId"));
                filterSimpleDataModel.districtId = matchCityInformationModel.districtID;
                matchCityInformationModel.countryID = DBToolsUtil.objectToInt(row.get("countryID"));
                matchCityInformationModel.countryName = DBToolsUtil.objectToString(row.get("countryName"));
                filterSimpleDataModel.matchCityInfo = matchCityInformationModel;
                // setCompareField runs only after every field, including matchCityInfo, has been
                // set.
                filterSimpleDataModel.setCompareField();
                cities.add(filterSimpleDataModel);
            }
        } catch (SqliteException e) {
            e.printStackTrace();
        }
        return cities;
    }

    /**
     * Saves a comment-search keyword after trimming it; blank input returns false without touching
     * the store. It uses the same count, then update or insert-and-trim pattern with num 10 as
     * saveDestSearchHistory, and returns true once the transaction call completes.
     */
    public static boolean saveCommentKeyword(HotelCommentKeywordInformationModel hotelCommentKeywordInformationModel) {
        String keyword = StringUtil.emptyOrNull(hotelCommentKeywordInformationModel.keyword) ? "" : hotelCommentKeywordInformationModel.keyword.trim();
        if (StringUtil.emptyOrNull(keyword)) {
            return false;
        }
        final Map params = new HashMap();
        params.put("keyword", keyword);
        params.put("updateTime", String.valueOf(System.currentTimeMillis()));
        params.put("num", 10);
        try {
            final int existingCount = DbManage.getInstance(DbManage.DBType.ctripUserInfo).countByBindsParams("ifCommentKeywordSearchHistoryExist", params);
            DbManage.getInstance(DbManage.DBType.ctripUserInfo).doInOneTx(new DbTransationListener() {
                @Override
                public void process(DbExcution dbExcution) {
                    if (existingCount > 0) {
                        dbExcution.excuteBySqlAndMapInTx("updateCommentKeywordSearchHistory", params);
                    } else {
                        dbExcution.excuteBySqlAndMapInTx("insertCommentKeywordSearchHistory", params);
                        dbExcution.excuteBySqlAndMapInTx("deleteLimitNumCommentKeywordSearchHistory", params);
                    }
                }
            });
            return true;
        } catch (Exception e) {
            LogUtil.d("Exception", e);
            return false;
        }
    }

    /**
     * Returns up to 10 stored keywords as models with only keyword set; a failure returns the ones
     * read so far.
     */
    public static ArrayList<HotelCommentKeywordInformationModel> getCommentKeywordHistory() {
        ArrayList<HotelCommentKeywordInformationModel> keywords = new ArrayList<>();
        try {
            Map params = new HashMap();
            params.put("num", 10);
            Iterator it = DbManage.getInstance(DbManage.DBType.ctripUserInfo).selectListByBindsParams("getCommentKeywordSearchHistory", HashMap.class, params).iterator();
            while (it.hasNext()) {
                String keyword = (String) ((HashMap) it.next()).get("keyword");
                HotelCommentKeywordInformationModel hotelCommentKeywordInformationModel = new HotelCommentKeywordInformationModel();
                hotelCommentKeywordInformationModel.keyword = keyword;
                keywords.add(hotelCommentKeywordInformationModel);
            }
            return keywords;
        } catch (Exception e) {
            LogUtil.d("Exception", e);
            return keywords;
        }
    }

    /**
     * Empties the comment keyword history with a null bind map and returns the ORM's result, or
     * false on an exception.
     */
    public static boolean clearCommentKeywordHistory() {
        try {
            return DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapInTx("clearCommentKeywordSearchHistory", null);
        } catch (Exception e) {
            LogUtil.d("Exception", e);
            return false;
        }
    }

    /**
     * Deletes one keyword. It is bound untrimmed, so it must be the trimmed text that
     * saveCommentKeyword stored.
     */
    public static boolean deleteCommentKeyword(String keyword) {
        try {
            Map params = new HashMap();
            params.put("keyword", keyword);
            return DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapInTx("deleteCommentKeywordSearchHistory", params);
        } catch (Exception e) {
            LogUtil.d("Exception", e);
            return false;
        }
    }

    /**
     * Returns -1 without querying for a null or Domestic city. For other cities it reads the
     * overseas rows of the city ID. A row time zone of 0 keeps the previous value, so the last
     * non-zero zone wins: rows 8 then 0 give 8, and no rows give -1.
     */
    public static int getOverseasCityTimeZone(CityModel cityModel) {
        int timeZone = -1;
        if (cityModel != null && cityModel.countryEnum != CityModel.CountryEnum.Domestic) {
            try {
                Map params = new HashMap();
                params.put("cityID", Integer.valueOf(cityModel.cityID));
                ArrayList rows = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getHotelCityByIDOverseas", HashMap.class, params);
                if (rows != null && rows.size() > 0) {
                    Iterator it = rows.iterator();
                    while (it.hasNext()) {
                        HashMap row = (HashMap) it.next();
                        int rowTimeZone = DBToolsUtil.objectToInt(row.get("timeZone"));
                        if (rowTimeZone == 0) {
                            rowTimeZone = timeZone;
                        }
                        timeZone = rowTimeZone;
                    }
                }
            } catch (Exception e) {
                LogUtil.d("Exception", e);
            }
        }
        return timeZone;
    }

    /**
     * Stores a keyword filter in the normal or sale history, chosen by hotelCategoryType. The key
     * is the quote-escaped dataName and the value is the item's JSON. An existing key only gets
     * its time refreshed and the method returns early. A new key is inserted, and that business
     * type is then trimmed with num 8. Errors are logged.
     */
    public static void saveKeywordSearchHistory(int hotelCategoryType, FilterSimpleDataModel filterSimpleDataModel) {
        Map params = new HashMap();
        try {
            JSONObject json = JsonUtil.simpleObjectToJson(filterSimpleDataModel);
            if (json != null) {
                params.put("dataKey", escapeSqlQuote(filterSimpleDataModel.dataName));
                params.put("dataValue", json.toString());
                params.put("businessType", hotelCategoryType == HotelCategoryType.Sale ? "keyword_query_sale" : "keyword_query");
                params.put("date", DateUtil.getCurrentTime());
                if (DbManage.getInstance(DbManage.DBType.ctripUserInfo).countByBindsParams("ifSearchHistoryDataAlreadyExistHotel", params) > 0) {
                    DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapInTx("updateSearchQueryHistoryTimeHotel", params);
                    return;
                }
                DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapInTx("insertSearchHistoryDataHotel", params);
                // num is added only after the insert, so the insert statement never sees it. Here
                // it is the string 8, unlike the integer num used by the destination and comment
                // histories.
                params.put("num", "8");
                DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapInTx("deleteNumLimitSearchQueryHistoryHotel", params);
            }
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
    }

    /**
     * Reads up to 8 entries of one category's keyword history and decodes each dataValue with
     * filterDataFromJson. Each entry is marked as not from the service, so appendKeywordDisplay
     * shows just its name. Rows with no text value are skipped.
     */
    public static ArrayList<FilterSimpleDataModel> getKeywordSearchHistory(int hotelCategoryType) {
        ArrayList<FilterSimpleDataModel> history = new ArrayList<>();
        try {
            Map params = new HashMap();
            params.put("businessType", hotelCategoryType == HotelCategoryType.Sale ? "keyword_query_sale" : "keyword_query");
            params.put("num", "8");
            ArrayList<HashMap> rows = DbManage.getInstance(DbManage.DBType.ctripUserInfo).selectListByBindsParams("getHotelSearchQueryHistoryDataHotel", HashMap.class, params);
            if (rows != null && rows.size() > 0) {
                for (HashMap row : rows) {
                    String json = getStringValue(row, "dataValue");
                    if (!StringUtil.emptyOrNull(json)) {
                        FilterSimpleDataModel filterData = filterDataFromJson(json);
                        filterData.keywordFromService = false;
                        history.add(filterData);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return history;
    }

    /**
     * Clears one category's keyword history, selected by the same business-type string that the
     * save and read methods use.
     */
    public static void clearKeywordSearchHistory(int hotelCategoryType) {
        try {
            Map params = new HashMap();
            params.put("businessType", hotelCategoryType == HotelCategoryType.Sale ? "keyword_query_sale" : "keyword_query");
            DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapInTx("cleanSearchHistoryHotel", params);
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
    }

    /**
     * Clears both the normal and the sale keyword histories, one call each.
     */
    public static void clearAllKeywordSearchHistory() {
        clearKeywordSearchHistory(HotelCategoryType.Normal);
        clearKeywordSearchHistory(HotelCategoryType.Sale);
    }

    /**
     * Builds the filter entry that stands for a whole line: dataID -2, dataType 6, a fixed display
     * name, and dataValue set to the landmark ID as text, so landmark 12 gives "12".
     * setCompareField is not called here.
     */
    public static FilterSimpleDataModel createWholeLineFilter(int cityId, int landmarkId, String landmarkName) {
        FilterSimpleDataModel filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataID = "-2";
        filterSimpleDataModel.dataValue = String.valueOf(landmarkId);
        filterSimpleDataModel.dataType = "6";
        filterSimpleDataModel.dataName = "全线";
        filterSimpleDataModel.cityId = cityId;
        filterSimpleDataModel.landmarkId = landmarkId;
        filterSimpleDataModel.landmarkName = landmarkName;
        return filterSimpleDataModel;
    }

    /**
     * Builds the text shown for a keyword. Normal searches go through appendKeywordDisplay. For
     * MORE_SEARCH, an item without match info or without a name shows its name alone. For a
     * non-Global city and a name without |, the short form adds city and state; otherwise the full
     * form builds local and English halves.
     */
    public static String buildKeywordDisplayText(KeywordSearchEnum keywordSearchEnum, CityModel cityModel, FilterSimpleDataModel filterSimpleDataModel) {
        StringBuilder sb = new StringBuilder();
        if (keywordSearchEnum != KeywordSearchEnum.MORE_SEARCH) {
            appendKeywordDisplay(sb, cityModel, filterSimpleDataModel);
        } else if (filterSimpleDataModel.matchCityInfo == null || StringUtil.emptyOrNull(filterSimpleDataModel.dataName)) {
            sb.append(filterSimpleDataModel.dataName);
        } else if (cityModel.countryEnum != CityModel.CountryEnum.Global && !filterSimpleDataModel.dataName.contains("|")) {
            appendMatchCityShort(sb, filterSimpleDataModel);
        } else {
            appendMatchCityFull(sb, filterSimpleDataModel);
        }
        return sb.toString();
    }

    /**
     * Splits dataName on | into a local part and an English part; anything other than exactly two
     * parts is all treated as English. Each non-empty part gets the matching city, state and
     * country names appended with full-width commas. A | separates the halves only when the local
     * half wrote text. For example, X|Y with city C, country K and English city CE gives
     * X，C，K|Y，CE.
     */
    private static void appendMatchCityFull(StringBuilder sb, FilterSimpleDataModel filterSimpleDataModel) {
        MatchCityInformation matchCityInformationModel = filterSimpleDataModel.matchCityInfo;
        String localPart = "";
        String englishPart;
        String[] split = filterSimpleDataModel.dataName.split("\\|");
        if (split == null || split.length != 2) {
            englishPart = filterSimpleDataModel.dataName;
        } else {
            localPart = split[0];
            englishPart = split[1];
        }
        if (!StringUtil.emptyOrNull(localPart)) {
            sb.append(localPart);
            if (!StringUtil.emptyOrNull(matchCityInformationModel.cityName)) {
                sb.append("，").append(matchCityInformationModel.cityName);
            }
            if (!StringUtil.emptyOrNull(matchCityInformationModel.stateName)) {
                sb.append("，").append(matchCityInformationModel.stateName);
            }
            if (!StringUtil.emptyOrNull(matchCityInformationModel.countryName)) {
                sb.append("，").append(matchCityInformationModel.countryName);
            }
        }
        // The check looks at the whole builder, which buildKeywordDisplayText passes in empty, so
        // it reflects only the local half.
        if (!StringUtil.emptyOrNull(sb.toString())) {
            sb.append("|");
        }
        if (!StringUtil.emptyOrNull(englishPart)) {
            sb.append(englishPart);
            if (!StringUtil.emptyOrNull(matchCityInformationModel.cityNameEN)) {
                sb.append("，").append(matchCityInformationModel.cityNameEN);
            }
            if (!StringUtil.emptyOrNull(matchCityInformationModel.stateEName)) {
                sb.append("，").append(matchCityInformationModel.stateEName);
            }
            if (!StringUtil.emptyOrNull(matchCityInformationModel.countryEName)) {
                sb.append("，").append(matchCityInformationModel.countryEName);
            }
        }
    }

    /**
     * Appends dataName and the matched city name, then the state name unless cityID is 1, 2, 3 or
     * 4; cityID 2 with state S shows no S.
     */
    private static void appendMatchCityShort(StringBuilder sb, FilterSimpleDataModel filterSimpleDataModel) {
        MatchCityInformation matchCityInformationModel = filterSimpleDataModel.matchCityInfo;
        sb.append(filterSimpleDataModel.dataName);
        if (!StringUtil.emptyOrNull(matchCityInformationModel.cityName)) {
            sb.append("，").append(matchCityInformationModel.cityName);
        }
        if (matchCityInformationModel.cityID != 1 && matchCityInformationModel.cityID != 2 && matchCityInformationModel.cityID != 3 && matchCityInformationModel.cityID != 4 && !StringUtil.emptyOrNull(matchCityInformationModel.stateName)) {
            sb.append("，").append(matchCityInformationModel.stateName);
        }
    }

    /**
     * Shows just dataName unless four conditions all hold: the current city is Domestic, match
     * info exists, the matched city differs from the current one, and the keyword came from the
     * service. Only then is the short form with city and state used.
     */
    private static void appendKeywordDisplay(StringBuilder sb, CityModel cityModel, FilterSimpleDataModel filterSimpleDataModel) {
        if (cityModel.countryEnum != CityModel.CountryEnum.Domestic || filterSimpleDataModel.matchCityInfo == null || cityModel.cityID == filterSimpleDataModel.matchCityInfo.cityID || !filterSimpleDataModel.keywordFromService) {
            sb.append(filterSimpleDataModel.dataName);
        } else {
            appendMatchCityShort(sb, filterSimpleDataModel);
        }
    }

    /**
     * Saves a picked city to the user-info city history for businessType, binding most fields as
     * text. For 4128 and 4151, a near search is checked with its own existence query, while
     * airportCode and airportName carry its keyword value and name. An existing row gets its date
     * refreshed; otherwise a row is inserted. Trimming is left to getCityQueryHistory.
     */
    public static void saveCityQueryHistory(int businessType, CityModelForCityList cityModelForCityList) {
        Map params = new HashMap();
        try {
            HotelCityModel hotelCity = HotelCityModel.cityModelToHotelCityModel(cityModelForCityList.cityModel);
            params.put("business_type", Integer.valueOf(businessType));
            params.put("cityDataID", "" + hotelCity.cityDataID);
            params.put("cityID", "" + hotelCity.cityID);
            params.put("cityName", hotelCity.cityName);
            params.put("cityName_Combine", hotelCity.cityName_Combine);
            params.put("cityNameEn", escapeSqlQuote(hotelCity.cityNameEn));
            params.put("countryEnum", hotelCity.countryEnum.toString());
            params.put("cityCode", hotelCity.cityCode);
            params.put("districtID", "" + hotelCity.districtID);
            params.put("stationID", hotelCity.stationID + "");
            params.put("stationProperty", hotelCity.stationProperty + "");
            params.put("airportCode", hotelCity.airportCode);
            params.put("airportName", hotelCity.airportName);
            params.put("date", DateUtil.getCurrentTime());
            String existsSqlName = "ifCityQueryHistoryAlreadyExist";
            if (businessType == 4128 || businessType == 4151) {
                // the time zone is kept in the stationProperty column
                params.put("stationProperty", "" + hotelCity.hotelAdditionInfoModel.timeZone);
                // getCityQueryHistory reverses this: a non-empty airportName read back is turned
                // into a near-search keyword of type 5.
                if (hotelCity.hotelAdditionInfoModel != null && hotelCity.hotelAdditionInfoModel.searchByNear) {
                    existsSqlName = "ifCityHotelHistoryAlreadyExist";
                    params.put("airportCode", hotelCity.hotelAdditionInfoModel.keywordValue);
                    params.put("airportName", hotelCity.hotelAdditionInfoModel.keywordName);
                }
            }
            if (DbManage.getInstance(DbManage.DBType.ctripUserInfo).countByBindsParams(existsSqlName, params) > 0) {
                DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapInTx("updateCityQueryHistoryTime", params);
            } else {
                DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapInTx("insertCityQueryHistoryData", params);
            }
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
    }

    /**
     * Case-insensitive mapping of a stored enum name. Unknown or null names give null, so
     * countryEnum can end up null on rows read back by getCityQueryHistory.
     */
    private static CityModel.CountryEnum parseCountryEnumIgnoreCase(String name) {
        CityModel.CountryEnum countryEnum = null;
        if (CityModel.CountryEnum.Domestic.name().equalsIgnoreCase(name)) {
            countryEnum = CityModel.CountryEnum.Domestic;
        } else if (CityModel.CountryEnum.Global.name().equalsIgnoreCase(name)) {
            countryEnum = CityModel.CountryEnum.Global;
        } else if (CityModel.CountryEnum.SpecialRegion.name().equalsIgnoreCase(name)) {
            countryEnum = CityModel.CountryEnum.SpecialRegion;
        }
        return countryEnum;
    }

    /**
     * Reads the city history for businessType. For 4128 and 4151 it first deletes near-search rows
     * (non-empty airportCode) older than seven days. It then reads with num 3 and trims the stored
     * rows with the same params. Each row becomes a HotelCityModel, with numeric text parsed back
     * to ints, and errors return what was built so far.
     */
    public static ArrayList<CityModelForCityList> getCityQueryHistory(int businessType) {
        ArrayList<CityModelForCityList> cities = new ArrayList<>();
        try {
            Map params = new HashMap();
            params.put("business_type", "" + businessType);
            params.put("num", 3);
            if (businessType == 4128 || businessType == 4151) {
                // The cutoff is the date seven days before today in format 1, and it is written
                // into the clause as a quoted literal compared against the date column.
                String cutoffDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(DateUtil.getDateByStep(DateUtil.getCurrentDate(), -7)), 1);
                Map nearParams = new HashMap();
                nearParams.put("whereQuery", "business_type = '" + businessType + "' and date < '" + cutoffDate + "' and airportCode <> ''");
                DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapInTx("deleteHotelCityByNear", nearParams);
            }
            ArrayList rows = DbManage.getInstance(DbManage.DBType.ctripUserInfo).selectListByBindsParams("getCityQueryHistoryData", HashMap.class, params);
            // The trim runs after the read, so the rows to return are already fetched before older
            // ones are removed.
            DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapInTx("deleteNumLimitCityQueryHistory", params);
            if (rows != null && rows.size() > 0) {
                Iterator it = rows.iterator();
                while (it.hasNext()) {
                    HashMap row = (HashMap) it.next();
                    CityModelForCityList cityModelForCityList = new CityModelForCityList();
                    HotelCityModel hotelCityModel = new HotelCityModel();
                    cityModelForCityList.cityModel = hotelCityModel;
                    hotelCityModel.airportCode = (String) row.get("airportCode");
                    hotelCityModel.airportName = (String) row.get("airportName");
                    hotelCityModel.cityCode = (String) row.get("cityCode");
                    hotelCityModel.cityDataID = StringUtil.toInt((String) row.get("cityDataID"));
                    hotelCityModel.cityID = StringUtil.toInt((String) row.get("cityID"));
                    hotelCityModel.cityName = (String) row.get("cityName");
                    hotelCityModel.cityName_Combine = (String) row.get("cityName_Combine");
                    hotelCityModel.cityNameEn = (String) row.get("cityNameEn");
                    hotelCityModel.districtID = StringUtil.toInt((String) row.get("districtID"));
                    hotelCityModel.stationID = StringUtil.toInt((String) row.get("stationID"));
                    hotelCityModel.stationProperty = StringUtil.toInt((String) row.get("stationProperty"));
                    hotelCityModel.countryEnum = parseCountryEnumIgnoreCase((String) row.get("countryEnum"));
                    if (businessType == 4128 || businessType == 4151) {
                        // Undoes saveCityQueryHistory's storage of the time zone in
                        // stationProperty.
                        hotelCityModel.hotelAdditionInfoModel.timeZone = hotelCityModel.stationProperty;
                        if (!StringUtil.emptyOrNull(hotelCityModel.airportName)) {
                            String airportName = hotelCityModel.airportName;
                            String cityName = hotelCityModel.cityName;
                            if (!StringUtil.emptyOrNull(airportName)) {
                                // A stored airport name marks a near search. It becomes the
                                // combined name and a type 5 keyword, with searchByNear and the
                                // related flags set, and the airport fields are then cleared.
                                hotelCityModel.cityName_Combine = airportName;
                                hotelCityModel.hotelAdditionInfoModel.keywordName = airportName;
                                hotelCityModel.hotelAdditionInfoModel.keywordValue = hotelCityModel.airportCode;
                                hotelCityModel.hotelAdditionInfoModel.keywordType = 5;
                                hotelCityModel.hotelAdditionInfoModel.hasKeywordInfo = true;
                                hotelCityModel.hotelAdditionInfoModel.searchByNear = true;
                                hotelCityModel.hotelAdditionInfoModel.neverChoosed = true;
                            } else {
                                hotelCityModel.cityName_Combine = cityName;
                            }
                            hotelCityModel.airportName = "";
                            hotelCityModel.airportCode = "";
                        }
                    }
                    cities.add(cityModelForCityList);
                }
            }
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return cities;
    }

    /**
     * Runs one-off deletes on the business store when version is at or below a ceiling for each
     * type. Type 1 runs two deletes for versions up to 39, type 2 runs one delete up to 9, and
     * other types run none. The return is the result of the last delete run; type 1 at version 40
     * returns false without deleting.
     */
    public static boolean deleteLocalData(int version, int deleteType) {
        boolean deleted = false;
        String firstSql = "";
        String secondSql;
        int maxVersion;
        if (deleteType == 1) {
            firstSql = "delete_hotel_local_airportstation";
            secondSql = "delete_hotel_local_metro";
            maxVersion = 39;
        } else if (deleteType == 2) {
            firstSql = "delete_hotel_local_metro_station";
            secondSql = "";
            maxVersion = 9;
        } else {
            secondSql = "";
            maxVersion = 0;
        }
        try {
            if (!StringUtil.emptyOrNull(firstSql) && version <= maxVersion) {
                deleted = DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapInTx(firstSql, new HashMap());
            } else {
                deleted = false;
            }
            // The second delete runs whatever the first returned and overwrites deleted, so type 1
            // reports only the second named delete.
            if (!StringUtil.emptyOrNull(secondSql) && version <= maxVersion) {
                deleted = DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapInTx(secondSql, new HashMap());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (deleted) {
            LogUtil.d("delete local_data success!");
        }
        return deleted;
    }

    /**
     * Loads market tag texts keyed by item ID, for IDs from 10000 up to but not including 30000.
     * Rows with a non-positive ID or empty text are skipped. Any exception replaces the result
     * with an empty array, dropping the rows already read.
     */
    public static SparseArray<String> getMarketTagMap() {
        SparseArray<String> sparseArray = new SparseArray<>();
        try {
            Map params = new HashMap();
            params.put("whereQuery", "itemID >= 10000 and itemID < 30000");
            Iterator it = DbManage.getInstance(DbManage.DBType.ctripBusiness).selectListByBindsParams("getAllMarketTagList", HashMap.class, params).iterator();
            while (it.hasNext()) {
                HashMap row = (HashMap) it.next();
                int itemId = DBToolsUtil.objectToInt(row.get("ItemID"));
                String itemValue = DBToolsUtil.objectToString(row.get("ItemValue"));
                if (itemId > 0 && !StringUtil.emptyOrNull(itemValue)) {
                    sparseArray.put(itemId, itemValue);
                }
            }
        } catch (Exception e) {
            sparseArray = new SparseArray<>();
            e.printStackTrace();
        }
        return sparseArray;
    }

    /**
     * Selects the display path in buildKeywordDisplayText: MORE_SEARCH takes the match-city forms,
     * and any other value the plain keyword form.
     */
    public enum KeywordSearchEnum {
        NORMAL_SEARCH,
        MORE_SEARCH
    }
}
