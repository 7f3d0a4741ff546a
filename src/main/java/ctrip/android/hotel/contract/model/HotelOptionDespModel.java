/*
 * Holds two optional strings, despContent under tag 1 and despClr under tag 2, both defaulting to
 * empty. The constructor sets the inherited realServiceCode to an empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelOptionDespModel extends CtripBusinessBean implements Cloneable{

	@ProtoBufferField(tag=1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String despContent = "";

	@ProtoBufferField(tag=2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String despClr = "";

	public HotelOptionDespModel(){
		super.realServiceCode = "";
	}		
}
