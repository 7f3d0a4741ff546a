/*
 * Holds one recommended room offer: adjusted check-in and check-out dates as strings, cash-back
 * and tax amounts as PriceType, a nested HotelRoomListResponse with the room data, display flags,
 * price texts and room identifiers. Every field is bound to a fixed protobuf tag from 1 to 15.
 * Every field also starts at a non-null default, so a freshly built instance can be read without
 * null checks.
 */
package ctrip.android.hotel.contract.model;

import ctrip.android.hotel.contract.HotelRoomListResponse;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class RecommendRoomItem extends CtripBusinessBean implements Cloneable{

	/**
	 * Sets the inherited realServiceCode to an empty string; all other state comes from the field
	 * initializers, including the eagerly created PriceType and HotelRoomListResponse objects.
	 */
	public RecommendRoomItem(){
		super.realServiceCode = "";
	}

	/**
	 * 修改后的入住时间
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 1 ,type = Datatype.STRING)
	public String checkInDate = "";
	/**
	 * 修改后的离店时间
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 2 ,type = Datatype.STRING)
	public String checkOutDate = "";
	/**
	 * 现金返现
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 3 ,type = Datatype.Price)
	public PriceType cashBackPrice = new PriceType();
	/**
	 * 税费显示
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 4 ,type = Datatype.Price)
	public PriceType taxFeePrice = new PriceType();
	/**
	 * 房型信息
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 5 ,type = Datatype.MESSAGE)
	public HotelRoomListResponse hotelRoomListResponse = new HotelRoomListResponse();
	/**
	 * 是否展示查看全部房型
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 6 ,type = Datatype.BOOL)
	public boolean showMoreRoom = false;
	/**
	 * 总价描述
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 7 ,type = Datatype.STRING)
	public String totalPriceDesc = "";
	/**
	 * 总价信息
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 8 ,type = Datatype.STRING)
	public String totalPriceAfterDiscountIncludeTax = "";
	/**
	 * 房型名称
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 9 ,type = Datatype.STRING)
	public String roomName = "";
	/**
	 * 房型ID
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 10 ,type = Datatype.INT32)
	public int roomID = 0;
	/**
	 * checkAvID, ratePlanID and shadowID, under tags 11 to 13, have no description of their own.
	 * They are held as plain values next to roomID, and this class does not interpret them.
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 11 ,type = Datatype.STRING)
	public String checkAvID = "";
	@ProtoBufferField( label = Label.OPTIONAL,tag = 12 ,type = Datatype.STRING)
	public String ratePlanID = "";
	@ProtoBufferField( label = Label.OPTIONAL,tag = 13 ,type = Datatype.INT32)
	public int shadowID = 0;
	/**
	 * 最低价格房对应traceInfo信息
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 14 ,type = Datatype.STRING)
	public String minPriceRoomTraceInfo = "";
	/**
	 * 不含税费说明文案
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 15 ,type = Datatype.STRING)
	public String notIncludeFeeDesc = "";
}
