/*
 * Sits at the top of a price-detail effect tree, holding a list of per-section effects and one
 * footer effect, each decoded as a nested protobuf message. Both fields start non-null, so a fresh
 * bean can be iterated or read without null checks.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 
 * 价格明细生效效果
 *
 */
public class PriceDetailEffect extends CtripBusinessBean implements Cloneable {
	/** 
	节点生效效果列表
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<PriceDetailSectionEffect> sectionEffectList = new ArrayList<>();

	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
	public PriceDetailFooterEffect footerEffect = new PriceDetailFooterEffect();

	public PriceDetailEffect(){
		super.realServiceCode= ""; 
	 }
}
