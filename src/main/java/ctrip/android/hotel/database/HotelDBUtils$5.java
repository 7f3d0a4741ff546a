/*
 * Records one hotel browse history entry in the user info database. It builds a key and a
 * formatted value from the record and stamps them with the current time and the user id. If a
 * lookup with these parameters finds a row, that row is updated; otherwise a new row is inserted.
 */
package ctrip.android.hotel.database;

import android.database.sqlite.SQLiteDatabase;

import ctrip.android.hotel.viewmodel.HotelRecordViewModel;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

final class HotelDBUtils$5
implements DB.IDoInTx {
    final HotelRecordViewModel record;

    HotelDBUtils$5(HotelRecordViewModel hotelRecordViewModel) {
        this.record = hotelRecordViewModel;
    }

    public void doInTx(SQLiteDatabase db) {
        // Millisecond timestamp bound as sortFlag. queryDate is the local calendar formatted with
        // DateUtil style 6.
        long sortFlag = DateUtil.getLocalCalendar().getTimeInMillis();
        String queryDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getLocalCalendar(), 6);
        ArrayList records = new ArrayList();
        HashMap params = new HashMap();
        String dataKey = HotelDBUtils.getHistoryDataKey(this.record);
        String dataValue = HotelDBUtils.formatDataValue(HotelDBUtils.buildHistoryData(this.record));
        params.put("dataKey", dataKey);
        params.put("dataValue", dataValue);
        params.put("dataFor", this.record.dataFor);
        params.put("queryDate", queryDate);
        params.put("sortFlag", sortFlag);
        params.put("userId", BusinessController.getAttribute(CacheKeyEnum.user_id));
        // A null or empty key returns before any query or write, though the value and params have
        // already been built.
        if (StringUtil.emptyOrNull(dataKey)) {
            return;
        }
        // This lookup goes through DbManage rather than this transaction's db handle. Its result
        // replaces the initial empty list.
        records = DbManage.getInstance(DbManage.DBType.ctripUserInfo).selectListByBindsParams("checkHistoryBrowseQuery", HashMap.class, params);
        if (records != null && records.size() > 0) {
            DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapNoTx(db, "updateHistoryBrowseQuery", params);
        } else {
            DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapNoTx(db, "insertHistoryBrowseQuery", params);
        }
    }
}
