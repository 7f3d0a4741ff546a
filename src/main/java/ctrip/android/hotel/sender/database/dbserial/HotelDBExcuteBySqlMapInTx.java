/*
 * Runs one statement by SQL id and bound parameter map through excuteBySqlAndMapInTx on the hotel
 * database. Only doExcuteTx does work; doOperation returns an empty string and doQuery returns
 * null.
 */
package ctrip.android.hotel.sender.database.dbserial;

import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;

import java.util.ArrayList;
import java.util.Map;

/**
 * excuteBySqlAndMapInTx事务操作
 */

public class HotelDBExcuteBySqlMapInTx implements IHotelDBOperation {

    private DB DBHotel = DbManage.getInstance(DbManage.DBType.DB_Hotel);
    private String mSqlId;
    private Map<String, Object> mBindParams;

    public HotelDBExcuteBySqlMapInTx(String mSqlId, Map<String, Object> mBindParams) {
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
        // Stays false when the call throws, so a failure and a false result from the database look
        // the same to the caller.
        boolean result = false;
        try{
            result =  DBHotel.excuteBySqlAndMapInTx(mSqlId, mBindParams);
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
