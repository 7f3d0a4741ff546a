/*
 * Builds the request bean for a facility list call: it tags itself with a service code, carries
 * one integer country type, and can produce a copy of itself.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelFacilityListRequest extends CtripBusinessBean implements Cloneable {
    public HotelFacilityListRequest() {
        super.realServiceCode = "15007201";
    }

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int countryType = 0;

    /**
     * Returns null rather than throwing when super.clone fails; the exception is only logged.
     */
    public HotelFacilityListRequest clone() {
        HotelFacilityListRequest cloneModel = null;
        try {
            cloneModel = (HotelFacilityListRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
