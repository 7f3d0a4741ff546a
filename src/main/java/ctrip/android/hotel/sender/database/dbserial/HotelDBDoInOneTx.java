/*
 * Hands a caller-supplied DB.IDoInTx callback to the hotel database's doInOneTx. Errors come back
 * as a string from doOperation, not as a thrown exception.
 */
package ctrip.android.hotel.sender.database.dbserial;

import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;

import java.util.ArrayList;

/**
 * 事务实现
 */

public class HotelDBDoInOneTx implements IHotelDBOperation {

    private DB.IDoInTx mDoInTx;
    private DB DBHotel = DbManage.getInstance(DbManage.DBType.DB_Hotel);

    public HotelDBDoInOneTx(DB.IDoInTx mDoInTx) {
        this.mDoInTx = mDoInTx;
    }

    @Override
    public String doOperation() {
        // An empty string means the transaction call returned normally. On an exception the result
        // is its message, which can be null.
        String result = "";
        try{
            DBHotel.doInOneTx(mDoInTx);
        }catch (Exception e) {
            e.printStackTrace();
            result = e.getMessage();
        }
        return result;
    }

    @Override
    public <T> ArrayList<T> doQuery() {
        return null;
    }

    @Override
    public boolean doExcuteTx() {
        return false;
    }

    @Override
    public int getActionType() {
        return 0;
    }
}
