/*
 * Holds push state for notifications about a comment being marked useful, with each field
 * annotated for both the SerializeField encoding and protobuf.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 有用点评推送相关信息
 */
public class HotelCommentUsefulPushInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * The number of users is held as a string, so it must be parsed before any counting.
	 */
	@SerializeField (format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String usefulUserNumber = "";
	/**
	 * This is the only required field here. Its format text defines 1 as meaning the useful
	 * notification has already been pushed, and a new instance starts at 0.
	 */
	@SerializeField (format = "1=有用通知已推送", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int pushFlagBitMap = 0;
	/**
	 * Both time fields use SerializeType.DateTime but are protobuf strings held as Java String, so
	 * this class fixes no date format. They default to an empty string.
	 */
	@SerializeField (format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String notifyDate = "";
	@SerializeField (format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String pushExpirationTime = "";
	
	public HotelCommentUsefulPushInformationModel(){
		realServiceCode = "15006501";
	}

}
