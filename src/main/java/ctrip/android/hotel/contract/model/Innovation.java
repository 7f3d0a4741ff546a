/*
 * Holds a boolean flag plus a URL, title and subtitle for an innovation entry under tags 1 to 4.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 是否携程创新项目.
 */
public class Innovation extends CtripBusinessBean implements Cloneable {


	/**
	 * The flag starts false and the three strings start empty; no code here links them, so text
	 * may be present while the flag is false.
	 */
	@ProtoBufferField(tag = 1, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean hasInnovation=false;
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String innovationURL="";
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String innovationTitle="";
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String innovationSubTitle="";

	
	public Innovation(){
	   super.realServiceCode = "";   	
	}
}
