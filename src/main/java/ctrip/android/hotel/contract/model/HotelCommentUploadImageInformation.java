/*
 * Describes an image attached to an uploaded comment, with SerializeField indices 0 to 3 and
 * protobuf tags 1 to 4 in the same field order. The id, category and URL are marked required,
 * while the title is optional. The constructor sets the same service code that
 * HotelCommentUploadVideoInformation uses.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;

public class HotelCommentUploadImageInformation extends CtripBusinessBean implements Cloneable {

	/**
	 * The required integer fields default to 0, and within the bean an unset id or category cannot
	 * be told apart from an explicit 0.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int imageId = 0;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String imageTitle = "";
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = Datatype.INT32)
	public int imageCategory = 0;
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String imageUrl = "";

	public HotelCommentUploadImageInformation() {
		this.realServiceCode = "15101701";
	}
}
