// Stand-in for the app's ctrip.business.orm.DbExcution (not available here): the database work of one
// DB.doInOneTx transaction: tables made from bean classes, rows inserted from beans, and named
// statements run inside the transaction.
package ctrip.business.orm;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbExcution {
    private final SQLiteDatabase database;
    /** the table each bean class was given by createTable */
    private final Map<Class<?>, String> tables = new HashMap<>();

    DbExcution(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Makes the table, if it is missing, with a column per instance field of the bean class (INTEGER
     * for whole numbers and booleans, REAL for decimals, TEXT else); insertListByBeans then puts
     * beans of the class into it.
     */
    public void createTable(Class<?> beanClass, String table) {
        StringBuilder columns = new StringBuilder();
        for (Field field : fields(beanClass)) {
            if (columns.length() > 0) {
                columns.append(", ");
            }
            columns.append('"').append(field.getName()).append("\" ").append(columnType(field.getType()));
        }
        DB.execute(database, new SqlStatmentUtils.Bound("CREATE TABLE IF NOT EXISTS \"" + table + "\" (" + columns + ")", new Object[0]));
        tables.put(beanClass, table);
    }

    /** deletes every row of the table */
    public void truncateTable(String table) {
        DB.execute(database, new SqlStatmentUtils.Bound("DELETE FROM \"" + table + "\"", new Object[0]));
    }

    /** inserts each bean as a row of the table createTable made for its class */
    public void insertListByBeans(List<?> beans) {
        if (beans == null) {
            return;
        }
        for (Object bean : beans) {
            if (bean == null) {
                continue;
            }
            String table = tables.get(bean.getClass());
            if (table == null) {
                throw new SqliteException("no table made for " + bean.getClass().getName());
            }
            StringBuilder names = new StringBuilder();
            StringBuilder marks = new StringBuilder();
            Map<String, Object> values = DbModelUtil.getPropMap(bean);
            Object[] args = new Object[values.size()];
            int i = 0;
            for (Map.Entry<String, Object> value : values.entrySet()) {
                if (i > 0) {
                    names.append(", ");
                    marks.append(", ");
                }
                names.append('"').append(value.getKey()).append('"');
                marks.append('?');
                args[i++] = value.getValue();
            }
            DB.execute(database, new SqlStatmentUtils.Bound(
                    "INSERT INTO \"" + table + "\" (" + names + ") VALUES (" + marks + ")", args));
        }
    }

    /** runs the named statement once for each map of values */
    @SuppressWarnings("rawtypes")
    public void insertListByParamsAndUpdate(String sqlName, List<? extends Map> rows) {
        if (rows == null) {
            return;
        }
        for (Map row : rows) {
            DB.execute(database, DB.statement(sqlName, row));
        }
    }

    /** runs the named statement inside this transaction */
    @SuppressWarnings("rawtypes")
    public void excuteBySqlAndMapInTx(String sqlName, Map params) {
        DB.execute(database, DB.statement(sqlName, params));
    }

    /** the first column of the first row of the named query, inside this transaction */
    @SuppressWarnings("rawtypes")
    public int countByBindsParams(String sqlName, Map params) {
        return DB.count(database, DB.statement(sqlName, params));
    }

    /** whether the table has the column */
    public boolean ifExistField(String table, String column) {
        try (Cursor cursor = database.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            int nameColumn = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                if (column.equalsIgnoreCase(cursor.getString(nameColumn))) {
                    return true;
                }
            }
            return false;
        } catch (RuntimeException e) {
            throw new SqliteException("cannot read the columns of " + table, e);
        }
    }

    /** adds a column given as "name,TYPE" */
    public void addField(String table, String columnAndType) {
        String[] parts = columnAndType.split(",");
        String type = parts.length > 1 ? parts[1].trim() : "TEXT";
        DB.execute(database, new SqlStatmentUtils.Bound(
                "ALTER TABLE \"" + table + "\" ADD COLUMN \"" + parts[0].trim() + "\" " + type, new Object[0]));
    }

    private static java.util.ArrayList<Field> fields(Class<?> beanClass) {
        java.util.ArrayList<Field> fields = new java.util.ArrayList<>();
        java.util.HashSet<String> names = new java.util.HashSet<>();
        for (Class<?> type = beanClass; type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic() && names.add(field.getName())) {
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String columnType(Class<?> type) {
        if (type == int.class || type == long.class || type == short.class || type == byte.class || type == boolean.class
                || type == Integer.class || type == Long.class || type == Short.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == float.class || type == Double.class || type == Float.class) {
            return "REAL";
        }
        return "TEXT";
    }
}
