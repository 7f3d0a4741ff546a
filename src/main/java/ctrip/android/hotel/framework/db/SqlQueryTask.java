/*
 * Holds the DB, a named query, the bean to bind and the bean class, and runs the query only when
 * getList is called. getResultType returns 1, so DbTaskDispatcher calls getList on its worker
 * thread. getString and getBoolean return fixed values.
 */
package ctrip.android.hotel.framework.db;

import ctrip.business.orm.DB;

import java.util.ArrayList;

public class SqlQueryTask implements DbTask {

    private String sql;
    private Class<?> beanClass;
    private Object bean;
    private DB db;

    public SqlQueryTask(DB db, String sql, Class<?> beanClass, Object bean) {
        this.sql = sql;
        this.beanClass = beanClass;
        this.bean = bean;
        this.db = db;
    }

    /**
     * The list starts empty, so when the query throws, the caller gets an empty list.
     */
    public <T> ArrayList<T> queryList() {
        ArrayList<T> entryList = new ArrayList<>();
        try {
            // 执行数据库查询
            entryList = db.selectListBySqlAndBean(sql, beanClass, bean);
        } catch (Exception e) {
            //数据库操作异常，不处理
        }
        return entryList;
    }

    @Override
    public <T> ArrayList<T> getList() {
        // Runs the query on every call; nothing is cached.
        return queryList();
    }

    @Override
    public String getString() {
        // Fixed value, because this task only reports a list result.
        return "";
    }

    @Override
    public boolean getBoolean() {
        return false;
    }

    @Override
    public int getResultType() {
        // 结果类型：列表
        return 1;
    }

}
