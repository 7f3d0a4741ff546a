/*
 * Wraps a single telephone number as a required Dynamic string at index 0 and protobuf tag 1,
 * defaulting to empty.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 
 * 电话信息
 * 
 */
@SuppressWarnings("serial")
public class TelephoneInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 电话号码
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String telephoneNo = "";

	/**
	 * Uses the same realServiceCode as ShadowInfoTypeModel, UseDateDetailModel and
	 * ValidationInfomationModel.
	 */
	public TelephoneInformationModel() {
		super.realServiceCode = "15101401";
	}
}
