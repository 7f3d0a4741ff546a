/*
 * Decides for each request whether to use a short connection, reading switch 150100 on 2G networks
 * and switch 150101 on any other network type.
 */
package ctrip.android.hotel.framework.config;

import ctrip.android.hotel.framework.HotelBusinessDataHelper;
import ctrip.android.hotel.framework.utils.HotelNetworkUtils;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.BusinessRequestEntity;

public class NetworkShortConnConfig extends BaseServiceCodeConfig {

    public NetworkShortConnConfig() {
        super("17000301");
    }

    @Override
    public void process(BusinessRequestEntity entity) {
        if (HotelNetworkUtils.getNetworkType(CtripBaseApplication.getInstance()) == HotelNetworkUtils.NetworkType.TYPE_2G) {
            entity.setShortConn(isSwitchEnabled(150100));
        } else {
            entity.setShortConn(isSwitchEnabled(150101));
        }
    }

    /**
     * A switch counts as enabled only when its data string is exactly "T"; any other value gives
     * false.
     */
    private boolean isSwitchEnabled(int switchId) {
        return "T".equals(HotelBusinessDataHelper.getDataString(switchId));
    }

}
