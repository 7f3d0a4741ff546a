/*
 * Runs one select on the hotel database through selectListByBindsParams, using a SQL id, a result
 * class and a map of bound parameters. Only doQuery does real work, and the other interface
 * methods return fixed values.
 */
package ctrip.android.hotel.sender.database.dbserial;

import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;

import java.util.ArrayList;
import java.util.Map;

/**
 * 根据bindsParams进行查询的操作
 */

public class HotelDBBindParamsQuery implements IHotelDBOperation {
    private String mSqlId;
    private Class<?> mClassType;
    private Map<String, Object> mQueryParams;
    /**
     * Fetched from DbManage when each instance is created.
     */
    private DB DBHotel = DbManage.getInstance(DbManage.DBType.DB_Hotel);

    public HotelDBBindParamsQuery(String mSqlId, Class<?> mClassType, Map<String, Object> mQueryParams) {
        this.mSqlId = mSqlId;
        this.mClassType = mClassType;
        this.mQueryParams = mQueryParams;
    }

    @Override
    public String doOperation() {
        return "";
    }

    @Override
    public <T> ArrayList<T> doQuery() {
        return doQueryOperation();
    }

    /**
     * If the select throws, the stack trace is printed and an empty list is returned instead of
     * the exception.
     */
    private <T> ArrayList<T> doQueryOperation() {
        ArrayList listResult = null;
        try {
            listResult = DBHotel.selectListByBindsParams(mSqlId, mClassType, mQueryParams);
        } catch (Exception e) {
            e.printStackTrace();
            listResult = new ArrayList<>(1);
        }
        return listResult;
    }

    @Override
    public boolean doExcuteTx() {
        return false;
    }

    @Override
    public int getActionType() {
        // Action type 1 is shared with the bean query, while the transaction classes report 0 and
        // 2.
        return 1;
    }
}
