/*
 * Carries one product tag as a protobuf message: an INT32 count and an INT32 tag type, plus a
 * title and an id, both kept as text.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * tagLabelId is a STRING rather than a number, so an id is held as text. All four fields start at
 * 0 or empty.
 */
public class HotelStoreProductTagLable extends CtripBusinessBean implements Cloneable{
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int count = 0;
	
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int tagType = 0;
	
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String tagTitle = "";
	
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String tagLabelId = "";
	
	public HotelStoreProductTagLable() {
		super.realServiceCode = "";
	}
}
