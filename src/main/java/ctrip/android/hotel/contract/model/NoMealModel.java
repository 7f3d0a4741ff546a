/*
 * Pairs a title with a jump link for the no-meal notice; OrderBasicInfoDetail embeds one as
 * noMealInfo.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class NoMealModel extends CtripBusinessBean implements Cloneable{
	/*现有标题*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String title = "";
	/*跳转链接*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String url = "";
	/**
	 * Both strings start empty; the constructor only sets realServiceCode.
	 */
	public NoMealModel(){
					 this.realServiceCode = "";

		}

}
