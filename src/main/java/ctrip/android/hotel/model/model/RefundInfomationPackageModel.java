/*
 * Refund or cash-back state for an order. applyBtn sets whether the apply button is enabled,
 * disabled or hidden, status gives the stage, and remark holds text that depends on that stage.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

// 退款信息接口
public class RefundInfomationPackageModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(require = true, serverType = "", format = "1-Enable;2-Disable;3-Disappear", index = 0, type = SerializeType.Int4, length = 0)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = Label.OPTIONAL)
    public int applyBtn = 0;

    /**
     * Per its format the stages are 1 not applied, 2 applied, 3 completed, 4 cashed back and 5
     * expired. The default 0 is none of them.
     */
    @SerializeField(require = true, serverType = "", format = "1-未申请;2-已申请;3-已成交;4-已返现;5-已过期", index = 1, type = SerializeType.Int4, length = 0)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = Label.OPTIONAL)
    public int status = 0;

    /**
     * The format is three concatenated strings that give remark examples for statuses 1 to 3:
     * apply within three months of the stay, expected by a date, and expected to arrive by a date.
     */
    @SerializeField(require = true, serverType = "", format = "status=1 Remark=“入住三个月内申请”" +
            "Status=2 Remark=“预计xx月xx日前”" +
            "Status=3 Remark=“预计xx月xx日前到账”", index = 2, type = SerializeType.Dynamic, length = 0)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String remark = "";

    public RefundInfomationPackageModel() {
        super();
        realServiceCode = "15101401";
    }
}
