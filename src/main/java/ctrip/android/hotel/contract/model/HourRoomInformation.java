/*
 * Links a virtual basic room ID to an hours description, and the constructor sets its own service
 * code.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HourRoomInformation extends CtripBusinessBean implements Cloneable{


	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int virtualBasicRoomID=0;
	/**
	 * hoursDesc has no initializer, so it is null on a new instance; check for null before use.
	 */
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String hoursDesc;

	
	public HourRoomInformation(){
	   super.realServiceCode = "17100202";   	
	}
}
