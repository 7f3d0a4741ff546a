/*
 * Links an insurance policy to an extra item by type, quantity and an effective date, each an
 * optional protobuf field at tags 1 to 3; the date is a plain string that is never parsed here, so
 * its format rests with whoever fills it.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * AddPolicyInfo
 * 附加项关联保险信息
 */
public class AddPolicyInfo extends CtripBusinessBean implements Cloneable {
    public AddPolicyInfo()
    {
        super();
        super.realServiceCode = "";
    }

    //保险类型
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int policyType = 0;
    //保险数量
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int quantity = 0;
    //生效日期
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String effectDate = "";
}
