/*
 * Carries a single integer code for how a section header takes effect, which reads as zero when
 * the server leaves it out.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 
 * 头部生效效果
 *
 */
public class PriceDetailHeaderEffect extends CtripBusinessBean implements Cloneable {
	/** 
	头部效果类型
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int effectType = 0;

	public PriceDetailHeaderEffect(){
		super.realServiceCode= ""; 
	 }
}
