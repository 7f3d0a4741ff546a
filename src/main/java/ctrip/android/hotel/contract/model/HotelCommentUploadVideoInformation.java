/*
 * Holds metadata for an uploaded comment video: the URL, bitrate, codec, duration, height, width
 * and fps, all as strings, plus an integer isMute flag. Unlike the image bean, it carries only
 * protobuf annotations and no SerializeField indices.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;

public class HotelCommentUploadVideoInformation extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String url = "";
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String bitrate = "";
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String codec = "";
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String duration = "";
	/**
	 * Height and width are strings, so any size arithmetic needs parsing and must handle the empty
	 * default.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = Datatype.STRING)
	public String height = "";
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = Datatype.STRING)
	public String width = "";
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = Datatype.STRING)
	public String fps = "";
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = Datatype.INT32)
	public int isMute = 0;

	public HotelCommentUploadVideoInformation() {
		this.realServiceCode = "15101701";
	}
}
