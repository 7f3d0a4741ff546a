/*
 * Names one price, holding an amount in the PriceType wrapper (tagged with the Price datatype
 * rather than a plain number) and a display name. Both fields start non-null on a new bean.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 
 * 价格信息
 *
 */
public class PriceInfo extends CtripBusinessBean implements Cloneable {
	/** 
	价格
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.Price)
	public PriceType amount = new PriceType();

	/** 
	名称
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String name = "";

	public PriceInfo(){
		super.realServiceCode= ""; 
	 }
}
