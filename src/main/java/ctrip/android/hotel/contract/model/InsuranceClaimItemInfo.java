/*
 * Describes one insurance claim step as an integer status, a receive-date string, and a status
 * name and description, under tags 1 to 4.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class InsuranceClaimItemInfo extends CtripBusinessBean implements Cloneable {


	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int status=0;
	/**
	 * receiveDate is a plain string, so it must be parsed before any date arithmetic.
	 */
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String receiveDate="";
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String statusName="";
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String statusDesc="";

	
	public InsuranceClaimItemInfo(){
	   super.realServiceCode = "";   	
	}
}
