// Stand-in for the app's ctrip.business.comm.CommLogUtil (not available here): whether the network
// layer runs against the production environment.
package ctrip.business.comm;

import ctrip.business.config.CtripConfig;

public class CommLogUtil {
    public static boolean isProductEnv() {
        return !CtripConfig.isTestEnv();
    }
}
