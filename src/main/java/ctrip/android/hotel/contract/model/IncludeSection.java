/*
 * Holds one section of an IncludeDescription: an integer ID in the field iD and a title, under
 * tags 1 and 2, defaulting to 0 and an empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 默认包含.
 */
public class IncludeSection extends CtripBusinessBean implements Cloneable {


	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int iD=0;
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String title="";

	
	public IncludeSection(){
	   super.realServiceCode = "";   	
	}
}
