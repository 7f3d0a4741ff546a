// Stand-in for the app's ctrip.foundation.storage.CTKVStorage (not available here): the app's
// key-value store, one SharedPreferences file per domain.
package ctrip.foundation.storage;

import android.content.Context;

import ctrip.foundation.FoundationContextHolder;

public class CTKVStorage {
    private static final CTKVStorage instance = new CTKVStorage();

    public static CTKVStorage getInstance() {
        return instance;
    }

    public void setString(String domain, String key, String value) {
        Context context = FoundationContextHolder.getApplication();
        if (context != null) {
            context.getSharedPreferences("ctkv_" + domain, Context.MODE_PRIVATE).edit().putString(key, value).apply();
        }
    }

    public String getString(String domain, String key, String defaultValue) {
        Context context = FoundationContextHolder.getApplication();
        if (context == null) {
            return defaultValue;
        }
        return context.getSharedPreferences("ctkv_" + domain, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
