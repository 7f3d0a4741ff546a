/*
 * Describes one video with cover and URL strings, a duration and a status code, at tags 1 to 4.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class Video extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String cover = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String url = "";

	/**
	 * duration is a STRING field, not a number, so any unit or format is left to whoever fills or
	 * reads it.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String duration = "";

	/**
	 * videoStatus starts at 0, and the class defines no named values for it.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT32)
	public int videoStatus = 0;

	public Video() {
		super.realServiceCode ="";
	}
}
