/*
 * Pairs a remaining-time value with a nested HotelTagDetail to describe a red packet.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelFireflyRedPacketDescription extends CtripBusinessBean implements Cloneable {

    /**
     * INT64 maps to long, so values beyond the int range fit; it starts at 0.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT64)
    public long remainTime = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelTagDetail roomTagDetail = new HotelTagDetail();

    public HotelFireflyRedPacketDescription() {
        super.realServiceCode = "";
    }
}
