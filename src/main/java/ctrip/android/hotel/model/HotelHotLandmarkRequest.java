/*
 * A request bean that sends a service version, a city id and an event id string, all required.
 * clone relies only on the superclass copy because there is no model field. The constructor sets
 * service code 15003101.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelHotLandmarkRequest extends CtripBusinessBean implements Cloneable {
    /**
     * Here serviceVersion is sent as Int10, while most other requests send it as Int4.
     */
    @SerializeField(index = 0, type = SerializeType.Int10, require = true)
    public int serviceVersion = 0;
    @SerializeField(index = 1, type = SerializeType.Int10, require = true)
    public int cityID = 0; // 城市id
    /**
     * The event id is sent as a Dynamic string. It defaults to "" and is required.
     */
    @SerializeField(index = 2, type = SerializeType.Dynamic, require = true)
    public String eventID = ""; // 类型

    @Override
    public HotelHotLandmarkRequest clone() {
        HotelHotLandmarkRequest _cloneRequest = null;
        try {
            _cloneRequest = (HotelHotLandmarkRequest) super.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return _cloneRequest;
    }

    public HotelHotLandmarkRequest() {
        super();
        realServiceCode = "15003101";
    }
}
