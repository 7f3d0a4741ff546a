/*
 * Pairs a 32-bit shadowID with a string shadowCtx under tags 1 and 2. Both start at zero or empty,
 * and the constructor does nothing beyond blanking the inherited service code.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class ShadowInfoType extends CtripBusinessBean implements Cloneable {
	
	@ProtoBufferField(tag=1,type=Datatype.INT32,label=Label.OPTIONAL)
	public int shadowID = 0;
	@ProtoBufferField(tag=2,type=Datatype.STRING,label=Label.OPTIONAL)
	public String shadowCtx = "";
	
	public ShadowInfoType() {
		super.realServiceCode = "";
	}
}
