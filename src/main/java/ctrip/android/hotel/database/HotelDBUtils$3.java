/*
 * Applies metro station sync records to the business database within one transaction, then stores
 * the highest version seen under the metro station version key. Update and insert bind the model's
 * property map plus a HotFlag entry parsed as a double from the map's hotFlag string. Delete binds
 * the model itself, and any other operateType is skipped.
 */
package ctrip.android.hotel.database;

import android.database.sqlite.SQLiteDatabase;

import ctrip.android.hotel.model.model.HotelHotMetroDataSynchronizeModel;
import ctrip.business.database.DBToolsUtil;
import ctrip.business.database.OtherDBUtil;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Map;

final class HotelDBUtils$3
implements DB.IDoInTx {
    final ArrayList metroStations;

    HotelDBUtils$3(ArrayList arrayList) {
        this.metroStations = arrayList;
    }

    public void doInTx(SQLiteDatabase db) {
        int maxVersion = StringUtil.toInt(OtherDBUtil.getCityListVersionByKey(DBToolsUtil.KEY_METROSTATION_VERSION_NAME));
        // size() is read again on each pass, and the loop never changes the list.
        for (int i = 0; i < this.metroStations.size(); ++i) {
            HotelHotMetroDataSynchronizeModel model = (HotelHotMetroDataSynchronizeModel)this.metroStations.get(i);
            // Counted before dispatch, so records with an unknown operateType still raise the
            // version.
            if (maxVersion < model.dataVersion) {
                maxVersion = model.dataVersion;
            }
            if (model.operateType == 4) {
                Map params = DbModelUtil.getPropMap(model);
                // The map value must be a String holding a number. A non-String fails the cast,
                // and a null or non-numeric string throws from Double.valueOf; either way the
                // exception leaves doInTx. The original hotFlag entry stays in the map beside
                // HotFlag.
                params.put("HotFlag", Double.valueOf((String)params.get("hotFlag")));
                DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(db, "updateMetroStation", params);
                continue;
            }
            if (model.operateType == 1) {
                Map params = DbModelUtil.getPropMap(model);
                params.put("HotFlag", Double.valueOf((String)params.get("hotFlag")));
                // The insert's map and statement name go into HotelDBUtils' static fields before
                // it runs.
                HotelDBUtils.sqlBindParams = params;
                HotelDBUtils.fallbackSqlName = "insertMetroStation";
                DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(db, "insertMetroStation", params);
                continue;
            }
            if (model.operateType != 2) continue;
            DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndBeanNoTx(db, "deleteMetroStation", model);
        }
        // For example, a stored 40 with records at 38 and 44 stores 44 as both version strings.
        OtherDBUtil.updateListVersionByKeyNoTX(db, DBToolsUtil.KEY_METROSTATION_VERSION_NAME, maxVersion + "", maxVersion + "", "0");
    }
}
