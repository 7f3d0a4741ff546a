/*
 * Applies special offer sync records within one transaction and raises the stored special offer
 * version to the highest dataVersion among the records it processes. The operation comes from the
 * model's enum operateType and is compared with BasicOperateTypeEnum Update, Add and Delete. All
 * three bind the property map, and Add first copies the map and statement name into static fields
 * of HotelDBUtils.
 */
package ctrip.android.hotel.database;

import android.database.sqlite.SQLiteDatabase;

import ctrip.android.hotel.model.model.HotelBusinessDataSyncModel;
import ctrip.business.database.DBToolsUtil;
import ctrip.business.database.OtherDBUtil;
import ctrip.business.enumclass.BasicOperateTypeEnum;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Map;

final class HotelDBUtils$4
implements DB.IDoInTx {
    final ArrayList specialOffers;

    HotelDBUtils$4(ArrayList arrayList) {
        this.specialOffers = arrayList;
    }

    public void doInTx(SQLiteDatabase db) {
        int maxVersion = StringUtil.toInt(OtherDBUtil.getCityListVersionByKey(DBToolsUtil.KEY_SPECIALOFFER_VERSION_NAME));
        for (int i = 0; i < this.specialOffers.size(); ++i) {
            HotelBusinessDataSyncModel model = (HotelBusinessDataSyncModel)this.specialOffers.get(i);
            // Records with systemCode 12 are skipped before the version check, so their
            // dataVersion never raises the stored version.
            if (model.systemCode == 12) continue;
            if (maxVersion < model.dataVersion) {
                maxVersion = model.dataVersion;
            }
            // A null operateType throws NullPointerException here.
            int op = model.operateType.getValue();
            Map params = DbModelUtil.getPropMap(model);
            if (BasicOperateTypeEnum.Update.getValue() == op) {
                DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(db, "updateSpecialOffer", params);
                continue;
            }
            if (BasicOperateTypeEnum.Add.getValue() == op) {
                HotelDBUtils.sqlBindParams = params;
                HotelDBUtils.fallbackSqlName = "insertSpecialOffer";
                DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(db, "insertSpecialOffer", params);
                continue;
            }
            // Operation values that match none of the three are ignored, though their dataVersion
            // was already counted.
            if (BasicOperateTypeEnum.Delete.getValue() != op) continue;
            DbManage.getInstance(DbManage.DBType.ctripBusiness).excuteBySqlAndMapNoTx(db, "deleteSpecialOffer", params);
        }
        OtherDBUtil.updateListVersionByKeyNoTX(db, DBToolsUtil.KEY_SPECIALOFFER_VERSION_NAME, maxVersion + "", maxVersion + "", "0");
    }
}
