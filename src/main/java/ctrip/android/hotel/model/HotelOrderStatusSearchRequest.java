/*
 * Request carrying one required 64-bit order ID (type Int20), 0 by default, to look up an order's
 * status. The service code matches the order status response.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 名称：   查询酒店订单状态
 */
public class HotelOrderStatusSearchRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    public long orderId;

    public HotelOrderStatusSearchRequest() {
        this.orderId = 0L;

        super.realServiceCode = "17300201";
    }

    @Override
    public HotelOrderStatusSearchRequest clone() {
        HotelOrderStatusSearchRequest clone = null;
        try {
            clone = (HotelOrderStatusSearchRequest) (super.clone());
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return clone;
    }
}
