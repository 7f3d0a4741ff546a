// Stand-in for the app's ctrip.android.basebusiness.db.CTStorage (not available here): the app's
// key-value store, by domain, kept in the application's shared preferences. A value may expire:
// set's last argument is its lifetime in seconds, -1 for none.
package ctrip.android.basebusiness.db;

import android.content.Context;
import android.content.SharedPreferences;

import ctrip.base.component.CtripBaseApplication;

public class CTStorage {

    private static final CTStorage instance = new CTStorage();
    private static final String EXPIRES = "#expires";

    public static CTStorage getInstance() {
        return instance;
    }

    /** the value under the key in the domain; defaultValue when there is none or it expired */
    public String get(String domain, String key, String defaultValue) {
        SharedPreferences preferences = preferences(domain);
        if (preferences == null || !preferences.contains(key)) {
            return defaultValue;
        }
        long expires = preferences.getLong(key + EXPIRES, -1L);
        if (expires >= 0 && System.currentTimeMillis() > expires) {
            preferences.edit().remove(key).remove(key + EXPIRES).apply();
            return defaultValue;
        }
        return preferences.getString(key, defaultValue);
    }

    /** stores the value under the key in the domain for lifetimeSeconds (-1: no end) */
    public boolean set(String domain, String key, String value, long lifetimeSeconds) {
        SharedPreferences preferences = preferences(domain);
        if (preferences == null) {
            return false;
        }
        long expires = lifetimeSeconds < 0 ? -1L : System.currentTimeMillis() + lifetimeSeconds * 1000L;
        return preferences.edit().putString(key, value).putLong(key + EXPIRES, expires).commit();
    }

    /** removes the value under the key in the domain */
    public boolean remove(String domain, String key) {
        SharedPreferences preferences = preferences(domain);
        if (preferences == null) {
            return false;
        }
        return preferences.edit().remove(key).remove(key + EXPIRES).commit();
    }

    private static SharedPreferences preferences(String domain) {
        CtripBaseApplication application = CtripBaseApplication.getInstance();
        return application == null ? null : application.getSharedPreferences("CTStorage_" + domain, Context.MODE_PRIVATE);
    }
}
