/*
 * Pairs an integer summary type (tag 1, default 0) with its text (tag 2, default empty) as a
 * protobuf-mapped bean.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelRewardSummary extends CtripBusinessBean implements Cloneable {

    public HotelRewardSummary() {
        // Assigns the inherited realServiceCode in the constructor, as each bean in this package
        // does.
        super.realServiceCode = "";
    }

    /**
     * 摘要类型
     */
    @ProtoBufferField(tag =  1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int type = 0;

    /**
     * 文字
     */
    @ProtoBufferField(tag =  2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String summary = "";

}
