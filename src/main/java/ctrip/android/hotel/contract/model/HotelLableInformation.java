/*
 * Holds one label's flag, text, jump link, image link and show switch under tags 1 to 5, with
 * zero, empty and false defaults; the constructor sets realServiceCode to the empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelLableInformation extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int flag = 0;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String content = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String jumpUrl = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String imageUrl = "";
	/**
	 * isShow is a BOOL kept apart from the INT32 flag, and this class does not tie one to the
	 * other.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.BOOL)
	public boolean isShow = false;

	public HotelLableInformation() {
		this.realServiceCode = "";
	}
}
