/*
 * Carries a URL and an image URL as two optional string fields, tags 1 and 2, both empty until
 * assigned.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class UnifyPortolEntity extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String portolUrl = "";
				
	/** 图片url */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String portolImage = "";
	
	/**
	 * The constructor only sets the inherited realServiceCode to an empty string, and both fields
	 * keep their defaults.
	 */
	public UnifyPortolEntity() {
		super.realServiceCode ="";
	}
}
