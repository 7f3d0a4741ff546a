/*
 * Carries how member points are deducted and the points total, as two optional INT32 protobuf
 * fields.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class MemberPointsModel extends CtripBusinessBean implements Cloneable {
    /**
     * The default 0 matches none of the modes 1 to 3 listed beside the field, so a new instance
     * holds no listed mode.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)

    public int deductionType = 0;    //使用积分标识 1:只用奖励点 2:四舍五入使用取整积分 3:向上取整
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)

    public int totalPoints = 0;    //积分合计

    public MemberPointsModel() {
        this.realServiceCode = "";
    }
}
