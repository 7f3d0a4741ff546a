/*
 * Describes how a price-detail footer takes effect, with a main and a sub effect type code,
 * per-tag effects, and include sections attached separately to the main and to the sub effect. The
 * two IncludeSection lists are told apart only by tags 4 and 5, so swapping those tags would swap
 * main and sub sections on decode. Repeated fields start as empty lists rather than null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 
 * 尾部生效效果
 *
 */
public class PriceDetailFooterEffect extends CtripBusinessBean implements Cloneable {
	/** 
	主效果类型
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int mainEffectType = 0;

	/** 
	从效果类型
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
	public int subEffectType = 0;

	/** 
	标签项生效效果列表
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<PriceDetailTagEffect> tagEffectList = new ArrayList<>();

	/** 
	主效果附加区块
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<IncludeSection> addMainIncludeSection = new ArrayList<>();

	/** 
	从效果附加区块
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<IncludeSection> addSubEffectSection = new ArrayList<>();

	public PriceDetailFooterEffect(){
		super.realServiceCode= ""; 
	 }
}
