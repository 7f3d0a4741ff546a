/*
 * Describes a special-price offer through an int special-price type and an int activity type, the
 * lowest special rate, a title, a subtitle and a url for the activity explanation. The lowest rate
 * is a string rather than a PriceType, so it must be parsed before it can be compared with other
 * prices. Both int codes read 0 whether unset or sent as zero, and every string defaults to empty
 * text instead of null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 
 * 价格信息
 *
 */
public class PriceInformaton extends CtripBusinessBean implements Cloneable {
	/** 
	特价类型
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int saleSpecialPrice = 0;

	/** 
	特殊最低价
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String lowestSpecialRate = "";

	/** 
	特殊活动标题
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String specialTitle = "";

	/** 
	特殊活动描述
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
	public String specialSubTitle = "";

	/** 
	活动类型
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
	public int activity = 0;

	/** 
	活动说明跳转链接
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
	public String url = "";

	public PriceInformaton(){
		super.realServiceCode= ""; 
	 }
}
