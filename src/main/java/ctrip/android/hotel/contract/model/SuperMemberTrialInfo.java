/*
 * Holds the texts, jump URL and order tag id for a member-only flight trial offer. Each field is
 * protobuf-mapped and defaults to an empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class SuperMemberTrialInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String title = "";//超值购票+会员专享机票试用领取文案
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String subTitle = "";//超值购票+会员专享机票试用文案
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String jumpUrl = "";//超值购票+会员专享机票试用点击跳转url
    /**
     * The id is kept as text. Per its comment it is stored alongside calendar prices to mark trial
     * orders.
     */
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String orderTagID = "";//日历价中存储，试用订单标识id

    public SuperMemberTrialInfo() {
        super.realServiceCode = "";
    }
}
