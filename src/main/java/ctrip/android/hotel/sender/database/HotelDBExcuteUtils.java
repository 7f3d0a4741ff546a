/*
 * Applies server-sent incremental sync batches to the hotel business database. It also keeps the
 * hotel database's browse history, destination and keyword search history, and per-user saved
 * records. Each sync method reads the stored version for its key and runs named insert, update or
 * delete statements inside one DB.IDoInTx body. It then writes a version back with
 * updateHotelListVersionByKeyNoTX, passing that body's handle. Before each statement the sync code
 * records the statement name and bind map in static fields of HotelDBConstantConfig; the catch
 * block turns these into a readable SQL string via setErrorSql, logs it and returns it. History
 * methods build literal where clauses whose single quotes are doubled by getInsertString.
 */
package ctrip.android.hotel.sender.database;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;

import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.contract.model.HotelBusinessDataSync;
import ctrip.android.hotel.model.model.HotelCityDataSynchronize;
import ctrip.android.hotel.model.model.HotelHotDataSynchronize;
import ctrip.android.hotel.model.model.HotelHotMetroDataSynchronize;
import ctrip.android.hotel.view.common.tools.HotelLogUtil;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.viewmodel.HotelAdditionInfoModel;
import ctrip.android.hotel.viewmodel.HotelCityModel;
import ctrip.android.hotel.viewmodel.HotelRecordViewModel;
import ctrip.android.hotel.storage.histroyrecord.userrecord.UserSelectRecord;
import ctrip.android.hotel.viewmodel.citylist.DBToolsUtil;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.viewmodel.utils.JsonUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.citylist.CityModel;
import ctrip.business.database.DatabaseHandler;
import ctrip.business.enumclass.BasicOperateTypeEnum;
import ctrip.business.login.User;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;
import ctrip.business.orm.SqlStatmentUtils;
import ctrip.business.orm.SqliteException;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds only static methods. The only state they share is the static tracking fields of
 * HotelDBConstantConfig, which the sync bodies write and their catch blocks read. Those fields
 * hold just the latest statement recorded by any caller.
 */
public class HotelDBExcuteUtils {
    /**
     * Applies a batch of city changes. It returns "" when the database is missing, when the list
     * is null or empty, or when no SqliteException occurs; otherwise it returns the failing
     * statement with its bind values filled in. Bits 4 and 0x80 of dataFor are tested
     * independently, so one row can touch both the domestic and the overseas statements. A row
     * with neither bit runs nothing, but its dataVersion still counts toward the stored version.
     */
    public static String updateHotelCity(final ArrayList<HotelCityDataSynchronize> cityList) {
        String errorSql = "";
        final DB database = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (database == null) {
            return errorSql;
        }
        if (cityList == null || cityList.size() <= 0) {
            return errorSql;
        }

        // The body is run by doInOneTx, and each statement is given the db handle that doInOneTx
        // passes in.
        DB.IDoInTx iDoInTx = new DB.IDoInTx() {
            @Override
            public void doInTx(SQLiteDatabase db) throws SqliteException {
                // The stored version string is converted with StringUtil.toInt. It is saved as
                // lastest_versionId before the loop, so error logs report the version the batch
                // started from, not the raised one.
                int version = StringUtil.toInt(HotelDBQueryUtils.getHotelCityListVersionByKey(DBToolsUtil.KEY_HOTEL_CITY_VERSION_NAME));
                HotelDBConstantConfig.lastest_versionId = version;
                int count = cityList.size();

                for (int i = 0; i < count; i++) {
                    HotelCityDataSynchronize model = cityList.get(i);
                    int dataFor = model.dataFor;
                    Map<String, Object> paramMap = DbModelUtil.getPropMap(model);
                    // version ends as the largest of the stored value and all dataVersion values.
                    // For example, stored 120 with rows at 118, 125 and 123 gives 125. Rows at or
                    // below the stored value are still applied.
                    if (version < model.dataVersion) {
                        version = model.dataVersion;
                    }
                    // Bit 4 of dataFor selects the domestic statements; its flag bits become two
                    // extra bound columns below.
                    if ((dataFor & 4) == 4) {//国内酒店
                        int flag = model.flag;
                        // Flag bit 0x10 becomes distExpoFlag 8, otherwise 0, and bit 4 becomes
                        // isHot. For example, flag 0x14 gives distExpoFlag 8 and isHot 1, while
                        // flag 0x04 gives 0 and 1.
                        if ((flag & 0x10) == 0x10) {
                            paramMap.put("distExpoFlag", 8);
                        } else {
                            paramMap.put("distExpoFlag", 0);
                        }
                        // HotFlag
                        if ((flag & 4) != 0) {
                            paramMap.put("isHot", 1);
                        } else {
                            paramMap.put("isHot", 0);
                        }

                        // Stored before the statement runs so the catch block can rebuild the
                        // statement that failed.
                        HotelDBConstantConfig.lastest_bindParams = paramMap;
                        // operateType 4, 1 and 2 select the update, insert and delete statements;
                        // any other value runs nothing here. The delete binds the model bean
                        // itself rather than the enriched map.
                        if (model.operateType == 4) {
                            HotelDBConstantConfig.lastest_sql = "updateCtripCityByBusinessModel";
                            database.excuteBySqlAndMapNoTx(db, "updateCtripCityByBusinessModel", paramMap);
                        } else if (model.operateType == 1) {
                            HotelDBConstantConfig.lastest_sql = "insertCtripCityByBusinessModel";
                            database.excuteBySqlAndMapNoTx(db, "insertCtripCityByBusinessModel", paramMap);
                        } else if (model.operateType == 2) {
                            HotelDBConstantConfig.lastest_sql = "deleteCtripCityByBusinessModel";
                            database.excuteBySqlAndBeanNoTx(db, "deleteCtripCityByBusinessModel", model);
                        }
                    }
                    // Bit 0x80 selects the overseas statements. The same paramMap is reused, so
                    // for a row with both bits the isHot put here replaces the domestic value
                    // while distExpoFlag stays in the map. Hot status here comes from flag bit
                    // 0x80 instead of bit 4.
                    if ((dataFor & 0x80) == 0x80) {
                        if (model.operateType == 4) {   //Update
                            //海外城市
                            //更新表 TableHotelOverseasCity
                            int flag = model.flag;
                            // HotFlag
                            if ((flag & 0x80) == 0x80) {
                                paramMap.put("isHot", 1);
                            } else {
                                paramMap.put("isHot", 0);
                            }
                            // hotFlag and weightFlag are rebound as Double values, replacing what
                            // getPropMap put under those keys.
                            paramMap.put("hotFlag", Double.valueOf(model.hotFlag));
                            paramMap.put("weightFlag", (double) model.weightFlag);
                            HotelDBConstantConfig.lastest_bindParams = paramMap;
                            HotelDBConstantConfig.lastest_sql = "updateTableHotelOverseasCity";
                            database.excuteBySqlAndMapNoTx(db, "updateTableHotelOverseasCity", paramMap);
                        } else if (model.operateType == 1) { //Add
                            int flag = model.flag;
                            // HotFlag
                            if ((flag & 0x80) == 0x80) {
                                paramMap.put("isHot", 1);
                            } else {
                                paramMap.put("isHot", 0);
                            }
                            paramMap.put("hotFlag", Double.valueOf(model.hotFlag));
                            paramMap.put("weightFlag", (double) model.weightFlag);
                            HotelDBConstantConfig.lastest_bindParams = paramMap;
                            HotelDBConstantConfig.lastest_sql = "insertTableHotelOverseasCity";
                            database.excuteBySqlAndMapNoTx(db, "insertTableHotelOverseasCity", paramMap);
                        } else if (model.operateType == 2) { //Delete
                            // The delete executes with the bean; the map stored here serves only
                            // the error report.
                            HotelDBConstantConfig.lastest_bindParams = paramMap;
                            HotelDBConstantConfig.lastest_sql = "deleteTableHotelOverseasCity";
                            database.excuteBySqlAndBeanNoTx(db, "deleteTableHotelOverseasCity", model);
                        }
                    }
                }
                // Runs on the same db handle as the row statements. The final version string is
                // bound as both version and serverVersion, and isNeedUpdate is set to "0".
                updateHotelListVersionByKeyNoTX(db, DBToolsUtil.KEY_HOTEL_CITY_VERSION_NAME, version + "", version + "", "0");
            }
        };
        // Only SqliteException is caught. On it, the last recorded statement and binds are rebuilt
        // into text, logged with the starting version and returned.
        try {
            database.doInOneTx(iDoInTx);
        } catch (SqliteException e) {
            errorSql = setErrorSql(HotelDBConstantConfig.lastest_bindParams, HotelDBConstantConfig.lastest_sql);
            HotelLogUtil.traceHotelIncrementErrorLog(HotelDBConstantConfig.lastest_sql, HotelDBConstantConfig.lastest_bindParams, errorSql,
                    HotelDBConstantConfig.lastest_versionId + "");
        }
        return errorSql;
    }


    /**
     * Applies six lists of hot-data changes in one body, in a fixed order: hotel names, canton
     * zones, commercial zones, metro infos, airport stations, brand categories. All six lists must
     * be non-null, since size() is called on each without a check. The stored key is written with
     * the caller's version argument rather than a version derived from the rows.
     */
    public static String updateHotelBasicInfo(final ArrayList<HotelHotDataSynchronize> cantonZones,
                                              final ArrayList<HotelHotDataSynchronize> commercialZones,
                                              final ArrayList<HotelHotDataSynchronize> metroInfos,
                                              final ArrayList<HotelHotDataSynchronize> hotelNames,
                                              final ArrayList<HotelHotDataSynchronize> airportStations,
                                              final ArrayList<HotelHotDataSynchronize> brandCategories, final int version) {
        String errorSql = "";

        final DB database = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (database == null) {
            return errorSql;
        }

        DB.IDoInTx iDoInTx = new DB.IDoInTx() {
            @Override
            public void doInTx(SQLiteDatabase db) throws SqliteException {
                // nowVersion starts from the stored value; only hotel-name rows raise it. The
                // value written at the end is the version parameter.
                int nowVersion = StringUtil.toInt(HotelDBQueryUtils.getHotelCityListVersionByKey(DBToolsUtil.KEY_HOTELNAMES_HOTELDISTRICT_HOTELSOWNTOWN_METROVERSION_NAME));
                HotelDBConstantConfig.lastest_versionId = nowVersion;

                int count = hotelNames.size();
                for (int i = 0; i < count; i++) {
                    HotelHotDataSynchronize model = hotelNames.get(i);
                    if (nowVersion < model.dataVersion) {
                        nowVersion = model.dataVersion;
                    }
                    int dataFor = model.dataFor;
                    //是否热门
                    if ((dataFor & 0x80) == 0x80) {
                        // The model's flag is overwritten before getPropMap, so the bound map
                        // carries 3 when dataFor has bit 0x80 and 0 otherwise. This changes the
                        // element in the caller's list.
                        model.flag = 3;
                    } else {
                        model.flag = 0;
                    }
                    if (model.operateType == 4) {
                        Map<String, Object> paramMap = DbModelUtil.getPropMap(model);
                        // cityName is bound as an empty string for every insert and update in
                        // these six lists, replacing any value taken from the model.
                        paramMap.put("cityName", "");

                        HotelDBConstantConfig.lastest_bindParams = paramMap;
                        HotelDBConstantConfig.lastest_sql = "updateHotelnamesByBusinessModel";
                        database.excuteBySqlAndMapNoTx(db, "updateHotelnamesByBusinessModel", paramMap);
                    } else if (model.operateType == 1) {
                        Map<String, Object> paramMap = DbModelUtil.getPropMap(model);
                        paramMap.put("cityName", "");
                        HotelDBConstantConfig.lastest_bindParams = paramMap;
                        HotelDBConstantConfig.lastest_sql = "insertHotelnamesByBusinessModel";
                        database.excuteBySqlAndMapNoTx(db, "insertHotelnamesByBusinessModel", paramMap);
                    } else if (model.operateType == 2) {
                        // Delete branches set only lastest_sql, so an error report for a failed
                        // delete pairs it with the bind map of the last recorded insert or update.
                        HotelDBConstantConfig.lastest_sql = "deleteHotelnamesByBusinessModel";
                        database.excuteBySqlAndBeanNoTx(db, "deleteHotelnamesByBusinessModel", model);
                    }
                }

                // Canton zones use the same 4/1/2 dispatch as hotel names, without version
                // tracking or flag rewriting.
                int countZones = cantonZones.size();
                for (int i = 0; i < countZones; i++) {
                    HotelHotDataSynchronize model = cantonZones.get(i);
                    if (model.operateType == 4) {
                        Map<String, Object> paramMap = DbModelUtil.getPropMap(model);
                        paramMap.put("cityName", "");
                        HotelDBConstantConfig.lastest_bindParams = paramMap;
                        HotelDBConstantConfig.lastest_sql = "updateCantonZoneByBusinessModel";
                        database.excuteBySqlAndMapNoTx(db, "updateCantonZoneByBusinessModel", paramMap);
                    } else if (model.operateType == 1) {
                        Map<String, Object> paramMap = DbModelUtil.getPropMap(model);
                        paramMap.put("cityName", "");
                        HotelDBConstantConfig.lastest_bindParams = paramMap;
                        HotelDBConstantConfig.lastest_sql = "insertCantonZoneByBusinessModel";
                        database.excuteBySqlAndMapNoTx(db, "insertCantonZoneByBusinessModel", paramMap);
                    } else if (model.operateType == 2) {
                        HotelDBConstantConfig.lastest_sql = "deleteCantonZoneByBusinessModel";
                        database.excuteBySqlAndBeanNoTx(db, "deleteCantonZoneByBusinessModel", model);
                    }
                }
                // Commercial zones, same dispatch as above.
                int countSownTown = commercialZones.size();
                for (int i = 0; i < countSownTown; i++) {
                    HotelHotDataSynchronize model = commercialZones.get(i);
                    if (model.operateType == 4) {
                        Map<String, Object> paramMap = DbModelUtil.getPropMap(model);
                        paramMap.put("cityName", "");
                        HotelDBConstantConfig.lastest_bindParams = paramMap;
                        HotelDBConstantConfig.lastest_sql = "updateCommercialZoneByBusinessModel";
                        database.excuteBySqlAndMapNoTx(db, "updateCommercialZoneByBusinessModel", paramMap);
                    } else if (model.operateType == 1) {
                        Map<String, Object> paramMap = DbModelUtil.getPropMap(model);
                        paramMap.put("cityName", "");
                        HotelDBConstantConfig.lastest_bindParams = paramMap;
                        HotelDBConstantConfig.lastest_sql = "insertCommercialZoneByBusinessModel";
                        database.excuteBySqlAndMapNoTx(db, "insertCommercialZoneByBusinessModel", paramMap);
                    } else if (model.operateType == 2) {
                        HotelDBConstantConfig.lastest_sql = "deleteCommercialZoneByBusinessModel";
                        database.excuteBySqlAndBeanNoTx(db, "deleteCommercialZoneByBusinessModel", model);
                    }
                }

                // Metro infos, same dispatch as above.
                int countMetroInfo = metroInfos.size();
                for (int i = 0; i < countMetroInfo; i++) {
                    HotelHotDataSynchronize model = metroInfos.get(i);
                    if (model.operateType == 4) {
                        Map<String, Object> paramMap = DbModelUtil.getPropMap(model);
                        paramMap.put("cityName", "");
                        HotelDBConstantConfig.lastest_bindParams = paramMap;
                        HotelDBConstantConfig.lastest_sql = "updateMetroInfoByBusinessModel";
                        database.excuteBySqlAndMapNoTx(db, "updateMetroInfoByBusinessModel", paramMap);
                    } else if (model.operateType == 1) {
                        Map<String, Object> paramMap = DbModelUtil.getPropMap(model);
                        paramMap.put("cityName", "");
                        HotelDBConstantConfig.lastest_bindParams = paramMap;
                        HotelDBConstantConfig.lastest_sql = "insertMetroInfoByBusinessModel";
                        database.excuteBySqlAndMapNoTx(db, "insertMetroInfoByBusinessModel", paramMap);
                    } else if (model.operateType == 2) {
                        HotelDBConstantConfig.lastest_sql = "deleteMetroInfoByBusinessModel";
                        database.excuteBySqlAndBeanNoTx(db, "deleteMetroInfoByBusinessModel", model);
                    }
                }

                // Airport stations, same dispatch as above.
                int countAirportStations = airportStations.size();
                for (int i = 0; i < countAirportStations; i++) {
                    HotelHotDataSynchronize model = airportStations.get(i);
                    if (model.operateType == 4) {
                        Map<String, Object> paramMap = DbModelUtil.getPropMap(model);
                        paramMap.put("cityName", "");
                        HotelDBConstantConfig.lastest_bindParams = paramMap;
                        HotelDBConstantConfig.lastest_sql = "updateAirportStationByBusinessModel";
                        database.excuteBySqlAndMapNoTx(db, "updateAirportStationByBusinessModel", paramMap);
                    } else if (model.operateType == 1) {
                        Map<String, Object> paramMap = DbModelUtil.getPropMap(model);
                        paramMap.put("cityName", "");
                        HotelDBConstantConfig.lastest_bindParams = paramMap;
                        HotelDBConstantConfig.lastest_sql = "insertAirportStationByBusinessModel";
                        database.excuteBySqlAndMapNoTx(db, "insertAirportStationByBusinessModel", paramMap);
                    } else if (model.operateType == 2) {
                        HotelDBConstantConfig.lastest_sql = "deleteAirportStationByBusinessModel";
                        database.excuteBySqlAndBeanNoTx(db, "deleteAirportStationByBusinessModel", model);
                    }
                }

                // Brand categories, same dispatch as above.
                int countBrandCategories = brandCategories.size();
                for (int i = 0; i < countBrandCategories; i++) {
                    HotelHotDataSynchronize model = brandCategories.get(i);
                    if (model.operateType == 4) {
                        Map<String, Object> paramMap = DbModelUtil.getPropMap(model);
                        paramMap.put("cityName", "");

                        HotelDBConstantConfig.lastest_bindParams = paramMap;
                        HotelDBConstantConfig.lastest_sql = "updateBrandCategoryByBusinessModel";
                        database.excuteBySqlAndMapNoTx(db, "updateBrandCategoryByBusinessModel", paramMap);
                    } else if (model.operateType == 1) {
                        Map<String, Object> paramMap = DbModelUtil.getPropMap(model);
                        paramMap.put("cityName", "");
                        HotelDBConstantConfig.lastest_bindParams = paramMap;

                        HotelDBConstantConfig.lastest_sql = "insertBrandCategoryByBusinessModel";
                        database.excuteBySqlAndMapNoTx(db, "insertBrandCategoryByBusinessModel", paramMap);
                    } else if (model.operateType == 2) {
                        HotelDBConstantConfig.lastest_sql = "deleteBrandCategoryByBusinessModel";
                        database.excuteBySqlAndBeanNoTx(db, "deleteBrandCategoryByBusinessModel", model);
                    }
                }
                // The caller's version is bound as both version and serverVersion, with
                // isNeedUpdate "0".
                updateHotelListVersionByKeyNoTX(db, DBToolsUtil.KEY_HOTELNAMES_HOTELDISTRICT_HOTELSOWNTOWN_METROVERSION_NAME, version + "",
                        version + "", "0");
            }
        };

        try {
            database.doInOneTx(iDoInTx);
        } catch (SqliteException e) {
            errorSql = setErrorSql(HotelDBConstantConfig.lastest_bindParams, HotelDBConstantConfig.lastest_sql);
            HotelLogUtil.traceHotelIncrementErrorLog(HotelDBConstantConfig.lastest_sql, HotelDBConstantConfig.lastest_bindParams, errorSql,
                    HotelDBConstantConfig.lastest_versionId + "");
        }
        return errorSql;
    }

    /**
     * 酒店特卖的增量更新
     */
    public static String updateSpecialOffer(final ArrayList<HotelBusinessDataSync> specialoffers) {
        // Applies special-offer changes, dispatching on BasicOperateTypeEnum values instead of raw
        // numbers. Unlike the other sync methods, it deletes with the bind map, not the bean. The
        // list must be non-null, because the size() call in the body has no null check.
        String errorSql = "";
        final DB database = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (database == null) {
            return errorSql;
        }

        DB.IDoInTx iDoInTx = new DB.IDoInTx() {
            @Override
            public void doInTx(SQLiteDatabase db) throws SqliteException {
                int version = StringUtil.toInt(HotelDBQueryUtils.getHotelCityListVersionByKey(DBToolsUtil.KEY_SPECIALOFFER_VERSION_NAME));
                HotelDBConstantConfig.lastest_versionId = version;

                int count = specialoffers.size();
                for (int i = 0; i < count; i++) {
                    HotelBusinessDataSync model = specialoffers.get(i);
                    // Rows with systemCode 12 are skipped before the version check, so they
                    // neither change the table nor raise the stored version.
                    if (model.systemCode == 12) {
                        continue;
                    }
                    if (version < model.dataVersion) {
                        version = model.dataVersion;
                    }
                    // operateType must be non-null. Its value is compared with Update, Add and
                    // Delete; any other value only counts toward the version.
                    int type = model.operateType.getValue();
                    Map<String, Object> paramMap = DbModelUtil.getPropMap(model);
                    if (BasicOperateTypeEnum.Update.getValue() == type) {
                        HotelDBConstantConfig.lastest_bindParams = paramMap;
                        HotelDBConstantConfig.lastest_sql = "updateSpecialOffer";
                        database.excuteBySqlAndMapNoTx(db, "updateSpecialOffer", paramMap);
                    } else if (BasicOperateTypeEnum.Add.getValue() == type) {
                        HotelDBConstantConfig.lastest_bindParams = paramMap;
                        HotelDBConstantConfig.lastest_sql = "insertSpecialOffer";
                        database.excuteBySqlAndMapNoTx(db, "insertSpecialOffer", paramMap);
                    } else if (BasicOperateTypeEnum.Delete.getValue() == type) {
                        HotelDBConstantConfig.lastest_bindParams = paramMap;
                        HotelDBConstantConfig.lastest_sql = "deleteSpecialOffer";
                        database.excuteBySqlAndMapNoTx(db, "deleteSpecialOffer", paramMap);
                    }
                }

                updateHotelListVersionByKeyNoTX(db, DBToolsUtil.KEY_SPECIALOFFER_VERSION_NAME, version + "", version + "", "0");
            }
        };
        try {
            database.doInOneTx(iDoInTx);
        } catch (SqliteException e) {
            errorSql = setErrorSql(HotelDBConstantConfig.lastest_bindParams, HotelDBConstantConfig.lastest_sql);
            HotelLogUtil.traceHotelIncrementErrorLog(HotelDBConstantConfig.lastest_sql, HotelDBConstantConfig.lastest_bindParams, errorSql,
                    HotelDBConstantConfig.lastest_versionId + "");
        }
        return errorSql;
    }

    /**
     * Applies metro station changes one statement per row, raising the stored version to the
     * largest dataVersion as in updateHotelCity. The list must be non-null.
     */
    public static String updateTableMetroStation(final ArrayList<HotelHotMetroDataSynchronize> metroStations) {
        String errorSql = "";
        final DB database = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (database == null) {
            return errorSql;
        }
        DB.IDoInTx iDoInTx = new DB.IDoInTx() {
            @Override
            public void doInTx(SQLiteDatabase db) throws SqliteException {
                int version = StringUtil.toInt(HotelDBQueryUtils.getHotelCityListVersionByKey(DBToolsUtil.KEY_METROSTATION_VERSION_NAME));

                HotelDBConstantConfig.lastest_versionId = version;
                int count = metroStations.size();
                for (int i = 0; i < count; i++) {
                    HotelHotMetroDataSynchronize model = metroStations.get(i);
                    if (version < model.dataVersion) {
                        version = model.dataVersion;
                    }
                    if (model.operateType == 4) {
                        Map<String, Object> paramMap = DbModelUtil.getPropMap(model);
                        // hotFlag from the prop map is cast to String and parsed. The result is
                        // bound under "HotFlag" with a capital H, while the original string stays
                        // under "hotFlag"; for example, "1" binds HotFlag 1.0. A missing or
                        // non-numeric value throws NullPointerException or NumberFormatException,
                        // which the SqliteException catch below does not handle.
                        String haveHotel = (String) paramMap.get("hotFlag");
                        paramMap.put("HotFlag", Double.valueOf(haveHotel));
                        HotelDBConstantConfig.lastest_bindParams = paramMap;
                        HotelDBConstantConfig.lastest_sql = "updateMetroStation";
                        database.excuteBySqlAndMapNoTx(db, "updateMetroStation", paramMap);
                    } else if (model.operateType == 1) {
                        Map<String, Object> paramMap = DbModelUtil.getPropMap(model);
                        String haveHotel = (String) paramMap.get("hotFlag");
                        paramMap.put("HotFlag", Double.valueOf(haveHotel));
                        HotelDBConstantConfig.lastest_bindParams = paramMap;
                        HotelDBConstantConfig.lastest_sql = "insertMetroStation";
                        database.excuteBySqlAndMapNoTx(db, "insertMetroStation", paramMap);
                    } else if (model.operateType == 2) {
                        HotelDBConstantConfig.lastest_sql = "deleteMetroStation";
                        database.excuteBySqlAndBeanNoTx(db, "deleteMetroStation", model);
                    }
                }
                updateHotelListVersionByKeyNoTX(db, DBToolsUtil.KEY_METROSTATION_VERSION_NAME, version + "", version + "", "0");
            }
        };

        try {
            database.doInOneTx(iDoInTx);
        } catch (SqliteException e) {
            errorSql = setErrorSql(HotelDBConstantConfig.lastest_bindParams, HotelDBConstantConfig.lastest_sql);
            HotelLogUtil.traceHotelIncrementErrorLog(HotelDBConstantConfig.lastest_sql, HotelDBConstantConfig.lastest_bindParams, errorSql,
                    HotelDBConstantConfig.lastest_versionId + "");
        }
        return errorSql;
    }

    /**
     * 清空数据库团购酒店相关的缓存
     */
    public static void deleteAllGrouponHotels() {
        // Removes all groupon hotel rows with a single InTx call. Any exception is printed and not
        // rethrown.
        DB database = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (database == null) {
            return;
        }
        try {
            database.excuteBySqlAndMapInTx("deleteAllGrouponHotels", null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Upserts one browse-history record in the hotel database inside one doInOneTx body, keyed by
     * buildHistoryDataKey.
     */
    public static void updateMyHotelHistoryV2(final HotelRecordViewModel record) {
        final DB historyDB = DbManage.getInstance(DbManage.DBType.DB_Hotel);
        if (historyDB == null) {
            return;
        }
        DB.IDoInTx iDoInTx = new DB.IDoInTx() {
            @Override
            public void doInTx(SQLiteDatabase db) throws SqliteException {
                // sortFlag is the current time in milliseconds. queryDate is the current time
                // formatted with DateUtil pattern 6.
                long sortFlag = DateUtil.getLocalCalendar().getTimeInMillis();
                String queryDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getLocalCalendar(), 6);
                ArrayList list = new ArrayList<>();
                Map<String, Object> paramMap = new HashMap<>();
                String dataKey = buildHistoryDataKey(record);
                // The record's JSON has its single quotes doubled before it is bound.
                String dataValue = getInsertString(HotelDBQueryUtils.getJsonValue(record));
                paramMap.put("dataKey", dataKey);
                paramMap.put("dataValue", dataValue);
                paramMap.put("dataFor", record.dataFor);
                paramMap.put("queryDate", queryDate);
                paramMap.put("sortFlag", sortFlag);
                paramMap.put("userId", User.getUserID());
                // An empty key writes nothing; buildHistoryDataKey returns one for any dataFor
                // other than 1 or 2. The existence check uses historyDB's own query method rather
                // than the body's handle. Any row found leads to an update; otherwise the record
                // is inserted.
                if (!StringUtil.emptyOrNull(dataKey)) {
                    list = historyDB.selectListByBindsParams("checkHistoryBrowseQuery", HashMap.class, paramMap);
                    if (list != null && list.size() > 0)
                        historyDB.excuteBySqlAndMapNoTx(db, "updateHistoryBrowseQuery", paramMap);
                    else
                        historyDB.excuteBySqlAndMapNoTx(db, "insertHistoryBrowseQuery", paramMap);
                }
            }
        };
        try {
            historyDB.doInOneTx(iDoInTx);
        } catch (SqliteException e) {
            // Only SqliteException is caught, and it is logged at debug level.
            LogUtil.d("Exception", e);
        }
    }

    /**
     * Deletes a history record from the user-info database obtained through DatabaseHandler. The
     * returned flag is the first delete's result only; the second delete's result is ignored.
     */
    public static boolean deleteMyHotelHistoryListV2FromOldDb(HotelRecordViewModel record) {
        boolean isSuccess = false;
        DB database = DatabaseHandler.getUserInfoDB(CtripBaseApplication.getInstance());

        if (database == null) {
            return isSuccess;
        }
        try {
            Map<String, Object> paramMap = new HashMap<String, Object>();
            // The key is embedded as a quoted literal, so getInsertString doubles its single
            // quotes: key a'b becomes the clause dataKey = 'a''b'.
            paramMap.put("whereQuery", "dataKey = '" + getInsertString(buildHistoryDataKey(record)) + "'");
            isSuccess = database.excuteBySqlAndMapInTx("deleteMyHotelHistoryList", paramMap);
            // Records with queryDataType 2 and dataFor 2 also delete rows that match all of these:
            // business_type 4128 (4151 when countryEnum is Global), an airportName containing the
            // escaped queryKeyValue, and the record's cityID and districtID.
            if (record.queryDataType == 2 && record.dataFor == 2) {
                Map<String, Object> nearMap = new HashMap<String, Object>();
                int businessType = 4128;
                if (record.countryEnum == CityModel.CountryEnum.Global) {
                    businessType = 4151;
                }
                String key = record.queryKeyValue;
                // A null or empty queryKeyValue skips this delete; otherwise the LIKE pattern
                // would be '%%', which matches any non-null airportName.
                if (!StringUtil.emptyOrNull(key)) {
                    nearMap.put("whereQuery", "business_type = '" + businessType + "'" + " and " + "airportName"
                            + " like " + "'%" + getInsertString(key) + "%'" + " and " + "cityID" + " = '" + record.cityID + "'" + " and "
                            + "districtID" + " = '" + record.districtID + "'");
                    database.excuteBySqlAndMapInTx("deleteHotelCityByNear", nearMap);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * Builds the history key. dataFor 1 gives "1_hotelDataType_hotelAdditionType_hotelID", e.g.
     * "1_2_3_100". dataFor 2 gives "2_", then cityID and checkOutDate with no separator, then the
     * country name, queryKeyValue, checkInDate, an empty field and districtID, joined by "_". For
     * cityID 5, checkOutDate "B", Global, key "K", checkInDate "A" and districtID 0 this is
     * "2_5B_Global_K_A__0". Any other dataFor yields "". For dataFor 2, countryEnum must be
     * non-null.
     */
    private static String buildHistoryDataKey(HotelRecordViewModel record) {
        StringBuilder sb = new StringBuilder();
        if (record.dataFor == 1) {
            sb.append(record.dataFor).append("_").append(record.hotelDataType).append("_").append(record.hotelAdditionType)
                    .append("_").append(record.hotelID);
        } else if (record.dataFor == 2) {
            sb.append(record.dataFor).append("_").append(record.cityID).append(record.checkOutDate).append("_")
                    .append(record.countryEnum.name()).append("_").append(record.queryKeyValue).append("_").append(record.checkInDate)
                    .append("_").append("_").append(record.districtID);
        }
        return sb.toString();
    }

    /**
     * Runs the same two deletes against the database chosen by type. The instance is not
     * null-checked, so a null one throws NullPointerException inside the try; it is printed and
     * the method returns false.
     */
    public static boolean deleteMyHotelHistoryListV2ByDbType(HotelRecordViewModel record, DbManage.DBType type) {
        boolean isSuccess = false;
        try {
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("whereQuery", "dataKey = '" + getInsertString(buildHistoryDataKey(record)) + "'");
            isSuccess = DbManage.getInstance(type).excuteBySqlAndMapInTx("deleteMyHotelHistoryList", paramMap);
            if (record.queryDataType == 2 && record.dataFor == 2) {
                Map<String, Object> nearMap = new HashMap<String, Object>();
                int businessType = 4128;
                if (record.countryEnum == CityModel.CountryEnum.Global) {
                    businessType = 4151;
                }
                String key = record.queryKeyValue;
                if (!StringUtil.emptyOrNull(key)) {
                    nearMap.put("whereQuery", "business_type = '" + businessType + "'" + " and " + "airportName"
                            + " like " + "'%" + getInsertString(key) + "%'" + " and " + "cityID" + " = '" + record.cityID + "'" + " and "
                            + "districtID" + " = '" + record.districtID + "'");
                    DbManage.getInstance(type).excuteBySqlAndMapInTx("deleteHotelCityByNear", nearMap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * Maps a name to CountryEnum by exact, case-sensitive match. "Global" gives Global and
     * "SpecialRegion" gives SpecialRegion; null, "", "global" or any other text gives Domestic.
     */
    public static CityModel.CountryEnum changeStringToEnum(String country) {
        CityModel.CountryEnum countryEnum = CityModel.CountryEnum.Domestic;
        if (!StringUtil.emptyOrNull(country)) {
            if (country.equals(CityModel.CountryEnum.Global.name())) {
                countryEnum = CityModel.CountryEnum.Global;
            } else if (country.equals(CityModel.CountryEnum.SpecialRegion.name())) {
                countryEnum = CityModel.CountryEnum.SpecialRegion;
            }
        }
        return countryEnum;
    }

    /**
     * Maps a numeric code onto the model: 1 or less gives Domestic, 2 and above gives Global, and
     * SpecialRegion is never produced. A null model is returned as null.
     */
    public static HotelCityModel setCountry(int oldCountry, HotelCityModel model) {
        if (model != null) {
            if (oldCountry <= 1) {
                model.countryEnum = CityModel.CountryEnum.Domestic;
            } else {
                model.countryEnum = CityModel.CountryEnum.Global;
            }
        }
        return model;
    }

    /**
     * Serializes a city-list entry to a JSON object string. It returns "" when data, its cityModel
     * or the converted model is null. The cast requires cityModel to be a HotelCity, and
     * hotelAdditionInfoModel must be non-null for timeZone to be read.
     */
    public static String cityModelForListToJson(HotelModelForCityList data) {
        String json = "";
        if (data == null) return json;
        if (data.cityModel == null) return json;
        HotelCityModel model = HotelCityModel.cityModelToHotelCityModel((HotelCity) data.cityModel);
        if (model == null) return json;
        int country = 0;
        Map<String, Object> modelMap = new HashMap<String, Object>();
        modelMap.put("id", model.cityID);
        modelMap.put("provinceId", model.provinceId);
        modelMap.put("name", model.cityName);
        modelMap.put("districtID", model.districtID);
        // countryEnum is encoded as 0 for Domestic, 1 for Global and 2 for SpecialRegion. A null
        // countryEnum makes the switch throw NullPointerException.
        switch (model.countryEnum) {
            case Domestic:
                country = 0;
                break;
            case Global:
                country = 1;
                break;
            case SpecialRegion:
                country = 2;
                break;
        }
        modelMap.put("country", country);
        modelMap.put("isFromPositionLocation", data.isFromPositionLocation);
        modelMap.put("selectTab", data.selectTab);
        modelMap.put("cityName_Combine", model.cityName_Combine);
        // Only cityNameEn has its quotes doubled; the other values go into the JSON as they are.
        modelMap.put("cityNameEn", getInsertString(model.cityNameEn));
        modelMap.put("timeZone", model.hotelAdditionInfoModel.timeZone);
        json = new JSONObject(modelMap).toString();
        return json;
    }

    /**
     * @param city Notice!!!, not only city info was inserted into db,POI info and AirportInof also
     */
    public static boolean insertQueryHistoryOfHotelDestSearch(HotelCity city, String prefix) {
        // Saves a destination search entry in the hotel database and keeps the history within num
        // entries. It returns true only if nothing threw. The existence count runs before the
        // transaction; the update or insert and the trim then run together inside one doInOneTx
        // body.
        boolean result = false;
        HotelCityModel cityModel = HotelCityModel.cityModelToHotelCityModel(city);
        if (cityModel == null) return result;
        final DB database = DbManage.getInstance(DbManage.DBType.DB_Hotel);
        if (database == null) return result;
        HotelAdditionInfoModel hotelAdditionInfoModel = cityModel.hotelAdditionInfoModel;
        // For keywordType 990 the model is changed before serialization: hasDistrictExpo is
        // cleared, and keywordTypeForDisplay gets one label when keywordCategory is 2 and the
        // other label otherwise. The stored JSON carries these values.
        if (hotelAdditionInfoModel.keywordType == 990) {
            hotelAdditionInfoModel.hasDistrictExpo = false;
            hotelAdditionInfoModel.keywordTypeForDisplay = hotelAdditionInfoModel.keywordCategory == 2 ? "地区" : "景区";
        }
        JSONObject jsonValue = JsonUtil.simpleObjectToJson(cityModel);
        if (jsonValue == null) return result;
        // The key is displayName followed directly by keywordType; for example, "X" with 990 gives
        // "X990". A later search with the same key updates the row instead of inserting a new one.
        String dataKey = hotelAdditionInfoModel.displayName + hotelAdditionInfoModel.keywordType;
        final String dataValue = jsonValue.toString();
        final Map<String, Object> bindsParams = new HashMap<>();
        bindsParams.put("dataKey", dataKey);
        // The prefix is prepended as given; only the JSON part has its quotes doubled.
        bindsParams.put("dataValue", prefix + getInsertString(dataValue));
        bindsParams.put("updateTime", String.valueOf(System.currentTimeMillis()));
        // num is the row limit for deleteNumLimitHotelDestSearchHistory.
        bindsParams.put("num", 10);
        try {
            //先查询判断数据中是否有历史记录
            final int count = database.countByBindsParams("ifHotelDestSearchHistoryExist", bindsParams);
            database.doInOneTx(new DB.IDoInTx() {
                @Override
                public void doInTx(SQLiteDatabase db) throws SqliteException {
                    if (count > 0) {
                        //数据中有历史记录 更新该等历史记录
                        database.excuteBySqlAndMapNoTx(db, "updateHotelDestSearchHistory", bindsParams);
                    } else {
                        //数据中无历史记录 插入该条记录
                        database.excuteBySqlAndMapNoTx(db, "insertHotelDestSearchHistory", bindsParams);
                    }
                    //更新历史记录后按 num 限制历史记录数目
                    database.excuteBySqlAndMapNoTx(db, "deleteNumLimitHotelDestSearchHistory", bindsParams);
                }
            });
            result = true;
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Clears all destination search history in the user-info database. It returns the statement's
     * result, or false when the database is missing or the call throws.
     */
    public static boolean clearQueryHistoryOfHotelDestSearchFromOldDb() {
        boolean isSuccess = false;
        DB database = DatabaseHandler.getUserInfoDB(CtripBaseApplication.getInstance());
        if (database == null) {
            return isSuccess;
        }
        try {
            isSuccess = database.excuteBySqlAndMapInTx("clearHotelDestSearchHistory", null);
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return isSuccess;
    }

    /**
     * Runs the same clear against the database for the given type. With no null check, a missing
     * instance throws NullPointerException inside the try and the method returns false.
     */
    public static boolean clearQueryHistoryOfHotelDestSearchByDbType(DbManage.DBType dBType) {
        boolean isSuccess = false;
        try {
            isSuccess = DbManage.getInstance(dBType).excuteBySqlAndMapInTx("clearHotelDestSearchHistory", null);
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return isSuccess;
    }

    /**
     * insert Query History Of Hotel Search
     * check data exist or not. exist, update its time; otherwise, insert it and limit the history count.
     *
     * @param category QueryHistoryCategory
     */
    public static void insertQueryHistoryOfHotelSearch(int category, FilterSimpleDataModel filterSimpleDataModel) {
        // Records a keyword search in the hotel database. If a row with the same key and
        // businessType exists, its time is updated; otherwise the row is inserted and the history
        // is trimmed. Each statement goes through its own InTx call. Errors are logged at debug
        // level and nothing is returned.
        final DB database = DbManage.getInstance(DbManage.DBType.DB_Hotel);
        if (database == null) {
            return;
        }

        Map<String, Object> paramMap = new HashMap<>();
        try {
            JSONObject jsonValue = JsonUtil.simpleObjectToJson(filterSimpleDataModel);
            if (jsonValue == null) {
                return;
            }
            // The key's quotes are doubled; the JSON value is bound unchanged. businessType comes
            // from HotelDBQueryUtils for the given category.
            paramMap.put("dataKey", getInsertString(filterSimpleDataModel.dataName));
            paramMap.put("dataValue", jsonValue.toString());
            paramMap.put("businessType", HotelDBQueryUtils.getBusinessTypeByHotelCategory(category));
            paramMap.put("date", DateUtil.getCurrentTime());
            int count = database.countByBindsParams("ifSearchHistoryDataAlreadyExistHotel", paramMap);
            if (count > 0) {
                database.excuteBySqlAndMapInTx("updateSearchQueryHistoryTimeHotel", paramMap);
            } else {
                database.excuteBySqlAndMapInTx("insertSearchHistoryDataHotel", paramMap);
                // The trim runs only after an insert, since an update adds no row. The limit here
                // is the string "8".
                paramMap.put("num", "8");
                database.excuteBySqlAndMapInTx("deleteNumLimitSearchQueryHistoryHotel", paramMap);
            }
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }

    }

    /**
     * Doubles each single quote so the value can sit inside a quoted SQL literal: "a'b" becomes
     * "a''b", and "''" becomes "''''". null and "" are returned unchanged.
     */
    public static String getInsertString(String value) {
        String validStr = value;
        if (!StringUtil.emptyOrNull(validStr)) {
            if (validStr.indexOf("'") != -1) {
                validStr = validStr.replace("'", "''");
            }
        }
        return validStr;
    }

    /**
     * clean the data in HotelSearch history by category,
     *
     * @param category QueryHistoryCategory
     */
    public static void cleanSearchHistoryOfHotel(int category) {
        // Clears the search history for one category in the DB_Hotel database, via
        // cleanSearchHistoryOfHotelByDbType.
        cleanSearchHistoryOfHotelByDbType(category, DbManage.DBType.DB_Hotel);
    }

    /**
     * clean the hotel search history in the old user info database
     */
    public static void cleanSearchHistoryOfHotelFromOldDb(int category) {
        try {
            // User-info database variant. A missing database is skipped, and any exception is
            // logged at debug level.
            DB database = DatabaseHandler.getUserInfoDB(CtripBaseApplication.getInstance());
            if (database != null) {
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("businessType", HotelDBQueryUtils.getBusinessTypeByHotelCategory(category));
                database.excuteBySqlAndMapInTx("cleanSearchHistoryHotel", paramMap);
            }
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
    }

    /**
     * The instance is not null-checked, so a missing one throws NullPointerException inside the
     * try, which is logged.
     */
    public static void cleanSearchHistoryOfHotelByDbType(int category, DbManage.DBType dBType) {
        try {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("businessType", HotelDBQueryUtils.getBusinessTypeByHotelCategory(category));
            DbManage.getInstance(dBType).excuteBySqlAndMapInTx("cleanSearchHistoryHotel", paramMap);
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
    }

    /**
     * clean the cache of hotel
     * this clean includes the search history, the contact records and the WebView cache
     */
    public static void cleanCacheOfHotel() {
        // Clears search categories 0 and 1 in the hotel database and resets the contact records,
        // then queues the WebView clear.
        cleanSearchHistoryOfHotel(0);
        cleanSearchHistoryOfHotel(1);
        HotelContactRecordUtil.getInstance().reset();

        //在主线程清理WebView缓存
        Handler handler = new Handler(Looper.getMainLooper());
        // The WebView is created in a Runnable posted to the main looper, so the clear runs after
        // this method returns. clearCache(true) also removes disk cache files.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    WebView webView = new WebView(FoundationContextHolder.getApplication());
                    webView.clearCache(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * @param versionCode 版本号
     * @param dataType    1是 国内机场周边酒店数据 2是  国内地铁周边酒店数据
     */
    public static boolean deleteDataBelow62(int versionCode, int dataType) {
        // Deletes local data only when versionCode is at or below a threshold. dataType 1 runs two
        // delete statements if versionCode ≤ 39, and dataType 2 runs one if versionCode ≤ 9. Any
        // other dataType runs nothing and returns false. For example, dataType 1 with 30 runs both
        // statements; with 40 it runs none.
        boolean isSuccess = false;
        DB database = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);

        if (database == null) {
            return isSuccess;
        }
        String sql = "";
        String sql2 = "";
        int sureVersionCode = 0;
        if (dataType == 1) {
            sql = "delete_hotel_local_airportstation";
            sql2 = "delete_hotel_local_metro";
            sureVersionCode = 39;
        } else if (dataType == 2) {
            sql = "delete_hotel_local_metro_station";
            sureVersionCode = 9;
        }
        try {
            if (!StringUtil.emptyOrNull(sql) && versionCode <= sureVersionCode) {
                isSuccess = database.excuteBySqlAndMapInTx(sql, new HashMap<String, Object>());
            }
            if (!StringUtil.emptyOrNull(sql2) && versionCode <= sureVersionCode) {
                // When both statements run, the returned flag is the second statement's result.
                isSuccess = database.excuteBySqlAndMapInTx(sql2, new HashMap<String, Object>());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isSuccess) {
            LogUtil.d("delete local_data success!");
        }
        return isSuccess;
    }


    /**
     * Writes a version row using the db handle passed in by the caller; the DB instance only runs
     * the named statement. version is bound only when non-empty, and versionKey only when
     * serverVersion is non-empty. serverVersion and isNeedUpdate are always bound. A
     * SqliteException propagates to the caller's transaction body.
     */
    public static void updateHotelListVersionByKeyNoTX(SQLiteDatabase db, String versionKey, String version, String serverVersion,
                                                       String isNeedUpdate) throws SqliteException {
        final DB database = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (database == null) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("isNeedUpdate", isNeedUpdate);
        if (!StringUtil.emptyOrNull(version)) {
            paramMap.put("version", version);
        }
        if (!StringUtil.emptyOrNull(serverVersion)) {
            paramMap.put("versionKey", versionKey);
        }
        paramMap.put("serverVersion", serverVersion);
        database.excuteBySqlAndMapNoTx(db, "updateHotelListVersionByKey", paramMap);
    }


    /**
     * 保存酒店用户记录 到数据库
     *
     * @param userId          用户Id
     * @param cacheBeanName
     * @param itemKey
     * @param hotelContactSet
     */
    public static void saveHotelRecord(final String userId, final String cacheBeanName, final String itemKey,
                                       final String hotelContactSet) {
        // Starts a new thread on each call and returns at once; the result of the write is not
        // reported.
        Thread hotelThread = new Thread(new Runnable() {
            @Override
            public void run() {
                setHotelUserInfo(userId, cacheBeanName, itemKey, hotelContactSet);
            }
        });
        hotelThread.start();

    }

    /**
     * 保存酒店用户记录 到数据库，完成后发送回调消息
     *
     * @param userId
     * @param cacheBeanName
     * @param itemKey
     * @param hotelContactSet
     */
    public static void saveHotelRecord(final String userId, final String cacheBeanName, final String itemKey,
                                       final String hotelContactSet, final Message callbackMessage) {
        // The callback message is sent after setHotelUserInfo returns, whether the write succeeded
        // or not, because setHotelUserInfo catches its own exceptions.
        Thread HotelThread = new Thread(new Runnable() {
            @Override
            public void run() {
                setHotelUserInfo(userId, cacheBeanName, itemKey, hotelContactSet);
                if (callbackMessage != null) {
                    callbackMessage.sendToTarget();
                }
            }
        });
        HotelThread.start();
    }

    /**
     * Upserts one user record in the hotel database. The four arguments are bound, in order, as
     * cachebean, item_key, item_value and user. A lookup with needInsertHotelInfo then chooses
     * insert (no rows found) or update.
     */
    public static void setHotelUserInfo(String userId, String flightCabBeanName, String itemKey, String flightSetByList) {

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("cachebean", flightCabBeanName);
        paramMap.put("item_key", itemKey);
        paramMap.put("item_value", flightSetByList);
        paramMap.put("user", userId);
        boolean needInsert = true;
        final DB database = DbManage.getInstance(DbManage.DBType.DB_Hotel);

        if (database == null) {
            return;
        }
        try {
            // For the contact key, the value being saved is sent to action trace event 101144. An
            // exception later in this method is traced under the same event with its message.
            if ("KEY_HOTEL_CONTACT".equals(itemKey)) {
                HashMap hashMap = new HashMap<>(4);
                hashMap.put("save phone to db", flightSetByList);
                HotelActionLogUtil.logTrace("101144", hashMap);
            }
            ArrayList list = database.selectListByBindsParams("needInsertHotelInfo", HashMap.class, paramMap);
            if (list != null && list.size() > 0) {
                needInsert = false;
            }

            if (needInsert) {
                database.excuteBySqlAndMapInTx("insertHotelUserInfo", paramMap);

            } else {
                database.excuteBySqlAndMapInTx("updateHotelUserInfo", paramMap);

            }
        } catch (Exception e) {
            HashMap hashMap = new HashMap<>(4);
            hashMap.put("save phone exception", e.getMessage());
            HotelActionLogUtil.logTrace("101144", hashMap);
            e.printStackTrace();
        }

    }

    /**
     * Runs the batch on the shared ThreadPool instead of a new thread per call.
     */
    public static void saveHotelRecordByList(final ArrayList<UserSelectRecord> records) {

        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                updateHotelUserInfoByList(records);
            }
        });
    }

    /**
     * Upserts each record using the same lookup as setHotelUserInfo. A missing database or a null
     * or empty list returns at once. The loop runs inside doInOneTx, but its statements use the
     * InTx calls, not the db handle passed in.
     */
    public static void updateHotelUserInfoByList(final ArrayList<UserSelectRecord> records) {
        final DB database = DbManage.getInstance(DbManage.DBType.DB_Hotel);
        if (database == null) {
            return;
        }
        if (records == null || records.size() <= 0) {
            return;
        }
        DB.IDoInTx iDoInTx = new DB.IDoInTx() {
            @Override
            public void doInTx(SQLiteDatabase db) throws SqliteException {
                int count = records.size();
                for (int i = 0; i < count; i++) {
                    UserSelectRecord record = records.get(i);
                    Map<String, Object> paramMap = new HashMap<>();
                    paramMap.put("cachebean", record.getCacheBeanName());
                    paramMap.put("item_key", record.getItem_key());
                    paramMap.put("item_value", record.getItem_value());
                    paramMap.put("user", record.getUserid());
                    boolean needInsert = true;
                    ArrayList list = database.selectListByBindsParams("needInsertHotelInfo", HashMap.class, paramMap);
                    if (list != null && list.size() > 0) {
                        needInsert = false;
                    }

                    if (needInsert) {
                        database.excuteBySqlAndMapInTx("insertHotelUserInfo", paramMap);
                    } else {
                        database.excuteBySqlAndMapInTx("updateHotelUserInfo", paramMap);
                    }
                }
            }
        };

        // Catches any Exception, unlike the sync methods, and logs it at debug level.
        try {
            database.doInOneTx(iDoInTx);
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
    }

    /**
     * 清除某一用户的数据
     *
     * @param user
     */
    public static void cleanHotelAllUserInfo(String user) {
        // Deletes the records stored for one user; errors are printed.
        DB database = DbManage.getInstance(DbManage.DBType.DB_Hotel);
        if (database == null) {
            return;
        }
        try {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("user", user);
            database.excuteBySqlAndMapInTx("cleanHotelUserInfo", paramMap);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 清除所有用户数据
     */
    public static void cleanHotelAllUserInfo() {
        // Deletes the records of every user; errors are printed.
        DB database = DbManage.getInstance(DbManage.DBType.DB_Hotel);
        if (database == null) {
            return;
        }
        try {
            database.excuteBySqlAndMapInTx("cleanHotelAllUserInfo", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the SQL text registered under orgSql and substitutes the paramsMap values for its
     * placeholders, producing a readable statement for error logs. If the lookup or substitution
     * throws, the exception's message is returned instead, which can be null.
     */
    public static String setErrorSql(Map<String, Object> paramsMap, String orgSql) {
        String afterSql = "";
        try {
            afterSql = SqlStatmentUtils.replaceSelectionArgsFromSql(SqlStatmentUtils
                    .getSqlByName(FoundationContextHolder.getApplication(), orgSql), paramsMap);
        } catch (Exception e) {
            afterSql = e.getMessage();
            e.printStackTrace();
        }
        return afterSql;
    }

}
