/*
 * Holds the two GUID strings that an IMIWantModuleAction carries as its aiInfo, both defaulting to
 * an empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 查看更多的 参数
 */
public class IMIWantAIInfo extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String relationGuid="";
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String questionGuid="";

	
	/**
	 * No service code is set, so realServiceCode stays empty.
	 */
	public IMIWantAIInfo(){
	   super.realServiceCode = "";   	
	}
}
