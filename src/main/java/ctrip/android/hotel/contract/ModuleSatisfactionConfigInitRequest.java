/*
 * Requests the satisfaction module configuration. It carries only the common request head, so the
 * call needs no body fields.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 满意度模块配置获取
 * @see protocalID 17603601
 */
public class ModuleSatisfactionConfigInitRequest extends CtripBusinessBean implements Cloneable {
    /**
     * Tag 255 holds the head, the only field.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();

    /**
     * Sets the inherited realServiceCode that selects the service.
     */
    public ModuleSatisfactionConfigInitRequest() {
        this.realServiceCode = "17603601";
    }
}
