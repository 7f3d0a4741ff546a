/*
 * Describes one image for the graphic display as a URL, an integer width and height, and the URL
 * of the original image, under protobuf tags 1 to 4. A new instance starts with zero sizes and
 * empty strings.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelGraphicShowImageInfo extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String url = "";

	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int width = 0;

	@ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
	public int height = 0;
	
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String originalImageUrl = "";

	public HotelGraphicShowImageInfo() {
		realServiceCode = "";
	}
}
