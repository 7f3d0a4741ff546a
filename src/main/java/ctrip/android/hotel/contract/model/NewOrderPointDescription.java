/*
 * Holds one point-description line: an int kind code, the description text and a title, tagged 1
 * to 3.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class NewOrderPointDescription extends CtripBusinessBean implements Cloneable {
    /*
     积分描述类型，1-可使用积分，2-活动积分，3-优惠券;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int type = 0;
    /*
     描述内容;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String orderPointDesc = "";
    /*
     此类型的对应标题，例如 可使用积分-2000点;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String title = "";
    /**
     * type defaults to 0, which is outside the codes 1 to 3 listed for that field, so a bean that
     * is never filled carries no valid kind.
     */
    public NewOrderPointDescription() {
        this.realServiceCode = "";
    }

}
