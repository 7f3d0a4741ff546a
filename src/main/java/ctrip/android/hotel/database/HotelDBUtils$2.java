/*
 * Applies six lists of sync records to their tables in the business database within one
 * transaction, in this fixed order: hotel names, canton zones, commercial zones, metro info,
 * airport stations and brand categories. Every list uses the same dispatch. operateType 4 updates
 * and 1 inserts from a property map whose cityName is set to an empty string, 2 deletes by binding
 * the model, and any other value is skipped. Each insert first records its bind map and statement
 * name in static fields of HotelDBUtils. The version written at the end is the one handed to the
 * constructor.
 */
package ctrip.android.hotel.database;

import android.database.sqlite.SQLiteDatabase;

import ctrip.android.hotel.model.model.HotelHotDataSynchronizeModel;
import ctrip.business.database.DBToolsUtil;
import ctrip.business.database.OtherDBUtil;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Map;

final class HotelDBUtils$2
implements DB.IDoInTx {
    /**
     * Hotel-name records. This is the only list whose models have flag rewritten and whose
     * dataVersion is read.
     */
    final ArrayList hotels;
    /**
     * This list and the four after it are applied as given, without touching flag or reading
     * dataVersion.
     */
    final ArrayList cantonZones;
    final ArrayList commercialZones;
    final ArrayList metroInfos;
    final ArrayList airportStations;
    final ArrayList brandCategories;
    /**
     * Source of both version strings in the final write, independent of any record's dataVersion.
     */
    final int version;

    /**
     * Arguments are stored in positional order: hotels, canton zones, commercial zones, metro
     * info, airport stations, brand categories, then version. Lists passed in another order are
     * sent to the wrong statements.
     */
    HotelDBUtils$2(ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4, ArrayList arrayList5, ArrayList arrayList6, int n) {
        this.hotels = arrayList;
        this.cantonZones = arrayList2;
        this.commercialZones = arrayList3;
        this.metroInfos = arrayList4;
        this.airportStations = arrayList5;
        this.brandCategories = arrayList6;
        this.version = n;
    }

    public void doInTx(SQLiteDatabase db) {
        int maxVersion = StringUtil.toInt(OtherDBUtil.getCityListVersionByKey(DBToolsUtil.KEY_HOTELNAMES_HOTELDISTRICT_HOTELSOWNTOWN_METROVERSION_NAME));
        int size = this.hotels.size();
        for (int i = 0; i < size; ++i) {
            HotelHotDataSynchronizeModel model = (HotelHotDataSynchronizeModel)this.hotels.get(i);
            if (maxVersion < model.dataVersion) {
                maxVersion = model.dataVersion;
            }
            // flag is set on the caller's model object before the map is built, so the 3 or 0
            // reaches the update, insert and delete alike. For example, dataFor 130 has bit 128
            // and gets 3, while dataFor 2 gets 0.
            if ((model.dataFor & 128) == 128) {
                model.flag = 3;
            } else {
                model.flag = 0;
            }
            if (model.operateType == 4) {
                // The model's property map with cityName overwritten by an empty string before
                // binding.
                Map params = DbModelUtil.getPropMap(model);
                params.put("cityName", "");
                DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(db, "updateHotelnamesByBusinessModel", params);
                continue;
            }
            if (model.operateType == 1) {
                Map params = DbModelUtil.getPropMap(model);
                params.put("cityName", "");
                // Set before the insert runs, so if it throws, these fields name this statement
                // and map. Updates and deletes leave the previous values in place.
                HotelDBUtils.sqlBindParams = params;
                HotelDBUtils.fallbackSqlName = "insertHotelnamesByBusinessModel";
                DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(db, "insertHotelnamesByBusinessModel", params);
                continue;
            }
            // Any operateType other than 4, 1 or 2 leaves the table untouched.
            if (model.operateType != 2) continue;
            DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndBeanNoTx(db, "deleteHotelnamesByBusinessModel", model);
        }
        // Each list's size is read once before its loop, so a null list throws
        // NullPointerException here instead of being skipped.
        size = this.cantonZones.size();
        for (int i = 0; i < size; ++i) {
            HotelHotDataSynchronizeModel model = (HotelHotDataSynchronizeModel)this.cantonZones.get(i);
            if (model.operateType == 4) {
                Map params = DbModelUtil.getPropMap(model);
                params.put("cityName", "");
                DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(db, "updateCantonZoneByBusinessModel", params);
                continue;
            }
            if (model.operateType == 1) {
                Map params = DbModelUtil.getPropMap(model);
                params.put("cityName", "");
                HotelDBUtils.sqlBindParams = params;
                HotelDBUtils.fallbackSqlName = "insertCantonZoneByBusinessModel";
                DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(db, "insertCantonZoneByBusinessModel", params);
                continue;
            }
            if (model.operateType != 2) continue;
            DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndBeanNoTx(db, "deleteCantonZoneByBusinessModel", model);
        }
        // Commercial zones follow the same dispatch. size2 is only a separate counter and has no
        // other effect.
        int size2 = this.commercialZones.size();
        for (int i = 0; i < size2; ++i) {
            HotelHotDataSynchronizeModel model = (HotelHotDataSynchronizeModel)this.commercialZones.get(i);
            if (model.operateType == 4) {
                Map params = DbModelUtil.getPropMap(model);
                params.put("cityName", "");
                DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(db, "updateCommercialZoneByBusinessModel", params);
                continue;
            }
            if (model.operateType == 1) {
                Map params = DbModelUtil.getPropMap(model);
                params.put("cityName", "");
                HotelDBUtils.sqlBindParams = params;
                HotelDBUtils.fallbackSqlName = "insertCommercialZoneByBusinessModel";
                DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(db, "insertCommercialZoneByBusinessModel", params);
                continue;
            }
            if (model.operateType != 2) continue;
            DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndBeanNoTx(db, "deleteCommercialZoneByBusinessModel", model);
        }
        // Metro info records use the same update, insert and delete dispatch against their own
        // statements.
        size = this.metroInfos.size();
        for (int i = 0; i < size; ++i) {
            HotelHotDataSynchronizeModel model = (HotelHotDataSynchronizeModel)this.metroInfos.get(i);
            if (model.operateType == 4) {
                Map params = DbModelUtil.getPropMap(model);
                params.put("cityName", "");
                DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(db, "updateMetroInfoByBusinessModel", params);
                continue;
            }
            if (model.operateType == 1) {
                Map params = DbModelUtil.getPropMap(model);
                params.put("cityName", "");
                HotelDBUtils.sqlBindParams = params;
                HotelDBUtils.fallbackSqlName = "insertMetroInfoByBusinessModel";
                DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(db, "insertMetroInfoByBusinessModel", params);
                continue;
            }
            if (model.operateType != 2) continue;
            DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndBeanNoTx(db, "deleteMetroInfoByBusinessModel", model);
        }
        // Airport station records are applied the same way, after metro info.
        size = this.airportStations.size();
        for (int i = 0; i < size; ++i) {
            HotelHotDataSynchronizeModel model = (HotelHotDataSynchronizeModel)this.airportStations.get(i);
            if (model.operateType == 4) {
                Map params = DbModelUtil.getPropMap(model);
                params.put("cityName", "");
                DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(db, "updateAirportStationByBusinessModel", params);
                continue;
            }
            if (model.operateType == 1) {
                Map params = DbModelUtil.getPropMap(model);
                params.put("cityName", "");
                HotelDBUtils.sqlBindParams = params;
                HotelDBUtils.fallbackSqlName = "insertAirportStationByBusinessModel";
                DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(db, "insertAirportStationByBusinessModel", params);
                continue;
            }
            if (model.operateType != 2) continue;
            DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndBeanNoTx(db, "deleteAirportStationByBusinessModel", model);
        }
        // Brand categories are the last list applied before the version write.
        size = this.brandCategories.size();
        for (int i = 0; i < size; ++i) {
            HotelHotDataSynchronizeModel model = (HotelHotDataSynchronizeModel)this.brandCategories.get(i);
            if (model.operateType == 4) {
                Map params = DbModelUtil.getPropMap(model);
                params.put("cityName", "");
                DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(db, "updateBrandCategoryByBusinessModel", params);
                continue;
            }
            if (model.operateType == 1) {
                Map params = DbModelUtil.getPropMap(model);
                params.put("cityName", "");
                HotelDBUtils.sqlBindParams = params;
                HotelDBUtils.fallbackSqlName = "insertBrandCategoryByBusinessModel";
                DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(db, "insertBrandCategoryByBusinessModel", params);
                continue;
            }
            if (model.operateType != 2) continue;
            // Deletes here, as in every list above, bind the model object rather than the map, so
            // the empty cityName does not apply to them.
            DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndBeanNoTx(db, "deleteBrandCategoryByBusinessModel", model);
        }
        // Both version strings come from the constructor's version; for example, 57 becomes "57".
        OtherDBUtil.updateListVersionByKeyNoTX(db, DBToolsUtil.KEY_HOTELNAMES_HOTELDISTRICT_HOTELSOWNTOWN_METROVERSION_NAME, this.version + "", this.version + "", "0");
    }
}
