/*
 * Response to an order action, made of a required boolean result and a required dynamic message.
 * They start as false and "". The service code matches the order action request.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 名称：   订单操作返回
 */
public class HotelOrderActionResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    public boolean result;
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage;

    public HotelOrderActionResponse() {
        this.result = false;
        this.resultMessage = "";

        super.realServiceCode = "15004001";
    }

    @Override
    public HotelOrderActionResponse clone() {
        HotelOrderActionResponse clone = null;
        try {
            // Only the superclass copy is needed, since one field is a boolean and the other an
            // immutable String. Exceptions give null.
            clone = (HotelOrderActionResponse) (super.clone());
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return clone;
    }
}
