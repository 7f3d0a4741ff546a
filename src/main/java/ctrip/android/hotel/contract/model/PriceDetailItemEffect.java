/*
 * Pairs an item ID with an effect-type code so that a section can state how one item takes effect.
 * Both are int32 fields that read zero when absent, so a zero ID cannot be told apart from a
 * missing one.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 
 * 项数据生效效果
 *
 */
public class PriceDetailItemEffect extends CtripBusinessBean implements Cloneable {
	/** 
	项的ID
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int itemID = 0;

	/** 
	生效效果类型
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
	public int effectType = 0;

	public PriceDetailItemEffect(){
		super.realServiceCode= ""; 
	 }
}
