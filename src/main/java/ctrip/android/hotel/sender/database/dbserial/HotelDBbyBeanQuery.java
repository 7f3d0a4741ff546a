/*
 * Selects rows matching an entity bean through selectListByBean on the hotel database. Only
 * doQuery does work, and it turns any exception into an empty list.
 */
package ctrip.android.hotel.sender.database.dbserial;

import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;

import java.util.ArrayList;

/**
 * 查询操作，操作实体bean
 */

public class HotelDBbyBeanQuery<T> implements IHotelDBOperation {
    private T mBean;
    private DB DBHotel = DbManage.getInstance(DbManage.DBType.DB_Hotel);

    public HotelDBbyBeanQuery(T bean) {
        mBean = bean;
    }

    @Override
    public String doOperation() {
        return "";
    }

    /**
     * The method's own type parameter T is separate from the class's T. The list is returned
     * unchecked as whatever element type the caller asks for.
     */
    @Override
    public <T> ArrayList<T> doQuery() {
        ArrayList listResult = null;

        try{
            listResult = DBHotel.selectListByBean(mBean);
        }
        catch (Exception e){
            e.printStackTrace();
            listResult = new ArrayList<T>(1);
        }
        return listResult;
    }

    @Override
    public boolean doExcuteTx() {
        return false;
    }

    @Override
    public int getActionType() {
        return 1;
    }
}
