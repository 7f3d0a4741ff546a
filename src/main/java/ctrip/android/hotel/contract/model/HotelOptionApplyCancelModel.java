/*
 * Carries a cancelStatus int under tag 1 and a toastMsg string under tag 2. On a fresh bean these
 * default to 0 and empty; the constructor sets the inherited realServiceCode to an empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelOptionApplyCancelModel extends CtripBusinessBean implements Cloneable{

	@ProtoBufferField(tag=1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int cancelStatus = 0;

	@ProtoBufferField(tag=2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String toastMsg = "";

	public HotelOptionApplyCancelModel(){
		super.realServiceCode = "";
	}		
}
