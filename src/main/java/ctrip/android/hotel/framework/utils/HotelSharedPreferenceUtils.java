/*
 * Wraps a private SharedPreferences file named "HOTEL_SP" behind a lazily created singleton that
 * reads and writes strings, booleans and string sets. The preferences handle is a static field
 * opened once: the constructor opens it from FoundationContextHolder.context. Every accessor also
 * calls initPreferences with the application instance, which does nothing once the handle is set.
 * Strings can be encrypted with EncryptUtil on save and decrypted on read. Write and delete
 * failures inside their try blocks are caught for both Exception and Error. Each caught failure is
 * logged with its stack trace and reported through an increment trace and a local action trace.
 */
package ctrip.android.hotel.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import ctrip.android.hotel.contract.model.HotelDownloadableTrace;
import ctrip.android.hotel.framework.increment.HotelIncrementFileUtils;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.EncryptUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class HotelSharedPreferenceUtils {


    /**
     * Created by the first getInstance call and reused after that.
     */
    private static HotelSharedPreferenceUtils sharedInstance = null;
    /**
     * Static, so it is shared by all callers; it stays null until the first initPreferences call.
     */
    private static SharedPreferences preferences;

    public static HotelSharedPreferenceUtils getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new HotelSharedPreferenceUtils();
        }
        return sharedInstance;
    }

    private HotelSharedPreferenceUtils() {
        initPreferences(FoundationContextHolder.context);
    }

    public String getStringValue(String keyStr) {
        return getStringValue(keyStr, false);
    }

    public String getStringValue(String key, boolean decrypt) {
        initPreferences(CtripBaseApplication.getInstance());
        // A missing key reads as "", the same as a stored empty string, so the two cases cannot be
        // told apart.
        String storedValue = preferences.getString(key, "");
        if (TextUtils.isEmpty(storedValue) || "".equals(storedValue)) {
            return "";
        }
        try {
            // Decryption runs only when asked. If it throws, the caller gets "" rather than the
            // stored text.
            if (decrypt) {
                storedValue = EncryptUtil.decrypt(storedValue);
            }
        } catch (Exception e) {
            storedValue = "";
        }
        return storedValue;
    }

    public boolean getBooleanValue(String key) {
        initPreferences(CtripBaseApplication.getInstance());
        // A missing key reads as false.
        return preferences.getBoolean(key, false);
    }

    public void saveStringValue(String key, String value) {
        saveStringValue(key, value, false);
    }

    public void saveStringValue(String key, String value, boolean encrypt) {
        // Here initPreferences and edit() run before the try, so a failure in them reaches the
        // caller. Only encryption, putString and apply are guarded.
        initPreferences(CtripBaseApplication.getInstance());
        SharedPreferences.Editor editor = preferences.edit();
        // putString 捕获异常、捕获错误
        try {
            // Encrypting inside the try means a failing encrypt is logged like a failing write.
            // apply() returns nothing, so a storage failure that happens later is not seen here.
            editor.putString(key, encrypt ? EncryptUtil.encrypt(value) : value);
            editor.apply();
        } catch (Exception exception) {
            // 拿到错误堆栈
            final String failedCause = HotelLogUtil.INSTANCE.getErrorStackTrace(exception);
            // 打点信息
            HotelLogUtil.INSTANCE.e("HotelSharedPreferenceUtils-saveStringValue:key::" + key, failedCause);
            // 埋点
            HotelDownloadableTrace trace = new HotelDownloadableTrace();
            // In every write method, Exceptions are tagged 53000 and Errors 54000, so the trace
            // tells the two kinds apart. Only type and errorDesc are set.
            trace.type = 53000;
            trace.errorDesc = failedCause;
            HotelIncrementFileUtils.senIncrementDataTraceService(trace);
            // 本地打点
            logStorageError(key, failedCause);
        } catch (Error error) {
            final String failedCause = HotelLogUtil.INSTANCE.getErrorStackTrace(error);
            HotelLogUtil.INSTANCE.e("HotelSharedPreferenceUtils-saveStringValue:key::" + key, failedCause);
            HotelDownloadableTrace trace = new HotelDownloadableTrace();
            trace.type = 54000;
            trace.errorDesc = failedCause;
            HotelIncrementFileUtils.senIncrementDataTraceService(trace);
            logStorageError(key, failedCause);
        }
    }

    public void delStringValue(String key) {
        // remove 捕获异常、捕获错误
        try {
            // Unlike saveStringValue, setup sits inside the try, so a failure here is caught and
            // logged instead of thrown.
            initPreferences(CtripBaseApplication.getInstance());
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(key);
            editor.apply();
        } catch (Exception exception) {
            // 拿到错误堆栈
            final String failedCause = HotelLogUtil.INSTANCE.getErrorStackTrace(exception);
            // 打点信息
            HotelLogUtil.INSTANCE.e("HotelSharedPreferenceUtils-delStringValue:key::" + key, failedCause);

            // 埋点
            HotelDownloadableTrace trace = new HotelDownloadableTrace();
            trace.type = 53000;
            trace.errorDesc = failedCause;
            HotelIncrementFileUtils.senIncrementDataTraceService(trace);
            // 本地打点
            logStorageError(key, failedCause);
        } catch (Error error) {
            final String failedCause = HotelLogUtil.INSTANCE.getErrorStackTrace(error);
            HotelLogUtil.INSTANCE.e("HotelSharedPreferenceUtils-delStringValue:key::" + key, failedCause);
            // 埋点
            HotelDownloadableTrace trace = new HotelDownloadableTrace();
            trace.type = 54000;
            trace.errorDesc = failedCause;
            HotelIncrementFileUtils.senIncrementDataTraceService(trace);
            // 本地打点
            logStorageError(key, failedCause);
        }
    }

    public void saveBooleanValue(String key, Boolean value) {
        // putBoolean 捕获异常、捕获错误
        try {
            // Same guarded pattern as delStringValue, with the same two trace types.
            initPreferences(CtripBaseApplication.getInstance());
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(key, value);
            editor.apply();
        } catch (Exception exception) {
            // 拿到错误堆栈
            final String failedCause = HotelLogUtil.INSTANCE.getErrorStackTrace(exception);
            // 打点信息
            HotelLogUtil.INSTANCE.e("HotelSharedPreferenceUtils-saveBooleanValue:key::" + key, failedCause);
            // 埋点
            HotelDownloadableTrace trace = new HotelDownloadableTrace();
            trace.type = 53000;
            trace.errorDesc = failedCause;
            HotelIncrementFileUtils.senIncrementDataTraceService(trace);
            // 本地打点
            logStorageError(key, failedCause);
        } catch (Error error) {
            final String failedCause = HotelLogUtil.INSTANCE.getErrorStackTrace(error);
            // 打点信息
            HotelLogUtil.INSTANCE.e("HotelSharedPreferenceUtils-saveBooleanValue:key::" + key, failedCause);
            // 埋点
            HotelDownloadableTrace trace = new HotelDownloadableTrace();
            trace.type = 54000;
            trace.errorDesc = failedCause;
            HotelIncrementFileUtils.senIncrementDataTraceService(trace);
            // 本地打点
            logStorageError(key, failedCause);
        }
    }

    public void saveStringSet(String key, Set<String> value) {
        // putStringSet 捕获异常、捕获错误
        try {
            initPreferences(CtripBaseApplication.getInstance());
            SharedPreferences.Editor editor = preferences.edit();
            editor.putStringSet(key, value);
            editor.apply();
        } catch (Exception exception) {
            // 拿到错误堆栈
            final String failedCause = HotelLogUtil.INSTANCE.getErrorStackTrace(exception);
            // 打点信息
            HotelLogUtil.INSTANCE.e("HotelSharedPreferenceUtils-saveStringSet:key::" + key, failedCause);
            // 埋点
            HotelDownloadableTrace trace = new HotelDownloadableTrace();
            trace.type = 53000;
            trace.errorDesc = failedCause;
            HotelIncrementFileUtils.senIncrementDataTraceService(trace);
            // 本地打点
            logStorageError(key, failedCause);
        } catch (Error error) {
            final String failedCause = HotelLogUtil.INSTANCE.getErrorStackTrace(error);
            // 打点信息
            HotelLogUtil.INSTANCE.e("HotelSharedPreferenceUtils-saveStringSet:key::" + key, failedCause);
            // 埋点
            HotelDownloadableTrace trace = new HotelDownloadableTrace();
            trace.type = 54000;
            trace.errorDesc = failedCause;
            HotelIncrementFileUtils.senIncrementDataTraceService(trace);
            // 本地打点
            logStorageError(key, failedCause);
        }
    }

    public Set<String> getStringSet(String key) {
        initPreferences(CtripBaseApplication.getInstance());
        // A missing key gives a new empty set on each call, never null.
        return preferences.getStringSet(key, new HashSet<>());
    }

    private void initPreferences(Context context) {
        // The handle is opened only once; the context passed by any later call is ignored.
        // MODE_PRIVATE limits the file to this app.
        if (preferences == null) {
            preferences = context.getSharedPreferences(
                    "HOTEL_SP", Context.MODE_PRIVATE);
        }
    }

    /**
     * 存储异常监听本地埋点
     */
    private void logStorageError(String key, String failedCause) {
        HashMap<String, Object> attrParams = new HashMap<>();
        // An empty key or cause is left out of the attributes, but the trace is still sent,
        // possibly with an empty map.
        if (!StringUtil.emptyOrNull(key)) {
            attrParams.put("key", key);
        }
        if (!StringUtil.emptyOrNull(failedCause)) {
            attrParams.put("failed_cause", failedCause);
        }
        HotelActionLogUtil.logTrace("129940", attrParams);
    }
}
