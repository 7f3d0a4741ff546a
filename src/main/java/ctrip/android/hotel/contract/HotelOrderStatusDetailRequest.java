/*
 * Request bean carrying one required 64-bit order id for an order-status detail lookup; it shares
 * its realServiceCode with HotelOrderStatusDetailResponse.
 */
package ctrip.android.hotel.contract;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelOrderStatusDetailRequest extends CtripBusinessBean implements Cloneable {

    /**
     * Declared INT64 for protobuf and Int20 on the serialize side; the default 0 names no order.
     */
    @SerializeField(format = "", index = 0,require = true, length = 0, serverType = "",
            type = SerializeType.Int20)
    @ProtoBufferField(tag=1,
            type = Datatype.INT64,
            label = Label.OPTIONAL)
    public long orderID = 0l;


    public HotelOrderStatusDetailRequest() {
        super.realServiceCode = "15006401";
    }
}
