/*
 * Holds the price calendar reply: a result code with message, a top description, per-day price
 * entries, a predicted lowest price and a reminder link. Values are protobuf-tagged, with the
 * header at tag 255.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelPriceCalendarInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * The predicted lowest price is carried as a string, not a number, so any arithmetic on it needs
 * parsing first.
 */
public class HotelPriceCalendarResponse extends ctrip.business.CtripBusinessBean implements Cloneable {

	/**
	 * 公共响应头useserveraddr为true时生效
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
	public ResponseHead head = new ResponseHead();

	//result : 0
	/**
	 * 返回结果(0,1,2)
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int result = 0;

	/**
	 * 错误信息
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String resultMessage = "";

	/**
	 * 日历顶部描述
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String priceCalendarMessage = "";

	/**
	 * 日历价格信息
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<HotelPriceCalendarInfo> priceCalendarInfo = new ArrayList<HotelPriceCalendarInfo>();

	/**
	 * 预测最低价格
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
	public String predictedMinPrice = "";

	/**
	 * 设置价格提醒url
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
	public String priceRemindUrl = "";


	/**
	 * A fresh instance has result 0, empty strings and an empty but non-null price list.
	 */
	public HotelPriceCalendarResponse(){
		// Matches the code set by HotelPriceCalendarRequest.
		super.realServiceCode = "17200501";
	}
}
