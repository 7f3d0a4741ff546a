/*
 * Configuration for service code "17100202" that redirects room list requests to "15002103" when
 * bit 2 of the query controlBitMap is set.
 */
package ctrip.android.hotel.sender.serviceConfiguration;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.model.HotelRoomListRequest;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.CtripBusinessBean;

public class HotelRoomPriceListSearchConfiguration extends HotelServiceBaseConfiguration {
    public HotelRoomPriceListSearchConfiguration() {
        super("17100202");
    }

    @Override
    public void modifyRequest(BusinessRequestEntity request) {
        if (ASMUtils.getInterface("097dd61df9c1ab8a029f002180fb0f75", 1) != null) {
            ASMUtils.getInterface("097dd61df9c1ab8a029f002180fb0f75", 1).accessFunc(1, new Object[]{request}, this);
        } else {
            CtripBusinessBean base = request.getRequestBean();
            if (base instanceof HotelRoomListRequest) {
                HotelRoomListRequest searchRequest = (HotelRoomListRequest) base;
                // Tests a single bit: a controlBitMap of 2 or 3 redirects, while 1 or 4 keeps the
                // current real service code. querys must be non-null.
                if ((searchRequest.querys.controlBitMap & 2) == 2) {
                    searchRequest.setRealServiceCode("15002103");
                }
            }
        }
    }
}
