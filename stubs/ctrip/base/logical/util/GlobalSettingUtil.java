// Stand-in for the app's ctrip.base.logical.util.GlobalSettingUtil (not available here): the
// app's global settings, kept in SharedPreferences.
package ctrip.base.logical.util;

import android.content.Context;
import android.content.SharedPreferences;

import ctrip.foundation.FoundationContextHolder;

public class GlobalSettingUtil {
    private static final GlobalSettingUtil instance = new GlobalSettingUtil();

    public static GlobalSettingUtil getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        Context context = FoundationContextHolder.getApplication();
        return context == null ? null : context.getSharedPreferences("global_setting", Context.MODE_PRIVATE);
    }

    /** the setting's value; "" when it was never set */
    public String getValue(String key) {
        SharedPreferences preferences = preferences();
        return preferences == null ? "" : preferences.getString(key, "");
    }

    public void setValue(String key, String value) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putString(key, value).apply();
        }
    }
}
