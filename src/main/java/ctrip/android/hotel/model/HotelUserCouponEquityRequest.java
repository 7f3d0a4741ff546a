/*
 * Request with the head on tag 255 followed by a boolean anonymous flag and two int fields, action
 * and type, which default to false and 0; its service code matches HotelUserCouponEquityResponse.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelUserCouponEquityRequest extends CtripBusinessBean implements Cloneable {
    public HotelUserCouponEquityRequest() {
        super.realServiceCode = "17602001";
    }

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE, tag = 255)
    public RequestHead head = new RequestHead();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL, tag = 1)
    public boolean anonymous = false;

    /**
     * action and type are plain INT32 codes with no range check here, so any int is sent as set.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32, tag = 2)
    public int action = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32, tag = 3)
    public int type = 0;

}
