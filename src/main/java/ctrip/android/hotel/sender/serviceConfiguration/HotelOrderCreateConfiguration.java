/*
 * Configuration for service code "17000301" that decides whether a request uses a short
 * connection. It reads one remark special-offer flag on 2G networks and another on every other
 * network type.
 */
package ctrip.android.hotel.sender.serviceConfiguration;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.framework.utils.HotelNetworkUtils;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.BusinessRequestEntity;

public class HotelOrderCreateConfiguration extends HotelServiceBaseConfiguration {
    public HotelOrderCreateConfiguration() {
        super("17000301");
    }

    @Override
    public void modifyRequest(BusinessRequestEntity request) {
        if (ASMUtils.getInterface("351ffb84f57afa278d7352ea964d6b10", 1) != null) {
            ASMUtils.getInterface("351ffb84f57afa278d7352ea964d6b10", 1).accessFunc(1, new Object[]{request}, this);
        } else {
            // On 2G, flag 150100 decides; on any other network type, flag 150101 decides.
            if (HotelNetworkUtils.getNetworkType(CtripBaseApplication.getInstance()) == HotelNetworkUtils.NetworkType.TYPE_2G) {
                request.setShortConn(isSpecialOfferEnabled(150100));
            } else {
                request.setShortConn(isSpecialOfferEnabled(150101));
            }
        }
    }

    /**
     * True only when the cached remark for this id is exactly "T"; a missing or different value
     * gives false.
     */
    private boolean isSpecialOfferEnabled(int id) {
        if (ASMUtils.getInterface("351ffb84f57afa278d7352ea964d6b10", 2) != null) {
            return (boolean) ASMUtils.getInterface("351ffb84f57afa278d7352ea964d6b10", 2).accessFunc(2, new Object[]{id}, this);
        }
        return "T".equals(HotelCacheableDB.instance().getRemarkSpecialOfferByID(id));
    }
}
