package ctrip.android.hotel.view.UI.list.topmap.setting.flag;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.hotel.framework.utils.HotelSharedPreferenceUtils;

/**
 * Test switch for the list's small map at the top.
 */
public class TopSmallMapSwitch {

    /**
     * Outside production, the switch stored in the hotel preferences under "TopSmallMapForceOpen"
     * opens the small map whatever the experiments say. In production it is always off.
     */
    public static boolean isForceOpen() {
        return !Env.isProductEnv() && HotelSharedPreferenceUtils.getInstance().getBooleanValue("TopSmallMapForceOpen");
    }
}
