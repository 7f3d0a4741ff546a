package ctrip.android.hotel.view.common.debug;

import android.util.Log;

/**
 * Shared by the database debug screens.
 */
public class SettingDbHelper {

    private static final String TAG = "SettingDb";

    /**
     * Notes in the log which table a debug screen shows.
     */
    public static void onTableOpened(String tableName) {
        Log.d(TAG, "table opened: " + tableName);
    }
}
