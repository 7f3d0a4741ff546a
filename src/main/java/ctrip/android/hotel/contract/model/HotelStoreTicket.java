/*
 * Describes a store voucher as a protobuf message. It holds counts of available and used tickets,
 * a name, a validity start and end kept as strings, excluded days with a free-text note, hotel
 * tips, and a night count.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelStoreTicket extends CtripBusinessBean implements Cloneable {
	/* 可用券*/
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int availableTicket = 0;
	
	/* 已使用券*/
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int usedTicket = 0;
	
	/* 券名称*/
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String storeProductName = "";
	
	/* 生效开始日期*/
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String effectiveStartDate = "";
	
	/* 生效结束日期*/
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String effectiveEndDate = "";
	
	/* 不适用日期*/
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.REPEATED)
	public ArrayList<String> unsuitableDay = new ArrayList<String>();
	
	/**
	 * Tag 7 gives a single free-text description alongside the repeated unsuitableDay strings.
	 * Each can be empty independently of the other.
	 */
	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
	public String unsuitableDesc = "";
	
	/**
	 * hotelInfoTips (tag 8) is a repeated string list kept in order; it is empty, not null, on a
	 * new instance.
	 */
	@ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.REPEATED)
	public ArrayList<String> hotelInfoTips = new ArrayList<String>();
	
	@ProtoBufferField(tag = 9, type = Datatype.INT32, label = Label.OPTIONAL)
	public int ticketNight = 0;
	
	public HotelStoreTicket() {
		super.realServiceCode = "";
	}
}
