/*
 * Saves a comment keyword search in the user info database within one transaction, then runs that
 * table's count-limit delete with the same map.
 */
package ctrip.android.hotel.database;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;

import java.util.Map;

final class HotelDBUtils$7
implements DB.IDoInTx {
    final int rowId;
    final Map searchParams;

    HotelDBUtils$7(int n, Map map) {
        this.rowId = n;
        this.searchParams = map;
    }

    public void doInTx(SQLiteDatabase db) {
        // A rowId above zero selects the update; zero or below selects the insert. The limit
        // delete always follows.
        if (this.rowId > 0) {
            DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapNoTx(db, "updateCommentKeywordSearchHistory", this.searchParams);
        } else {
            DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapNoTx(db, "insertCommentKeywordSearchHistory", this.searchParams);
        }
        DbManage.getInstance(DbManage.DBType.ctripUserInfo).excuteBySqlAndMapNoTx(db, "deleteNumLimitCommentKeywordSearchHistory", this.searchParams);
    }
}
