/*
 * Carries the base identity of an order: a 64-bit order id, check-in and check-out times, a master
 * hotel id, a city id and name, an overseas flag, and an operation message passed through as is.
 * The dates are plain strings in the pattern noted on each field, so the caller must parse them
 * before any comparison or arithmetic. orderID is INT64, while the hotel and city ids are INT32.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/*  订单基础包 */
public class OrderBasePackage extends CtripBusinessBean implements Cloneable{
	/*订单id*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT64)
	public long orderID = 0;
	/*入住日期（yyyy-MM-dd HH:00）*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String checkInDate = "";
	/*离店日期（yyyy-MM-dd HH:00）*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String checkOutDate = "";
	/*酒店id*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
	public int masterHotelId = 0;
	/*城市id*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
	public int cityID = 0;
	/*城市名称*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
	public String cityName = "";
	/*是否为海外*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.BOOL)
	public boolean isOverSea = false;
	/*运营活动信息透传*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
	public String operationMessageTransmission = "";
/**
 * New instances start with 0 for the ids, empty strings, and false for isOverSea.
 */
public OrderBasePackage(){
					 this.realServiceCode = "";

		}

}
