/*
 * Aggregates reward lines as two repeated message fields: OrderPointReward items and
 * NewOrderPointDescription items. The latter use the kind codes 1 to 3 of that class.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class NewRewardDetail extends CtripBusinessBean implements Cloneable {
    /*
     奖励描述
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<OrderPointReward> orderPointRewards = new ArrayList<>();
    /*
     附加描述
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<NewOrderPointDescription> orderPointDesc = new ArrayList<>();

    /**
     * Both lists start empty rather than null, so callers can iterate over them or add to them on
     * a new instance without a null check.
     */
    public NewRewardDetail() {
        this.realServiceCode = "";
    }

}
