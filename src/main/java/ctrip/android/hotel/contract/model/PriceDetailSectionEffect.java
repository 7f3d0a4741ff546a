/*
 * Gathers the effects for one price-detail section, keyed by sectionID, from a header effect, a
 * list of per-item effects and a footer effect. It reuses the header, item and footer beans, so
 * each section nests a full footer with its own tag effects and include sections. Nested messages
 * are built in the field initializers and lists start empty, so a fresh section yields defaults
 * instead of null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 
 * 节点生效效果
 *
 */
public class PriceDetailSectionEffect extends CtripBusinessBean implements Cloneable {
	/** 
	节点ID
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int sectionID = 0;

	/** 
	头效果
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
	public PriceDetailHeaderEffect headerEffectType = new PriceDetailHeaderEffect();

	/** 
	项效果列表
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<PriceDetailItemEffect> itemEffectList = new ArrayList<>();

	/** 
	尾部生效效果
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
	public PriceDetailFooterEffect footerEffect = new PriceDetailFooterEffect();

	public PriceDetailSectionEffect(){
		super.realServiceCode= ""; 
	 }
}
