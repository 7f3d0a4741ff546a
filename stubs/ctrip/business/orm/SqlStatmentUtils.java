// Stand-in for the app's ctrip.business.orm.SqlStatmentUtils (not available here): the app's named SQL
// statements and how their named values are bound. A statement names a value as :name; it is bound
// as a parameter (never pasted into the SQL), from the map entry of that name (null when missing).
// The statements are those of STATEMENTS, over the tables of TABLES (made when a database is first
// opened): the business layer's own (list versions, user records, settings, orders), and those a
// module ships on its class path: orm/statements.sql (each statement after a line
// "-- name: <name>") and orm/tables.sql (its tables and rows, run on each database when opened).
package ctrip.business.orm;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ctrip.business.enumclass.IEnum;

public class SqlStatmentUtils {
    private static final Pattern NAMED_VALUE = Pattern.compile(":(\\w+)");

    /** the named statements: name to SQL with :name values */
    static final Map<String, String> STATEMENTS = new HashMap<>();
    /** the tables of each database, made if missing when it is opened */
    static final Map<DbManage.DBType, String[]> TABLES = new HashMap<>();
    /** the statements of the modules' orm/tables.sql files, run on every database when it is opened */
    static final List<String> SHIPPED_TABLES = new ArrayList<>();

    static {
        TABLES.put(DbManage.DBType.ctripBusiness, new String[]{
                "CREATE TABLE IF NOT EXISTS list_version (version_key TEXT PRIMARY KEY, version TEXT, server_version TEXT, is_need_update TEXT)"});
        TABLES.put(DbManage.DBType.ctripUserInfo, new String[]{
                "CREATE TABLE IF NOT EXISTS user_select_record (userid TEXT, cache_bean_name TEXT, item_key TEXT, item_value TEXT,"
                        + " PRIMARY KEY (userid, cache_bean_name, item_key))",
                "CREATE TABLE IF NOT EXISTS user_setting (option_key TEXT PRIMARY KEY, option_value TEXT)",
                "CREATE TABLE IF NOT EXISTS user_hotel_order (order_id TEXT PRIMARY KEY, order_status TEXT, is_read TEXT)"});
        STATEMENTS.put("getListVersionByKey",
                "SELECT version, is_need_update FROM list_version WHERE version_key = :versionKey");
        STATEMENTS.put("saveListVersionByKey",
                "INSERT OR REPLACE INTO list_version (version_key, version, server_version, is_need_update)"
                        + " VALUES (:versionKey, :version, :serverVersion, :isNeedUpdate)");
        STATEMENTS.put("getUserInfoByKey",
                "SELECT userid, cache_bean_name, item_key, item_value FROM user_select_record"
                        + " WHERE userid = :userId AND cache_bean_name = :cacheBeanName AND item_key = :itemKey");
        STATEMENTS.put("saveUserInfo",
                "INSERT OR REPLACE INTO user_select_record (userid, cache_bean_name, item_key, item_value)"
                        + " VALUES (:userId, :cacheBeanName, :itemKey, :itemValue)");
        STATEMENTS.put("getUserSetting", "SELECT option_value FROM user_setting WHERE option_key = :optionKey");
        STATEMENTS.put("saveHotelOrder",
                "INSERT OR REPLACE INTO user_hotel_order (order_id, order_status, is_read) VALUES (:orderId, :orderStatus, :isRead)");
        for (String text : shippedFiles("orm/statements.sql")) {
            String name = null;
            StringBuilder sql = new StringBuilder();
            for (String line : (text + "\n-- name: ").split("\n")) {
                if (line.startsWith("-- name:")) {
                    if (name != null) {
                        STATEMENTS.put(name, sql.toString().trim());
                    }
                    name = line.substring("-- name:".length()).trim();
                    sql.setLength(0);
                } else if (!line.trim().startsWith("--")) {
                    sql.append(line).append('\n');
                }
            }
        }
        for (String text : shippedFiles("orm/tables.sql")) {
            StringBuilder sql = new StringBuilder();
            for (String line : text.split("\n")) {
                if (line.trim().startsWith("--")) {
                    continue;
                }
                sql.append(line).append('\n');
                if (line.trim().endsWith(";")) {
                    SHIPPED_TABLES.add(sql.toString().trim());
                    sql.setLength(0);
                }
            }
        }
    }

    /** the text of each file of that name on the class path */
    private static List<String> shippedFiles(String name) {
        List<String> texts = new ArrayList<>();
        try {
            ClassLoader loader = SqlStatmentUtils.class.getClassLoader();
            Enumeration<URL> urls = loader == null ? ClassLoader.getSystemResources(name) : loader.getResources(name);
            while (urls.hasMoreElements()) {
                StringBuilder text = new StringBuilder();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        text.append(line).append('\n');
                    }
                }
                texts.add(text.toString());
            }
        } catch (IOException e) {
            throw new SqliteException("cannot read " + name, e);
        }
        return texts;
    }

    /** the SQL of the named statement; a SqliteException when there is none */
    public static String getSqlByName(Context context, String name) {
        String sql = STATEMENTS.get(name);
        if (sql == null) {
            throw new SqliteException("no SQL statement named " + name);
        }
        return sql;
    }

    /** the SQL with each :name written out as its value, for showing the statement in a log */
    public static String replaceSelectionArgsFromSql(String sql, Map<String, Object> values) {
        if (sql == null) {
            return "";
        }
        Matcher matcher = NAMED_VALUE.matcher(sql);
        StringBuffer shown = new StringBuffer();
        while (matcher.find()) {
            Object value = values == null ? null : toBindValue(values.get(matcher.group(1)));
            String text = value == null ? "NULL"
                    : value instanceof String ? "'" + ((String) value).replace("'", "''") + "'" : String.valueOf(value);
            matcher.appendReplacement(shown, Matcher.quoteReplacement(text));
        }
        matcher.appendTail(shown);
        return shown.toString();
    }

    /**
     * The SQL with each :name made a ? parameter, and the values in parameter order; a missing or
     * null value is written as NULL (SQLite binds no null text to a query).
     */
    static Bound bind(String sql, Map<?, ?> values) {
        Matcher matcher = NAMED_VALUE.matcher(sql);
        StringBuffer text = new StringBuffer();
        List<Object> args = new ArrayList<>();
        while (matcher.find()) {
            Object value = values == null ? null : toBindValue(values.get(matcher.group(1)));
            if (value == null) {
                matcher.appendReplacement(text, "NULL");
            } else {
                args.add(value);
                matcher.appendReplacement(text, "?");
            }
        }
        matcher.appendTail(text);
        return new Bound(text.toString(), args.toArray());
    }

    /** a value as SQLite takes it: numbers and text as they are, a boolean as 1 or 0, an enum as its number or name */
    static Object toBindValue(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        if (value instanceof IEnum) {
            return ((IEnum) value).getValue();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value == null || value instanceof Number || value instanceof String || value instanceof byte[]) {
            return value;
        }
        return String.valueOf(value);
    }

    /** a statement ready for SQLite: SQL with ? parameters and their values */
    static final class Bound {
        final String sql;
        final Object[] args;

        Bound(String sql, Object[] args) {
            this.sql = sql;
            this.args = args;
        }

        /** the values as text, for a query */
        String[] textArgs() {
            String[] text = new String[args.length];
            for (int i = 0; i < args.length; i++) {
                text[i] = String.valueOf(args[i]);
            }
            return text;
        }
    }
}
