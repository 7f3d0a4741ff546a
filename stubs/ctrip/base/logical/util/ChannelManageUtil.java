// Stand-in for the app's ctrip.base.logical.util.ChannelManageUtil (not available here): facts of
// the channel the app was installed from. This build belongs to no channel with a service line,
// so the service number is empty.
package ctrip.base.logical.util;

public class ChannelManageUtil {
    /** the channel's customer-service telephone number; "" when it has none */
    public static String getTelNumberStr() {
        return "";
    }
}
