/*
 * Applies a batch of city sync records to the business database inside one transaction, then
 * stores the highest version seen under the hotel city version key. Bits in dataFor send each
 * record to the city table, the overseas city table, or both. operateType 4 runs an update, 1 an
 * insert and 2 a delete. Before each insert, the bind map and statement name are copied into
 * static fields of HotelDBUtils, so if the insert throws, those fields name it.
 */
package ctrip.android.hotel.database;

import android.database.sqlite.SQLiteDatabase;

import ctrip.android.hotel.model.model.HotelCityDataSynchronizeModel;
import ctrip.business.database.DBToolsUtil;
import ctrip.business.database.OtherDBUtil;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Map;

final class HotelDBUtils$1
implements DB.IDoInTx {
    /**
     * The caller's list of HotelCityDataSynchronizeModel records, kept by reference and read in
     * index order.
     */
    final ArrayList cityModels;

    HotelDBUtils$1(ArrayList arrayList) {
        this.cityModels = arrayList;
    }

    public void doInTx(SQLiteDatabase db) {
        // Starts from the stored version. For example, a stored "120" with records at 118 and 125
        // ends with 125 written back, so the version never goes down.
        int maxVersion = StringUtil.toInt(OtherDBUtil.getCityListVersionByKey(DBToolsUtil.KEY_HOTEL_CITY_VERSION_NAME));
        int size = this.cityModels.size();
        for (int i = 0; i < size; ++i) {
            HotelCityDataSynchronizeModel model = (HotelCityDataSynchronizeModel)this.cityModels.get(i);
            int dataFor = model.dataFor;
            // One map is built per record and shared by both table branches. When dataFor has both
            // bit 4 and bit 128, the overseas branch overwrites the isHot value the city branch
            // already bound.
            Map params = DbModelUtil.getPropMap(model);
            // Counted for every record, even one that matches neither table bit or has an unknown
            // operateType.
            if (maxVersion < model.dataVersion) {
                maxVersion = model.dataVersion;
            }
            // Example: dataFor 132 (4 + 128) and flag 0x14 (16 + 4) give the city row distExpoFlag
            // 8 and isHot 1. The overseas row then gets isHot 0, because flag bit 128 is clear.
            if ((dataFor & 4) == 4) {
                int flag = model.flag;
                if ((flag & 0x10) == 16) {
                    params.put("distExpoFlag", 8);
                } else {
                    params.put("distExpoFlag", 0);
                }
                if ((flag & 4) != 0) {
                    params.put("isHot", 1);
                } else {
                    params.put("isHot", 0);
                }
                if (model.operateType == 4) {
                    DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(db, "updateCtripCityByBusinessModel", params);
                } else if (model.operateType == 1) {
                    HotelDBUtils.sqlBindParams = params;
                    HotelDBUtils.fallbackSqlName = "insertCtripCityByBusinessModel";
                    DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(db, "insertCtripCityByBusinessModel", params);
                } else if (model.operateType == 2) {
                    // Deletes bind the model object itself, not the map.
                    DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndBeanNoTx(db, "deleteCtripCityByBusinessModel", model);
                }
            }
            // Only records with bit 128 reach the overseas table. Update and insert there both add
            // isHot from flag bit 128, plus hotFlag and weightFlag as doubles.
            if ((dataFor & 128) != 128) continue;
            if (model.operateType == 4) {
                if ((model.flag & 128) == 128) {
                    params.put("isHot", 1);
                } else {
                    params.put("isHot", 0);
                }
                params.put("hotFlag", Double.valueOf(model.hotFlag));
                params.put("weightFlag", Double.valueOf(model.weightFlag));
                DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(db, "updateTableHotelOverseasCity", params);
                continue;
            }
            if (model.operateType == 1) {
                if ((model.flag & 128) == 128) {
                    params.put("isHot", 1);
                } else {
                    params.put("isHot", 0);
                }
                params.put("hotFlag", Double.valueOf(model.hotFlag));
                params.put("weightFlag", Double.valueOf(model.weightFlag));
                HotelDBUtils.sqlBindParams = params;
                HotelDBUtils.fallbackSqlName = "insertTableHotelOverseasCity";
                DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(db, "insertTableHotelOverseasCity", params);
                continue;
            }
            if (model.operateType != 2) continue;
            DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndBeanNoTx(db, "deleteTableHotelOverseasCity", model);
        }
        // Written with this transaction's db handle after all rows, with the same number in both
        // version strings.
        OtherDBUtil.updateListVersionByKeyNoTX(db, DBToolsUtil.KEY_HOTEL_CITY_VERSION_NAME, maxVersion + "", maxVersion + "", "0");
    }
}
