/*
 * Reads and writes single SharedPreferences values, picking the typed getter or putter from the
 * runtime type of the default or value passed in; both use the file named ConfigSetting, opened in
 * private mode (0), unless another name is given.
 */
package ctrip.android.hotel.common.rn

import android.content.Context

class Preferences {
    companion object {

        fun <T> findPreference(context: Context, name: String, defaultValue: T, sharedName: String = "ConfigSetting"): T {
            return with(context.getSharedPreferences(sharedName, 0)) {
                // Only Long, String, Int, Boolean and Float are handled; any other type, including
                // a null default, throws IllegalArgumentException.
                val res: Any? = when (defaultValue) {
                    is Long -> getLong(name, defaultValue)
                    is String -> getString(name, defaultValue)
                    is Int -> getInt(name, defaultValue)
                    is Boolean -> getBoolean(name, defaultValue)
                    is Float -> getFloat(name, defaultValue)
                    else -> throw IllegalArgumentException("this type can't be saved into Preferences")
                }

                // The cast to T is unchecked, so a wrong T fails later at the caller's use site.
                res as T
            }
        }

        fun <T> putPreference(context: Context, name: String, value: T, sharedName: String = "ConfigSetting") = with(context.getSharedPreferences(sharedName, 0).edit()) {
            // apply() makes the change visible in memory at once, but the disk write is
            // asynchronous and may not be done when this returns.
            when (value) {
                is Long -> putLong(name, value)
                is String -> putString(name, value)
                is Int -> putInt(name, value)
                is Boolean -> putBoolean(name, value)
                is Float -> putFloat(name, value)
                else -> throw IllegalArgumentException("this type can't be saved into Preferences")
            }.apply()
        }
    }
}
