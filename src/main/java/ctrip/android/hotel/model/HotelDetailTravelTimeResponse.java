/*
 * Reply to the travel time request, with the two strings respectiveTime and totalTimeStr at
 * indices 0 and 1, under the same service code 15005701. Both fields are immutable strings, so
 * clone() needs only super.clone(); on failure it logs and returns null.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelDetailTravelTimeResponse extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String respectiveTime = "";

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String totalTimeStr = "";

    public HotelDetailTravelTimeResponse() {
        super.realServiceCode = "15005701";
    }

    @Override
    public HotelDetailTravelTimeResponse clone() {
        HotelDetailTravelTimeResponse response = null;
        try {
            response = (HotelDetailTravelTimeResponse) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return response;
    }
}
