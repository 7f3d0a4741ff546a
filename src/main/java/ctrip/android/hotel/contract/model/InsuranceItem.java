/*
 * Identifies an insurance item by an integer type, a string ID and an integer action under tags 1
 * to 3.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 描述：保险
 */
public class InsuranceItem extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int type=0;

	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String insuranceId="";

	@ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
	public int action=0;


	
	/**
	 * Unlike most of the neighbouring beans, this constructor sets a non-empty constant
	 * realServiceCode.
	 */
	public InsuranceItem(){
	   super.realServiceCode = "17302801";
	}
}
