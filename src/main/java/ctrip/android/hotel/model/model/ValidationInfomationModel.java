/*
 * Carries validation data: the hotel entry time, a token and a verification code, all optional.
 * entryTime is typed Date for SerializeField but stored and sent as a string; token and verCode
 * are Dynamic. Indexes run 0 to 2 and protobuf tags 1 to 3. Every field starts empty, so an unset
 * value reads as an empty string rather than null.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 校验信息
 * 
 */

public class ValidationInfomationModel extends CtripBusinessBean implements Cloneable {
	/**
     *酒店进入时间
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Date)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String entryTime = "";

    /**
     *校验token
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String token = "";

    /**
     *校验码
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String verCode = "";
	
	/**
	 * Assigns the realServiceCode shared with ShadowInfoTypeModel, TelephoneInformationModel and
	 * UseDateDetailModel.
	 */
	public ValidationInfomationModel()
    {
        super.realServiceCode = "15101401";
    }
}
