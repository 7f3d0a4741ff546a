/*
 * Request bean for the red packet entrance service 17300801, paired with
 * HotelOpRedEntranceResponse under the same code. Fields map to protobuf by tag: head at 255, then
 * two order ids, a value object, bu, hotelId and an overseas flag. The constructor sets the
 * service code.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.OpRedUserValue;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 大运营退改签红包入口接口
 * serviceCode  17300801
 */

public class HotelOpRedEntranceRequest extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int serviceVersion = 0;
    /**
     * orderId and oriOrderId are both INT64, at tags 2 and 3, so both hold the full long range and
     * start at 0.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT64)
    public long orderId = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT64)
    public long oriOrderId = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public OpRedUserValue value = new OpRedUserValue();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String bu = "";

    /*bizid*/
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int hotelId = 0;

    /*是否为海外订单*/
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.BOOL)
    public boolean isOversea = false;

    public HotelOpRedEntranceRequest() {
        // Sets the inherited realServiceCode; the reply class sets the same value, 17300801.
        this.realServiceCode = "17300801";
    }
}
