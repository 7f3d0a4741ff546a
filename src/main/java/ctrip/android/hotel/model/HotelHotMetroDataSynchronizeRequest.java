/*
 * Request with two required Int4 fields, a service version and a data version, both starting at
 * zero. It sets the same service code as the metro data synchronize response in this package. Its
 * clone is only the superclass copy, since every field is a primitive int.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 名称：  热门地铁数据同步请求
 */
public class HotelHotMetroDataSynchronizeRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion;
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int dataVersion;


    public HotelHotMetroDataSynchronizeRequest() {
        this.serviceVersion = 0;
        this.dataVersion = 0;

        super.realServiceCode = "15902201";
    }

    @Override
    public HotelHotMetroDataSynchronizeRequest clone() {
        HotelHotMetroDataSynchronizeRequest clone = null;
        // Any exception here is logged and swallowed, so the caller gets null instead of an
        // exception.
        try {
            clone = (HotelHotMetroDataSynchronizeRequest) (super.clone());
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return clone;
    }
}
