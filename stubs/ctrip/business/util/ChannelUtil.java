// Stand-in for the app's ctrip.business.util.ChannelUtil (not available here): the partner channel
// the app was installed from. This build comes from no partner, so every id is empty.
package ctrip.business.util;

import android.content.Context;

public class ChannelUtil {

    public static class ChannelInfo {
        public String alianceId = "";
        public String sId = "";
        public String ouId = "";
    }

    public static ChannelInfo getChannelInfo(Context context) {
        return new ChannelInfo();
    }
}
