// Stand-in for the app's ctrip.business.orm.DbManage (not available here): the app's SQLite
// databases, one file each in the app's database folder, opened on first use (their tables made
// then, when missing, with the rows the modules ship).
package ctrip.business.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

import ctrip.business.controller.BusinessController;

public class DbManage {

    /** the app's databases */
    public enum DBType {
        DB_Hotel, DB_Hotel_Business, ctripBusiness, ctripUserInfo
    }

    private static final Map<DBType, DB> databases = new EnumMap<>(DBType.class);

    /** the database of the type, opened (and made, when missing) on the first call */
    public static synchronized DB getInstance(DBType type) {
        DB db = databases.get(type);
        if (db == null) {
            Context context = BusinessController.getApplication();
            File file = context.getDatabasePath(type.name() + ".db");
            File folder = file.getParentFile();
            if (folder != null && !folder.exists()) {
                folder.mkdirs();
            }
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(file, null);
            String[] tables = SqlStatmentUtils.TABLES.get(type);
            if (tables != null) {
                for (String table : tables) {
                    database.execSQL(table);
                }
            }
            for (String table : SqlStatmentUtils.SHIPPED_TABLES) {
                database.execSQL(table);
            }
            db = new DB(database);
            databases.put(type, db);
        }
        return db;
    }
}
