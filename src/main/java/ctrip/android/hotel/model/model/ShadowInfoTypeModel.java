/*
 * Holds one channel entry: an integer shadowID and its content text shadowCtx. They are mapped at
 * SerializeField index 0 and 1 and protobuf tags 1 and 2, are both required, and default to 0 and
 * empty.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 渠道信息类型
 * 
 */

public class ShadowInfoTypeModel extends CtripBusinessBean implements Cloneable {
	/**
     * 渠道ID
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int shadowID = 0;

    /**
     * 渠道内容
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String shadowCtx = "";
	
	/**
	 * Assigns the same realServiceCode that TelephoneInformationModel, UseDateDetailModel and
	 * ValidationInfomationModel also set.
	 */
	public ShadowInfoTypeModel()
    {
        super.realServiceCode = "15101401";
    }
}
