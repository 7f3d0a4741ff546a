// Stand-in for the app's ctrip.business.privateClass.BusinessLogUtil (not available here): debug
// logging for the business beans.
package ctrip.business.privateClass;

import android.util.Log;

public class BusinessLogUtil {

    /** logs an exception at debug level under the given tag */
    public static void d(String tag, Throwable tr) {
        Log.d(tag, String.valueOf(tr), tr);
    }
}
