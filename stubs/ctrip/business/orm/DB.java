// Stand-in for the app's ctrip.business.orm.DB (not available here): one of the app's SQLite
// databases, run through named statements (SqlStatmentUtils) whose values are bound as parameters.
// Rows come back as HashMaps (column to value) or as beans whose fields take the columns of their
// names.
package ctrip.business.orm;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ctrip.business.controller.BusinessController;
import ctrip.business.orm.interfaces.DbTransationListener;

public class DB {

    /** work DB.doInOneTx runs inside one transaction, on the raw database */
    public interface IDoInTx {
        void doInTx(SQLiteDatabase db);
    }

    private final SQLiteDatabase database;

    DB(SQLiteDatabase database) {
        this.database = database;
    }

    /** the rows of the named query, each as a HashMap (for a Map class) or a bean of the class */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public <T> ArrayList<T> selectListByBindsParams(String sqlName, Class<T> rowClass, Map params) {
        return query(database, statement(sqlName, params), rowClass);
    }

    /** as selectListByBindsParams, with the bean's fields as the named values */
    @SuppressWarnings("rawtypes")
    public ArrayList selectListBySqlAndBean(String sqlName, Class<?> rowClass, Object bean) {
        return selectListByBindsParams(sqlName, rowClass, DbModelUtil.getPropMap(bean));
    }

    /**
     * The rows of the table named as the bean's class (its simple name) whose columns equal the
     * bean's set fields (those not null, 0, false or empty), each as a bean of that class.
     */
    @SuppressWarnings("rawtypes")
    public <T> ArrayList selectListByBean(T bean) {
        StringBuilder where = new StringBuilder();
        ArrayList<Object> args = new ArrayList<>();
        for (Map.Entry<String, Object> field : DbModelUtil.getPropMap(bean).entrySet()) {
            Object value = field.getValue();
            boolean unset = value == null || "".equals(value) || (value instanceof Number && ((Number) value).doubleValue() == 0);
            if (unset) {
                continue;
            }
            where.append(where.length() == 0 ? " WHERE " : " AND ").append('"').append(field.getKey()).append("\" = ?");
            args.add(value);
        }
        String sql = "SELECT * FROM \"" + bean.getClass().getSimpleName() + "\"" + where;
        return query(database, new SqlStatmentUtils.Bound(sql, args.toArray()), bean.getClass());
    }

    /** the first column of the first row of the named query as a number (0 when there is no row) */
    @SuppressWarnings("rawtypes")
    public int countByBindsParams(String sqlName, Map params) {
        return count(database, statement(sqlName, params));
    }

    /** the rows of a complete SQL query (it takes no values), each as a HashMap */
    @SuppressWarnings("unchecked")
    public ArrayList<HashMap> queryBySql(String sql) {
        return query(database, new SqlStatmentUtils.Bound(sql, new Object[0]), HashMap.class);
    }

    /** runs the named statement in its own transaction; true once it has run (a failure throws) */
    @SuppressWarnings("rawtypes")
    public boolean excuteBySqlAndMapInTx(final String sqlName, final Map params) {
        doInOneTx(new IDoInTx() {
            @Override
            public void doInTx(SQLiteDatabase db) {
                execute(db, statement(sqlName, params));
            }
        });
        return true;
    }

    /**
     * runs the named statement on db (the database of a running transaction; null for this one);
     * true once it has run (a failure throws)
     */
    @SuppressWarnings("rawtypes")
    public boolean excuteBySqlAndMapNoTx(SQLiteDatabase db, String sqlName, Map params) {
        execute(db != null ? db : database, statement(sqlName, params));
        return true;
    }

    /** as excuteBySqlAndMapNoTx, with the bean's fields as the named values */
    public void excuteBySqlAndBeanNoTx(SQLiteDatabase db, String sqlName, Object bean) {
        excuteBySqlAndMapNoTx(db, sqlName, DbModelUtil.getPropMap(bean));
    }

    /** runs the work in one transaction; it is undone if the work throws */
    public void doInOneTx(IDoInTx work) {
        database.beginTransaction();
        try {
            work.doInTx(database);
            database.setTransactionSuccessful();
        } catch (RuntimeException e) {
            throw e instanceof SqliteException ? e : new SqliteException("the transaction failed", e);
        } finally {
            database.endTransaction();
        }
    }

    /** runs the listener's work in one transaction; it is undone if the work throws */
    public void doInOneTx(final DbTransationListener listener) {
        doInOneTx(new IDoInTx() {
            @Override
            public void doInTx(SQLiteDatabase db) {
                listener.process(new DbExcution(db));
            }
        });
    }

    /** the named statement with its values bound */
    @SuppressWarnings("rawtypes")
    static SqlStatmentUtils.Bound statement(String sqlName, Map params) {
        return SqlStatmentUtils.bind(SqlStatmentUtils.getSqlByName(BusinessController.getApplication(), sqlName), params);
    }

    static void execute(SQLiteDatabase db, SqlStatmentUtils.Bound statement) {
        try {
            db.execSQL(statement.sql, statement.args);
        } catch (RuntimeException e) {
            throw new SqliteException("SQLite refused: " + statement.sql, e);
        }
    }

    static int count(SQLiteDatabase db, SqlStatmentUtils.Bound statement) {
        try (Cursor cursor = db.rawQuery(statement.sql, statement.textArgs())) {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : 0;
        } catch (RuntimeException e) {
            throw new SqliteException("SQLite refused: " + statement.sql, e);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static ArrayList query(SQLiteDatabase db, SqlStatmentUtils.Bound statement, Class<?> rowClass) {
        ArrayList rows = new ArrayList();
        try (Cursor cursor = db.rawQuery(statement.sql, statement.textArgs())) {
            while (cursor.moveToNext()) {
                HashMap<String, Object> row = new HashMap<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.put(cursor.getColumnName(i), value(cursor, i));
                }
                rows.add(rowClass == null || Map.class.isAssignableFrom(rowClass) ? row : toBean(row, rowClass));
            }
        } catch (RuntimeException e) {
            throw new SqliteException("SQLite refused: " + statement.sql, e);
        }
        return rows;
    }

    private static Object value(Cursor cursor, int column) {
        switch (cursor.getType(column)) {
            case Cursor.FIELD_TYPE_NULL:
                return null;
            case Cursor.FIELD_TYPE_INTEGER:
                return cursor.getLong(column);
            case Cursor.FIELD_TYPE_FLOAT:
                return cursor.getDouble(column);
            case Cursor.FIELD_TYPE_BLOB:
                return cursor.getBlob(column);
            default:
                return cursor.getString(column);
        }
    }

    /** a new bean of the class whose fields take the row's columns of the same name (any case) */
    private static Object toBean(Map<String, Object> row, Class<?> beanClass) {
        Object bean;
        try {
            bean = beanClass.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new SqliteException("cannot make a " + beanClass.getName(), e);
        }
        Map<String, Object> columns = new HashMap<>();
        for (Map.Entry<String, Object> column : row.entrySet()) {
            columns.put(column.getKey().toLowerCase(), column.getValue());
        }
        for (Class<?> type = beanClass; type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                String name = field.getName().toLowerCase();
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers()) || !columns.containsKey(name)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(bean, convert(columns.get(name), field.getType()));
                } catch (Exception e) {
                    // a column that does not fit the field leaves the field as it was
                }
            }
        }
        return bean;
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null) {
            return type.isPrimitive() ? (type == boolean.class ? Boolean.FALSE : convert(0L, type)) : null;
        }
        if (type == String.class) {
            return String.valueOf(value);
        }
        if (type == int.class || type == Integer.class) {
            return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(String.valueOf(value).trim());
        }
        if (type == long.class || type == Long.class) {
            return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(String.valueOf(value).trim());
        }
        if (type == double.class || type == Double.class) {
            return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(String.valueOf(value).trim());
        }
        if (type == float.class || type == Float.class) {
            return value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(String.valueOf(value).trim());
        }
        if (type == boolean.class || type == Boolean.class) {
            String text = String.valueOf(value);
            return "1".equals(text) || "true".equalsIgnoreCase(text) || "T".equalsIgnoreCase(text);
        }
        return value;
    }
}
