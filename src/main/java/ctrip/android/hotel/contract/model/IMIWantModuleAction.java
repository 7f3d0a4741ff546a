/*
 * Describes one module action as a title, an integer type and five nested payloads: jump, service,
 * AI, alert and subscribe info, under message tags 3 to 7. Each payload is built in its field
 * initializer. So all five are non-null on a new instance whatever the type value.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class IMIWantModuleAction extends CtripBusinessBean implements Cloneable {


	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String title="";
	/**
	 * The type is a plain INT32, and nothing in this bean ties a type value to which payload is
	 * filled.
	 */
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int type=0;
	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public IMIWantJumpInfo jumpInfo=new IMIWantJumpInfo();
	@ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public IMIWantServiceInfo serviceInfo=new IMIWantServiceInfo();
	@ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public IMIWantAIInfo aiInfo=new IMIWantAIInfo();
	@ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public IMIWantAlertInfo alertInfo=new IMIWantAlertInfo();
	@ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public IMIWantSubScribeInfo subscribeInfo=new IMIWantSubScribeInfo();

	
	public IMIWantModuleAction(){
	   super.realServiceCode = "";   	
	}
}
