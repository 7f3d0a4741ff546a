/*
 * Writes an info-level log line under one fixed tag, joining label and time.
 */
package ctrip.android.hotel.common;

import android.util.Log;

public class LogUtil {

    public static void printLog(String tag, long time){
        Log.i("lxltime", "=" + tag + "=" + time);
    }
}
