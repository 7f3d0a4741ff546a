// Stand-in for the app's ctrip.business.comm.CommConfig (not available here): the values the network
// layer puts in each request's header: user, app version, install id and platform code.
package ctrip.business.comm;

import ctrip.android.service.clientinfo.ClientID;
import ctrip.business.config.CtripConfig;
import ctrip.business.login.CtripLoginManager;

public class CommConfig {
    private static final CommConfig instance = new CommConfig();
    private final CommConfigSource source = new CommConfigSource();

    /** where the header values come from */
    public static class CommConfigSource {
        /** the signed-in member's id; empty when nobody is signed in */
        public String getUserID() {
            String userID = CtripLoginManager.getUserModel().userID;
            return userID == null ? "" : userID;
        }

        public String getVersion() {
            return CtripConfig.VERSION;
        }

        public String getClientID() {
            return ClientID.getClientID();
        }

        /** the platform code of the Android app */
        public String getSystemCode() {
            return "32";
        }
    }

    public static CommConfig getInstance() {
        return instance;
    }

    public CommConfigSource getCommConfigSource() {
        return source;
    }
}
