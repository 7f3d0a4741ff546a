/*
 * Holds the booking user's customer type code and available point count as two protobuf INT32
 * fields.
 */
package ctrip.android.hotel.model.model.orderbooking;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelReservationUserInfo extends CtripBusinessBean implements Cloneable{
    //用户类型，0：非会员，1，半会员，2，会员
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int customerType = 0;
    //可用积分
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int totalAvailablePoint = 0;

    /**
     * Sets the inherited service code, matching the other beans here.
     */
    public HotelReservationUserInfo(){
        this.realServiceCode = "17020201";
    }
}
