/*
 * Builds the protobuf request for adding an invoice, with the head at tag 255 and body tags 1 to
 * 14 in order. It identifies an order, hotel, city and room, along with a date range, payment
 * type, alliance details and invoice options. Every field starts at a default: 0, empty string,
 * false, an empty instance or the NULL enum constant. The constructor sets the realServiceCode.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.AllianceEntity;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class InvoiceAddRequest  extends CtripBusinessBean implements Cloneable
{

	@ProtoBufferField(tag = 255,label = Label.OPTIONAL,type = Datatype.MESSAGE)
	public RequestHead head = new RequestHead();
	
	@ProtoBufferField(tag = 1,label = Label.OPTIONAL,type = Datatype.INT32)
	public int serviceVersion = 0;

	/**
	 * The only INT64 field, so it is held as a long rather than an int.
	 */
	@ProtoBufferField(tag = 2,label = Label.OPTIONAL,type = Datatype.INT64)
	public long orderId = 0;

	@ProtoBufferField(tag = 3,label = Label.OPTIONAL,type = Datatype.INT32)
	public int hotelID = 0;

	@ProtoBufferField(tag = 4,label = Label.OPTIONAL,type = Datatype.INT32)
	public int cityID = 0;

	@ProtoBufferField(tag = 5,label = Label.OPTIONAL,type = Datatype.INT32)
	public int roomID = 0;

	@ProtoBufferField(tag = 6,label = Label.OPTIONAL,type = Datatype.STRING)
	public String checkAVID = "";

	@ProtoBufferField(tag = 7,label = Label.OPTIONAL,type = Datatype.STRING)
	public String ratePlanID = "";

	/**
	 * Dates travel as strings, as do checkOutDate and the two ID fields above.
	 */
	@ProtoBufferField(tag = 8,label = Label.OPTIONAL,type = Datatype.STRING)
	public String checkInDate = "";

	@ProtoBufferField(tag = 9,label = Label.OPTIONAL,type = Datatype.STRING)
	public String checkOutDate = "";

	/**
	 * Defaults to the enum constant HotelPayTypeEnum.NULL, not a Java null, so the field always
	 * has a value to encode.
	 */
	@ProtoBufferField(tag = 10,label = Label.OPTIONAL,type = Datatype.ENUM)
	public HotelPayTypeEnum payEType = HotelPayTypeEnum.NULL;

	@ProtoBufferField(tag = 11,label = Label.OPTIONAL,type = Datatype.INT32)
	public int subPayType = 0;

	/**
	 * Starts as an empty AllianceEntity instance rather than null.
	 */
	@ProtoBufferField(tag = 12,label = Label.OPTIONAL,type = Datatype.MESSAGE)
	public AllianceEntity allianceInfo = new AllianceEntity();
	
	/**
	 * The only BOOL field, defaulting to false.
	 */
	@ProtoBufferField(tag = 13,label = Label.OPTIONAL,type = Datatype.BOOL)
	public boolean isVatSpecialInvoice = false;

	/**
	 * An int32 at tag 14 that defaults to 0.
	 */
	@ProtoBufferField(tag = 14,label = Label.OPTIONAL,type = Datatype.INT32)
	public int invoiceWay = 0;


	/**
	 * Each new request gets the same fixed realServiceCode.
	 */
	public InvoiceAddRequest() {
		this.realServiceCode = "15003702";
	}
	
}
