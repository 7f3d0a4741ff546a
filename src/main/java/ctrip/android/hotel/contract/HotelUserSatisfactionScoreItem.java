/*
 * Carries one satisfaction score as two protobuf int fields, type at tag 1 and score at tag 2,
 * both starting at zero; it has no head field.
 */
package ctrip.android.hotel.contract;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelUserSatisfactionScoreItem extends CtripBusinessBean implements Cloneable{
	public HotelUserSatisfactionScoreItem(){
		super.realServiceCode = "17601001";
	}
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.INT32,
		tag = 1
	)
	
	public int type = 0;
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.INT32,
		tag = 2
	)
	
	public int score = 0;
	
}
