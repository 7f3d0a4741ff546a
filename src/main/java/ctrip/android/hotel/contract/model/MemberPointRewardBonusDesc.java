/*
 * Pairs a legend title with its content text for a member point reward bonus, as two optional
 * protobuf strings that both start empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class MemberPointRewardBonusDesc extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)

    public String descTitle = "";    //图例标题
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)

    public String descContent = "";    //图例内容

    /**
     * Sets the inherited service code to an empty string.
     */
    public MemberPointRewardBonusDesc() {
        this.realServiceCode = "";
    }
}
