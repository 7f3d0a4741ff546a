/*
 * Runs one statement by SQL id and bound parameters through excuteBySqlAndMapNoTx on a
 * SQLiteDatabase handle supplied by the caller, rather than opening its own transaction. Only
 * doExcuteTx does work, and it reports failure as false.
 */
package ctrip.android.hotel.sender.database.dbserial;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;

import java.util.ArrayList;
import java.util.Map;

/**
 * excuteBySqlAndMapNoTx操作
 */

public class HotelDBExcuteBySqlMapNoTx implements IHotelDBOperation {

    /**
     * Passed unchanged to excuteBySqlAndMapNoTx, so the caller owns this handle and its
     * transaction state.
     */
    private SQLiteDatabase mDB;
    private DB DBHotel = DbManage.getInstance(DbManage.DBType.DB_Hotel);
    private String mSqlId;
    private Map<String, Object> mBindParams;

    /**
     *
     * @param mDB DB
     * @param mSqlId sqlId
     * @param mBindParams bindParams
     */
    public HotelDBExcuteBySqlMapNoTx(SQLiteDatabase mDB, String mSqlId, Map<String, Object> mBindParams) {
        this.mDB = mDB;
        this.mSqlId = mSqlId;
        this.mBindParams = mBindParams;
    }

    @Override
    public String doOperation() {
        return "";
    }

    @Override
    public <T> ArrayList<T> doQuery() {
        return null;
    }

    @Override
    public boolean doExcuteTx() {
        // Stays false when the call throws, so an exception and a false result cannot be told
        // apart.
        boolean result = false;
        try{
            result = DBHotel.excuteBySqlAndMapNoTx(mDB, mSqlId, mBindParams);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int getActionType() {
        return 2;
    }
}
