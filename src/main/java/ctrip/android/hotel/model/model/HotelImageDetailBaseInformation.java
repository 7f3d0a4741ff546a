/*
 * Describes one image by an integer type, its URL and its integer width and height, under optional
 * protobuf tags 1 to 4.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelImageDetailBaseInformation extends CtripBusinessBean implements Cloneable {

	/**
	 * A plain int32 code that defaults to 0; the allowed values are not listed in this class.
	 */
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int imageType = 0;

	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String imageUrl = "";

	@ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
	public int width = 0;

	@ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
	public int height = 0;

	public HotelImageDetailBaseInformation() {
		realServiceCode = "";
	}
}
