/*
 * Describes one payment authorization option as a protobuf message: a type code, title,
 * description and icon. Two separate booleans record the switch state and whether authorization is
 * granted.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelSubPaymentAuthorization extends CtripBusinessBean implements Cloneable{
	/**
	 * type is an INT32 code whose meaning is not defined here. It starts at 0, and both booleans
	 * start false.
	 */
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int type = 0;
	
	/* 标题*/
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String title = "";
	
	/* 描述*/
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String description = "";
	
	/* 开关是否开启*/
	@ProtoBufferField(tag = 4, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean switchOn = false;
	
	/* 是否授权*/
	@ProtoBufferField(tag = 5, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isAuthorized = false;
	
	/* 图标*/
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String iconUrl = "";
	
	public HotelSubPaymentAuthorization() {
		super.realServiceCode = "";
	}
}
