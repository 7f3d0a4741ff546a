/*
 * Holds one preferential entry as a protobuf-mapped bean: an amount and currency carried as
 * strings, plus integer type and discount-type codes, each defaulting to empty text or zero.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 
 * 优惠
 *
 */
public class PreferentialInformation extends CtripBusinessBean implements Cloneable {
	/**
	 * The amount is text, not a number or PriceType, so it has to be parsed before any arithmetic
	 * or comparison.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String amount = "";

	/**
	 * Currency is a separate optional field, so an amount can arrive without it and read as an
	 * empty string.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String currency = "";

	/** 
	优惠类型
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
	public int type = 0;

	/** 
	折扣类型
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
	public int discountType = 0;

	public PreferentialInformation(){
		super.realServiceCode= ""; 
	 }
}
