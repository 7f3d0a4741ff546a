/*
 * Request bean for service 15400101, the same code HotelFrontPageLabelResponse sets, laid out with
 * SerializeField annotations rather than protobuf tags.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 首页标签信息查询
 */
public class HotelFrontPageLabelRequest extends CtripBusinessBean implements Cloneable {

    public HotelFrontPageLabelRequest() {
        super.realServiceCode = "15400101";
    }

    /**
     * The format string lists 1 for red packets and 2 for ad slots; both fields are marked require
     * and numbered 0 and 1 by index.
     */
    @SerializeField(format = ";1=红包;2=广告位", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int flag = 0;

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int entranceType = 0;


    @Override
    public HotelFrontPageLabelRequest clone() {

        // A plain shallow copy suffices because both fields are ints; null comes back only if
        // super.clone throws.
        HotelFrontPageLabelRequest result = null;
        try {
            result = (HotelFrontPageLabelRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}
