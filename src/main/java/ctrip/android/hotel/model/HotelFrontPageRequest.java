/*
 * A request bean that sends a service version and a flag bitmask, both as Int20 longs. The
 * constructor sets service code 15006801, which HotelFrontPageResponse also uses.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelFrontPageRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, type = SerializeType.Int20, require = true)
    public long serviceVersion = 0L;
    /**
     * The format values are powers of two, so they combine by OR. For example, 1 | 4 = 5 asks for
     * hotel and nearby, and 31 sets all five listed bits.
     */
    @SerializeField(index = 1, type = SerializeType.Int20, format = "1 = 酒店;2 = 海外;4 = 周边;8 = 团购特惠;16=客栈公寓;", require = true)
    public long flag = 0L;

    /**
     * Both fields are primitives, so the superclass copy is the whole clone. An exception is
     * logged and null is returned.
     */
    @Override
    public HotelFrontPageRequest clone() {
        HotelFrontPageRequest _cloneRequest = null;
        try {
            _cloneRequest = (HotelFrontPageRequest) super.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return _cloneRequest;
    }

    public HotelFrontPageRequest() {
        super();
        realServiceCode = "15006801";
    }
}
