/*
 * Holds three jump targets as plain strings under tags 1 to 3; an IMIWantModuleAction keeps one as
 * jumpInfo.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 点击该项后跳转的地址
 */
public class IMIWantJumpInfo extends CtripBusinessBean implements Cloneable {


	/**
	 * All three targets default to an empty string, so an unset target reads as empty rather than
	 * null.
	 */
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String app="";
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String web="";
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String online="";

	
	public IMIWantJumpInfo(){
	   super.realServiceCode = "";   	
	}
}
