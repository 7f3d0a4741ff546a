/*
 * Pairs a service url with a params string under tags 1 and 2, both defaulting to an empty string;
 * a module action holds it as serviceInfo.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class IMIWantServiceInfo extends CtripBusinessBean implements Cloneable {


	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String url="";
	/**
	 * params is a single string, so any structure inside it must be parsed by the reader.
	 */
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String params="";

	
	public IMIWantServiceInfo(){
	   super.realServiceCode = "";   	
	}
}
