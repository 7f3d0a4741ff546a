/*
 * Keeps one process-wide SharedPreferences file named "HOTEL_SP" and reads or writes string and
 * boolean values in it by key. getInstance creates the single instance on first use, and its
 * constructor opens the file through the application object. Every accessor calls initPreferences
 * again before touching the static field. Each method first asks ASMUtils.getInterface for a
 * handler under its own index; when one is returned, it forwards its arguments to accessFunc and
 * skips the rest of its body.
 */
package ctrip.android.hotel.view.common.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.base.component.CtripBaseApplication;

public class HotelPerferenceUtils {
    /**
     * Static and shared by all callers; it is set by the first initPreferences call and never
     * cleared afterwards.
     */
    private static SharedPreferences preferences = null;
    private static HotelPerferenceUtils instance = null;

    public static HotelPerferenceUtils getInstance() {
        if (ASMUtils.getInterface("f31207451d3d30975666faa83ee16a62", 1) != null)
            return (HotelPerferenceUtils) ASMUtils.getInterface("f31207451d3d30975666faa83ee16a62", 1).accessFunc(1, new Object[0], null);
        // Created on the first call only; every later call returns the same object.
        if (instance == null) {
            instance = new HotelPerferenceUtils();
        }
        return instance;
    }

    private HotelPerferenceUtils(){
        initPreferences(CtripBaseApplication.getInstance());
    }

    public String getStringValue(String key) {
        if (ASMUtils.getInterface("f31207451d3d30975666faa83ee16a62", 2) != null)
            return (String) ASMUtils.getInterface("f31207451d3d30975666faa83ee16a62", 2).accessFunc(2, new Object[]{key}, this);
        initPreferences(CtripBaseApplication.getInstance());
        // A missing key returns the empty string rather than null, so an absent key and a stored
        // empty string read the same.
        return preferences.getString(key, "");
    }

    public boolean getBooleanValue(String key) {
        if (ASMUtils.getInterface("f31207451d3d30975666faa83ee16a62", 3) != null)
            return (Boolean) ASMUtils.getInterface("f31207451d3d30975666faa83ee16a62", 3).accessFunc(3, new Object[]{key}, this);
        initPreferences(CtripBaseApplication.getInstance());
        // A missing key reads as false.
        return preferences.getBoolean(key, false);
    }

    public void saveStringValue(String key, String value) {
        if (ASMUtils.getInterface("f31207451d3d30975666faa83ee16a62", 4) != null) {
            ASMUtils.getInterface("f31207451d3d30975666faa83ee16a62", 4).accessFunc(4, new Object[]{key, value}, this); return;
        }
        initPreferences(CtripBaseApplication.getInstance());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, so a read right after this call sees
        // the new value.
        editor.commit();
    }
    public void delStringValue(String key) {
        if (ASMUtils.getInterface("f31207451d3d30975666faa83ee16a62", 5) != null) {
            ASMUtils.getInterface("f31207451d3d30975666faa83ee16a62", 5).accessFunc(5, new Object[]{key}, this); return;
        }
        initPreferences(CtripBaseApplication.getInstance());
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.commit();
    }
    public void saveBooleanValue(String key, Boolean value) {
        if (ASMUtils.getInterface("f31207451d3d30975666faa83ee16a62", 6) != null) {
            ASMUtils.getInterface("f31207451d3d30975666faa83ee16a62", 6).accessFunc(6, new Object[]{key, value}, this); return;
        }
        initPreferences(CtripBaseApplication.getInstance());
        SharedPreferences.Editor editor = preferences.edit();
        // The Boolean argument is unboxed here, so passing null throws NullPointerException.
        editor.putBoolean(key, value);
        editor.commit();
    }

    private void initPreferences(Context context) {
        if (ASMUtils.getInterface("f31207451d3d30975666faa83ee16a62", 7) != null) {
            ASMUtils.getInterface("f31207451d3d30975666faa83ee16a62", 7).accessFunc(7, new Object[]{context}, this); return;
        }
        // Only the first call opens the file; the context passed on later calls is not used.
        if (preferences == null) {
            preferences = context.getSharedPreferences("HOTEL_SP", Context.MODE_PRIVATE);
        }
    }
}
