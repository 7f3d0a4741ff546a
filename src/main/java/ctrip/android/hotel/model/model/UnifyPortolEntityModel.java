/*
 * Holds the unified portal entry's jump URL and image. Both are optional Dynamic strings at
 * SerializeField indexes 0 and 1 and protobuf tags 1 and 2, and both are empty by default.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 统一金刚位介绍实体类
 * 
 */
@SuppressWarnings("serial")
public class UnifyPortolEntityModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 统一金刚位跳转url
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String portolUrl = "";

	/**
	 * 统一金刚位图
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String portolImage = "";

	/**
	 * Uses the same realServiceCode string as RegionInformationModel, so the code alone does not
	 * identify this type.
	 */
	public UnifyPortolEntityModel() {
		super.realServiceCode = "15100102";
	}
}
