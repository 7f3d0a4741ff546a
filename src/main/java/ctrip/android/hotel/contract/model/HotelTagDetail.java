/*
 * Pairs a room tag's HotelTagInformation with a description and two INT32 scene codes.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * roomTagInfo starts as a fresh HotelTagInformation, so a new instance never has it null. Both
 * scene codes start at 0.
 */
public class HotelTagDetail extends CtripBusinessBean implements Cloneable{
	/* 房型标签信息，参考HotelTagInformation*/
	@ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotelTagInformation roomTagInfo = new HotelTagInformation();
	
	/* 标签描述*/
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String tagDescription = "";
	
	/* 忽略展示的场景Flag*/
	@ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
	public int ignoreScene = 0;
	
	/* 当遇到浮层招待时，浮层展示的场景，0为无限制，1为早餐push挽留等场景下隐藏*/
	@ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
	public int roomFloatScene = 0;
	
	public HotelTagDetail() {
		super.realServiceCode = "";
	}
}
