/*
 * Pairs an integer key with a string value under tags 1 and 2, defaulting to 0 and an empty
 * string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 小时房返回对象.
 */
public class HourRoomInfo extends CtripBusinessBean implements Cloneable {


	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int key=0;
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String value="";

	
	/**
	 * Sets no service code, so realServiceCode stays empty.
	 */
	public HourRoomInfo(){
	   super.realServiceCode = "";   	
	}
}
