/*
 * Carries one satisfaction score as two protobuf int32 fields, type at tag 1 and score at tag 2,
 * both defaulting to 0. The constructor sets the inherited realServiceCode.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelUserSatisfactionScoreItem extends CtripBusinessBean implements Cloneable
{

	@ProtoBufferField(tag = 1,label = Label.OPTIONAL,type = Datatype.INT32)
	public int type = 0;
	@ProtoBufferField(tag = 2,label = Label.OPTIONAL,type = Datatype.INT32)
	public int score = 0;
	
	public HotelUserSatisfactionScoreItem() {
		this.realServiceCode = "17601001";
	}
	
}
