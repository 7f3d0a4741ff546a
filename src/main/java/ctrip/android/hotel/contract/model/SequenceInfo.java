/*
 * Holds three string fields under tags 1 to 3, all starting empty. The timestamp and both sequence
 * values are kept as text, so any numeric comparison must parse them first and handle the empty
 * case.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class SequenceInfo extends CtripBusinessBean implements Cloneable {
	
	@ProtoBufferField(tag=1,type=Datatype.STRING,label=Label.OPTIONAL)
	public String timeStamp = "";
	@ProtoBufferField(tag=2,type=Datatype.STRING,label=Label.OPTIONAL)
	public String sequenceID = "";
	@ProtoBufferField(tag=3,type=Datatype.STRING,label=Label.OPTIONAL)
	public String sequenceNo = "";
	
	public SequenceInfo() {
		super.realServiceCode = "";
	}
}
