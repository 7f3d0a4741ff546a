/*
 * Describes one benefit entry with an int ID, a name, a description and an icon url. Each field is
 * an optional protobuf field that defaults to zero or empty text, so a missing icon shows up as an
 * empty string, not null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 
 * 权益实体
 *
 */
public class PrimeBenefit extends CtripBusinessBean implements Cloneable {
	/** 
	ID
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int benefitId = 0;

	/** 
	权益名称
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String benefitName = "";

	/** 
	权益描述
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String benefitDescription = "";

	/** 
	图标url
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
	public String icon = "";

	public PrimeBenefit(){
		super.realServiceCode= ""; 
	 }
}
