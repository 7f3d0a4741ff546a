/*
 * Pairs a red-packet remaining-time value (remainTime, a long defaulting to 0 at tag 1) with a
 * nested tag detail message, mapped for protobuf only.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelFireflyRedPacketDescriptionModel extends CtripBusinessBean implements
        Cloneable{
    public HotelFireflyRedPacketDescriptionModel() {
        super();
        this.realServiceCode = "17100202";
    }
    /**
     * 抢红包剩余时间
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long remainTime = 0;
    /**
     * roomTagDetailModel has no description; it is the nested HotelTagDetailModel message at tag
     * 2, created eagerly so it is not null on a new instance.
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelTagDetailModel roomTagDetailModel = new HotelTagDetailModel();

}
