/*
 * Carries what a hotel share needs. Score, name, image URL and type are marked required; a
 * description and a share link are optional. Each is a String that starts empty, sent under
 * SerializeField indexes 0 to 5 and protobuf tags 1 to 6.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelShareInfoModel extends CtripBusinessBean implements
		Cloneable {
	/**
	 * hotelScore is held as a String, not a number, so nothing here does arithmetic or rounding on
	 * it.
	 */
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 0, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String hotelScore = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 1, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String hotelName = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 2, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String hotelImageUrl = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 3, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String hotelType = "";
	/**
	 * require = false marks shareDes and shareUrl as optional, unlike the four fields above. They
	 * still default to empty strings, never null.
	 */
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 4, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String shareDes = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 5, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String shareUrl = "";

	/**
	 * Fixes the inherited realServiceCode when the object is built.
	 */
	public HotelShareInfoModel() {
		realServiceCode = "15101601";
	}
}
