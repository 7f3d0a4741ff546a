/*
 * A query-type operation for the serial manager: it holds a DB handle, an SQL string and bean
 * arguments, and when run returns the rows from selectListBySqlAndBean.
 */
package ctrip.android.hotel.sender.database.dbserial;

import ctrip.business.orm.DB;

import java.util.ArrayList;

public class HotelDBSqlAndBeanQuery implements IHotelDBOperation {

    private String sql;
    private Class<?> beanClass;
    private Object bean;
    private DB db;

    public HotelDBSqlAndBeanQuery(DB db,String sql,Class<?> beanClass, Object bean){
        super();
        this.sql = sql;
        this.beanClass = beanClass;
        this.bean = bean;
        this.db = db;
    }

    @Override
    public String doOperation() {
        return "";
    }

    @Override
    public <T> ArrayList<T> doQuery() {
        return doSqlAndBeanQuery();
    }

    @Override
    public boolean doExcuteTx() {
        return false;
    }

    @Override
    public int getActionType() {
        // Always 1, the query action, so the manager only ever calls doQuery on this class.
        return 1;
    }

    public <T> ArrayList<T> doSqlAndBeanQuery(){
        ArrayList<T> list = new ArrayList<>();
        try {
            // If the select throws, the empty list created above is returned instead of
            // propagating the exception.
            list  = db.selectListBySqlAndBean(sql,beanClass,bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
