/*
 * Records whether a booking is blacklisted and of which kind. blackType selects the category, and
 * itemValue holds a train number only when the type is 2.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 黑名单信息
 */
public class HotelBlackInformation extends CtripBusinessBean implements Cloneable {

    /**
     * 类型 0 非黑名单 1国内机票 2国内火车 3国际机票 4国际火车
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int blackType = 0;

    /**
     * blackType=2 的时候 作为车次号传值 格式 T191 其他为空
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String itemValue = "";


    /**
     * Sets realServiceCode empty. Both fields keep their defaults of 0 and an empty string, which
     * together mean not blacklisted.
     */
    public HotelBlackInformation() {
        super.realServiceCode = "";
    }
}
