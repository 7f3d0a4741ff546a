/*
 * Pairs a status-bar entry code with an on/off state and a content code. All three fields are
 * required in SerializeField order 0 to 2 and map to protobuf tags 1 to 3. The constructor only
 * sets realServiceCode.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class OperateStatusBarModel extends CtripBusinessBean implements
		Cloneable {
	/**
	 * 将要展示的栏位StatusCodeEnum值
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
	public String statusCode = "";

	/**
	 * 将要展示的栏位的状态
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.BOOL, label = Label.OPTIONAL)
	public boolean enable = false;

	/**
	 * 展示文案ContentCodeEnum值
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
	public String contentCode = "";


	/**
	 * Because enable defaults to false and both codes default to empty strings, an instance built
	 * here and never filled describes a disabled entry with no codes. Field initializers have
	 * already run before this body sets the service code.
	 */
	public OperateStatusBarModel() {
		super();
		super.realServiceCode = "15006401";
	}

}
