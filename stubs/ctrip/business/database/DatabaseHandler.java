// Stand-in for the app's ctrip.business.database.DatabaseHandler (not available here): a module's
// handler of its databases, which the app asks to bring them up to date and to clear their caches;
// it also hands out the app's user-info database.
package ctrip.business.database;

import android.content.Context;

import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;

public abstract class DatabaseHandler {
    protected final DbManage.DBType[] dbTypes;
    protected final String[] databaseVersions;

    /** the databases the handler looks after and the versions it brings them to */
    public DatabaseHandler(DbManage.DBType[] dbTypes, String[] databaseVersions) {
        this.dbTypes = dbTypes;
        this.databaseVersions = databaseVersions;
    }

    /** brings the module's databases up to date; true when they are ready */
    public abstract boolean upgradeDatabase(Context context);

    /** clears the module's cached data; true when done */
    public abstract boolean cleanDatabaseCache(Context context);

    /** the module's stored string value of the key */
    public abstract String getStringValue(String key);

    /** stores the module's string value of the key */
    public abstract void saveStringValue(String key, String value);

    /** the user-info database (the context is not needed: the app's own is used) */
    public static DB getUserInfoDB(Context context) {
        return DbManage.getInstance(DbManage.DBType.ctripUserInfo);
    }
}
