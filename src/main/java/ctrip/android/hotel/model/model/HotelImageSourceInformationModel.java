/*
 * Holds the source details shown with a check-in photo: a title, the poster's nickname and a
 * creation date, all kept as strings. Each field pairs a SerializeField index (0 to 2) with a
 * ProtoBufferField tag (1 to 3), so the tag is always the index plus one.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 入住照片信息(图片来源)
 */
public class HotelImageSourceInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 标题
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String title = "";

	/**
	 * 昵称
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String nickName = "";

	/**
	 * 创建时间
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String createDate = "";

	/**
	 * All three strings start empty rather than null, so a fresh instance can be read before any
	 * data is filled in.
	 */
	public HotelImageSourceInformationModel() {
		// The only work here is assigning the inherited realServiceCode a fixed code.
		super.realServiceCode = "15102202";
	}

}
