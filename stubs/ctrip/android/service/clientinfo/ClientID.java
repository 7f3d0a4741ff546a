// Stand-in for the app's ctrip.android.service.clientinfo.ClientID (not available here): the id of
// this app install, made once and kept in the app's preferences.
package ctrip.android.service.clientinfo;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import ctrip.base.component.CtripBaseApplication;

public class ClientID {
    private static final String PREFERENCES = "ctrip_client_info";
    private static final String KEY_CLIENT_ID = "client_id";
    private static String clientID;

    /** the install's id; made and stored on the first call */
    public static synchronized String getClientID() {
        if (clientID != null) {
            return clientID;
        }
        Context context = CtripBaseApplication.getInstance();
        SharedPreferences preferences = context == null ? null
                : context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String stored = preferences == null ? null : preferences.getString(KEY_CLIENT_ID, null);
        if (stored == null || stored.isEmpty()) {
            stored = UUID.randomUUID().toString().replace("-", "");
            if (preferences != null) {
                preferences.edit().putString(KEY_CLIENT_ID, stored).apply();
            }
        }
        clientID = stored;
        return clientID;
    }
}
