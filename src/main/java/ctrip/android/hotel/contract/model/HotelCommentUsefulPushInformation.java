/*
 * Records the push state of a comment's useful notification, annotated with SerializeField order
 * and protobuf tags. pushFlagBitMap is the only required field, and the two times are typed
 * DateTime for SerializeField but carried as strings for protobuf.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;

public class HotelCommentUsefulPushInformation extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String usefulUserNumber = "";
	/**
	 * The format text defines 1 as the useful notification having been pushed, so with the default
	 * 0 no flag is set.
	 */
	@SerializeField(format = "1=有用通知已推送", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = Datatype.INT32)
	public int pushFlagBitMap = 0;
	/**
	 * Both times default to empty strings, so code that reads them must handle an unset value
	 * before parsing.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String notifyDate = "";
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String pushExpirationTime = "";

	public HotelCommentUsefulPushInformation() {
		this.realServiceCode = "15006501";
	}
}
