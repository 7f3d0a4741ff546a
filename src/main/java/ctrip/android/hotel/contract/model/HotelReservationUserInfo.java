/*
 * Holds the user's customer type and available point count as two optional protobuf INT32 fields
 * on tags 1 and 2. Both default to 0 when unset.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelReservationUserInfo extends CtripBusinessBean implements Cloneable {

    public HotelReservationUserInfo() {
        // The constructor is the only place this bean assigns the inherited realServiceCode, so
        // every new instance starts with the same value.
        super.realServiceCode = "";
    }

    /**
     * 用户等级
     * 1-礼金用户；2-可积分用户；4-信用住用户；
     */
    @ProtoBufferField(tag =  1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int customerType = 0;

    /**
     * 当前可用积分数量
     */
    @ProtoBufferField(tag =  2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int totalAvailablePoint = 0;

}
