/*
 * Static helpers that read hotel data from local databases and turn raw rows or stored JSON into
 * city, filter, offer, history and user-record models. Most methods get a database from DbManage
 * or DatabaseHandler, run a named statement through selectListByBindsParams with a parameter map,
 * and convert the resulting HashMap rows. City lookups share one pattern: query the domestic
 * statement, fall back to the overseas one, and when several rows match let getComparedCityModel
 * keep the one nearest the given coordinates; the location-based finders chain ID, exact-name and
 * fuzzy-name lookups in that order. Most methods catch their exceptions and return an empty or
 * default object, though a few can return null. The history readers delete expired rows before
 * they read.
 */
package ctrip.android.hotel.sender.database;

import android.util.SparseArray;

import ctrip.android.hotel.contract.model.HotelBusinessDataSync;
import ctrip.android.hotel.contract.model.MatchCityInformation;
import ctrip.android.hotel.sender.database.dbserial.HotelDBSqlAndBeanQuery;
import ctrip.android.hotel.sender.database.dbserial.OperationListener;
import ctrip.android.hotel.storage.increment.HotelIncrementCityDataManager;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.viewmodel.HotelCityModel;
import ctrip.android.hotel.viewmodel.HotelRecordViewModel;
import ctrip.android.hotel.viewmodel.HotelUserEncourage;
import ctrip.android.hotel.storage.histroyrecord.userrecord.UserSelectRecord;
import ctrip.android.hotel.viewmodel.citylist.DBToolsUtil;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.viewmodel.utils.JsonUtil;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.citylist.CityModel;
import ctrip.business.database.DatabaseHandler;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.SqliteException;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 酒店读取数据库相关信息，
 *  如搜索框历史搜索记录；城市列表数据等
 */
@SuppressWarnings("unchecked")
public class HotelDBQueryUtils {
    /**
     * Returns the largest dataversion stored in hotel_room_literal, or 1 when there is no
     * database, no row, an empty value, or any failure while reading or parsing.
     */
    public static int getRoomLiteralMaxVersion() {
        int version = 1;
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db == null) {
            return version;
        }
        try {
            ArrayList<HashMap> data =
                    db.queryBySql("select max(dataversion) from hotel_room_literal");
            if (data != null && data.size() > 0) {
                // queryBySql keys each column by its select expression, and this query has no
                // alias, so the key is the literal text "max(dataversion)". On an empty table
                // max() yields no usable value and the default of 1 stays.
                String tep = (String) data.get(0).get("max(dataversion)");
                if (tep != null && tep.isEmpty() == false) {
                    version = Integer.parseInt(tep);
                }
            }
        } catch (Exception e) {
            LogUtil.e("read hotel_room_literal failed");
        }

        return version;
    }

    /**
     * Looks up a city by ID: the domestic statement first, then the overseas one. The first row of
     * whichever returns data is built with the matching generator. A missing database, no match or
     * an exception returns a fresh HotelCity.
     */
    public static HotelCity getCityModelByCityId(int CityID) {
        HotelCity cityModel = new HotelCity();
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db == null) {
            return cityModel;
        }
        Map<String, Object> param = new HashMap<>();
        ArrayList<HashMap> listData = null;
        boolean foreignData = false;
        try {
            param.put("cityID", CityID);
            listData = db.selectListByBindsParams("getHotelCityByIDDomestic", HashMap.class, param);
            if (listData == null || listData.size() == 0) {
                listData = db.selectListByBindsParams("getHotelCityByIDOverseas", HashMap.class, param);
                // The flag is set whenever the domestic query was empty, even if the overseas
                // query is empty too; the size check below keeps that case on the default model.
                foreignData = true;
            }
            if (listData != null && listData.size() > 0) {
                if (foreignData == false) {
                    cityModel = HotelCityModelUtils.generateCityModel(true, listData.get(0), false);
                } else {
                    cityModel = HotelCityModelUtils.generateOvereasCityModel(listData.get(0), false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityModel;
    }

    /**
     * 根据定位城市对象信息来查询指定的城市对象信息
     */
    public static HotelCity getCityModelByCtripCity(CTCtripCity cityEntity, double longitude, double latitude) {
        // Resolves a located city through four fallbacks and stops at the first that yields a
        // positive cityID: the nearby city IDs resolved by distance, then each nearby name by
        // exact match, then each name by fuzzy match with distance, and finally an empty city
        // whose countryEnum comes only from the coordinate. With a null entity or an empty
        // CityEntities list, the result is a plain new HotelCity with no country set.
        HotelCity cityModel = null;
        if (cityEntity != null) {
            try {
                if (cityEntity.CityEntities != null && cityEntity.CityEntities.size() > 0) {
                    ArrayList<CTCtripCity.CityEntity> nearbyCitys = cityEntity.CityEntities;
                    cityModel = getCityModelByCityIdsLocation(nearbyCitys, longitude, latitude);

                    // A null result or a cityID of 0 counts as a miss here, so the name-based
                    // passes run next.
                    if (cityModel == null || cityModel.cityID == 0) {
                        for (int i = 0; i < nearbyCitys.size(); i++) {
                            cityModel = getCityModelByCityName(nearbyCitys.get(i).CityName);
                            if (cityModel != null && cityModel.cityID > 0) {
                                break;
                            }
                        }
                    }
                    if (cityModel == null || cityModel.cityID == 0) {
                        for (int i = 0; i < nearbyCitys.size(); i++) {
                            cityModel = getCityModelAndCompareDistance(nearbyCitys.get(i).CityName, longitude, latitude);
                            if (cityModel != null && cityModel.cityID > 0) {
                                break;
                            }
                        }
                    }
                    if (cityModel == null || cityModel.cityID == 0) {
                        cityModel = new HotelCity();
                        // CTCoordinate2D takes latitude first, which is the reverse of this
                        // method's parameter order.
                        CTCoordinate2D coor2d = new CTCoordinate2D(latitude, longitude);
                        if (CTLocationUtil.isDemosticLocation(coor2d)) {
                            cityModel.countryEnum = CityModel.CountryEnum.Domestic;
                        } else {
                            cityModel.countryEnum = CityModel.CountryEnum.Global;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (cityModel == null) {
            cityModel = new HotelCity();
        }
        return cityModel;
    }

    /**
     * Tries the address district before the city, first by exact name and then by fuzzy name with
     * distance, and treats any cityID of 0 or less as a miss. If all four fail, an empty city is
     * returned with its country chosen from addressInfo.coordinate; a null addressInfo returns a
     * plain new HotelCity.
     */
    public static HotelCity getCityModelByGeoAddress(CTGeoAddress addressInfo, double longitude, double latitude) {
        HotelCity cityModel = new HotelCity();
        if (addressInfo != null) {
            cityModel = getCityModelByCityName(addressInfo.district);
            if (cityModel == null || cityModel.cityID <= 0) {
                cityModel = getCityModelByCityName(addressInfo.city);
            }
            if (cityModel == null || cityModel.cityID <= 0) {
                cityModel = getCityModelAndCompareDistance(addressInfo.district, longitude, latitude);
            }
            if (cityModel == null || cityModel.cityID <= 0) {
                cityModel = getCityModelAndCompareDistance(addressInfo.city, longitude, latitude);
            }
            if (cityModel == null || cityModel.cityID <= 0) {
                cityModel = new HotelCity();
                if (CTLocationUtil.isDemosticLocation(addressInfo.coordinate)) {
                    cityModel.countryEnum = CityModel.CountryEnum.Domestic;
                } else {
                    cityModel.countryEnum = CityModel.CountryEnum.Global;
                }
            }
        }
        return cityModel;
    }

    //根据城市ids和定位地址，查询城市信息
    public static HotelCity getCityModelByCityIdsLocation(ArrayList<CTCtripCity.CityEntity> nearbyCitys, double longitude, double latitude) {
        // nearbyCitys must not be null, because size() is called outside the try. When no row
        // matches, getComparedCityModel returns null and so does this method, because the default
        // model is overwritten. Callers therefore check for null as well as a zero cityID.
        HotelCity cityModel = new HotelCity();
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db != null) {
            StringBuilder cityIds = new StringBuilder();
            CTCtripCity.CityEntity cityEntity;
            for (int i = 0; i < nearbyCitys.size(); i++) {
                cityEntity = nearbyCitys.get(i);
                if (cityEntity != null) {
                    // Joins the IDs into a SQL list, e.g. entities with IDs 2 and 17 give "2,17"
                    // and the fragment "cityId in (2,17)".
                    cityIds.append(cityEntity.CityID);
                    if (i != nearbyCitys.size() - 1) {
                        cityIds.append(",");
                    }
                }
            }
            Map<String, Object> param = new HashMap<>();
            ArrayList<HashMap> listData = null;
            boolean foreignData = false;
            try {
                // The fragment is passed as whereQuery, so it is inserted into the statement as
                // SQL text rather than bound as a value.
                param.put("whereQuery", "cityId in (" + cityIds + ")");
                listData = db.selectListByBindsParams("getHotelCityByIdsDomestic", HashMap.class, param);
                if (listData == null || listData.size() == 0) {
                    listData = db.selectListByBindsParams("getHotelCityByIdsOverseas", HashMap.class, param);
                    foreignData = true;
                }
                cityModel = getComparedCityModel(longitude, latitude, listData, foreignData);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cityModel;
    }

    /**
     * 按名称模糊查询城市，多条结果时取距离最近的城市
     */
    public static HotelCity getCityModelAndCompareDistance(String addressName, double longitude, double latitude) {
        // Fuzzy counterpart of getCityModelByCityName: returns null for an empty name, otherwise a
        // non-null HotelCity that stays empty when no row matches. When more than one row matches,
        // the row nearest the given coordinates wins.
        HotelCity cityModel = null;
        if (StringUtil.emptyOrNull(addressName)) {
            return cityModel;
        }
        ArrayList<HashMap> listData;
        boolean foreignData = false;
        cityModel = new HotelCity();
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db != null) {
            Map<String, Object> param = new HashMap<>();
            try {
                // Strips a trailing "市" only from names of three or more characters, so "苏州市"
                // becomes "苏州" and is searched as "%苏州%", while a two-character name ending in "市"
                // is kept whole.
                if (addressName.length() >= 3 && addressName.endsWith("市")) {
                    addressName = addressName.substring(0, addressName.length() - 1);
                }
                param.put("cityName", "%"+addressName+"%");
                listData = db.selectListByBindsParams("getHotelCityLikeByNameDomestic", HashMap.class, param);
                if (listData == null || listData.size() == 0) {
                    // The overseas fallback matches Chinese text against cityName. Any other text
                    // is lower-cased with the default locale and matched against cityEName, which
                    // needs its own parameter key, so the map is cleared first.
                    if (StringUtil.isContainChinese(addressName)) {
                        listData = db.selectListByBindsParams("getHotelCityLikeByNameOverseas", HashMap.class,
                                param);
                    } else {
                        param.clear();
                        param.put("cityEName", "%"+addressName.toLowerCase(Locale.getDefault())+"%");
                        listData = db.selectListByBindsParams("getHotelCityLikeByENameOverseas", HashMap.class,
                                param);
                    }
                    foreignData = true;
                }
                cityModel = getComparedCityModel(longitude, latitude, listData, foreignData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // getComparedCityModel returns null for an empty result, and that is replaced here so this
        // method never returns null once the name is non-empty.
        if (cityModel == null) {
            cityModel = new HotelCity();
        }
        return cityModel;
    }

    /**
     * Builds one city from query rows: null when listData is null or empty, the only row when
     * there is one, otherwise the row with the smallest StringUtil.getDistance to the given point.
     * The domestic and overseas branches differ only in which HotelCityModelUtils generator they
     * call.
     */
    public static HotelCity getComparedCityModel(double longitude, double latitude, ArrayList<HashMap> listData, boolean foreignData) {
        HotelCity cityModel = null;
        if (listData != null && listData.size() > 0) {
            if (foreignData == false) {
                if (listData.size() > 1) {
                    // Because the comparison is strict, the earliest row wins a tie. For example,
                    // rows at distances 5, 3 and 3 select the second row.
                    double minDistance = Double.MAX_VALUE;
                    HashMap nearbyCityItem = null;
                    for (HashMap cityItem : listData) {
                        String latText = DBToolsUtil.objectToString(cityItem.get("latitude"));
                        String lngText = DBToolsUtil.objectToString(cityItem.get("longitude"));
                        // An unparsable coordinate throws NumberFormatException out of this
                        // method, and each caller's catch then keeps whatever model it already
                        // held.
                        double distance = StringUtil.getDistance(longitude, latitude, Double.parseDouble(latText),
                                Double.parseDouble(lngText));
                        if(distance < minDistance) {
                            minDistance = distance;
                            nearbyCityItem = cityItem;
                        }
                    }
                    cityModel = HotelCityModelUtils.generateCityModel(true, nearbyCityItem, false);
                } else {
                    cityModel = HotelCityModelUtils.generateCityModel(true, listData.get(0), false);
                }
            } else {
                if (listData.size() > 1) {
                    double minDistance = Double.MAX_VALUE;
                    HashMap nearbyCityItem = null;
                    for (HashMap cityItem : listData) {
                        String latText = DBToolsUtil.objectToString(cityItem.get("latitude"));
                        String lngText = DBToolsUtil.objectToString(cityItem.get("longitude"));
                        double distance = StringUtil.getDistance(longitude, latitude, Double.parseDouble(latText),
                                Double.parseDouble(lngText));
                        if(distance < minDistance) {
                            minDistance = distance;
                            nearbyCityItem = cityItem;
                        }
                    }
                    cityModel = HotelCityModelUtils.generateOvereasCityModel(nearbyCityItem, false);
                } else {
                    cityModel = HotelCityModelUtils.generateOvereasCityModel(listData.get(0), false);
                }
            }
        }
        return cityModel;
    }

    /**
     * cityName为任意的字符串
     */
    public static ArrayList<HotelCity> getHotelCityListLikeName(String cityName) {
        // Returns every domestic city whose name contains cityName, in query order, or an empty
        // list when there is no database, no match or an error. For example, O'Hare becomes
        // "cityName like '%O''Hare%'", and a null argument is searched as the text "null".
        ArrayList<HotelCity> cityModels = new ArrayList<>();
        // 单引号转义，避免拼接进SQL时出错或被注入
        String sql = "cityName like '%" + String.valueOf(cityName).replace("'", "''") + "%'";
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db == null) {
            return cityModels;
        }
        ArrayList<HashMap> listData = null;
        try {
            Map<String, Object> param = new HashMap<>();
            param.put("whereQuery", sql);
            listData = db.selectListByBindsParams("getHotelCityListLikeName", HashMap.class, param);
            if (listData != null && listData.size() > 0) {
                // Any rows replace the initial empty list with a fresh one; each row is built as a
                // domestic model.
                cityModels = new ArrayList<>();
                for (HashMap oneData : listData) {
                    HotelCity tepModel = HotelCityModelUtils.generateCityModel(true, oneData, false);
                    cityModels.add(tepModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityModels;
    }

    /**
     * cityName为任意的字符串
     */
    public static ArrayList<HotelCity> getOverseasHotelCityListLikeName(String cityName) {
        // Overseas twin of getHotelCityListLikeName: same escaping and same empty-list defaults,
        // but a different statement, and each row is built with generateOvereasCityModel.
        ArrayList<HotelCity> cityModels = new ArrayList<>();
        // 单引号转义，避免拼接进SQL时出错或被注入
        String sql = "cityName like '%" + String.valueOf(cityName).replace("'", "''") + "%'";
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db == null) {
            return cityModels;
        }
        ArrayList<HashMap> listData = null;
        try {
            Map<String, Object> param = new HashMap<>();
            param.put("whereQuery", sql);
            listData = db.selectListByBindsParams("getOverseasHotelCityListLikeName", HashMap.class, param);
            if (listData != null && listData.size() > 0) {
                cityModels = new ArrayList<>();

                for (HashMap oneData : listData) {
                    HotelCity tepModel = HotelCityModelUtils.generateOvereasCityModel(oneData, false);
                    cityModels.add(tepModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityModels;
    }


    /**
     * 获取团购的城市Model
     */
    public static HotelCity getGroupCityByCityId(int CityID) {
        // Looks up a group-buy city by ID and builds the first row with generateCityModel. It
        // passes false as the first argument, unlike the hotel-city lookups, which pass true.
        // Returns a new HotelCity when nothing is found.
        HotelCity cityModel = new HotelCity();
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db == null) {
            return cityModel;
        }
        Map<String, Object> param;
        ArrayList<HashMap> listData = null;

        try {
            param = new HashMap<>();
            param.put("cityID", CityID);

            listData = db.selectListByBindsParams("getGroupCityByCityId", HashMap.class, param);
            if (listData != null && listData.size() > 0) {
                cityModel =
                        HotelCityModelUtils.generateCityModel(false, listData.get(0), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityModel;
    }


    /**
     * 获取团购的城市Model
     */
    public static HotelCity getGroupCityByCityName(String cityName) {
        // Same as getGroupCityByCityId, but matches the exact city name; the name is bound as a
        // parameter, not concatenated.
        HotelCity cityModel = new HotelCity();
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db == null) {
            return cityModel;
        }
        Map<String, Object> param;
        ArrayList<HashMap> listData = null;

        try {
            param = new HashMap<>();
            param.put("cityName", cityName);
            listData = db.selectListByBindsParams("getGroupCityByCityName", HashMap.class, param);

            if (listData != null && listData.size() > 0) {
                cityModel =
                        HotelCityModelUtils.generateCityModel(false, listData.get(0), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityModel;
    }

    /**
     * 旧版本优惠数据读取
     */
    public static String getRemarkSpecialOfferByIDOld(int itemid) {
        // Reads the stored offer text for one item ID synchronously. Every row is visited and the
        // last non-null row decides the result, so with several rows only the final one counts.
        // Returns "" when the database is missing.
        ArrayList<HotelBusinessDataSync> data = null;
        String valueStr = "";
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db != null) {
            try {
                HotelBusinessDataSync sqlAndBean = new HotelBusinessDataSync();
                sqlAndBean.itemID = itemid;
                data = db.selectListBySqlAndBean("getRemarkSpecialOfferByID", HotelBusinessDataSync.class,
                        sqlAndBean);

                if (data != null) {
                    for (HotelBusinessDataSync one : data) {
                        if (one != null) {
                            // Row 150014 prefers itemValue and uses itemName only when the value
                            // is empty. Other rows take itemValue only if the requested itemid is
                            // listed in sRemarkSpecialOfferFromValueConfig, and itemName
                            // otherwise.
                            if (one.itemID == 150014) {
                                valueStr = StringUtil.emptyOrNull(one.itemValue) ? one.itemName : one.itemValue;
                            } else {
                                //配置中的itemID取出的是value
                                if (HotelDBConstantConfig.sRemarkSpecialOfferFromValueConfig.contains(itemid)) {
                                    valueStr = one.itemValue;
                                } else {
                                    valueStr = one.itemName;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // For item 150011 an empty result becomes "0". This applies only when a database was
            // found, because the check sits inside the db != null block.
            if (itemid == 150011
                    && StringUtil.emptyOrNull(valueStr)) {
                valueStr = "0";
            }
        }
        return valueStr;
    }

    /**
     * Asynchronous form of the offer lookup. It stamps itemid into input, wraps the statement,
     * database and bean in a HotelDBSqlAndBeanQuery, and hands it to the shared
     * hotelDBSerialOptionManager, which runs it and reports to listener. With a null listener
     * nothing is queued. The database is passed even if it is null, and any exception is only
     * printed.
     */
    public static void getRemarkSpecialOfferByIDV2(int itemid, HotelBusinessDataSync input, final OperationListener listener) {
        try {
            DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
            if (listener != null) {
                input.itemID = itemid;
                HotelDBSqlAndBeanQuery hotelDBSqlAndBeanQuery = new HotelDBSqlAndBeanQuery(db, "getRemarkSpecialOfferByID", input.getClass(), input);
                HotelDBConstantConfig.hotelDBSerialOptionManager.doDBOperation(hotelDBSqlAndBeanQuery, listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //V2使用，获取优惠数据
    public static String getSpecialOfferByID(int itemid, HotelBusinessDataSync input, ArrayList<HotelBusinessDataSync> listData) {
        // Applies the same row-selection rules as getRemarkSpecialOfferByIDOld to a list the
        // caller already holds, such as the result of a getRemarkSpecialOfferByIDV2 query. It also
        // writes itemid into input, so input must not be null.
        String valueStr = "";
        input.itemID = itemid;
        if (listData != null) {
            for (HotelBusinessDataSync one : listData) {
                if (one != null) {
                    if (one.itemID == 150014) {
                        valueStr = StringUtil.emptyOrNull(one.itemValue) ? one.itemName : one.itemValue;
                    } else {
                        if (HotelDBConstantConfig.sRemarkSpecialOfferFromValueConfig.contains(itemid)) {
                            valueStr = one.itemValue;
                        } else {
                            valueStr = one.itemName;
                        }
                    }
                }
            }
        }
        // Unlike the synchronous reader, the "0" default for 150011 applies here even when
        // listData is null.
        if (itemid == 150011
                && StringUtil.emptyOrNull(valueStr)) {
                valueStr = "0";
        }
        return valueStr;
    }

    /**
     * 读取优惠相关的数值
     */
    public static String getRemarkSpecialOfferValueByIDOld(int itemid) {
        // Returns only itemValue, taken from the last non-null row. Unlike the other offer
        // readers, it never falls back to itemName and ignores sRemarkSpecialOfferFromValueConfig.
        // Any failure resets the result to "".
        ArrayList<HotelBusinessDataSync> data = null;
        String valueStr = "";
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db == null) {
            return valueStr;
        }
        try {
            HotelBusinessDataSync sqlAndBean = new HotelBusinessDataSync();
            sqlAndBean.itemID = itemid;

            data =
                    db.selectListBySqlAndBean("getRemarkSpecialOfferByID", HotelBusinessDataSync.class,
                            sqlAndBean);
            if (data != null) {
                for (HotelBusinessDataSync one : data) {
                    valueStr = one != null ? one.itemValue : valueStr;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            valueStr = "";
        }
        return valueStr;
    }

    /**
     * 获取酒店静态数据
     */
    public static String getRoomStaticDataByID(int roomID) {
        // Returns literalvalue from the first hotel_room_literal row whose literalkey equals
        // roomID, or "" when there is no database or no row. The integer ID is concatenated into
        // the SQL, and only SqliteException is caught.
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db == null) {
            return "";
        }
        String sql = "select * from hotel_room_literal where literalkey = " + roomID;
        try {

            ArrayList<HashMap> data = db.queryBySql(sql);
            if (data != null && data.size() > 0) {
                return (String) data.get(0).get("literalvalue");
            }
        } catch (SqliteException ex) {
        }
        return "";
    }

    /**
     * Parses the encouragement rules stored under item 151360 into HotelUserEncourage objects. The
     * expected shape is
     * {"encourages":[{"page":…,"load":…,"countryType":…,"cityIds":…,"startTime":…,"endTime":…,"encourage":…,"priority":1}]}.
     * Each element needs all eight keys. The first missing or mistyped key throws JSONException,
     * which stops the loop but keeps the entries already added.
     */
    public static ArrayList<HotelUserEncourage> getUserEncourages() {
        ArrayList<HotelUserEncourage> userEncourageArrayList = new ArrayList();
        try {
                String encourageJson = HotelDBUtils.getRemarkSpecialOfferByID(151360, true);
                if(!StringUtil.emptyOrNull(encourageJson)){
                    JSONObject encourages = new JSONObject(encourageJson);
                    JSONArray jsonArray = encourages.getJSONArray("encourages");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0, count = jsonArray.length(); i < count; i++){
                            JSONObject jsonObject = (JSONObject)jsonArray.get(i);
                            HotelUserEncourage userEncourage = new HotelUserEncourage();
                            userEncourage.page = jsonObject.getString("page");
                            userEncourage.load = jsonObject.getString("load");
                            userEncourage.countryType = jsonObject.getString("countryType");
                            userEncourage.cityIds = jsonObject.getString("cityIds");
                            userEncourage.startTime = jsonObject.getString("startTime");
                            userEncourage.endTime = jsonObject.getString("endTime");
                            userEncourage.encourage = jsonObject.getString("encourage");
                            userEncourage.priority = jsonObject.getInt("priority");
                            userEncourageArrayList.add(userEncourage);
                        }
                    }
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userEncourageArrayList;
    }

    /**
     * 根据目的地城市Model获取国内外反馈
     */
    public static Boolean isDomesticByDestCityModel(HotelCity destCity) {
        // Reports true when the isDomesticByDestCityModel statement returns at least one row for
        // the city's ID, and false when there is no database, no row or an error. With a null
        // destCity the cityID parameter is simply absent from the map.
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db == null) {
            return false;
        }
        ArrayList<HotelCity> data = null;
        Map<String, Object> param;
        Boolean valueFlag = false;
        try {
            param = new HashMap<>();
            if (destCity != null) {
                param.put("cityID", destCity.cityID);
            }

            data = db.selectListByBindsParams("isDomesticByDestCityModel", HotelCity.class, param);
            if (data != null && data.size() > 0) {
                valueFlag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return valueFlag;
    }

    /**
     * 根据城市ID获取品牌和酒店分类列表的简要列表
     */
    public static ArrayList<FilterSimpleDataModel> getHotelDataByCityIdSimple(int catID, int innerCityID) {
        // catID selects the statement: 1 reads the brand list, 2 reads the chain-brand list, and
        // any other value leaves the result as an empty list. Only SqliteException is caught.
        ArrayList<FilterSimpleDataModel> resultList = new ArrayList<>();
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db == null) {
            return resultList;
        }

        try {
            Map<String, Object> param = new HashMap<>();
            param.put("cityID", innerCityID);

            if (catID == 1) {
                resultList = db.selectListByBindsParams("getHotelBrandByCityIDSimple", FilterSimpleDataModel.class, param);
            } else if (catID == 2) {
                resultList = db.selectListByBindsParams("getChainHotelBrandByCityIDSimple", FilterSimpleDataModel.class, param);
            }
        } catch (SqliteException ex) {
        }

        return resultList;
    }

    /**
     * 获取商圈列表，简要模型
     */
    public static ArrayList<FilterSimpleDataModel> getHotelDistrictByCityIDSimple(int cityID) {
        // Reads the simplified district filter list for one city; an empty list when there is no
        // database, and an error keeps the empty list.
        ArrayList<FilterSimpleDataModel> tepList = new ArrayList<>();
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db == null) {
            return tepList;
        }

        try {
            Map<String, Object> param = new HashMap<>();
            param.put("cityID", cityID);

            tepList =
                        db.selectListByBindsParams("getHotelDistrictByCityIDSimple", FilterSimpleDataModel.class, param);


        } catch (Exception e) {
            e.printStackTrace();
        }

        return tepList;
    }

    /**
     * 获取热门商圈很多外层过滤条件，使用简要模型
     */
    public static ArrayList<FilterSimpleDataModel> getHotelCommenricalByCityIDSimple(int cityID) {
        // Reads the simplified list of popular commercial areas for one city, with the same
        // empty-list defaults as the district reader.
        ArrayList<FilterSimpleDataModel> tepList = new ArrayList<>();
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db == null) {
            return tepList;
        }

        try {
            if (db != null) {
                Map<String, Object> param = new HashMap<>();
                param.put("cityID", cityID);

                tepList =
                        db.selectListByBindsParams("getHotelCommenricalByCityIDSimple", FilterSimpleDataModel.class, param);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tepList;
    }

    /**
     * 获取机场列表，简要模型
     */
    public static ArrayList<FilterSimpleDataModel> getHotelAirportStationListByCityIDSimple(int cityID) {
        // Reads the simplified airport and station list for one city; returns an empty list when
        // there is no database or on error.
        ArrayList<FilterSimpleDataModel> airportStationList = new ArrayList<>();
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db == null) {
            return airportStationList;
        }

        try {
            if (db != null) {
                Map<String, Object> param = new HashMap<>();
                param.put("cityID", cityID);

                airportStationList =
                        db.selectListByBindsParams("getHotelAirportStationListByCityIDSimple", FilterSimpleDataModel.class, param);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return airportStationList;
    }

    /**
     * Reads the simplified metro-line list for one city, with the same defaults as the other
     * per-city filter readers.
     */
    public static ArrayList<FilterSimpleDataModel> getHotelMetroByCityIDSimple(int cityID) {
        ArrayList<FilterSimpleDataModel> tepList = new ArrayList<>();
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db == null) {
            return tepList;
        }

        try {
            if (db != null) {
                Map<String, Object> param = new HashMap<>();
                param.put("cityID", cityID);

                tepList =
                        db.selectListByBindsParams("getHotelMetroByCityIDSimple", FilterSimpleDataModel.class, param);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tepList;
    }

    /**
     * 地铁信息保存的字段不一样
     */
    public static FilterSimpleDataModel getHotelMetroByCityIDAndOtherParam(int placeMarkType, int cityID, String otherParam) {
        // Finds one metro entry in a city. placeMarkType 1 treats otherParam as a metro ID, 2
        // treats it as a metro name, and any other type runs no query. The first matching row is
        // returned, otherwise an empty FilterSimpleDataModel.
        FilterSimpleDataModel filterSimpleDataModel = new FilterSimpleDataModel();
        ArrayList<FilterSimpleDataModel> modelList = null;

        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db == null) {
            return filterSimpleDataModel;
        }

        try {
            if (db != null) {
                Map<String, Object> param = new HashMap<>();
                param.put("cityID", cityID);

                if (placeMarkType == 1) {
                    param.put("metroId", otherParam);
                    modelList = db.selectListByBindsParams(
                            "getHotelMetroByCityIDAndMetroIdSimple", FilterSimpleDataModel.class,
                            param);
                } else if (placeMarkType == 2) {
                    param.put("metroName", otherParam);
                    modelList =
                            db.selectListByBindsParams(
                                    "getHotelMetroByCityIDAndMetroName", FilterSimpleDataModel.class,
                                    param);
                }
                if (modelList != null && modelList.size() > 0) {
                    filterSimpleDataModel = modelList.get(0);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return filterSimpleDataModel;
    }

    /**
     * Lists the stations of one subway line through the statement that orders them by hot flag.
     * Each row is converted with generateModel. Returns an empty list when there is no database,
     * no row or an error.
     */
    public static ArrayList<FilterSimpleDataModel> getSubwayStationByIDSimple(int cityID, String subwayID, String dataType) {
        ArrayList<FilterSimpleDataModel> filterSimpleModelList = new ArrayList<>();
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db == null) {
            return filterSimpleModelList;
        }

        ArrayList<HashMap> resultData;
        try {
            if (db != null) {
                Map<String, Object> param = new HashMap<>();
                param.put("cityID", cityID);
                param.put("subwayID", subwayID);
                resultData = db.selectListByBindsParams(
                        "getSubwayStationByIDSimpleOrderByHotFlag", HashMap.class, param);
                if (resultData != null && resultData.size() > 0) {
                    filterSimpleModelList = new ArrayList<>();
                    FilterSimpleDataModel tepModel;
                    for (HashMap oneData : resultData) {
                        tepModel = generateModel(oneData, dataType);

                        filterSimpleModelList.add(tepModel);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filterSimpleModelList;
    }

    /**
     * Fetches one metro station by landmark code and converts the first row with generateModel; an
     * empty model is returned when nothing matches.
     */
    public static FilterSimpleDataModel getHotelMetroStationByLandMarkCodeSimple(String landMarkCode,
                                                                                 String dataType) {
        FilterSimpleDataModel filterSimpleDataModel = new FilterSimpleDataModel();
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db == null) {
            return filterSimpleDataModel;
        }

        ArrayList<HashMap> resultData = null;
        try {
            if (db != null) {
                Map<String, Object> param = new HashMap<>();
                param.put("landMarkCode", landMarkCode);

                resultData = db.selectListByBindsParams(
                        "getHotelMetroStationByLandMarkCodeSimple", HashMap.class, param);

                if (resultData != null && resultData.size() > 0) {
                    filterSimpleDataModel = generateModel(resultData.get(0), dataType);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filterSimpleDataModel;
    }

    /**
     * Converts a landmark row, with capitalised column names, into a filter model; a null map
     * gives an empty model. dataValue joins the coordinates as "latitude|longitude", e.g. Latitude
     * 31.2 and Longitude 121.4 give "31.2|121.4". A missing column becomes the text "null",
     * districtId is fixed at 0 and dataType is always set to "7". setCompareField runs after every
     * field is filled.
     */
    public static FilterSimpleDataModel generateModel(HashMap hashMap, String dataType) {
        FilterSimpleDataModel filterSimpleDataModel = new FilterSimpleDataModel();
        if(hashMap != null) {
            filterSimpleDataModel = new FilterSimpleDataModel();
            filterSimpleDataModel.dataID = String.valueOf(hashMap.get("LandmarkCode"));
            filterSimpleDataModel.dataName = String.valueOf(hashMap.get("LandmarkName"));
            filterSimpleDataModel.dataValue =
                    hashMap.get("Latitude") + "|" + hashMap.get("Longitude");
            // CityID and LandmarkId are cast to String before conversion, so a non-String column
            // value throws ClassCastException out of this method.
            filterSimpleDataModel.cityId =
                    StringUtil.cityIDToInt((String) hashMap.get("CityID"));
            filterSimpleDataModel.districtId = 0;
            filterSimpleDataModel.landmarkId =
                    StringUtil.cityIDToInt((String) hashMap.get("LandmarkId"));
            filterSimpleDataModel.dataType = "7";
            filterSimpleDataModel.setCompareField();
        }
        return filterSimpleDataModel;
    }

    /**
     * Reads the brand tabs for a city. A null from the query is turned into an empty list, so
     * callers always receive a list.
     */
    public static ArrayList<FilterSimpleDataModel> getAllBrandTabs(int innerCityID) {
        ArrayList<FilterSimpleDataModel> brandTabs = new ArrayList<>();
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db == null) {
            return brandTabs;
        }
        try {
            Map<String, Object> param = new HashMap<>();
            param.put("cityID", innerCityID);
            brandTabs = db.selectListByBindsParams(
                    "getAllBrandTabs", FilterSimpleDataModel.class,
                    param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (brandTabs == null) {
            brandTabs = new ArrayList<>();
        }
        return brandTabs;
    }

    /**
     * Reads a city's brands. When readAllBands is true it reads every category except 4, ordered
     * by hotlevel. Otherwise it reads only the category in dataID, ordered by hotFlag. For
     * example, city 2 with dataID "3" gives "cityId = 2 and brandCategoryId = 3 order by hotFlag
     * asc".
     */
    public static ArrayList<FilterSimpleDataModel> getHotelBrandList(boolean readAllBands,
                                                                     int innerCityID, String dataID, String dataType, String dataName) {
        ArrayList<FilterSimpleDataModel> brandList = new ArrayList<>();
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db == null) {
            return brandList;
        }

        try {
            String sql = "";
            if (readAllBands) {
                sql =
                        "cityId = " + innerCityID + " and brandCategoryId != 4 order by hotlevel asc";
            } else {
                sql =
                        "cityId = " + innerCityID + " and brandCategoryId = "
                                + dataID + " order by hotFlag asc";
            }

            Map<String, Object> param = new HashMap<>();
            param.put("whereQuery", sql);
            brandList =
                    db.selectListByBindsParams("getHotelBrandList",
                            FilterSimpleDataModel.class, param);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (brandList == null) {
            brandList = new ArrayList<>();
        }
        // Prepends an "all" row. generateAllDataStr receives dataType, dataName and dataID as its
        // second, third and fourth arguments. The row is only added when dataType is non-empty and
        // not "0" and dataName is non-empty.
        brandList = generateAllDataStr(brandList, dataType, dataName, dataID);
        return brandList;
    }

    /**
     * 精品酒店列表
     */
    public static ArrayList<FilterSimpleDataModel> getBoutiqueHotelList(int cityID,
                                                                        String dataID, String dataType) {
        // Reads category-4 brands for a city and prepends an "all" row. That row takes dataID as
        // its ID and value, dataType as the category text for its name, and the fixed type "4".
        ArrayList<FilterSimpleDataModel> tepResultList = new ArrayList<>();
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db == null) {
            return tepResultList;
        }

        try {
            Map<String, Object> param = new HashMap<>();
            param.put("whereQuery", "cityId = " + cityID + " and brandCategoryId = 4");
            tepResultList = db.selectListByBindsParams(
                    "getBoutiqueHotelList", FilterSimpleDataModel.class,
                    param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (tepResultList == null) {
            tepResultList = new ArrayList<>();
        }

        tepResultList = generateAllDataStr(tepResultList, dataID, dataType, "4");
        return tepResultList;
    }

    /**
     * Same queries as the five-argument getHotelBrandList, without the prepended "all" row; a null
     * result becomes an empty list.
     */
    public static ArrayList<FilterSimpleDataModel> getHotelBrandList(boolean readAllBands,
                                                                     int innerCityID, String dataID) {
        ArrayList<FilterSimpleDataModel> brandList = new ArrayList<>();
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db == null) {
            return brandList;
        }

        try {
            String sql = "";
            if (readAllBands) {
                sql =
                        "cityId = " + innerCityID + " and brandCategoryId != 4 order by hotlevel asc";
            } else {
                sql =
                        "cityId = " + innerCityID + " and brandCategoryId = "
                                + dataID + " order by hotFlag asc";
            }

            Map<String, Object> param = new HashMap<>();
            param.put("whereQuery", sql);
            brandList =
                    db.selectListByBindsParams("getHotelBrandList",
                            FilterSimpleDataModel.class, param);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (brandList == null) {
            brandList = new ArrayList<>();
        }
        return brandList;
    }

    /**
     * 精品酒店列表
     */
    public static ArrayList<FilterSimpleDataModel> getBoutiqueHotelList(int cityID) {
        // Reads category-4 brands for a city without any prepended row; a null result becomes an
        // empty list.
        ArrayList<FilterSimpleDataModel> tepResultList = new ArrayList<>();
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db == null) {
            return tepResultList;
        }

        try {
            Map<String, Object> param = new HashMap<>();
            param.put("whereQuery", "cityId = " + cityID + " and brandCategoryId = 4");
            tepResultList = db.selectListByBindsParams(
                    "getBoutiqueHotelList", FilterSimpleDataModel.class,
                    param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (tepResultList == null) {
            tepResultList = new ArrayList<>();
        }

        return tepResultList;
    }

    /**
     * Inserts a synthetic "all" entry at index 0 of the given list and returns that same list. The
     * list is returned unchanged when it is null or empty, when the ID argument is empty or "0",
     * or when the category is empty. The entry's ID and value are innerCityID and its type is the
     * last argument.
     */
    public static ArrayList<FilterSimpleDataModel> generateAllDataStr(ArrayList<FilterSimpleDataModel> brandList,
                                                                      String innerCityID, String hotelCategory, String dataType) {
        if (brandList == null || brandList.size() <= 0 || StringUtil.emptyOrNull(innerCityID)
                || (innerCityID.equalsIgnoreCase("0"))
                || StringUtil.emptyOrNull(hotelCategory)) {
            return brandList;
        }

        FilterSimpleDataModel simpleModelTep = new FilterSimpleDataModel();
        simpleModelTep.dataID = innerCityID;
        simpleModelTep.dataType = dataType;
        simpleModelTep.dataValue = innerCityID;
        // Builds the label without doubling the suffix: category "经济型" gives "全部经济型酒店", while
        // "精品酒店" already contains "酒店" and gives "全部精品酒店".
        if (hotelCategory.contains("酒店")) {
            simpleModelTep.dataName = "全部" + hotelCategory;
        } else {
            simpleModelTep.dataName = "全部" + hotelCategory + "酒店";
        }
        brandList.add(0, simpleModelTep);

        return brandList;
    }

    /**
     * Reads browse history from the DB_Hotel database through getMyHotelHistoryListV2ByDbType.
     */
    public static ArrayList<HotelRecordViewModel> getMyHotelHistoryListV2(int dataFor) {
        return getMyHotelHistoryListV2ByDbType(dataFor, DbManage.DBType.DB_Hotel);
    }

    /**
     * Same flow as getMyHotelHistoryListV2ByDbType, but against the user info database from
     * DatabaseHandler, and it skips all work when that database is null.
     */
    public static ArrayList<HotelRecordViewModel> getMyHotelHistoryListV2FromOldDb(int dataFor) {
        String nowDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getLocalCalendar(), 6);
        int dayStep = 0;
        // dataFor sets the retention window: 1 keeps 30 days, 2 keeps 7 days, and any other value
        // gives a step of 0, so the cutoff is today.
        if (dataFor == 1) {
            dayStep = -30;
        } else if (dataFor == 2) {
            dayStep = -7;
        }
        String fromDateStr = DateUtil.getDateByStep(nowDate, dayStep);

        ArrayList<HashMap> resultData;
        Map<String, Object> param;
        ArrayList<HotelRecordViewModel> historyList = new ArrayList<>();
        try {
            DB db = DatabaseHandler.getUserInfoDB(CtripBaseApplication.getInstance());
            if(db != null) {
                param = new HashMap<>();
                param.put("whereQuery", "queryDate < " + fromDateStr + " and dataFor = " + dataFor);
                // Rows older than the cutoff are deleted before the read, so the select below
                // never returns expired rows. The second delete runs deleteBrowseQueryMoreData for
                // the same dataFor.
                db.excuteBySqlAndMapInTx("deleteMyHotelHistoryList", param);

                param = new HashMap<>();
                param.put("dataFor", dataFor);
                db.excuteBySqlAndMapInTx("deleteBrowseQueryMoreData", param);

                param = new HashMap<>();
                param.put("whereQuery", "queryDate >= " + fromDateStr + " and dataFor = " + dataFor);
                resultData = db.selectListByBindsParams("getHistoryBrowseQuery", HashMap.class, param);
                if (resultData != null) {
                    changeToRecoreViewModel(resultData, historyList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return historyList;
    }

    /**
     * Prunes and then reads history for one dataFor in the given database. DbManage.getInstance is
     * not null-checked here; a null instance throws inside the try, and the caller gets an empty
     * list.
     */
    public static ArrayList<HotelRecordViewModel> getMyHotelHistoryListV2ByDbType(int dataFor, DbManage.DBType dbType) {
        String nowDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getLocalCalendar(), 6);
        int dayStep = 0;
        if (dataFor == 1) {
            dayStep = -30;
        } else if (dataFor == 2) {
            dayStep = -7;
        }
        // The cutoff is today's date in DateUtil format 6, moved back by dayStep days. It is
        // concatenated unquoted into both the delete and the select fragments.
        String fromDateStr = DateUtil.getDateByStep(nowDate, dayStep);

        ArrayList<HashMap> resultData;
        Map<String, Object> param;
        ArrayList<HotelRecordViewModel> historyList = new ArrayList<>();
        try {
            param = new HashMap<>();
            param.put("whereQuery", "queryDate < " + fromDateStr + " and dataFor = " + dataFor);
            DbManage.getInstance(dbType).excuteBySqlAndMapInTx("deleteMyHotelHistoryList", param);

            param = new HashMap<>();
            param.put("dataFor", dataFor);
            DbManage.getInstance(dbType).excuteBySqlAndMapInTx("deleteBrowseQueryMoreData", param);

            param = new HashMap<>();
            param.put("whereQuery", "queryDate >= " + fromDateStr + " and dataFor = " + dataFor);
            resultData = DbManage.getInstance(dbType).selectListByBindsParams("getHistoryBrowseQuery", HashMap.class, param);
            if (resultData != null) {
                changeToRecoreViewModel(resultData, historyList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return historyList;
    }

    /**
     * Appends the converted rows to the caller's historyList rather than returning a new list.
     * Null rows are skipped, and so are records that changeToRecord could not build or whose
     * dataFor is 0.
     */
    public static void changeToRecoreViewModel(ArrayList<HashMap> resultData,
                                                ArrayList<HotelRecordViewModel> historyList) {
        if (resultData != null && resultData.size() > 0) {
            HotelRecordViewModel oneRecord;
            for (HashMap oneData : resultData) {
                if (oneData != null) {
                    oneRecord = changeToRecord(oneData);
                    if (isValidModel(oneRecord)) {
                        historyList.add(oneRecord);
                    }
                }
            }
        }
    }

    /**
     * Reads the JSON held in the row's dataValue column. It returns null when the column is
     * missing, empty or not a String.
     */
    public static HotelRecordViewModel changeToRecord(HashMap hashMap) {
        HotelRecordViewModel resultModel = null;
        String dataValue = getStrFromMap(hashMap, "dataValue");
        if (StringUtil.emptyOrNull(dataValue) == false) {
            resultModel = readJsonToModel(dataValue);
        }
        return resultModel;
    }

    /**
     * Builds a string key that identifies a history record. For dataFor 1 it is
     * dataFor_hotelDataType_hotelAdditionType_hotelID, e.g. "1_2_0_123". For dataFor 2, cityID
     * "2", checkOutDate "B", Domestic, queryKeyValue "k", checkInDate "A" and districtID "0" give
     * "2_2B_Domestic_k_A__0". Any other dataFor gives "". countryEnum must be non-null for dataFor
     * 2.
     */
    public static String getPrimaryKey(HotelRecordViewModel oneRecord) {
        StringBuilder sb = new StringBuilder();
        if (oneRecord.dataFor == 1) {
            sb.append(oneRecord.dataFor)
                    .append("_")
                    .append(oneRecord.hotelDataType)
                    .append("_")
                    .append(oneRecord.hotelAdditionType)
                    .append("_")
                    .append(oneRecord.hotelID);
        } else if (oneRecord.dataFor == 2) {
            sb.append(oneRecord.dataFor)
                    .append("_")
                    .append(oneRecord.cityID)
                    .append(oneRecord.checkOutDate)
                    .append("_")
                    .append(oneRecord.countryEnum.name())
                    .append("_")
                    .append(oneRecord.queryKeyValue)
                    .append("_")
                    .append(oneRecord.checkInDate)
                    .append("_")
                    .append("_")
                    .append(oneRecord.districtID);
        }
        return sb.toString();
    }

    /**
     * Serialises a history record into the JSON that readJsonToModel reads back, using the same
     * keys. countryEnum is stored by name() and must be non-null, because only JSONException is
     * caught. org.json drops a key whose value is null, and readJsonToModel then fails on that
     * key.
     */
    public static String getJsonValue(HotelRecordViewModel oneRecord) {
        String resultStr = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cityID", oneRecord.cityID);
            jsonObject.put("cityName", oneRecord.cityName);
            jsonObject.put("districtID", oneRecord.districtID);
            jsonObject.put("countryEnum", oneRecord.countryEnum.name());

            jsonObject.put("dataFor", oneRecord.dataFor);
            jsonObject.put("checkInDate", oneRecord.checkInDate);
            jsonObject.put("checkOutDate", oneRecord.checkOutDate);

            jsonObject.put("locationInfo", oneRecord.locationInfo);
            jsonObject.put("queryKeyValue", oneRecord.queryKeyValue);
            jsonObject.put("queryDataType", oneRecord.queryDataType);

            jsonObject.put("hotelID", oneRecord.hotelID);
            jsonObject.put("hotelName", oneRecord.hotelName);
            jsonObject.put("hotelAdditionType", oneRecord.hotelAdditionType);
            jsonObject.put("hotelDataType", oneRecord.hotelDataType);

            jsonObject.put("timeZone", oneRecord.timeZone);

            resultStr = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultStr;
    }

    /**
     * Rebuilds a history record from getJsonValue's JSON; it returns null only for empty input. A
     * missing key throws, and the catch keeps the partly filled record: fields read before that
     * key are set and later ones keep their initial values. isValidModel later drops records whose
     * dataFor is still 0.
     */
    public static HotelRecordViewModel readJsonToModel(String dataValue) {
        HotelRecordViewModel oneRecord = null;
        if (StringUtil.emptyOrNull(dataValue) == false) {
            oneRecord = new HotelRecordViewModel();
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(dataValue);
                oneRecord.cityID = jsonObject.getString("cityID");
                oneRecord.cityName = jsonObject.getString("cityName");
                oneRecord.districtID = jsonObject.getString("districtID");
                // The stored enum name is mapped back through
                // HotelDBExcuteUtils.changeStringToEnum.
                oneRecord.countryEnum =
                        HotelDBExcuteUtils.changeStringToEnum(jsonObject.getString("countryEnum"));

                oneRecord.dataFor = jsonObject.getInt("dataFor");
                oneRecord.checkInDate = jsonObject.getString("checkInDate");
                oneRecord.checkOutDate = jsonObject.getString("checkOutDate");

                oneRecord.locationInfo = jsonObject.getString("locationInfo");
                oneRecord.queryKeyValue = jsonObject.getString("queryKeyValue");
                oneRecord.queryDataType = jsonObject.getInt("queryDataType");

                oneRecord.hotelID = jsonObject.getString("hotelID");
                oneRecord.hotelName = jsonObject.getString("hotelName");
                oneRecord.hotelAdditionType = jsonObject.getInt("hotelAdditionType");
                oneRecord.hotelDataType = jsonObject.getInt("hotelDataType");

                oneRecord.dataFor = jsonObject.getInt("dataFor");
                oneRecord.timeZone = jsonObject.getInt("timeZone");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return oneRecord;
    }

    /**
     * 根据城市名称获取城市信息
     */
    public static HotelCity getCityModelByCityName(String cityName) {
        // Exact-name lookup. It returns null for an empty name, otherwise a HotelCity that is left
        // empty when there is no database, no match or an error. The domestic statement is tried
        // first. For the overseas fallback, Chinese names are matched on cityName and other names,
        // lower-cased, on cityEName.
        ArrayList<HashMap> listCityData;
        boolean foreignData = false;
        HotelCity cityModel = null;
        if (StringUtil.emptyOrNull(cityName)) {
            return cityModel;
        }
        cityModel = new HotelCity();
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db != null) {
            Map<String, Object> param = new HashMap<>();
            try {
                param.put("cityName", cityName);
                listCityData =
                        db.selectListByBindsParams("getHotelCityByNameDomestic", HashMap.class, param);
                if (listCityData == null || listCityData.size() == 0) {
                    if (StringUtil.isContainChinese(cityName)) {
                        listCityData =
                                db.selectListByBindsParams("getHotelCityByNameOverseas", HashMap.class,
                                        param);
                    } else {
                        param.clear();
                        param.put("cityEName", cityName.toLowerCase(Locale.getDefault()));
                        listCityData =
                                db.selectListByBindsParams("getHotelCityByENameOverseas", HashMap.class,
                                        param);
                    }
                    foreignData = true;
                }
                if (listCityData != null && listCityData.size() > 0) {
                    if (foreignData == false) {
                        cityModel = HotelCityModelUtils.generateCityModel(true, listCityData.get(0), false);
                    } else {
                        cityModel = HotelCityModelUtils.generateOvereasCityModel(listCityData.get(0), false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cityModel;
    }

    /**
     * Looks up a city by ID, and also by district when districtID is non-zero. A non-zero
     * districtID switches both the domestic and the overseas query to the "1" statements that bind
     * districtId. The first row found is converted; otherwise a new HotelCity is returned.
     */
    public static HotelCity getCityByCityIDAndDistrictID(int cityID, int districtID) {
        HotelCity cityModel = new HotelCity();
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db == null) {
            return cityModel;
        }
        Map<String, Object> param = new HashMap<>();
        ArrayList<HashMap> listData = null;
        boolean foreignData = false;
        try {
            param.put("cityID", cityID);
            if (districtID != 0) {
                param.put("districtId", districtID);
                listData =
                        db.selectListByBindsParams("getHotelCityInfoDomestic1", HashMap.class,
                                param);
            } else {
                listData =
                        db.selectListByBindsParams("getHotelCityInfoDomestic", HashMap.class, param);
            }

            if (listData == null || listData.size() == 0) {
                if (districtID != 0) {
                    listData =
                            db.selectListByBindsParams("getHotelCityInfoOverseas1", HashMap.class,
                                    param);
                } else {
                    listData =
                            db.selectListByBindsParams("getHotelCityInfoOverseas", HashMap.class,
                                    param);
                }
                foreignData = true;
            }
            if (listData != null && listData.size() > 0) {
                if (foreignData == false) {
                    cityModel = HotelCityModelUtils.generateCityModel(true, listData.get(0), false);
                } else {
                    cityModel = HotelCityModelUtils.generateOvereasCityModel(listData.get(0), false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityModel;
    }

    /**
     * A record is usable only when it is non-null and its dataFor is not 0.
     */
    public static boolean isValidModel(HotelRecordViewModel oneRecord) {
        boolean validModel = true;
        if (oneRecord == null) {
            validModel = false;
        } else if (oneRecord.dataFor == 0) {
            validModel = false;
        }
        return validModel;
    }

    /**
     * 将Json读取成HotelCity
     */
    public static HotelCity readCityModel(String Json) {
        // Parses a compact city JSON such as {"name":…,"id":2,"districtID":0,"country":1}. The
        // keys name, id, districtID and country must all be present, because the getJson helpers
        // throw on a missing key; when one is absent the method returns null.
        HotelCity cityModel = null;
        try {

            cityModel = new HotelCity();

            JSONObject jObject = new JSONObject(Json);
            cityModel.cityName = getJsonStr(jObject, "name");
            cityModel.cityID = getJsonInt(jObject, "id");
            cityModel.districtID = getJsonInt(jObject, "districtID");
            CityModel.CountryEnum countryEnum = CityModel.CountryEnum.Domestic;
            // country 0 maps to Domestic, 1 to Global and 2 to SpecialRegion. Any other value,
            // including a non-Integer that reads as 0, leaves the Domestic default.
            int countryInt = getJsonInt(jObject, "country");
            switch (countryInt) {
                case 0:// 国内
                    countryEnum = CityModel.CountryEnum.Domestic;
                    break;
                case 1:// 国外
                    countryEnum = CityModel.CountryEnum.Global;
                    break;
                case 2:
                    countryEnum = CityModel.CountryEnum.SpecialRegion;
                    break;
            }
            cityModel.countryEnum = countryEnum;

        } catch (JSONException e) {
            cityModel = null;
        }
        return cityModel;
    }

    /**
     * Returns the value only when it is stored as an Integer, so {"id":2} gives 2 while {"id":"2"}
     * or a Long gives 0. A missing key throws JSONException from get.
     */
    public static int getJsonInt(JSONObject json, String keyStr)
            throws NumberFormatException, JSONException {
        if (json.get(keyStr) != null && (json.get(keyStr) instanceof Integer)) {
            return Integer.valueOf(String.valueOf(json.get(keyStr)));
        }
        return 0;
    }

    /**
     * Returns the value only when it is stored as a String; {"name":5} gives "". A missing key
     * throws JSONException.
     */
    public static String getJsonStr(JSONObject json, String keyStr) throws JSONException {
        if (json.get(keyStr) != null && (json.get(keyStr) instanceof String)) {
            return String.valueOf(json.get(keyStr));
        }
        return "";
    }

    /**
     * 将历史或者轮询的Json数据读取为可以直接使用的数据模型
     */
    public static HotelModelForCityList readCityModelForList(String Json) {
        // Turns a stored city-list entry into a HotelModelForCityList. Empty input gives an empty
        // model rather than null, and any JSONException gives null. Besides the keys read by
        // readCityModel, it requires cityName_Combine, cityNameEn, timeZone,
        // isFromPositionLocation and selectTab.
        HotelModelForCityList historyModel = null;
        if (StringUtil.emptyOrNull(Json)) {
            historyModel = new HotelModelForCityList();
            return historyModel;
        }
        try {

            historyModel = new HotelModelForCityList();
            HotelCityModel cityModel = new HotelCityModel();

            JSONObject jObject = new JSONObject(Json);
            cityModel.cityName = getJsonStr(jObject, "name");
            cityModel.cityID = getJsonInt(jObject, "id");
            // optInt does not throw, so a missing or non-positive provinceId leaves the model's
            // own value untouched. When the value is positive, getJsonInt still requires it to be
            // stored as an Integer.
            if (jObject.optInt("provinceId") > 0) {
                cityModel.provinceId = getJsonInt(jObject, "provinceId");
            }
            cityModel.districtID = getJsonInt(jObject, "districtID");
            CityModel.CountryEnum countryEnum = CityModel.CountryEnum.Domestic;
            int countryInt = getJsonInt(jObject, "country");
            switch (countryInt) {
                case 0:// 国内
                    countryEnum = CityModel.CountryEnum.Domestic;
                    break;
                case 1:// 国外
                    countryEnum = CityModel.CountryEnum.Global;
                    break;
                case 2:
                    countryEnum = CityModel.CountryEnum.SpecialRegion;
                    break;
            }
            cityModel.countryEnum = countryEnum;
            cityModel.cityName_Combine = jObject.getString("cityName_Combine");
            cityModel.cityNameEn = jObject.getString("cityNameEn");
            // jObject.get throws JSONException for an absent key, so timeZone is required just
            // like the keys above it.
            if (jObject.get("timeZone") != null) {
                cityModel.hotelAdditionInfoModel.timeZone = jObject.getInt("timeZone");
            }

            historyModel.cityModel = cityModel;
            historyModel.isFromPositionLocation = jObject.getBoolean("isFromPositionLocation");
            historyModel.selectTab = jObject.getInt("selectTab");

        } catch (JSONException e) {
            historyModel = null;
        }
        return historyModel;
    }

    /**
     * 读取时区的步长
     */
    public static HashMap<String, String> readTimeZoneForList(String timeZoneGap) {

        // Copies a JSON object of time-zone gaps into a map of String to String. Only keys for
        // which StringUtil.isNumString returns non-zero are kept. Values are cast to String, so a
        // numeric value throws ClassCastException, which this catch does not handle. Malformed
        // JSON returns whatever was collected before the error.
        HashMap<String, String> timeZoneData = new HashMap<>();
        if (StringUtil.emptyOrNull(timeZoneGap)) {
            return timeZoneData;
        }
        try {
            JSONObject jObject = new JSONObject(timeZoneGap);
            Iterator<?> keys = jObject.keys();
            String keyStr, value;
            while (keys.hasNext()) {
                keyStr = (String) keys.next();
                if (!StringUtil.emptyOrNull(keyStr) && (StringUtil.isNumString(keyStr) != 0)) {
                    value = (String) jObject.get(keyStr);
                    timeZoneData.put(keyStr, value);
                }
            }
        } catch (JSONException e) {
        }

        return timeZoneData;
    }

    /**
     * 从旧数据库读取目的地搜索历史数据
     */
    public static ArrayList<HotelModelForCityList> getQueryHistoryOfHotelDestSearchFromOldDb() {
        // Reads up to 10 destination-search entries from the user info database. Each row's
        // dataValue is parsed as JSON into a HotelCityModel. Any exception, such as a null row
        // list or bad JSON, ends the loop but keeps the entries already added.
        ArrayList<HotelModelForCityList> historyList = new ArrayList<>();
        DB db = DatabaseHandler.getUserInfoDB(CtripBaseApplication.getInstance());
        if (db != null) {
            try {
                ArrayList<HashMap> resultData = null;
                Map<String, Object> param = new HashMap<>();
                param.put("num", 10);
                resultData =
                        db.selectListByBindsParams("getHotelDestSearchHistory", HashMap.class, param);
                String sourceData = null;
                HotelModelForCityList listModelTep;
                HotelCityModel cityModelTep;
                for (HashMap tepHashMap : resultData) {
                    sourceData = (String) tepHashMap.get("dataValue");
                    cityModelTep = JsonUtil.jsonToSimpleObject(new JSONObject(sourceData), HotelCityModel.class);
                    if (cityModelTep != null) {
                        listModelTep = new HotelModelForCityList();
                        listModelTep.cityModel = cityModelTep;
                        historyList.add(listModelTep);
                    }
                }
            } catch (Exception e) {
                LogUtil.d("Exception", e);
            }
        }
        return historyList;
    }

    /**
     * Reads up to 10 destination-search entries from the given database and filters them by
     * prefix. With an empty condition, entries starting with "inn_" are skipped. Otherwise only
     * entries starting with condition are kept, with that prefix removed before parsing. For
     * example, condition "inn_" turns "inn_{…}" into "{…}". replaceFirst treats condition as a
     * regular expression.
     */
    public static ArrayList<HotelModelForCityList> getQueryHistoryOfHotelDestSearchByDbType(DbManage.DBType dbType, String condition) {
        ArrayList<HotelModelForCityList> historyList = new ArrayList<>();
        try {
            ArrayList<HashMap> resultData = null;
            Map<String, Object> param = new HashMap<>();
            param.put("num", 10);
            resultData =
                    DbManage.getInstance(dbType).selectListByBindsParams("getHotelDestSearchHistory", HashMap.class, param);
            String sourceData;
            HotelModelForCityList listModelTep;
            HotelCityModel cityModelTep;
            for (HashMap tepHashMap : resultData) {
                sourceData = (String) tepHashMap.get("dataValue");
                if (sourceData != null) {
                    if (StringUtil.emptyOrNull(condition)) {
                        if (sourceData.startsWith("inn_")) {
                            continue;
                        }
                    } else {
                        if (sourceData.startsWith(condition)) {
                            sourceData = sourceData.replaceFirst(condition, "");
                        } else {
                            continue;
                        }
                    }
                    cityModelTep = JsonUtil.jsonToSimpleObject(new JSONObject(sourceData), HotelCityModel.class);
                    if (cityModelTep != null) {
                        listModelTep = new HotelModelForCityList();
                        listModelTep.cityModel = cityModelTep;
                        historyList.add(listModelTep);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return historyList;
    }

    /**
     * Reads page tag items by a comma-separated ID list used as whereQuery. A domestic destination
     * uses the first ID set; a null city or any other country type uses the second set.
     */
    public static ArrayList<HotelBusinessDataSync> getHotelPageTagList(HotelCity destCityModel) {
        ArrayList<HotelBusinessDataSync> tagListData = new ArrayList<>();
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db == null) {
            return tagListData;
        }
        Map<String, Object> param;
        try {
            param = new HashMap<>();
            param.put(
                    "whereQuery",
                    (destCityModel != null && destCityModel.countryEnum == CityModel.CountryEnum.Domestic) ? "150090,150091,150092,150093,150094,150096,150097,150098,150031"
                            : "151140,151150,151160,151170");
            tagListData =
                    db.selectListByBindsParams("getHotelPageTagList",
                            HotelBusinessDataSync.class, param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tagListData;
    }

    /**
     * 获取我的酒店的链接地址
     */
    public static ArrayList<HotelBusinessDataSync> getMyHotelJumpUrl() {
        // Reads the tag rows for the single item 151010 through the same statement as
        // getHotelPageTagList.
        ArrayList<HotelBusinessDataSync> tagListData = new ArrayList<>();
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db == null) {
            return tagListData;
        }
        Map<String, Object> param;
        try {
            param = new HashMap<>();
            param.put("whereQuery", "151010");
            tagListData =
                    db.selectListByBindsParams("getHotelPageTagList",
                            HotelBusinessDataSync.class, param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tagListData;
    }

    /**
     * 获取我的Comment的链接地址
     */
    public static ArrayList<HotelBusinessDataSync> getMyCommentJumpUrl() {
        // Reads the tag rows for the single item 151060 through the same statement as
        // getHotelPageTagList.
        ArrayList<HotelBusinessDataSync> tagListData = new ArrayList<>();
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db == null) {
            return tagListData;
        }
        Map<String, Object> param;
        try {
            param = new HashMap<>();
            param.put("whereQuery", "151060");
            tagListData =
                    db.selectListByBindsParams("getHotelPageTagList",
                            HotelBusinessDataSync.class, param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tagListData;
    }

    /**
     * Builds a city model from match information. countryID 1 or less gives Domestic and anything
     * higher gives Global, so 1 is Domestic and 2 is Global. cityCode is cleared and cityName also
     * fills cityName_Combine. A null argument returns a default model.
     */
    public static HotelCity getReplaceCity(MatchCityInformation matchInformation) {
        HotelCityModel replaceCityModel = new HotelCityModel();
        if (matchInformation != null) {
            replaceCityModel.cityID = matchInformation.cityID;
            String cityName = matchInformation.cityName;
            replaceCityModel.cityNameEn = matchInformation.cityNameEN;
            if(matchInformation.countryID <= 1) {
                replaceCityModel.countryEnum = CityModel.CountryEnum.Domestic;
            } else {
                replaceCityModel.countryEnum = CityModel.CountryEnum.Global;
            }
            replaceCityModel.cityCode = "";
            replaceCityModel.cityName_Combine = cityName;
            replaceCityModel.cityName = cityName;
            replaceCityModel.districtID = matchInformation.districtID;

            replaceCityModel.hotelAdditionInfoModel.timeZone = matchInformation.timeZone;
        }
        return replaceCityModel;
    }

    /*获取城市的增量数据*/
    public static ArrayList<FilterSimpleDataModel> getUnderJurisDicByCityIDV2(int parentCityID) {
        // Delegates to HotelIncrementCityDataManager instead of querying the business database
        // directly.
        return HotelIncrementCityDataManager.getInstance().getUnderJurisDicByCityID(parentCityID);
    }

    /**
     * Lists the cities under a parent city as filter entries of type "-21", with cityId as both
     * dataID and dataValue. Each entry carries a MatchCityInformation filled with every field
     * getReplaceCity reads except timeZone, so a selection can be turned back into a city. Only
     * SqliteException is caught.
     */
    public static ArrayList<FilterSimpleDataModel> getUnderJurisDicByCityID(int parentCityID) {
        Map<String, Object> param;
        ArrayList<FilterSimpleDataModel> returnArray = new ArrayList<>();

        param = new HashMap<>();
        param.put("parentID", parentCityID);

        ArrayList<HashMap> resultData = null;

        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db == null) {
            return returnArray;
        }
        try {
            resultData = db.selectListByBindsParams("getHotelCityListByParentCity", HashMap.class, param);

            FilterSimpleDataModel dataMode;
            MatchCityInformation tepMatchInfo;
            for (HashMap tepHashMap : resultData) {
                dataMode = new FilterSimpleDataModel();
                dataMode.cityId = DBToolsUtil.objectToInt(tepHashMap.get("cityId"));
                dataMode.dataName = DBToolsUtil.objectToString(tepHashMap.get("showName"));
                // The chained assignment makes dataID and dataValue the same text, e.g. cityId 25
                // gives "25" for both.
                dataMode.dataID = dataMode.dataValue = String.valueOf(dataMode.cityId);
                dataMode.dataType = "-21";
                tepMatchInfo = new MatchCityInformation();
                tepMatchInfo.cityID = dataMode.cityId;
                tepMatchInfo.cityName = DBToolsUtil.objectToString(tepHashMap.get("cityName"));
                tepMatchInfo.cityNameEN = DBToolsUtil.objectToString(tepHashMap.get("cityEName"));
                tepMatchInfo.districtID = dataMode.districtId = DBToolsUtil.objectToInt(tepHashMap.get("districtId"));
                tepMatchInfo.countryID = DBToolsUtil.objectToInt(tepHashMap.get("countryID"));
                tepMatchInfo.countryName = DBToolsUtil.objectToString(tepHashMap.get("countryName"));

                dataMode.matchCityInfo = tepMatchInfo;
                dataMode.setCompareField();
                returnArray.add(dataMode);
            }
        } catch (SqliteException ex) {
        }

        return returnArray;
    }

    /**
     * 获取数据库中保存的时差，-1表示读取不成功
     */
    public static int getTimeZoneGapFromDB(HotelCity destCityModel) {
        // Returns the stored time-zone gap for a non-domestic city, or -1 when there is no
        // database, the city is null or domestic, or nothing usable is found. Zero values are
        // skipped and the last non-zero row wins, so rows [0, 8] give 8 and a single 0 gives -1.
        int timeGap = -1;
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db == null || destCityModel == null
                || destCityModel.countryEnum == CityModel.CountryEnum.Domestic) {
            return timeGap;
        }
        ArrayList<HashMap> tepList = null;
        Map<String, Object> param;
        try {
            param = new HashMap<>();
            param.put("cityID", destCityModel.cityID);
            tepList = db.selectListByBindsParams("getHotelCityByIDOverseas", HashMap.class, param);
            if (tepList != null && tepList.size() > 0) {
                int gapTep;
                for (HashMap tepHashMap : tepList) {
                    gapTep = DBToolsUtil.objectToInt(tepHashMap.get("timeZone"));
                    timeGap = gapTep != 0 ? gapTep : timeGap;
                }
            }
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return timeGap;
    }


    /**
     * Parses a stored search-history JSON into a filter model and never returns null; a JSON error
     * gives an empty model. The local type "-20" replaces "feature". A "-1" keyword with an empty
     * dataValue copies its dataName, so {"dataType":"-1","dataName":"abc"} ends with dataValue
     * "abc". setCompareField runs after these adjustments.
     */
    public static FilterSimpleDataModel readSimpleDataModel(String Json) {
        FilterSimpleDataModel filterSimpleDataModel;
        try {

            filterSimpleDataModel =
                    JsonUtil.jsonToSimpleObject(new JSONObject(Json),
                            FilterSimpleDataModel.class);
            if (filterSimpleDataModel == null) {
                filterSimpleDataModel = new FilterSimpleDataModel();
            }
            // feature类型在本地使用-20
            if (!StringUtil.emptyOrNull(filterSimpleDataModel.dataType)
                    && "feature".equals(filterSimpleDataModel.dataType)) {
                filterSimpleDataModel.dataType = "-20";
            }
            // dataType为-1表示关键字，dataValue为空时使用dataName
            if (!StringUtil.emptyOrNull(filterSimpleDataModel.dataType)
                    && "-1".equals(filterSimpleDataModel.dataType)) {
                if (StringUtil.emptyOrNull(filterSimpleDataModel.dataValue)) {
                    filterSimpleDataModel.dataValue = filterSimpleDataModel.dataName;
                }
            }
            filterSimpleDataModel.setCompareField();
        } catch (JSONException e) {
            e.printStackTrace();
            filterSimpleDataModel = new FilterSimpleDataModel();
        }
        return filterSimpleDataModel;
    }

    /**
     * 获取搜索历史记录
     */
    public static ArrayList<FilterSimpleDataModel> getSearchQueryHistoryOfHotel(int type) {
        // Reads search history from DB_Hotel through getSearchQueryHistoryOfHotelByDbType.
        return getSearchQueryHistoryOfHotelByDbType(type, DbManage.DBType.DB_Hotel);
    }

    /**
     * 获取搜索历史记录
     */
    public static ArrayList<FilterSimpleDataModel> getSearchQueryHistoryOfHotelFromOldDb(int type) {
        // Reads up to 8 keyword-history entries for the business type that type maps to, from the
        // user info database. Because readSimpleDataModel never returns null, every non-empty
        // dataValue adds an entry, marked as local rather than from the service.
        ArrayList<FilterSimpleDataModel> filterSimpleDataModelList = new ArrayList<>();
        DB db = DatabaseHandler.getUserInfoDB(CtripBaseApplication.getInstance());
        if (db != null) {
            try {
                ArrayList<HashMap> resultData = null;
                Map<String, Object> param = new HashMap<>();
                param.put("businessType", getBusinessTypeByHotelCategory(type));
                param.put("num", "8");
                resultData =
                        db.selectListByBindsParams("getHotelSearchQueryHistoryDataHotel",
                                HashMap.class, param);
                String dataValue;
                FilterSimpleDataModel simpleDataModel;
                if (resultData != null && resultData.size() > 0) {
                    for (HashMap oneData : resultData) {
                        dataValue = getStrFromMap(oneData, "dataValue");
                        if (StringUtil.emptyOrNull(dataValue) == false) {
                            simpleDataModel = readSimpleDataModel(dataValue);
                            simpleDataModel.keywordFromService = false;
                            filterSimpleDataModelList.add(simpleDataModel);
                        }
                    }
                }
            } catch (Exception e) {
                LogUtil.d("Exception", e);
            }
        }
        return filterSimpleDataModelList;
    }

    /**
     * Returns the value only when it is stored as a String, and "" for a null map, a missing key,
     * a null value or any other type.
     */
    public static String getStrFromMap(HashMap map, String key) {
        String keyStr = "";
        if (map != null && map.containsKey(key) && map.get(key) != null
                && (map.get(key) instanceof String)) {
            return String.valueOf(map.get(key));
        }
        return keyStr;
    }

    /**
     * Returns the value only when it is stored as an Integer; a Long or String value gives 0, like
     * a missing key.
     */
    public static int getIntFromMap(HashMap map, String key) {
        int keyValue = 0;
        if (map != null && map.containsKey(key) && map.get(key) != null
                && (map.get(key) instanceof Integer)) {
            return Integer.valueOf(String.valueOf(map.get(key)));
        }
        return keyValue;
    }

    /**
     * Same reading as getSearchQueryHistoryOfHotelFromOldDb against any DbManage database. The num
     * limit is passed as the string "8". A null database instance throws inside the try, which
     * leaves an empty list.
     */
    public static ArrayList<FilterSimpleDataModel> getSearchQueryHistoryOfHotelByDbType(int type, DbManage.DBType dbType) {
        ArrayList<FilterSimpleDataModel> filterSimpleDataModelList = new ArrayList<>();
        try {
            ArrayList<HashMap> resultData = null;
            Map<String, Object> param = new HashMap<>();
            param.put("businessType", getBusinessTypeByHotelCategory(type));
            param.put("num", "8");
            resultData =
                    DbManage.getInstance(dbType).selectListByBindsParams("getHotelSearchQueryHistoryDataHotel",
                            HashMap.class, param);
            String dataValue;
            FilterSimpleDataModel simpleDataModel;
            if (resultData != null && resultData.size() > 0) {
                for (HashMap oneData : resultData) {
                    dataValue = getStrFromMap(oneData, "dataValue");
                    if (StringUtil.emptyOrNull(dataValue) == false) {
                        simpleDataModel = readSimpleDataModel(dataValue);
                        simpleDataModel.keywordFromService = false;
                        filterSimpleDataModelList.add(simpleDataModel);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return filterSimpleDataModelList;
    }

    /**
     * Builds the synthetic "全线" entry for a metro line without any query: dataID "-2", type "6",
     * and the landmark ID as both dataValue and landmarkId.
     */
    public static FilterSimpleDataModel getMetroStationOfAll(int cityID, int landMarkID, String landMarkName) {
        FilterSimpleDataModel basedata = new FilterSimpleDataModel();
        basedata.dataID = "-2";
        basedata.dataValue = String.valueOf(landMarkID);
        basedata.dataType = "6";
        basedata.dataName = "全线";
        basedata.cityId = cityID;
        basedata.landmarkId = landMarkID;
        return basedata;
    }

    //获取所有的市场标签数据
    public static SparseArray<String> getAllMarketTagList() {
        // Maps every market tag with itemID 10000 or more to its value. Rows with a non-positive
        // ID or an empty value are skipped, and a repeated ID keeps the last row. Any failure
        // discards partial results and returns an empty SparseArray.
        SparseArray<String> resultList = new SparseArray<>();
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db == null) {
            return resultList;
        }

        ArrayList<HashMap> data;
        Map<String, String> param;
        try {
            param = new HashMap<>();
            param.put("whereQuery", "itemID >= 10000");
            data = db.selectListByBindsParams("getAllMarketTagList", HashMap.class, param);

            if (data != null) {
                for (HashMap tepHashMap : data) {
                    int itemID = DBToolsUtil.objectToInt(tepHashMap.get("ItemID"));
                    String itemValue = DBToolsUtil.objectToString(tepHashMap.get("ItemValue"));
                    if (itemID > 0 && !StringUtil.emptyOrNull(itemValue)) {
                        resultList.put(itemID, itemValue);
                    }
                }
            }
        } catch (Exception e) {
            resultList = new SparseArray<>();
            e.printStackTrace();
        }
        return resultList;
    }

    public void getAllMarketTagListV2() {

    }

    //根据ItemIDList获取HotelBusinessDataSync列表
    public static ArrayList<HotelBusinessDataSync> getHotelPageTag(String itemIDList) {
        // Reads tag rows for a caller-supplied ID list, passed verbatim as whereQuery, e.g.
        // "151010" or a comma-separated list like the ones getHotelPageTagList uses.
        ArrayList<HotelBusinessDataSync> tagListData = new ArrayList<>();
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db == null) {
            return tagListData;
        }
        Map<String, Object> param;
        try {
            param = new HashMap<>();
            param.put("whereQuery", itemIDList);
            tagListData =
                    db.selectListByBindsParams("getHotelPageTagList",
                            HotelBusinessDataSync.class, param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tagListData;
    }

    public static String getHotelCityListVersionByKey(String versionKey) {
        // The sentinel "999999999" is returned when there is no database, no row or an error. A
        // matching row whose version is null returns null.
        String nullVersion = "999999999";
        String versionValue = nullVersion;

        Map<String, Object> param;
        ArrayList<HashMap> tepVersionList = null;
        param = new HashMap<>();
        param.put("versionKey", versionKey);
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db == null) {
            return versionValue;
        }

        try {
            tepVersionList =
                    db.selectListByBindsParams("getHotelCityListVersionByVersionkey", HashMap.class, param);
            if (tepVersionList != null && tepVersionList.size() > 0) {
                versionValue = (String) tepVersionList.get(0).get("version");
            }
        } catch (Exception e) {
            e.printStackTrace();
            versionValue = nullVersion;
        }

        return versionValue;
    }

    /**
     * Collects the user-scoped records stored for one page from DB_Hotel into an item_key to
     * item_value map. versionKey is bound as "user" and pageNameKey as "cachebean". A repeated key
     * keeps the last record.
     */
    public static HashMap<String, String> getHotelUserInfoPageMap(String versionKey,
                                                                  String pageNameKey) {
        HashMap<String, String> tep = new HashMap<>();
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel);
        if (db == null) {
            return tep;
        }
        try {
            HashMap<String, String> param = new HashMap<>();
            param.put("cachebean", pageNameKey);
            param.put("user", versionKey);
            ArrayList<UserSelectRecord> data =
                    db.selectListByBindsParams("getHotelUserInfoPageMap",
                            UserSelectRecord.class, param);
            if (data != null && data.size() > 0) {
                tep = new HashMap<>();

                for (UserSelectRecord oneRecord : data) {
                    tep.put(oneRecord.getItem_key(), oneRecord.getItem_value());
                }

            }
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return tep;
    }

    /**
     * Returns the first record matching user, cachebean and item key, or an empty UserSelectRecord
     * when there is no database, no match or an error.
     */
    public static UserSelectRecord getHotelUserInfoByKey(String strUser, String strAbTestname,
                                                         String strItem_key) {
        UserSelectRecord tep = new UserSelectRecord();
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel);
        if (db == null) {
            return tep;
        }

        try {
            HashMap<String, String> param = new HashMap<>();
            param.put("cachebean", strAbTestname);
            param.put("item_key", strItem_key);
            param.put("user", strUser);
            ArrayList<UserSelectRecord> data =
                    db.selectListByBindsParams("getHotelUserInfoBy", UserSelectRecord.class, param);
            if (data != null && data.size() > 0) {
                tep = data.get(0);
            }
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return tep;
    }

    /**
     * 获取userID对应的所有的记录
     */
    public static ArrayList<UserSelectRecord> getHotelAllUserInfoWithUserId(String strUser) {
        // Returns every record stored for one user, or an empty list when there is no database; on
        // error the empty list is kept.
        Map<String, Object> params;
        params = new HashMap<>();
        params.put("user", strUser);
        ArrayList<UserSelectRecord> tepList = new ArrayList<>();
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel);
        if (db == null) {
            return tepList;
        }
        try {
            tepList = db.selectListByBindsParams("getHotelAllUserInfoWithUserId", UserSelectRecord.class, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tepList;
    }

    /**
     * Reads all user records with no parameters. It is static synchronized, so concurrent calls to
     * it run one at a time under the class lock.
     */
    public static synchronized ArrayList<UserSelectRecord> getHotelAllUserInfo() {
        ArrayList<UserSelectRecord> tepList = new ArrayList<>();
        DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel);
        if (db == null) {
            return tepList;
        }
        try {
            tepList = db.selectListByBindsParams("getHotelAllUserInfo", UserSelectRecord.class, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tepList;
    }

    /**
     * Maps the hotel category used by the search-history readers to its businessType key: 1 to
     * sale, 2 to oversea, 3 to inn, and anything else to plain "keyword_query".
     */
    public static String getBusinessTypeByHotelCategory(int type) {
        String businessType;
        switch (type) {
            case 1:
                businessType = "keyword_query_sale";
                break;
            case 2:
                businessType = "keyword_query_oversea";
                break;
            case 3:
                businessType = "keyword_query_inn";
                break;
            default:
                businessType = "keyword_query";
                break;
        }
        return businessType;
    }

}
