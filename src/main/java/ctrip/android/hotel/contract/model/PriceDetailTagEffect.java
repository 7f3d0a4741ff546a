/*
 * Pairs a tag item ID with an effect-type code. Footers hold a list of these to say how each tag
 * takes effect, and both ints read zero when absent.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 
 * 标签项生效效果
 *
 */
public class PriceDetailTagEffect extends CtripBusinessBean implements Cloneable {
	/** 
	标签项ID
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int tagID = 0;

	/** 
	生效效果类型
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
	public int effectType = 0;

	public PriceDetailTagEffect(){
		super.realServiceCode= ""; 
	 }
}
