/*
 * Switches a room-list request to real service code "15002103" when bit 0x02 of
 * querys.controlBitMap is set; otherwise the code stays unchanged.
 */
package ctrip.android.hotel.framework.config;

import ctrip.android.hotel.contract.HotelRoomListRequest;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.CtripBusinessBean;

public class RoomListServiceCodeConfig extends BaseServiceCodeConfig {

    public RoomListServiceCodeConfig() {
        super("17100202");
    }

    @Override
    public void process(BusinessRequestEntity entity) {
        final CtripBusinessBean bean = entity.getRequestBean();
        if (bean instanceof HotelRoomListRequest) {
            HotelRoomListRequest requestBean = (HotelRoomListRequest) bean;
            // For example, controlBitMap 3 has the bit set and switches the code, while 4 does
            // not. querys is read without a null check, so it must be set.
            if ((requestBean.querys.controlBitMap & 0x02) == 0x02) {
                requestBean.setRealServiceCode("15002103");
            }
        }
    }

}
