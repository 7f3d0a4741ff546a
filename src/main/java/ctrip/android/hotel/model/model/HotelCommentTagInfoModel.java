/*
 * Holds comment tag data for protobuf only. Unlike the models around it, these fields have no
 * SerializeField annotation.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 标签信息
 */
public class HotelCommentTagInfoModel extends CtripBusinessBean implements Cloneable{
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int tagId = 0;
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String tagName = "";
	/**
	 * commentCount is a string on the wire, not an integer, so any arithmetic on it needs parsing
	 * first.
	 */
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String commentCount = "";
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String commentDesc = "";
	
	public HotelCommentTagInfoModel(){
		realServiceCode = "15100202";
	}

}
