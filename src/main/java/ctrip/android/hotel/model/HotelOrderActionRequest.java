/*
 * Request that applies an action to one order. It carries a service version, a 64-bit order ID
 * (type Int20) and an action type, all required and all zero by default. The service code matches
 * the order action response.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 名称：  订单操作请求
 */
public class HotelOrderActionRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion;

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    public long orderID;

    /**
     * According to the format note, value 1 means delete. The constructor leaves the value at 0,
     * so a caller must set it before sending.
     */
    @SerializeField(format = "1=删除；", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int actionType;


    public HotelOrderActionRequest() {
        this.serviceVersion = 0;
        this.orderID = 0L;
        this.actionType = 0;
        super.realServiceCode = "15004001";
    }

    @Override
    public HotelOrderActionRequest clone() {
        HotelOrderActionRequest clone = null;
        try {
            // Every field is primitive, so the superclass copy is the whole clone; on failure null
            // is returned.
            clone = (HotelOrderActionRequest) (super.clone());
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return clone;
    }
}
